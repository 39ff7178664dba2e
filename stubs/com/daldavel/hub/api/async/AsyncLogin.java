/*
 * Stand-in for the hub SDK's AsyncLogin (a sign-in service, not rebuilt): logs in with an id and
 * password against Rosemary's accounts and answers at once, on the caller's thread.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.asyncdelegate.AsyncDelegateLogin;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.rosemary.Rosemary;

public class AsyncLogin {

    private final AsyncDelegateLogin delegate;

    public AsyncLogin(Activity activity, AsyncDelegateLogin delegate) {
        this.delegate = delegate;
    }

    /** A success logs the user in through CSHubInternal before onSuccess. */
    public void request(String id, String password) {
        Rosemary rosemary = Rosemary.get();
        if (rosemary == null) {
            delegate.onFail(this, Rosemary.NOT_INITIALIZED, "CSHub is not initialized");
            return;
        }
        CurrentUser user = rosemary.login(id, password);
        if (user == null) {
            delegate.onFail(this, Rosemary.WRONG_PASSWORD, "wrong password for " + id);
            return;
        }
        CSHubInternal.getInstance().loginUser(user);
        delegate.onSuccess(user);
    }
}
