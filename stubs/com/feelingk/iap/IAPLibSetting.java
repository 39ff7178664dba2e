/*
 * Stand-in for the SKT in-app purchase SDK's settings (store billing service): the fields the SKT
 * Payment activity fills in.
 */
package com.feelingk.iap;

public class IAPLibSetting {
    public String AppID;
    public String BP_IP;
    public int BP_Port;
    public IAPLib.OnClientListener ClientListener;
}
