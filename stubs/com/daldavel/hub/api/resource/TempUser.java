/*
 * Stand-in for the hub SDK's TempUser (a sign-in service, not rebuilt): the guest account that
 * this process joined, kept by Rosemary until remove().
 */
package com.daldavel.hub.api.resource;

import com.daldavel.hub.api.asyncdelegate.AsyncDelegateLogin;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.rosemary.Rosemary;

public class TempUser {

    public interface AsyncDelegateJoinTempUser {

        void onSuccess(String uid, String did, String sessionkey);

        void onFail(Object data, String error_code, String message);
    }

    private static final TempUser instance = new TempUser();

    public static TempUser getInstance() {
        return instance;
    }

    public boolean isExist() {
        Rosemary rosemary = Rosemary.get();
        return rosemary != null && rosemary.getTemp() != null;
    }

    /** Joins a new guest account, which replaces any earlier one. */
    public void join(AsyncDelegateJoinTempUser delegate) {
        Rosemary rosemary = Rosemary.get();
        if (rosemary == null) {
            delegate.onFail(this, Rosemary.NOT_INITIALIZED, "CSHub is not initialized");
            return;
        }
        CurrentUser user = rosemary.joinTemp();
        delegate.onSuccess(user.uid, user.did, user.sessionkey);
    }

    /** Logs the joined guest account in through CSHubInternal before answering. */
    public void login(AsyncDelegateLogin delegate) {
        CurrentUser user = isExist() ? Rosemary.get().getTemp() : null;
        if (user == null) {
            delegate.onFail(this, Rosemary.NO_ACCOUNT, "no temp user");
            return;
        }
        CSHubInternal.getInstance().loginUser(user);
        delegate.onSuccess(user);
    }

    public void remove() {
        if (Rosemary.get() != null) {
            Rosemary.get().removeTemp();
        }
    }
}
