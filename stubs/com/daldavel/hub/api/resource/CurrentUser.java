/*
 * Stand-in for the hub SDK's CurrentUser resource (a sign-in service, not rebuilt): a logged-in
 * account with the device id and session key the service issued for it.
 */
package com.daldavel.hub.api.resource;

public class CurrentUser extends User {

    public String did;
    public String sessionkey;
    public String phonenumber;
    private final boolean temp;

    public CurrentUser(User user, String did, String sessionkey, boolean temp) {
        super(user);
        this.did = did;
        this.sessionkey = sessionkey;
        this.temp = temp;
    }

    public boolean isTemp() {
        return temp;
    }

    public CurrentUser getClone() {
        CurrentUser clone = new CurrentUser(this, did, sessionkey, temp);
        clone.phonenumber = phonenumber;
        return clone;
    }
}
