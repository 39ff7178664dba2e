/*
 * Startup activity that lets AppEntry's onCreate run, then registers with DownloadCheck,
 * SponsorPay, Tapjoy and ChartBoost in that order. Once ChartBoost is installed, it preloads an
 * interstitial ad. It last flags its window to appear over the lock screen. onResume adds nothing
 * beyond the superclass.
 */
package com.caltabex.mobile.aquastory.google.jp.service;

import air.com.caltabex.mobile.AquaStory.debug.AppEntry;

import android.os.Bundle;
import android.view.WindowManager;

import com.chartboost.sdk.ChartBoost;
import com.daldavel.downcheck.DownloadCheck;
import com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser;
import com.tapjoy.TapjoyConnect;

public class MainApp extends AppEntry {
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        // Do NOT remove this line.
        super.onCreate(savedInstanceState);
        
        /* Download Check */
        new DownloadCheck(this, false); 
        DownloadCheck.reportAppDownload("YOUR_DOWNLOADCHECK_APP_ID");
        
        /* SponsorPay API */
        SponsorPayAdvertiser.register(this.getApplicationContext(), "YOUR_SPONSORPAY_APP_ID");
        
        /* Tap Joy */
        TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
        
        /* Chart Boost */
        ChartBoost cb = ChartBoost.getSharedChartBoost(this);
        
        cb.setAppId("YOUR_CHARTBOOST_APP_ID");
        cb.setAppSignature("YOUR_CHARTBOOST_APP_SIGNATURE");
        // install() uses the id and signature set on the lines above, so it has to come after
        // them.
        cb.install();
        // The interstitial is cached only after install(), so it can be shown later without a
        // fetch at that moment.
        cb.cacheInterstitial();
        // SHOW_WHEN_LOCKED puts the window above the lock screen, and DISMISS_KEYGUARD also
        // dismisses a keyguard that has no PIN or pattern.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD); 
    }
    
    /**
     * Android requires the super call in onResume, so it must remain.
     */
    @Override
    public void onResume() {
        super.onResume();
         
    }



	
}
