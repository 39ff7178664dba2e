/*
 * Reports connectivity through Global.activity. getNetworkType maps the active network to a
 * NetworkType code, and getNetworkTypeString turns that code into a label.
 */
package com.caltabex.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.caltabex.android.manager.Global;

public class NetworkUtil {

    public static int getNetworkType() {
        if (Global.activity == null) {
            return NetworkType.NULL;
        }

        ConnectivityManager manager = (ConnectivityManager)Global.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetworkType.NULL;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            return NetworkType.NOT_CONNECTED;
        }

        // Any active network other than Wi-Fi counts as mobile.
        return (info.getType() == ConnectivityManager.TYPE_WIFI) ? NetworkType.CONNECTED_WIFI : NetworkType.CONNECTED_MOBILE;
    }

    public static String getNetworkTypeString() {
        // NULL has no case below, so it keeps this label.
        String result = "can_not_find";
        switch (getNetworkType()) {
        case NetworkType.CONNECTED_WIFI:
            result = "wifi";
            break;

        case NetworkType.NOT_CONNECTED:
            result = "not_connected";
            break;

        case NetworkType.CONNECTED_MOBILE:
            result = "3g";
            break;
        }

        return result;
    }

    /**
     * Unlike getNetworkType, this does not check Global.activity, so it must be set before the
     * call.
     */
    public static String getMacAddress() {
        WifiManager manager = (WifiManager)Global.activity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        
        return info.getMacAddress();
    }
}
