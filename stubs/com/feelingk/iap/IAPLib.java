/*
 * Stand-in for the SKT in-app purchase SDK's library (a store billing service, not rebuilt here):
 * the result listener with the twelve callbacks the SKT Payment activity implements.
 */
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {

    public interface OnClientListener {
        Boolean onItemQueryComplete();
        void onItemAuthInfo(ItemAuthInfo info);
        void onItemUseQuery(ItemUse use);
        void onWholeQuery(ItemAuth[] items);
        void onError(int errType, int errCode);
        void onJuminNumberDlgCancel();
        void onDlgError();
        void onDlgPurchaseCancel();
        void onDlgAutoPurchaseInfoCancel();
        void onPurchaseDismiss();
        void onJoinDialogCancel();
        void onItemPurchaseComplete();
    }
}
