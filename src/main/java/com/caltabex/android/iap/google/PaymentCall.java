package com.caltabex.android.iap.google;

/**
 * INIT and BUY are calls into native code; BUY_SUCCESS, BUY_FAIL and BUY_CANCEL are sent back to
 * the listener.
 */
public class PaymentCall {
	//1.함수 호출값
	public static final int INIT = 8001;
	public static final int BUY = 8100;
	//2.인아앱 결제 콜백값
	/**
	 * 구매 성공 : item_id
	 */
	public static final int BUY_SUCCESS = 8101;
	/**
	 * 구매 실패 : itemID, errorType, errorCode
	 */
	public static final int BUY_FAIL = 8102;
	/**
	 * 구매 취소 : item_id
	 */
	public static final int BUY_CANCEL = 8103;
}
