/*
 * Stand-in for the hub SDK's AsyncDelegateFriendRequestList (a sign-in service,
 * not rebuilt): the answer to a request for the friend requests a user sent.
 */
package com.daldavel.hub.api.asyncdelegate;

import com.daldavel.hub.api.resource.User;

import java.util.ArrayList;

public interface AsyncDelegateFriendRequestList {

    void onSuccess(ArrayList<User> userlist);

    void onFail(Object source, String errorCode, String errorMessage);
}
