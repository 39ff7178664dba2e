/*
 * Wraps the daldavel InApp SDK. init starts the store with a game id and item ids, and buyItem
 * starts a purchase. One static callback, shared by every instance, routes purchase results to the
 * static listener and then calls iapBuyFinish. Because both are static, results reach whichever
 * listener was set last, whichever Payment started the buy.
 */
package com.caltabex.android.iap.lebi;

import android.app.Activity;
import android.util.Log;

import com.daldavel.module.inapp.InApp;
import com.daldavel.module.inapp.InAppCallback;

public class Payment  extends InApp {

	public Payment(Activity context, InAppCallback callback) {

		super(context, callback);

	}
	
	/**
	 * Uses the shared static callback, which is initialized when the class loads, before any
	 * constructor runs.
	 */
	public Payment(Activity context) {
		
		super(context, callback);

	}
	
	public static Lebi.IPayment listener = null;
	
	// 결제 결과를 listener로 전달하는 callback
    private static InAppCallback callback = new InAppCallback() { 	    
		public void GET_ITEM_LIST(String param1, int param2, String param3, String param4, Object param5) { }
		public void RESTORE_SUCCESS(String param1, int param2, String param3, String param4, Object param5) { }

		// listener is dereferenced without a null check, so Lebi.buyItem must have set it before
		// any result arrives.
		public void BUY_SUCCESS(String productId, int purchase, String param3, String param4, Object response){

 			Log.i("toz", "[Lebi payment success : " + response.toString() + "]");

			listener.buySuccess(productId);
 			
			iapBuyFinish();
			
		}

		public void BUY_FAILED(String productId, int purchase, String param3, String param4, Object response){
			
			Log.i("toz", "[Lebi payment fail : " + response.toString() + "]");

   			listener.buyFail(productId, "", response.toString());

			iapBuyFinish();
			
		}

 		public void BUY_CANCELED(String productId, int purchase, String param3, String param4, Object response){
 			
 			Log.i("toz", "[Lebi payment cancel : " + response.toString() + "]");

 			listener.buyCancel(productId);

 			iapBuyFinish();
 			
 		}
    };
    
    public void init(String game_id, String[] itemIds) {


		int desc = 8;
		iapInitialize(desc, itemIds, game_id, true);
		iapStoreStart();

    }
    
    public void buyItem(String productId, int desc, String com2usid, String tid) {
    	
    	iapBuyItem(productId, desc, com2usid, tid);
    	
    }

}
