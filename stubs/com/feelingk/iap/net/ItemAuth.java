/*
 * Stand-in for the SKT in-app purchase SDK's item entry (store billing service): the fields the
 * SKT Payment activity reads.
 */
package com.feelingk.iap.net;

public class ItemAuth {
    public String pId;
    public String pName;
}
