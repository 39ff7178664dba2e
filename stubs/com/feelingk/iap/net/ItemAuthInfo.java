/*
 * Stand-in for the SKT in-app purchase SDK's purchase information (store billing service): the
 * fields the SKT Payment activity reads.
 */
package com.feelingk.iap.net;

public class ItemAuthInfo {
    public int pCount;
    public byte[] pExpireDate;
    public byte[] pToken;
}
