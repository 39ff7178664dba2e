/*
 * Stand-in for the LG U+ in-app purchase SDK's settings (store billing service): built with the
 * six arguments the LG Payment activity passes; it carries the result listener.
 */
package com.feelingk.lguiab.vo;

import android.app.Activity;

import com.feelingk.lguiab.LguIAPLib;

public class IAPLibSetting {

    public final LguIAPLib.OnClientListener listener;

    public IAPLibSetting(Activity activity, String appId, String serverIp, String serverPort, boolean flag, LguIAPLib.OnClientListener listener) {
        this.listener = listener;
    }
}
