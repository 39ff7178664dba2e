/*
 * Launch activity that runs AppEntry's setup, reports the download through DownloadCheck, and
 * flags its window for the lock screen.
 */
package com.caltabex.mobile.aquastory.kt.stage;

import air.com.caltabex.mobile.AquaStory.debug.AppEntry;

import android.os.Bundle;
import android.view.WindowManager;

import com.daldavel.downcheck.DownloadCheck;

public class MainApp extends AppEntry
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		
		new DownloadCheck ( this , false );
		DownloadCheck.reportAppDownload("YOUR_DOWNLOADCHECK_APP_ID");		
        
        // Shows the window above the lock screen; the next flag dismisses a non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	}	
}
