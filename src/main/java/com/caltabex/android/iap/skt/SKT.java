/*
 * Native-extension entry point for the store purchase flow. INIT stores the game id, server
 * address and port. BUY points Payment.listener at an adapter that turns results into send
 * messages, then launches Payment with the stored values and the item in its extras. INIT must
 * come first, or Payment gets null strings and port 0.
 */
package com.caltabex.android.iap.skt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;
import com.caltabex.android.utils.JSONUtil;

import org.json.JSONObject;

public class SKT extends NativeExtension
{
	private String _game_id;
	private String _server_ip;
	private int    _server_port;
	
	public String GAME_ID;
	public String SERVER_IP;
	public int    SERVER_PORT;
	
    public SKT(INativeExtension extension)
    {
        super(extension);
    }

    @Override
    public JSONObject call(int code)
    {
        // With null data, INIT and BUY throw inside the try and are only logged; other codes do
        // nothing either way.
        return call(code, null);
    }

    @Override
    public JSONObject call(int code, JSONObject data)
    {
        Log.i("toz", "[SKT : "+ code + "]");
    	
        try
        {
        	// A missing key or a wrong type throws before any field is stored or any activity
        	// starts. The error is logged and null is still returned.
        	switch(code)
            {
            	case PaymentCall.INIT:
            		initPayment(data.getString("game_id"), data.getString("server_ip"), data.getInt("server_port"));
            		break;
            		
            	case PaymentCall.BUY:
            		buyItem(data.getString("item_id"), data.getString("item_name"), data.getString("tid"));
            		break;
            }
        } catch (Exception e) {
        	Log.i("toz", "[SKT Error : "+ e.toString() + "]");
		}
        
        return null;
    }
    
    
    
    
    private void initPayment(String game_id, String server_ip, int server_port)
    {
    	this._game_id = game_id;
    	this._server_ip = server_ip;
    	this._server_port = server_port;
    	Log.i("toz", "game id : "+ this._game_id);
    	Log.i("toz", "server_ip : "+ this._server_ip);
    	Log.i("toz", "server port : "+ this._server_port);
    }
    
    
    /**
     * Each result becomes one message: BUY_SUCCESS or BUY_CANCEL with item_id, and BUY_FAIL with
     * item_id, error_type and error_code.
     */
    private Payment.IPayment _paymentListener = new Payment.IPayment()
	{
		public void buySuccess(String item_id)
		{
			send(PaymentCall.BUY_SUCCESS, JSONUtil.getJSON("item_id", item_id));
		}
		
		public void buyFail(String item_id, String error_type, String error_code)
		{
			send(PaymentCall.BUY_FAIL, JSONUtil.getJSON(new String[] {"item_id", "error_type", "error_code"}, new Object[] {item_id, error_type, error_code}));
		}
		
		public void buyCancel(String item_id)
		{
			send(PaymentCall.BUY_CANCEL, JSONUtil.getJSON("item_id", item_id));
		}
	};
    
	private void buyItem(String item_id, String item_name, String tid)
	{
		Log.i("toz", "item : "+ item_id);
		
	    // Must come before startActivity, because the Payment constructor throws while listener is
	    // null.
	    Payment.listener = _paymentListener;
    	
    	Bundle Params = new Bundle();
    	Params.putString("item_id", item_id);
    	Params.putString("item_name", item_name);
    	Params.putString("game_id", _game_id);
        Params.putString("server_ip", _server_ip);
    	Params.putInt("server_port", _server_port);
    	Params.putString("tid", tid);
    	
    	Intent intent = new Intent(Global.activity, Payment.class);
    	intent.putExtras(Params);
    	Global.activity.startActivity(intent);
	}
}
