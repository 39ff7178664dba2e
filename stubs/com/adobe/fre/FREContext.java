/*
 * Stand-in for the AIR runtime's extension API (host program). getActivity gives the running
 * AppEntry; a status event is logged under the tag "FREContext" as "code : level", where the
 * host's side reads it.
 */
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import air.com.caltabex.mobile.AquaStory.debug.AppEntry;

import java.util.Map;

public abstract class FREContext {

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return AppEntry.getRunningActivity();
    }

    /**
     * AIR sends a StatusEvent to ActionScript; this stub only logs.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        Log.i("FREContext", code + " : " + level);
    }
}
