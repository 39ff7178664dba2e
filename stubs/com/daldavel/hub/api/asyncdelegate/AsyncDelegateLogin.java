/*
 * Stand-in for the hub SDK's AsyncDelegateLogin (a sign-in service,
 * not rebuilt): the answer to an id/password or temp login.
 */
package com.daldavel.hub.api.asyncdelegate;

import com.daldavel.hub.api.resource.CurrentUser;

public interface AsyncDelegateLogin {

    void onSuccess(CurrentUser user);

    void onFail(Object source, String errorCode, String errorMessage);
}
