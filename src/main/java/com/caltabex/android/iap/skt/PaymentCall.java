/*
 * Message codes: INIT and BUY go into SKT.call, and the three BUY_ results come back through send.
 */
package com.caltabex.android.iap.skt;

public class PaymentCall
{
	//통신용 message 모음...
	
	public static final int INIT 		= 5001;
	
	public static final int BUY			= 5100;
	public static final int BUY_SUCCESS = 5101;
	public static final int BUY_FAIL	= 5102;
	public static final int BUY_CANCEL 	= 5103;

}
