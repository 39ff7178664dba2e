/*
 * Stand-in for the LG U+ in-app purchase SDK's activity (a store billing service, not rebuilt
 * here). lguIABpopPurchaseDlg answers at once through lguIABonError(1, 0) (not paid), unless a
 * test's own call set the next answer to a purchase (lguIABonItemQueryComplete, then
 * lguIABonItemPurchaseComplete) or to a cancel (lguIABonDlgPurchaseCancel). A set answer is used
 * once.
 */
package com.feelingk.lguiab;

import android.app.Activity;

import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;

import java.util.List;

public class LguIAPLib extends Activity {

    public interface OnClientListener {
        void lguIABonDlgPurchaseCancel();
        void lguIABonDlgClick();
        void lguIABonWholeQuery(List<ProductItemInfo> list);
        void lguIABonItemUseQuery(UseItemInfo info);
        boolean lguIABonItemQueryComplete();
        void lguIABonItemPurchaseComplete();
        void lguIABonItemAuthInfo(ProductItemInfo item);
        void lguIABonError(int errorCode, int httpErrorCode);
    }

    private static String next;

    public static void answerPurchase() {
        next = "purchase";
    }

    public static void answerCancel() {
        next = "cancel";
    }

    public void LguIAPLibInit(IAPLibSetting setting) {
    }

    public void lguIABpopPurchaseDlg(Activity activity, String appId, String itemId, String param1, String param2, IAPLibSetting setting) {
        String answer = next;
        next = null;
        if ("purchase".equals(answer)) {
            if (setting.listener.lguIABonItemQueryComplete()) {
                setting.listener.lguIABonItemPurchaseComplete();
            }
        } else if ("cancel".equals(answer)) {
            setting.listener.lguIABonDlgPurchaseCancel();
        } else {
            setting.listener.lguIABonError(1, 0);
        }
    }
}
