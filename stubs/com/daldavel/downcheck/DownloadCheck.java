/*
 * Stand-in for the DownloadCheck install-report SDK (an ad-tracking service, not rebuilt):
 * remembers and logs what it would report. No network.
 */
package com.daldavel.downcheck;

import android.app.Activity;
import android.util.Log;

public class DownloadCheck {

    public static Activity activity;
    public static String reportedAppId;

    public DownloadCheck(Activity activity, boolean debug) {
        DownloadCheck.activity = activity;
    }

    public static void reportAppDownload(String appId) {
        reportedAppId = appId;
        Log.i("DownloadCheck", "report download " + appId);
    }
}
