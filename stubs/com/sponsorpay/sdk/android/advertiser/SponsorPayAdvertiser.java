/*
 * Stand-in for the SponsorPay advertiser SDK (an ad service, not rebuilt): logs the registration.
 * No network.
 */
package com.sponsorpay.sdk.android.advertiser;

import android.content.Context;
import android.util.Log;

public class SponsorPayAdvertiser {

    public static void register(Context context, String appId) {
        Log.i("SponsorPay", "register " + appId);
    }
}
