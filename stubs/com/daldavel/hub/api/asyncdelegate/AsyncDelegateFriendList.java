/*
 * Stand-in for the hub SDK's AsyncDelegateFriendList (a sign-in service,
 * not rebuilt): the answer to a friend-list request, with its paging values.
 */
package com.daldavel.hub.api.asyncdelegate;

import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.rosemary.RosemaryType;

import java.util.ArrayList;

public interface AsyncDelegateFriendList {

    void onSuccess(ArrayList<User> userlist, int totalsize, int start, int rcount, int pcount, RosemaryType.FriendType type);

    void onFail(Object source, String errorCode, String errorMessage);
}
