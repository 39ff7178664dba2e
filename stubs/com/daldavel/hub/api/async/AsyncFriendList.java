/*
 * Stand-in for the hub SDK's AsyncFriendList (a sign-in service, not rebuilt): one page of an
 * account's friends in Rosemary, for a user with an issued session. Answers at once, on the
 * caller's thread.
 */
package com.daldavel.hub.api.async;

import android.app.Activity;

import com.daldavel.hub.api.asyncdelegate.AsyncDelegateFriendList;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.rosemary.Rosemary;
import com.daldavel.hub.rosemary.RosemaryType;

import java.util.ArrayList;

public class AsyncFriendList {

    private final AsyncDelegateFriendList delegate;

    public AsyncFriendList(Activity activity, AsyncDelegateFriendList delegate) {
        this.delegate = delegate;
    }

    /** At most count friends of uid, from start on. */
    public void request(CurrentUser user, String uid, int count, int start, RosemaryType.FriendType type) {
        Rosemary rosemary = Rosemary.get();
        if (rosemary == null || !rosemary.isIssued(user)) {
            delegate.onFail(this, Rosemary.INVALID_SESSION, "not logged in");
            return;
        }
        ArrayList<User> all = rosemary.friends(uid);
        ArrayList<User> page = new ArrayList<User>();
        for (int i = start; i < all.size() && page.size() < count; i++) {
            User friend = all.get(i);
            friend.friendtype = type;
            page.add(friend);
        }
        delegate.onSuccess(page, all.size(), start, page.size(), count, type);
    }
}
