/*
 * Stand-in for the hub SDK's Rosemary, its client of the sign-in service (not rebuilt). It holds
 * the service's accounts in memory for this process: the guest account TempUser joined, id and
 * password accounts (an id's first login makes its account, nicknamed with the id), the session
 * keys it issued, and each account's friends and sent friend requests, which stay empty until a
 * caller adds to them (addFriend, addFriendRequest). No network.
 */
package com.daldavel.hub.rosemary;

import android.util.Log;

import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.internal.CSHubInternal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

public class Rosemary {

    public static final String NOT_INITIALIZED = "not_initialized";
    public static final String NO_ACCOUNT = "no_account";
    public static final String WRONG_PASSWORD = "wrong_password";
    public static final String INVALID_SESSION = "invalid_session";

    private static final String TAG = "Rosemary";

    private static class Account {
        User user;
        String password;
        ArrayList<User> friends = new ArrayList<User>();
        ArrayList<User> requests = new ArrayList<User>();
    }

    private final LinkedHashMap<String, Account> byId = new LinkedHashMap<String, Account>();
    private final HashMap<String, Account> byUid = new HashMap<String, Account>();
    private final HashMap<String, CurrentUser> sessions = new HashMap<String, CurrentUser>();
    private CurrentUser temp;
    private int lastUid = 100000;

    public Rosemary(String gameIndex, String appid, String platform, String device,
            String apiDefaultVersion, String apiParticularVersion, String apiCountryCode) {
        Log.i(TAG, "game " + gameIndex + ", app " + appid + ", " + platform + ", " + device + ", api "
                + apiDefaultVersion + "/" + apiParticularVersion + ", " + apiCountryCode);
    }

    /** The Rosemary of the initialized hub, or null before CSHub.initialize. */
    public static Rosemary get() {
        CSHubInternal hub = CSHubInternal.getInstance();
        return (hub == null) ? null : hub.rosemary;
    }

    /** Makes the id's account if it has none yet (a later call keeps the first password). */
    public synchronized User addAccount(String id, String password) {
        Account account = byId.get(id);
        if (account == null) {
            account = new Account();
            account.user = new User(String.valueOf(++lastUid), id);
            account.password = password;
            byId.put(id, account);
            byUid.put(account.user.uid, account);
        }
        return new User(account.user);
    }

    public synchronized void addFriend(String uid, User friend) {
        byUid.get(uid).friends.add(new User(friend));
    }

    public synchronized void addFriendRequest(String uid, User to) {
        byUid.get(uid).requests.add(new User(to));
    }

    /** Null when the id's account has another password. */
    public synchronized CurrentUser login(String id, String password) {
        addAccount(id, password);
        Account account = byId.get(id);
        return account.password.equals(password) ? issue(account.user, false) : null;
    }

    /** Null unless this process issued that session to that uid and did. */
    public synchronized CurrentUser sessionLogin(String uid, String did, String session) {
        CurrentUser user = (session == null) ? null : sessions.get(session);
        if (user == null || !user.uid.equals(uid) || !user.did.equals(did)) {
            return null;
        }
        return user.getClone();
    }

    public boolean isIssued(CurrentUser user) {
        return user != null && sessionLogin(user.uid, user.did, user.sessionkey) != null;
    }

    public synchronized CurrentUser joinTemp() {
        removeTemp();
        lastUid++;
        temp = issue(new User(String.valueOf(lastUid), "guest" + lastUid), true);
        return temp.getClone();
    }

    public synchronized CurrentUser getTemp() {
        return (temp == null) ? null : temp.getClone();
    }

    public synchronized void removeTemp() {
        if (temp != null) {
            sessions.remove(temp.sessionkey);
            temp = null;
        }
    }

    /** Accounts whose nickname holds the keyword. */
    public synchronized ArrayList<User> search(String keyword, RosemaryType.RequestFrom from) {
        ArrayList<User> found = new ArrayList<User>();
        for (Account account : byId.values()) {
            if (keyword != null && account.user.nickname.contains(keyword)) {
                User user = new User(account.user);
                user.requestfrom = from;
                found.add(user);
            }
        }
        return found;
    }

    public synchronized ArrayList<User> friends(String uid) {
        return copy((byUid.get(uid) == null) ? null : byUid.get(uid).friends);
    }

    public synchronized ArrayList<User> requests(String uid) {
        return copy((byUid.get(uid) == null) ? null : byUid.get(uid).requests);
    }

    private ArrayList<User> copy(ArrayList<User> users) {
        ArrayList<User> copies = new ArrayList<User>();
        if (users != null) {
            for (User user : users) {
                copies.add(new User(user));
            }
        }
        return copies;
    }

    private CurrentUser issue(User user, boolean isTemp) {
        CurrentUser issued = new CurrentUser(user, UUID.randomUUID().toString(), UUID.randomUUID().toString(), isTemp);
        sessions.put(issued.sessionkey, issued);
        Log.i(TAG, "issued a session to " + user.uid);
        return issued.getClone();
    }
}
