/*
 * Stand-in for the Chartboost ad SDK (an ad service, not rebuilt): logs what it would do with the
 * values it was given. No network, no ads.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {

    private static ChartBoost shared;

    public static synchronized ChartBoost getSharedChartBoost(Context context) {
        if (shared == null) {
            shared = new ChartBoost();
        }
        return shared;
    }

    public void setAppId(String appId) {
        Log.i("ChartBoost", "app id " + appId);
    }

    public void setAppSignature(String appSignature) {
        Log.i("ChartBoost", "app signature " + appSignature);
    }

    public void install() {
        Log.i("ChartBoost", "install");
    }

    public void cacheInterstitial() {
        Log.i("ChartBoost", "cache interstitial");
    }

    public void showInterstitial() {
        Log.i("ChartBoost", "show interstitial");
    }
}
