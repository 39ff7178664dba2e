package com.caltabex.mobile.aquastory.google.cn.stage;

import air.com.caltabex.mobile.AquaStory.debug.AppEntry;

import android.os.Bundle;
import android.view.WindowManager;

import com.chartboost.sdk.ChartBoost;
import com.daldavel.downcheck.DownloadCheck;
import com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser;
import com.tapjoy.TapjoyConnect;

/**
 * Startup activity that calls AppEntry's onCreate first, then registers the app with four SDKs in
 * sequence: DownloadCheck, SponsorPay, Tapjoy and ChartBoost. Once ChartBoost is installed, it
 * caches an interstitial ad. It ends by flagging the window so the game appears over the lock
 * screen. onResume does nothing beyond the superclass call.
 */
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
        // Both setters must precede install(), which starts the shared ChartBoost instance using
        // them.
        cb.install();
        // Caching right after install lets a later interstitial display without waiting on a
        // download at that moment.
        cb.cacheInterstitial();
        
        // SHOW_WHEN_LOCKED shows this window above the lock screen, and DISMISS_KEYGUARD clears a
        // non-secure keyguard as well.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD); 
    }
    
    /**
     * Android requires the super call in onResume; extra resume logic belongs after it.
     */
    @Override
    public void onResume() {
        super.onResume();
    }



	
}
