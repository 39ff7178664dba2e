/*
 * An activity that runs one purchase. onCreate reads the extras set by LG.buyItem, initializes the
 * purchase library and opens its purchase dialog. The cancel, completion and error callbacks
 * report to the static listener when one is set, then call finishLater, which relaunches the host
 * activity and closes this one.
 */
package com.caltabex.android.iap.lg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.feelingk.lguiab.LguIAPLib;
import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;
import com.caltabex.android.manager.Global;

import java.util.List;

public class Payment extends LguIAPLib {

	public static IPayment listener;
	
	private String _game_id;
	private String _item_id;
	private String _item_name;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// getExtras() must be non-null, so starting this activity without the bundle built by
		// LG.buyItem throws here.
		_game_id = getIntent().getExtras().getString("game_id");
		_item_id = getIntent().getExtras().getString("item_id");
		_item_name = getIntent().getExtras().getString("item_name");

		Log.i("toz", "[Payment : buy : " + _item_id + ", " + _item_name + " / " + _game_id + "]");
		Log.i("toz", "[Payment : tid : " + getIntent().getExtras().getString("tid"));

        // _listener travels inside this setting object, which is passed both to initialization and
        // to the dialog.
        IAPLibSetting iapLibSetting = new IAPLibSetting(this, _game_id, null, "0", true, _listener);
        LguIAPLibInit(iapLibSetting);
		
		lguIABpopPurchaseDlg(this, _game_id, _item_id, null, null, iapLibSetting);

	}
	
	private LguIAPLib.OnClientListener _listener = new LguIAPLib.OnClientListener() {
		
		public void lguIABonDlgPurchaseCancel() {

			if (listener != null) listener.buyCancel(_item_id);
			finishLater();
			
		}
		
		public void lguIABonDlgClick() {

		}
		
		public void lguIABonWholeQuery(List<ProductItemInfo> theList) {

		}
		
		public void lguIABonItemUseQuery(UseItemInfo iteminfo) {

		}
		
		public boolean lguIABonItemQueryComplete() {

			return true;

		}
		
		public void lguIABonItemPurchaseComplete() {

			if (listener != null) listener.buySuccess(_item_id);
			finishLater();
			
		}
		
		public void lguIABonItemAuthInfo(ProductItemInfo item) {

		}
		
		public void lguIABonError(int errorcode, int httpErrorcode) {

			// Both codes are sent as strings. For example, 5 and 404 become "5" under error_type
			// and "404" under error_code.
			if (listener != null) listener.buyFail(_item_id, Integer.toString(errorcode), Integer.toString(httpErrorcode));
			finishLater();
			
		}
		
	};
	
	private void finishLater() {
		
		try {
			// The host class name is rebuilt from the package plus the local class name. Any
			// lookup failure is ignored, and this activity still finishes.
			Intent intent = new Intent(Global.activity, Class.forName(Global.activity.getPackageName() + "." + Global.activity.getLocalClassName()));
			Global.activity.startActivity(intent);
		} catch (Exception e) {
			
		}
		finish();
		
	}
	
	public interface IPayment {
		public void buySuccess(String itemId);
		public void buyFail(String itemId, String errorType, String errorMessage);
		public void buyCancel(String itemId);
	}

}
