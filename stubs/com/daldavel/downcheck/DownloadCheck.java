/*
 * Stand-in for the DownloadCheck install-report SDK (an ad-tracking service, not rebuilt): logs
 * what it would report. No network.
 */
package com.daldavel.downcheck;

import android.app.Activity;
import android.util.Log;

public class DownloadCheck {

    public DownloadCheck(Activity activity, boolean debug) {
    }

    public static void reportAppDownload(String appId) {
        Log.i("DownloadCheck", "report download " + appId);
    }
}
