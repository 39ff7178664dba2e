/*
 * Stand-in for the hub SDK's AsyncSessionKeyLogin (a sign-in service, not rebuilt): logs in again
 * with stored keys, which only works for a session Rosemary issued in this process. Answers at
 * once, on the caller's thread.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.asyncdelegate.AsyncDelegateSessionKeyLogin;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.rosemary.Rosemary;

public class AsyncSessionKeyLogin {

    private final AsyncDelegateSessionKeyLogin delegate;

    public AsyncSessionKeyLogin(Activity activity, AsyncDelegateSessionKeyLogin delegate) {
        this.delegate = delegate;
    }

    /** A success logs the user in through CSHubInternal before onSuccess. */
    public void request(String uid, String did, String sessionkey) {
        Rosemary rosemary = Rosemary.get();
        CurrentUser user = (rosemary == null) ? null : rosemary.sessionLogin(uid, did, sessionkey);
        if (user == null) {
            delegate.onFail(this, Rosemary.INVALID_SESSION, "session not issued");
            return;
        }
        CSHubInternal.getInstance().loginUser(user);
        delegate.onSuccess(user);
    }
}
