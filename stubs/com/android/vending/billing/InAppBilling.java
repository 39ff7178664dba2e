/*
 * Stand-in for Google Play in-app billing (the store's billing service, not rebuilt here). buy
 * answers through the callback at once: not purchased (RESULT_ERROR), unless a test's own call set
 * the next answer to a cancel or to a purchase carrying signed data and a signature that the test
 * made. A set answer is used once, then billing answers not purchased again.
 */
package com.android.vending.billing;

public class InAppBilling {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ERROR = 6;

    public interface Callback {
        void onResult(int responseCode, String signedData, String signature);
    }

    private static int nextCode = RESULT_ERROR;
    private static String nextSignedData;
    private static String nextSignature;

    public static void answerPurchase(String signedData, String signature) {
        nextCode = RESULT_OK;
        nextSignedData = signedData;
        nextSignature = signature;
    }

    public static void answerCancel() {
        nextCode = RESULT_USER_CANCELED;
    }

    public static void buy(String itemId, Callback callback) {
        int code = nextCode;
        String signedData = nextSignedData;
        String signature = nextSignature;
        nextCode = RESULT_ERROR;
        nextSignedData = null;
        nextSignature = null;
        callback.onResult(code, signedData, signature);
    }
}
