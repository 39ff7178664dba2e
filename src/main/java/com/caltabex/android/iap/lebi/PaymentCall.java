/*
 * Message ids for the Lebi bridge. 9101 to 9103 are only sent back as purchase results, and call()
 * handles the rest.
 */
package com.caltabex.android.iap.lebi;

public class PaymentCall {
	
	public static final int INIT =				9001;
	public static final int BUY =				9100;
	public static final int BUY_SUCCESS =		9101;
	public static final int BUY_FAIL =			9102;
	public static final int BUY_CANCEL =		9103;
	public static final int LEBI_BALANCE =		9104;
	public static final int IS_CHINA =			9105;

}
