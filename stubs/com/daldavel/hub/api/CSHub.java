/*
 * Stand-in for the hub SDK's public entry CSHub (a sign-in service, not rebuilt): passes to the
 * first commit's CSHubInternal, which keeps the current user and tells the delegate.
 */
package com.daldavel.hub.api;

import android.app.Activity;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;

public class CSHub {

    /** Only the first call creates the hub; later calls keep the first settings and delegate. */
    public static boolean initialize(Activity activity, CSHubSettings settings, CSHubDelegate delegate) {
        return CSHubInternal.initialize(activity, settings, delegate);
    }

    public static CurrentUser getCurrentUser() {
        CSHubInternal hub = CSHubInternal.getInstance();
        return (hub == null) ? null : hub.getCurrentUser();
    }

    public static boolean isUserLoggedIn() {
        CSHubInternal hub = CSHubInternal.getInstance();
        return hub != null && hub.isUserLoggedIn();
    }

    public static void logoutUser() {
        CSHubInternal hub = CSHubInternal.getInstance();
        if (hub != null) {
            hub.logoutUser();
        }
    }
}
