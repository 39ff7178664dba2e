/*
 * INIT and BUY arrive via call(), and 7101 to 7103 are sent back as purchase results.
 */
package com.caltabex.android.iap.lg;

public class PaymentCall {
	
	public static final int INIT =			7001;
	public static final int BUY =			7100;
	public static final int BUY_SUCCESS =	7101;
	public static final int BUY_FAIL =		7102;
	public static final int BUY_CANCEL =	7103;

}
