/*
 * Stand-in for the Tapjoy ad SDK (an ad service, not rebuilt): logs what it would do with the
 * values it was given. No network, no offers.
 */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {

    private static TapjoyConnect instance;

    private String userId;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
        instance = new TapjoyConnect();
        Log.i("TapjoyConnect", "connect " + appId + " " + secretKey);
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public void showOffers() {
        Log.i("TapjoyConnect", "offer wall opened for user " + userId);
    }
}
