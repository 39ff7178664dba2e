package com.caltabex.mobile.aquastory.skt.service;

import air.com.caltabex.mobile.AquaStory.debug.AppEntry;

import android.os.Bundle;

import com.daldavel.downcheck.DownloadCheck;

public class MainApp extends AppEntry
{	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android fails the activity if super.onCreate is skipped.
		super.onCreate(savedInstanceState);
		
		new DownloadCheck ( this , false );
		DownloadCheck.reportAppDownload("YOUR_DOWNLOADCHECK_APP_ID");		
        
        // FLAG_SHOW_WHEN_LOCKED, FLAG_DISMISS_KEYGUARD
        getWindow().addFlags(0x00080000);
        // addFlags ORs bits, so both calls equal one with 0x00480000.
        getWindow().addFlags(0x00400000);
	}		
}
