/*
 * Stand-in for the hub SDK's AsyncFriendSearch (a sign-in service, not rebuilt): finds Rosemary's
 * accounts whose nickname holds the keyword, for a user with an issued session. Answers at once,
 * on the caller's thread.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.asyncdelegate.AsyncDelegateFriendSearch;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.rosemary.Rosemary;
import com.daldavel.hub.rosemary.RosemaryType;

public class AsyncFriendSearch {

    private final AsyncDelegateFriendSearch delegate;

    public AsyncFriendSearch(Activity activity, AsyncDelegateFriendSearch delegate) {
        this.delegate = delegate;
    }

    public void request(CurrentUser user, String keyword, RosemaryType.RequestFrom from) {
        Rosemary rosemary = Rosemary.get();
        if (rosemary == null || !rosemary.isIssued(user)) {
            delegate.onFail(this, Rosemary.INVALID_SESSION, "not logged in");
            return;
        }
        delegate.onSuccess(rosemary.search(keyword, from));
    }
}
