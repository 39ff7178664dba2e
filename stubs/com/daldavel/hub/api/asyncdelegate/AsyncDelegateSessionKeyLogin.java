/*
 * Stand-in for the hub SDK's AsyncDelegateSessionKeyLogin (a sign-in service,
 * not rebuilt): the answer to a login with stored session keys.
 */
package com.daldavel.hub.api.asyncdelegate;

import com.daldavel.hub.api.resource.CurrentUser;

public interface AsyncDelegateSessionKeyLogin {

    void onSuccess(CurrentUser user);

    void onFail(Object source, String errorCode, String errorMessage);
}
