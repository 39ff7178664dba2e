/*
 * Stand-in for the SKT in-app purchase SDK's activity (a store billing service, not rebuilt
 * here). popPurchaseDlg answers at once through onError(1, 0) (not paid), unless a test's own call
 * set the next answer to a purchase (onItemQueryComplete, then onItemPurchaseComplete) or to a
 * cancel (onDlgPurchaseCancel). A set answer is used once.
 */
package com.feelingk.iap;

import android.app.Activity;

public class IAPActivity extends Activity {

    private static String next;
    private IAPLibSetting setting;

    public static void answerPurchase() {
        next = "purchase";
    }

    public static void answerCancel() {
        next = "cancel";
    }

    public void IAPLibInit(IAPLibSetting setting) {
        this.setting = setting;
    }

    public void popPurchaseDlg(String itemId, String itemName, String tid, String param) {
        String answer = next;
        next = null;
        if ("purchase".equals(answer)) {
            setting.ClientListener.onItemQueryComplete();
            setting.ClientListener.onItemPurchaseComplete();
        } else if ("cancel".equals(answer)) {
            setting.ClientListener.onDlgPurchaseCancel();
        } else {
            setting.ClientListener.onError(1, 0);
        }
    }
}
