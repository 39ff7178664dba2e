/*
 * Stand-in for the hub SDK's CSHubSettings (a sign-in service, not rebuilt): the game and device
 * values that CSHubInternal hands to Rosemary.
 */
package com.daldavel.hub.api;

import android.app.Activity;

import com.daldavel.hub.internal.CSHubInternal;

import java.util.Locale;
import java.util.Map;

public class CSHubSettings {

    public String gameIndex;
    public String appid;
    public String platform;
    public String device;
    public String apiDefaultVersion = "1";
    public String apiParticularVersion = "";
    public String apiCountryCode = Locale.getDefault().getCountry();

    public CSHubSettings(Activity activity, String gameIndex, String appId, Map<String, Object> params) {
        this.gameIndex = gameIndex;
        this.appid = appId;
        this.platform = CSHubInternal.getPlatform(activity);
        this.device = CSHubInternal.getDevice(activity);
    }

    /** CSHubInternal.log writes only in debug mode; the stand-in runs as a release build. */
    public static boolean isDebugMode() {
        return false;
    }
}
