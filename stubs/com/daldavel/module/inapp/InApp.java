/*
 * Stand-in for the Lebi in-app purchase module (a store billing service, not rebuilt here).
 * iapBuyItem answers at once through BUY_FAILED with a "not paid" response, unless a test's own
 * call set the next answer to a purchase (BUY_SUCCESS) or a cancel (BUY_CANCELED); a set answer is
 * used once. iapRequestBalance answers the balance that a test's own call set for that user, 0 for
 * a user with none. iapSelectTarget answers target 8 (China) when the default locale's country is
 * CN, target 1 otherwise.
 */
package com.daldavel.module.inapp;

import android.app.Activity;
import android.util.Log;

import com.daldavel.module.Constants;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InApp {

    private static String next;
    private static Map<String, Integer> balances = new HashMap<String, Integer>();
    private InAppCallback callback;

    public InApp(Activity activity, InAppCallback callback) {
        this.callback = callback;
    }

    public static void answerPurchase() {
        next = "purchase";
    }

    public static void answerCancel() {
        next = "cancel";
    }

    public static void answerBalance(String userId, int balance) {
        balances.put(userId, balance);
    }

    public void iapInitialize(int desc, String[] itemIds, String gameId, boolean flag) {
        Log.i("InApp", "initialize " + gameId + " with " + itemIds.length + " items");
    }

    public void iapStoreStart() {
        Log.i("InApp", "store start");
    }

    public void iapBuyItem(String productId, int count, String userId, String tid) {
        String answer = next;
        next = null;
        if ("purchase".equals(answer)) {
            callback.BUY_SUCCESS(productId, count, userId, tid, "paid");
        } else if ("cancel".equals(answer)) {
            callback.BUY_CANCELED(productId, count, userId, tid, "canceled");
        } else {
            callback.BUY_FAILED(productId, count, userId, tid, "not paid");
        }
    }

    public static void iapBuyFinish() {
        Log.i("InApp", "buy finish");
    }

    public static int iapRequestBalance(String userId) {
        Integer balance = balances.get(userId);
        return balance == null ? 0 : balance;
    }

    public static void iapSelectTarget(SelectTargetCallback callback) {
        callback.TARGETING_SUCCESS("CN".equals(Locale.getDefault().getCountry()) ? 8 : 1);
    }

    public String getVersion() {
        return Constants.Version;
    }
}
