/*
 * Runs one in-app purchase through the IAPActivity library and reports the outcome to the static
 * listener. The launcher sets Payment.listener and puts game_id, server_ip, server_port, item_id,
 * item_name and tid into the intent extras. onCreate reads the extras, builds the library settings
 * around the client callback object, then asks for the purchase dialog. Each result callback
 * reports through buySuccess, buyFail or buyCancel. The ending callbacks call finishLater, which
 * starts the host activity named by Global and closes this one.
 */
package com.caltabex.android.iap.skt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.caltabex.android.manager.Global;

public class Payment extends IAPActivity
{
	/**
	 * Every listener call reports this id, so onCreate must fill it before any callback can use
	 * it.
	 */
	private String _item_id = null;
	private String _item_name = "";
	private String _game_id;
	private String _server_ip;
	private int _server_port;
	
	//결제 결과 전달용 리스너.
	public interface IPayment
	{
		public void buySuccess(String item_id);
		public void buyFail(String item_id, String error_type, String error_code);
		public void buyCancel(String item_id);
	}
	/**
	 * Static, so every instance shares it: the last assignment wins, and nothing here clears it
	 * after the activity finishes.
	 */
	public static IPayment listener;
	
	/**
	 * Creation fails while listener is null, so a launcher must assign it before starting this
	 * activity.
	 */
	public Payment() throws IllegalAccessException
	{
		if(listener == null)
			throw new IllegalAccessException("Payment.listener required.");
	}
	 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Global.addActivity(this);
		
		//스킬 API 를 이용하기 위한 세팅.
	    _game_id = getIntent().getExtras().getString("game_id");
	    // The intent must carry extras, or getExtras() returns null. A missing server_port reads
	    // as 0 and a missing string reads as null.
	    _server_ip = getIntent().getExtras().getString("server_ip");
	    _server_port = getIntent().getExtras().getInt("server_port");
	    
	    _item_id = getIntent().getExtras().getString("item_id");
	    _item_name = getIntent().getExtras().getString("item_name");

	    Log.i("toz", "[Payment : buy : "+ _item_id + ", " + _item_name+ " / " + _game_id + ", " + _server_ip + ", " + _server_port + " ]" );
	    
	    // The tid is only handed to popPurchaseDlg and is not kept in a field.
	    String tid = getIntent().getExtras().getString("tid");
	    
	    Log.i("toz", "[Payment : tid : " + tid );
	    
	    // An empty address becomes null before it reaches settings.BP_IP, and a null address stays
	    // null.
	    if(_server_ip != null && _server_ip.equals("")) {
	    	_server_ip = null;
	    }
	    // Only the name gets a default, so logging and the dialog call never see a null name; the
	    // id can still be null.
	    if(_item_name == null) _item_name = "";
	    
		// initSetting reads the three server fields, so it must run after the extras are read. The
		// dialog is requested only after the settings have gone to IAPLibInit.
		initSetting();
		initTitle();
		
		popPurchaseDlg(_item_id, _item_name, tid, null);
	}
	
	
	private void initTitle()
	{
		setTitle("");
	}
	
	private void initSetting()
	{
		IAPLibSetting settings = new IAPLibSetting();
		settings.AppID = _game_id;
		settings.BP_IP = _server_ip;
		settings.BP_Port = _server_port;
		// Registers the callback object below, whose methods are the only route by which results
		// reach listener.
		settings.ClientListener = client;
		Log.i("toz", "[Payment : init - " + settings.AppID+", " + settings.BP_IP + ", " + settings.BP_Port + "]" );
			
		IAPLibInit(settings);
	}

	// 결재 결과를 받음.
	private IAPLib.OnClientListener client = new IAPLib.OnClientListener()
	{
		//구매 성공
		public Boolean onItemQueryComplete()
		{
			// Reports success but does not finish; the activity closes only from the callbacks
			// that call finishLater.
			if(listener != null) listener.buySuccess(_item_id);
			return true;
		}
		
		//구매시 정보
		public void onItemAuthInfo(ItemAuthInfo itemauthinfo)
		{
			// Shows the id, count and expiry as one long toast. The token is logged only when it
			// is present.
			String item_name = _item_id;
			String item_count = "" + itemauthinfo.pCount;
			String item_expire_date = "" + new String(itemauthinfo.pExpireDate);
			
			ShowToast(getApplicationContext(), (item_name + " : " + item_count + " : " + item_expire_date));
			
			if (itemauthinfo.pToken != null)
				Log.i("Sample", new String(itemauthinfo.pToken));
		}
		
		//아이템 사용정보
		public void onItemUseQuery(ItemUse itemuse)
		{
			String item_id = itemuse.pId;
			String item_name = itemuse.pName;
			String item_count = "" + itemuse.pCount;
			
			ShowToast(getApplicationContext(), (item_id + " : " + item_name + " : " + item_count));
		}
			
		//아이템 리스트
		public void onWholeQuery(ItemAuth[] iteminfo)
		{
			String item = "";
			// Adds one line per entry in the form pId : pName, so an empty array gives an empty
			// toast.
			for (int i = 0; i < iteminfo.length; i++)
			{
				String item_name = iteminfo[i].pId;
				String item_count = iteminfo[i].pName;
							
				item = item + (item_name + " : " + item_count + "\n");
			}
			ShowToast(getApplicationContext(), item);
		}
		
		//구매 오류
		public void onError(int errType, int errCode)
		{
			Log.i("toz", "[Payment : error " + errType+" / " + errCode +"]");
			// The codes are sent as decimal strings: errType 2 and errCode 101 become "2" and
			// "101".
			if(listener != null) listener.buyFail(_item_id, Integer.toString(errType), Integer.toString(errCode));
			finishLater();
		}
		
		
		//구매결과 구매자 정보 없음.
		public void onJuminNumberDlgCancel()
		{
			Log.i("toz", "[Payment : onJuminNumberDlgCancel " );
			if(listener != null) listener.buyCancel(_item_id);
			finishLater();
		}
		
		
		//구매결과 구매결과 에러.
		public void onDlgError()
		{
			Log.i("toz", "[Payment : onDlgError " );
			// This callback carries no codes, so both are reported as "0".
			if(listener != null) listener.buyFail(_item_id, "0", "0");
			finishLater();
		}
		
		//구매결과 사용자 취소
		public void onDlgPurchaseCancel()
		{
			Log.i("toz", "[Payment : onDlgPurchaseCancel " );
			if(listener != null) listener.buyCancel(_item_id);
			finishLater();
		}
		
		//자동결제 안내 취소
		public void onDlgAutoPurchaseInfoCancel()
		{
			Log.i("toz", "[Payment : onDlgAutoPurchaseInfoCancel " );
			if(listener != null) listener.buyCancel(_item_id);
			finishLater();
		}

		//결제 창 사라짐.
		public void onPurchaseDismiss()
		{
			Log.i("toz", "[Payment : onPurchaseDismiss " );
			if(listener != null) listener.buyCancel(_item_id);
			finishLater();
		}
		
		
		//가입창 취소.
		public void onJoinDialogCancel()
		{
			Log.i("toz", "[Payment : onJoinDialogCancel " );
			if(listener != null) listener.buyCancel(_item_id);
			finishLater();
		}

		//결제 완료
		@Override
		public void onItemPurchaseComplete() {
			// Makes no listener call; buySuccess is sent only from onItemQueryComplete.
			finishLater();
		}
		
	};
	
	private void finishLater()
	{
        try
        {
        	// Rebuilds the host class name from its package plus its local class name and starts
        	// it. For example, package a.b with local name Main gives a.b.Main.
        	Intent intent = new Intent(Global.activity, Class.forName(Global.activity.getPackageName() + "." + Global.activity.getLocalClassName()));
			Global.activity.startActivity(intent);
        }catch(Exception e)
        {
        	
        }
        
        // Runs even when the lookup or the start fails, because any exception above is discarded.
        finish();
	}
	
	public void ShowToast(Context cont, String msg) {
		Toast.makeText(cont, msg, Toast.LENGTH_LONG).show();
	}

}
