/*
 * Bridges in-app purchase requests to a separate Payment activity: INIT sets the public key on
 * Security, and BUY starts Payment with the requested item_id in its extras. Before launching,
 * buyItem installs a listener in Payment's static field, and its callbacks send BUY_SUCCESS,
 * BUY_FAIL or BUY_CANCEL back as JSON carrying the item ID and any error details. call always
 * returns null, so results arrive only through send.
 */
package com.caltabex.android.iap.google;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;
import com.caltabex.android.utils.JSONUtil;

import org.json.JSONObject;

public class Google extends NativeExtension
{
	public Google(INativeExtension listener)
	{
		super(listener);
	}

	@Override
	public JSONObject call(int eventType)
	{
		return call(eventType, null);
	}

	@Override
	public JSONObject call(int event, JSONObject data)
	{
		Log.i("toz","[GOOGLE : " + event + "]");
		
		try {
			switch(event) {
			case PaymentCall.INIT:
				initPayment();
				break;
			case PaymentCall.BUY:
				// A null data or a missing item_id throws here; the exception is only logged, and
				// no purchase starts.
				String item = data.getString("item_id");
				buyItem(item);
				break;
			}
		}
		catch (Exception e) {
			Log.i("toz","[GOOGLE Error : " + e.toString() + "]");
		}
		
		return null;
	}
	
	private void initPayment()
	{
		Security.setPublicKey("YOUR_GOOGLE_PLAY_PUBLIC_KEY");
		Log.i("toz", "[GOOGLE INIT]");
	}
	
	private void buyItem(String item)
	{
		Log.i("toz", "item : " + item);
		// The listener field is static, so it must be set before startActivity, and each purchase
		// replaces the previous one.
		Payment.listener = _paymentListener;
		Bundle lBundle = new Bundle();
		lBundle.putString("item_id", item);
		Intent intent = new Intent(Global.activity, Payment.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtras(lBundle);
		Log.i("toz", "start activity GOOGLE");
		Global.activity.startActivity(intent);
	}
	
	private Payment.IPayment _paymentListener = new Payment.IPayment()
	{
		@Override
		public void buySuccess(String itemId)
		{
			send(PaymentCall.BUY_SUCCESS, JSONUtil.getJSON("item_id",itemId));
		}

		@Override
		public void buyFail(String itemId, String errorType, String errorCode)
		{
			send(PaymentCall.BUY_FAIL, JSONUtil.getJSON(
					new String[]{"item_id", "error_type", "error_code"},
					new Object[]{itemId, errorType, errorCode}));
		}

		@Override
		public void buyCancel(String itemId)
		{
			send(PaymentCall.BUY_CANCEL, JSONUtil.getJSON("item_id",itemId));
		}
	};

}
