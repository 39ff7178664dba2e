/*
 * Stand-in for the SKT in-app purchase SDK's item use information (store billing service): the
 * fields the SKT Payment activity reads.
 */
package com.feelingk.iap.net;

public class ItemUse {
    public String pId;
    public String pName;
    public int pCount;
}
