/*
 * Stand-in for the hub SDK's Resource (a sign-in service, not rebuilt): resolves "R.type.name" in
 * the running app's resources, where the SDK's layouts and styles are merged.
 */
package com.daldavel.hub.api.resource;

import android.app.Activity;

import com.caltabex.android.manager.Global;
import com.daldavel.hub.internal.CSHubInternal;

public class Resource {

    /** Answers 0 when the app has no such resource. */
    public static int R(String name) {
        Activity activity = Global.activity;
        if (activity == null && CSHubInternal.getInstance() != null) {
            activity = CSHubInternal.getInstance().getMainActivity();
        }
        String[] parts = name.split("\\.");
        return activity.getResources().getIdentifier(parts[2], parts[1], activity.getPackageName());
    }
}
