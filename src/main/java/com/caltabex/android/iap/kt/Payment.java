/*
 * Activity that runs one purchase for the item and game id carried in its start intent. onCreate
 * registers itself with Global, reads the extras, gives _listener to the parent's init, sets the
 * title and calls purchase. The result comes back through _listener. It forwards the result to the
 * static listener, then finishLater brings the game's activity back and closes this one. Only the
 * purchase and error callbacks act; the rest just log.
 */
package com.caltabex.android.iap.kt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.kt.olleh.inapp.Config.Config;
import com.kt.olleh.inapp.KTInAppActivity;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.Response;
import com.caltabex.android.manager.Global;

public class Payment extends KTInAppActivity {
	
	private String _game_id;
	private String _item_id = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i("toz", "a");
		
		Global.addActivity(this);

		Log.i("toz", "b");
		
		// KT.buyItem always attaches both keys; an intent without extras would throw here.
		_game_id = getIntent().getExtras().getString("game_id");
		_item_id = getIntent().getExtras().getString("item_id");

		Log.i("toz", "c");
		
		// _listener is registered here, ahead of purchase, so its callbacks receive the outcome.
		initSetting();
		
		Log.i("toz", "d");
		
		initTitle();
		
		Log.i("toz", "[Payment : buy : " + _item_id + " / " + _game_id + " ]");
		purchase(_game_id, _item_id);
	}
	
	private void initTitle() {
		setTitle("결제가 진행중입니다.");
	}
	
	private void initSetting() {
		init(_listener);
	}
	
	public OnInAppListener _listener = new OnInAppListener() {
		@Override
		public void OnResultPurchase(String receipt) {
			Log.i("toz", "OnResultPurchase");
			// The receipt is not passed on; only the item id reaches the listener.
			if(listener != null) listener.buySuccess(_item_id);
			finishLater();
		}
		
		@Override
		public void OnResultOLDAPI(String param, String body) {

			Log.i("toz", "OnResultOLDAPI");
		}
		
		@Override
		public void OnResultFileURL(String command, String filename) {
			Log.i("toz", "OnResultFileURL");
		}
		
		@Override
		public void OnResultAPI(String command, Response aRes) {
			Log.i("toz", "OnResultAPI");
		}
		
		@Override
		public void OnError(String errorCode, String strErrorMsg) {
			Log.i("toz", "OnError : " + errorCode + ", " + strErrorMsg);
			
			// Error code I001 counts as a user cancel. Any other code is a failure: the code
			// becomes errorType and the message becomes errorCode.
			if (errorCode.equals("I001")) {
				if(listener != null) listener.buyCancel(_item_id);
			} else {
				if(listener != null) listener.buyFail(_item_id, errorCode, strErrorMsg);
			}
			finishLater();
		}
	};
	
	// Brings the game's main activity back to the front, then closes this payment screen.
	private void finishLater() {
		try {
			Config.DEBUG = true;
			// The class name is built from the package and local class name; if it can't be
			// loaded, the exception is swallowed and the screen still finishes.
			Intent intent = new Intent(Global.activity, Class.forName(Global.activity.getPackageName()+"."+Global.activity.getLocalClassName()));
			Global.activity.startActivity(intent);
		} catch (Exception e) {

		}
		finish();
	}
	
	/**
	 * Static and shared; KT sets it before launch, and each use checks it for null.
	 */
	public static IPayment listener;
    public static interface IPayment {
    	public void buySuccess(String itemId);
    	public void buyFail(String itemId, String errorType, String errorCode);
    	public void buyCancel(String itemId);
    }

}
