/*
 * Routes numeric ad requests from the shared call interface to two ad SDKs: a Tapjoy offer wall
 * tagged with the caller's user ID, or a Chartboost interstitial shown on the activity held in
 * Global. Every call returns a new, empty JSONObject, and any exception raised while handling it
 * is printed and swallowed.
 */
package com.caltabex.android.ad;

import android.util.Log;

import com.chartboost.sdk.ChartBoost;
import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;
import com.tapjoy.TapjoyConnect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 에드관련 메소드 
 */
public class Ad extends NativeExtension
{
	public Ad(INativeExtension listener)
	{
		super(listener);
	}
	
	boolean initialFlag = false;
	
	@Override
	public JSONObject call(int eventType) 
	{
		return call(eventType, null);
	}

	@Override
	public JSONObject call(int event, JSONObject data)
	{
		JSONObject result = new JSONObject();
		Log.i("toz","Ad : " + event);
		try{
			switch(event)
			{
			case AdCall.INIT:
				init(data);
				break;
			case AdCall.TAPJOY_OPEN :
				tapjoyOpen(data);
				break;
			case AdCall.CHARTBOOST_OPEN:
				chartboostOpen(data);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	private void init(JSONObject data)
	{
		
	}
	/**
	 * 탭죠이 광고 구입 시작하기.
	 * @param data user_id 를 담은 데이터
	 */
	private void tapjoyOpen(JSONObject data)
	{
		String userID = new String();
		try {
			// A missing user_id is only printed, so the offer wall still opens with an empty user
			// ID; a null data instead throws NullPointerException, which call catches, so no
			// offers are shown.
			userID = data.getString("user_id");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TapjoyConnect.getTapjoyConnectInstance().setUserID(userID);
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	private static int orientation = 0;
	
	private void chartboostOpen(JSONObject data)
	{
		ChartBoost.getSharedChartBoost(Global.activity)
				.showInterstitial();
	}
	
}
