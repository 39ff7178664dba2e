/*
 * Stand-in for the KT olleh in-app purchase SDK's activity (a store billing service, not rebuilt
 * here). purchase answers at once through OnError with "E001" (not paid), unless a test's own call
 * set the next answer to a purchase (OnResultPurchase) or to the user's cancel (OnError "I001").
 * A set answer is used once.
 */
package com.kt.olleh.inapp;

import android.app.Activity;

public class KTInAppActivity extends Activity {

    private static String next;
    private OnInAppListener listener;

    public static void answerPurchase() {
        next = "purchase";
    }

    public static void answerCancel() {
        next = "cancel";
    }

    public void init(OnInAppListener listener) {
        this.listener = listener;
    }

    public void purchase(String appId, String itemId) {
        String answer = next;
        next = null;
        if ("purchase".equals(answer)) {
            // The receipt here is only appId and itemId joined with colons, so purchase("A1",
            // "I9") gives "receipt:A1:I9". The SDK's own receipt comes from the store, not from
            // the arguments.
            listener.OnResultPurchase("receipt:" + appId + ":" + itemId);
        } else if ("cancel".equals(answer)) {
            listener.OnError("I001", "canceled by user");
        } else {
            listener.OnError("E001", "not paid");
        }
    }
}
