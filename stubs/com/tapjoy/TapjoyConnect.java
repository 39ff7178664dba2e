/*
 * Stand-in for the Tapjoy ad SDK (an ad service, not rebuilt): keeps what it is given and logs
 * what it would do. No network, no offers.
 */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {

    private static TapjoyConnect instance;

    public String appId;
    public String secretKey;
    public String userId;
    public String offersShownFor;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
        instance = new TapjoyConnect();
        instance.appId = appId;
        instance.secretKey = secretKey;
        Log.i("TapjoyConnect", "connect " + appId);
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public void showOffers() {
        offersShownFor = userId;
        Log.i("TapjoyConnect", "offer wall opened for user " + userId);
    }
}
