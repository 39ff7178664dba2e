/*
 * Stand-in for the Chartboost ad SDK (an ad service, not rebuilt): keeps what it is given and logs
 * what it would do. No network, no ads.
 */
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {

    private static ChartBoost shared;

    public String appId;
    public String appSignature;
    public boolean installed;
    public int interstitialsCached;
    public int interstitialsShown;

    public static synchronized ChartBoost getSharedChartBoost(Context context) {
        if (shared == null) {
            shared = new ChartBoost();
        }
        return shared;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSignature(String appSignature) {
        this.appSignature = appSignature;
    }

    public void install() {
        installed = true;
        Log.i("ChartBoost", "install " + appId);
    }

    public void cacheInterstitial() {
        interstitialsCached++;
        Log.i("ChartBoost", "cache interstitial");
    }

    public void showInterstitial() {
        interstitialsShown++;
        Log.i("ChartBoost", "show interstitial");
    }
}
