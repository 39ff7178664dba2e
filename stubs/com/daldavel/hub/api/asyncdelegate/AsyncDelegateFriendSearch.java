/*
 * Stand-in for the hub SDK's AsyncDelegateFriendSearch (a sign-in service,
 * not rebuilt): the answer to a friend search.
 */
package com.daldavel.hub.api.asyncdelegate;

import com.daldavel.hub.api.resource.User;

import java.util.ArrayList;

public interface AsyncDelegateFriendSearch {

    void onSuccess(ArrayList<User> userlist);

    void onFail(Object source, String errorCode, String errorMessage);
}
