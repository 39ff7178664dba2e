/*
 * Runs one Google Play purchase as its own activity. onCreate reads the "item_id" extra and starts
 * the buy. The billing callback then sorts the result into success, failure or cancel for the
 * static listener, brings Global's activity back to the front and finishes. The listener has to be
 * set before this activity starts, or the results are dropped. Registering with Global lets
 * Global.closeActivities finish this activity along with the others.
 */
package com.caltabex.android.iap.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.InAppBilling;
import com.caltabex.android.manager.Global;

/**
 * Activity shown for one Google Play purchase: it asks billing to buy the item on create, reports
 * the outcome through the static listener and finishes.
 */
public class Payment extends Activity
{
	/**
	 * Set in onCreate and read in the callback, so every outcome is reported with the item that
	 * was being bought.
	 */
	private String _item_id = null;
	
	public interface IPayment
	{
		public void buySuccess(String itemId);
		public void buyFail(String itemId, String errorType, String errorCode);
		public void buyCancel(String itemId);
	}
	/**
	 * Static so Google.buyItem can set it before the activity exists; the latest BUY wins.
	 */
	public static IPayment listener;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Global.addActivity(this);
		
		// The item id must be in the starting intent's extras under "item_id".
		_item_id = getIntent().getExtras().getString("item_id");
		
		Log.i("toz", "[Payment : buy : " + _item_id + "]");
		InAppBilling.buy(_item_id, _billing);
	}
	
	private InAppBilling.Callback _billing = new InAppBilling.Callback()
	{
		public void onResult(int responseCode, String signedData, String signature)
		{
			Log.i("toz", "[Payment : result " + responseCode + "]");
			
			if (responseCode == InAppBilling.RESULT_OK)
			{
				// A purchase counts only when its signature verifies against the key from INIT.
				if (Security.verifyPurchase(signedData, signature))
				{
					if (listener != null) listener.buySuccess(_item_id);
				}
				else
				{
					if (listener != null) listener.buyFail(_item_id, "security", "signature");
				}
			}
			else if (responseCode == InAppBilling.RESULT_USER_CANCELED)
			{
				if (listener != null) listener.buyCancel(_item_id);
			}
			else
			{
				// Not purchased: the billing response code goes out as decimal text.
				if (listener != null) listener.buyFail(_item_id, "billing", Integer.toString(responseCode));
			}
			// This runs after every branch, so the activity closes whatever the billing result
			// was.
			finishLater();
		}
	};
	
	/**
	 * Brings the activity held in Global back to the front, then closes this one. A failure to
	 * find or start that class is ignored, so finish always runs.
	 */
	private void finishLater()
	{
		try
		{
			// getLocalClassName is relative to the package, so adding the package name back gives
			// the full class name that Class.forName needs.
			Intent intent = new Intent(Global.activity, Class.forName(Global.activity.getPackageName() + "." + Global.activity.getLocalClassName()));
			Global.activity.startActivity(intent);
		}
		catch (Exception e)
		{
			
		}
		finish();
	}
}
