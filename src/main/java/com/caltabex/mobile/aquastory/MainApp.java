/*
 * Launch activity that adds nothing to AppEntry: onCreate only hands the saved state up to the
 * superclass.
 */
package com.caltabex.mobile.aquastory;

import air.com.caltabex.mobile.AquaStory.debug.AppEntry;

import android.os.Bundle;

public class MainApp extends AppEntry {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Do NOT remove this line.
        super.onCreate(savedInstanceState);
    }
	

}
