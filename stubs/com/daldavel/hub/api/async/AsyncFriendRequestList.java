/*
 * Stand-in for the hub SDK's AsyncFriendRequestList (a sign-in service, not rebuilt): the friend
 * requests a user sent, from Rosemary, for a user with an issued session. Answers at once, on the
 * caller's thread.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.asyncdelegate.AsyncDelegateFriendRequestList;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.rosemary.Rosemary;

public class AsyncFriendRequestList {

    private final AsyncDelegateFriendRequestList delegate;

    public AsyncFriendRequestList(Activity activity, AsyncDelegateFriendRequestList delegate) {
        this.delegate = delegate;
    }

    public void request(CurrentUser user) {
        Rosemary rosemary = Rosemary.get();
        if (rosemary == null || !rosemary.isIssued(user)) {
            delegate.onFail(this, Rosemary.INVALID_SESSION, "not logged in");
            return;
        }
        delegate.onSuccess(rosemary.requests(user.uid));
    }
}
