/*
 * Call-type codes for KT's switch and results: INIT and BUY arrive, BUY_* go back.
 */
package com.caltabex.android.iap.kt;

public class PaymentCall {
  public static final int INIT           = 6001;
  
  public static final int BUY            = 6100;
  public static final int BUY_SUCCESS    = 6101;
  public static final int BUY_FAIL       = 6102;
  public static final int BUY_CANCEL     = 6103;
}
