/*
 * Stand-in for the hub SDK's Dashboard (a sign-in service, not rebuilt). The hub's own pages
 * (dashboard, join, friend search) belong to the service and are not rebuilt: each call logs the
 * page it stands for and tells the delegate that the page appeared and then disappeared, as if the
 * player closed it without acting.
 */
package com.daldavel.hub.api.ui;

import android.app.Activity;
import android.util.Log;

import com.daldavel.hub.api.CSHubDelegate;
import com.daldavel.hub.internal.CSHubInternal;

public class Dashboard {

    public static void open() {
        show("dashboard");
    }

    public static void startJoinPage(Activity activity) {
        show("join page");
    }

    public static void startSearchFriendsPage(Activity activity) {
        show("search friends page");
    }

    private static void show(String page) {
        Log.i("Dashboard", "hub " + page + " opened and closed without acting");
        CSHubDelegate delegate = (CSHubInternal.getInstance() == null) ? null : CSHubInternal.getInstance().getDelegate();
        if (delegate != null) {
            delegate.onDashboardAppear();
            delegate.onDashboardDisappear();
        }
    }
}
