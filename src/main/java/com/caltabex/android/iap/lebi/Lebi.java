/*
 * Dispatches host messages by PaymentCall code to the Lebi payment wrapper. INIT must run first,
 * since it creates the Payment that BUY uses. BUY installs the result listener, and outcomes come
 * back later through send(). LEBI_BALANCE blocks until a background lookup finishes and is the
 * only case that returns JSON. IS_CHINA replies asynchronously through send().
 */
package com.caltabex.android.iap.lebi;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.daldavel.module.inapp.SelectTargetCallback;
import com.caltabex.android.NativeExtension;
import com.caltabex.android.utils.JSONUtil;

import org.json.JSONObject;

public class Lebi extends NativeExtension {

	private Activity activity = null;
	Payment payment = null;
	
	private String _game_id;

	public interface IPayment {
		public void buySuccess(String itemId);
		public void buyFail(String itemId, String errorType, String errorMessage);
		public void buyCancel(String itemId);
	}

	public Lebi(INativeExtension nativeExtension, Activity activity) {

		super(nativeExtension);
		this.activity = activity;

	}

	@Override
	public JSONObject call(int msgId) {
		return call(msgId, null);
	}

	@Override
	public JSONObject call(int msgId, JSONObject data) {

		Log.d("toz", "[Lebi : " + msgId + "]");
		Log.i("toz", "[Lebi : " + msgId + "]");

		JSONObject result = null;

		try {

			switch(msgId) {
			case PaymentCall.INIT:
				initPayment(data.getString("game_id"), data.getString("item_ids"));
				break;
			case PaymentCall.BUY:
				buyItem(data.getString("item_id"), data.getString("daldavel_id"), data.getString("tid"));
				break;
			case PaymentCall.LEBI_BALANCE:
				result = new JSONObject();
				result.put("balance", getBalance(data.getString("daldavel_id")));
				break;
			case PaymentCall.IS_CHINA:
				isChina();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("toz", "[Lebi Error : " + e.toString() + "]");
		}

		return result;
		
	}
	
	private void initPayment(String game_id, String itemIds) {

		this._game_id = game_id;
		
		// For example "a,b" becomes ["a","b"], while an empty string yields a single empty id.
		String[] arrayItemIds = itemIds.split(",");;
		payment = new Payment(activity);
        payment.init(this._game_id, arrayItemIds);
        
		Log.i("toz", "[Lebi app id : " + _game_id + "]");

	}

	private void buyItem(String item_id, String daldavel_id, String tid) {

		Log.i("toz", "item : " + item_id);

		// The listener is static, so the Lebi instance that bought last receives all later
		// purchase results.
		Payment.listener = this._paymentListener;

		Log.i("toz", "start activity Lebi");
		payment.buyItem(item_id, 1, daldavel_id, tid);

	}

	private int getBalance(String daldavel_id) {

		Log.d("toz", "[Lebi check balance user : " + daldavel_id);
		// get() below blocks the calling thread until doInBackground returns, which makes the
		// balance call synchronous for the host.
		AsyncTask<Object, Object, Integer> b = new BalanceAsyncTask(daldavel_id)
				.execute();
		int res;
		try {
			res = b.get().intValue();
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("toz", ">> Lebi check balance error !!");
			// Interruption or task failure is reported as a balance of 0, the same as a real zero
			// balance.
			res = 0;
		}
		Log.d("toz", "[Lebi balance : " + res);
		return res;
	}
	
	/**
	 * The real answer is sent later as an IS_CHINA message from the targeting callback, and call()
	 * ignores the returned false.
	 */
	private boolean isChina() {
		
		Log.d("toz", ">> Lebi.isChina !!");
		
		// This local Payment shadows the field and is built only to log the SDK version; the
		// instance created by INIT is untouched.
		Payment payment = new Payment(activity);
		Log.d("toz", ">> payment ver=" + payment.getVersion());
		
		Payment.iapSelectTarget(new SelectTargetCallback() {
			public void TARGETING_SUCCESS(int param) {
				Log.d("toz", ">> Lebi.isChina : TARGETING_SUCCESS=" + param );
				// 8: china target
				if(param == 8)
				{
					Log.d("toz", ">> Lebi.isChina : send isChina true");
					send(PaymentCall.IS_CHINA, JSONUtil.getJSON("is_china", true));
				}
				else
				{
					Log.d("toz", ">> Lebi.isChina : send isChina false");
					send(PaymentCall.IS_CHINA, JSONUtil.getJSON("is_china", false));
				}
				
			}
			public void TARGETING_FAILED(int param) {
				Log.d("toz", ">> Lebi.isChina : TARGETING_FAILED=" + param );
				send(PaymentCall.IS_CHINA, JSONUtil.getJSON("is_china", false));
				
			}
		});
		
		return false;
	}

	private IPayment _paymentListener = new IPayment() {
		
		public void buySuccess(String itemId) {
			send(PaymentCall.BUY_SUCCESS, JSONUtil.getJSON("item_id", itemId));
		}
		
		public void buyFail(String itemId, String errorType, String errorMessage) {
			// errorMessage goes out under the key error_code.
			send(PaymentCall.BUY_FAIL, JSONUtil.getJSON(new String[]{"item_id", "error_type", "error_code"}, new Object[]{itemId, errorType, errorMessage}));
		}
		
		public void buyCancel(String itemId) {
			send(PaymentCall.BUY_CANCEL, JSONUtil.getJSON("item_id", itemId));
		}
		
	};
	
}
