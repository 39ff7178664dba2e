/*
 * Forwards host messages to a purchase activity. INIT only stores the game id and server address.
 * BUY registers the static result listener on Payment, packs the stored values and the item into
 * intent extras, and starts the Payment activity. That activity reports back through the listener,
 * which sends BUY_SUCCESS, BUY_FAIL or BUY_CANCEL. call() always returns null, so outcomes arrive
 * only through send().
 */
package com.caltabex.android.iap.lg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;
import com.caltabex.android.utils.JSONUtil;

import org.json.JSONObject;

public class LG extends NativeExtension {

	private String _game_id;
	private String _server_ip;
	private int _server_port;

	public String GAME_ID;
	public String SERVER_IP;
	public int SERVER_PORT;
	
	public LG(INativeExtension nativeExtension) {

		super(nativeExtension);

	}

	@Override
	public JSONObject call(int msgId) {
		return call(msgId, null);
	}

	@Override
	public JSONObject call(int msgId, JSONObject data) {

		Log.i("toz", "[LG : " + msgId + "]");
		
		try {
			
			switch (msgId) {
			
			case PaymentCall.INIT:
				// All three values are read before initPayment runs, so a missing key or a
				// non-integer server_port throws and leaves the earlier configuration unchanged.
				initPayment(data.getString("game_id"), data.getString("server_ip"), data.getInt("server_port"));
				break;
				
			case PaymentCall.BUY:
				buyItem(data.getString("item_id"), data.getString("item_name"), data.getString("tid"));
				break;
				
			}

		} catch (Exception e) {
			
			Log.i("toz", "[LG Error : " + e.toString() + "]");

		}
		
		return null;
		
	}
	
	private void initPayment(String game_id, String server_ip, int server_port) {

		_game_id = game_id;
		_server_ip = server_ip;
		_server_port = server_port;

		Log.i("toz", "game id : " + _game_id);
		Log.i("toz", "server_ip : " + _server_ip);
		Log.i("toz", "server port : " + _server_port);
		

	}

	private void buyItem(String item_id, String item_name, String tid) {

		Log.i("toz", "item : " + item_id);
		
		// The listener is set before the activity starts, so callbacks from its dialog already
		// have a target.
		Payment.listener = this._paymentListener;
		
		Bundle bundle = new Bundle();
		bundle.putString("item_id", item_id);
		bundle.putString("item_name", item_name);
		// If INIT never ran, these extras are null, and server_port is 0.
		bundle.putString("game_id", _game_id);
		bundle.putString("server_ip", _server_ip);
		bundle.putInt("server_port", _server_port);
		bundle.putString("tid", tid);
		Intent intent = new Intent(Global.activity, Payment.class);
		intent.putExtras(bundle);
		Global.activity.startActivity(intent);

	}

	private Payment.IPayment _paymentListener = new Payment.IPayment() {
		
		public void buySuccess(String itemId) {
			send(PaymentCall.BUY_SUCCESS, JSONUtil.getJSON("item_id", itemId));
		}
		
		public void buyFail(String itemId, String errorType, String errorCode) {
			send(PaymentCall.BUY_FAIL, JSONUtil.getJSON(new String[]{"item_id", "error_type", "error_code"}, new Object[]{itemId, errorType, errorCode}));
		}
		
		public void buyCancel(String itemId) {
			send(PaymentCall.BUY_CANCEL, JSONUtil.getJSON("item_id", itemId));
		}
		
	};

}
