/*
 * Integer codes returned by NetworkUtil.getNetworkType and read by getNetworkTypeString.
 */
package com.caltabex.android.utils;

public class NetworkType {
    
    public static final int NOT_CONNECTED = -1;
    
    public static final int NULL = 0;
    public static final int CONNECTED_WIFI = 1;
    public static final int CONNECTED_MOBILE = 2;
}
