/*
 * Launch activity that runs AppEntry's setup and then registers the app with the DownloadCheck,
 * SponsorPay, Tapjoy and Chartboost SDKs before flagging its window to dismiss the keyguard. All
 * work happens in onCreate, in a fixed order: superclass first, then each SDK, then the window
 * flag.
 */
package com.caltabex.mobile.aquastory.google.tw.stage;

import air.com.caltabex.mobile.AquaStory.debug.AppEntry;

import android.os.Bundle;
import android.view.WindowManager;

import com.chartboost.sdk.ChartBoost;
import com.daldavel.downcheck.DownloadCheck;
import com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser;
import com.tapjoy.TapjoyConnect;

public class MainApp extends AppEntry
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		// The new instance is not kept; it is built with this activity before the static
		// reportAppDownload call.
		new DownloadCheck ( this , false );
		DownloadCheck.reportAppDownload("YOUR_DOWNLOADCHECK_APP_ID");	
		
				
		// Init Sponsor PAY
		SponsorPayAdvertiser.register(this.getApplicationContext(), "YOUR_SPONSORPAY_APP_ID");			
				
		// Init Tapjoy
		TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), 
											"YOUR_TAPJOY_APP_ID", 
											"YOUR_TAPJOY_SECRET_KEY");
		

		// Init Chartboost
		ChartBoost cb = ChartBoost.getSharedChartBoost(this);
		// The id and signature are set on the shared instance before install() is called.
		cb.setAppId("YOUR_CHARTBOOST_APP_ID");
		cb.setAppSignature("YOUR_CHARTBOOST_APP_SIGNATURE");		
		cb.install();
		// Requested after install(), once the shared instance has its id and signature.
		cb.cacheInterstitial();
        
        // Once shown, the window can dismiss a non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}	
	
	@Override
	public void onResume()
	{
		super.onResume();
	}	
	
}
