/*
 * Connects native-extension calls to the KT in-app purchase screen. An INIT call stores the game
 * id. A BUY call hands a result listener to Payment and starts that activity with the item and
 * game id. Payment reports the outcome through the listener, which sends BUY_SUCCESS, BUY_FAIL or
 * BUY_CANCEL back through send. INIT has to come before BUY, or the game id sent is null.
 */
package com.caltabex.android.iap.kt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;
import com.caltabex.android.utils.JSONUtil;

import org.json.JSONObject;

public class KT extends NativeExtension {
	
	public KT(INativeExtension aExtension) {
		super(aExtension);
	}
	
	@Override
	public JSONObject call(int aCallType) {
		return super.call(aCallType);
	}
	
	@Override
	public JSONObject call(int aCallType, JSONObject aParam) {
		Log.i("toz", "[KT : " + aCallType + "]");
		// A null aParam or a missing key makes getString throw; the catch only logs it, and the
		// method returns null in every case.
		try {
			switch(aCallType) {
				case PaymentCall.INIT:
					initPayment(aParam.getString("game_id"));
					break;
				case PaymentCall.BUY:
					buyItem(aParam.getString("item_id"));
					break;
			}					
		} catch(Exception e) {
			Log.i("toz", "[KT Error : " + e.toString() + "]");
		}
		return null;
	}
	
	/**
	 * Stays null until INIT arrives.
	 */
	private String _game_id;
	private void initPayment(String gameId) {
		_game_id = gameId;
		Log.i("toz", "[KT app id : " + _game_id + "]");
	}
	
	private void buyItem(String itemId) {
		Log.i("toz", "item : " + itemId);
		
		// Payment keeps the listener in a static field, so only the KT instance that bought last
		// gets results; it must be set before the activity starts.
		Payment.listener = _paymentListener;
		
		Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("game_id", _game_id);
        
        Intent intent = new Intent(Global.activity, Payment.class);
        intent.putExtras(bundle);

        Log.i("toz", "start activity KT");
        
        Global.activity.startActivity(intent);
	}
	
	/**
	 * Turns Payment's callbacks into outgoing messages whose JSON uses the same item_id key that
	 * BUY received.
	 */
	private Payment.IPayment _paymentListener = new Payment.IPayment() {
		@Override
		public void buySuccess(String itemId) {
			KT.this.send(PaymentCall.BUY_SUCCESS, JSONUtil.getJSON("item_id", itemId));
		}
		@Override
		public void buyFail(String itemId, String errorType, String errorCode) {
			KT.this.send(PaymentCall.BUY_FAIL, JSONUtil.getJSON(new String[]{"item_id", "error_type", "error_code"}, new Object[]{itemId, errorType, errorCode}));
		}
		@Override
		public void buyCancel(String itemId) {
			KT.this.send(PaymentCall.BUY_CANCEL, JSONUtil.getJSON("item_id", itemId));
		}
	};
}
