/*
 * Stand-in for the hub SDK's CSHubDelegate (a sign-in service, not rebuilt): what the game is told
 * about logins, logouts and the hub's pages.
 */
package com.daldavel.hub.api;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.User;

public interface CSHubDelegate {

    /** A temp user logs out as null. */
    void userLoggedOut(User user);

    void userLoggedIn(CurrentUser user);

    void onDashboardDisappear();

    void onDashboardAppear();
}
