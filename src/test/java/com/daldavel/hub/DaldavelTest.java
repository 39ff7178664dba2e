/*
 * Drives the Daldavel hub through ExtensionHost with DaldavelCall codes and checks three outputs:
 * events such as LOGIN_SUCCESS, the credentials DataManager stores under keys like uid, did,
 * session and their temp_ forms, and messages logged under tag "toz". Codes that open a page go
 * through hub(), which takes the intent the call started and runs DaldavelHub on it as Android
 * would. Rosemary supplies the accounts and friend data the hub answers with. setUp clears
 * ShadowLog, so log counts cover only the current test.
 */
package com.daldavel.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caltabex.android.ExtensionHost;
import com.caltabex.android.utils.DataManager;
import com.daldavel.hub.api.CSHub;
import com.daldavel.hub.api.resource.TempUser;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.rosemary.Rosemary;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Hub login and friends through the extension's "call". CSHubInternal (and so Rosemary's accounts)
 * lives once per JVM: each test starts logged out with no temp account, and uses its own ids.
 */
@RunWith(RobolectricTestRunner.class)
public class DaldavelTest {

    private static final String INIT = "{\"game_index\":\"1\",\"app_id\":\"a\"}";

    private ExtensionHost host;

    @Before
    public void setUp() throws Exception {
        if (CSHub.isUserLoggedIn()) {
            CSHub.logoutUser();
        }
        TempUser.getInstance().remove();
        ShadowLog.clear();
        host = new ExtensionHost();
    }

    @Test
    public void initWithNothingStoredThenGuestAndTempLogins() throws Exception {
        host.call(DaldavelCall.INIT, INIT);
        // INIT reports LOGIN_SUCCESS even with nothing stored, with empty strings for user_info
        // and temp_user_info.
        JSONObject init = last(DaldavelCall.LOGIN_SUCCESS);
        assertEquals("", init.getString("user_info"));
        assertEquals("", init.getString("temp_user_info"));

        host.call(DaldavelCall.LOGIN_GUEST, null);
        // temp_user_info is itself a JSON string, so it is parsed again to reach uid.
        String uid = new JSONObject(last(DaldavelCall.LOGIN_SUCCESS).getString("temp_user_info")).getString("uid");
        assertEquals(uid, CSHub.getCurrentUser().uid);
        // A guest login stores the current user's uid, did and session key under temp_uid,
        // temp_did and temp_session.
        assertEquals(uid, stored("temp_uid"));
        assertEquals(CSHub.getCurrentUser().did, stored("temp_did"));
        assertEquals(CSHub.getCurrentUser().sessionkey, stored("temp_session"));

        host.call(DaldavelCall.LOGIN_TEMP, null);
        // Three successes so far: INIT, the guest login and this temp login, which keeps the
        // guest's uid.
        assertEquals(3, ExtensionHost.events(DaldavelCall.LOGIN_SUCCESS).size());
        assertEquals(uid, new JSONObject(last(DaldavelCall.LOGIN_SUCCESS).getString("temp_user_info")).getString("uid"));
        assertTrue(CSHub.getCurrentUser().isTemp());
    }

    @Test
    public void loginWithIdAndPassword() throws Exception {
        host.call(DaldavelCall.INIT, INIT);
        host.call(DaldavelCall.LOGIN_GUEST, null);
        // Logging in with id and password after a guest login replaces the guest: afterwards the
        // temp user no longer exists.
        host.call(DaldavelCall.LOGIN, "{\"id\":\"alice\",\"password\":\"pw\"}");
        JSONObject info = new JSONObject(last(DaldavelCall.LOGIN_SUCCESS).getString("user_info"));
        assertEquals("alice", info.getString("nickname"));
        assertEquals(CSHub.getCurrentUser().uid, info.getString("uid"));
        assertEquals(info.getString("uid"), stored("uid"));
        // IS_LOGIN and GET_USER_INFO return their answer as the call's result, not as an event.
        assertEquals("{\"is_login\":true}", host.call(DaldavelCall.IS_LOGIN, null));
        JSONObject user = new JSONObject(host.call(DaldavelCall.GET_USER_INFO, null));
        assertEquals(info.getString("uid"), user.getString("uid"));
        assertEquals("alice", user.getString("nickname"));
        assertFalse(TempUser.getInstance().isExist());

        // A wrong password gives exactly one LOGIN_FAIL.
        host.call(DaldavelCall.LOGIN, "{\"id\":\"alice\",\"password\":\"wrong\"}");
        assertEquals(1, ExtensionHost.events(DaldavelCall.LOGIN_FAIL).size());
    }

    @Test
    public void initClearsCredentialsNeverIssued() throws Exception {
        // These credentials were never issued by the hub in this run, so INIT reports an empty
        // user_info and blanks all three keys; cleared values read back as "", not null.
        store("uid", "100001");
        store("did", "old-did");
        store("session", "old-session");
        host.call(DaldavelCall.INIT, INIT);
        assertEquals("", last(DaldavelCall.LOGIN_SUCCESS).getString("user_info"));
        assertEquals("", stored("uid"));
        assertEquals("", stored("did"));
        assertEquals("", stored("session"));
        assertFalse(CSHub.isUserLoggedIn());
    }

    @Test
    public void logoutClearsCredentials() throws Exception {
        host.call(DaldavelCall.INIT, INIT);
        host.call(DaldavelCall.LOGIN, "{\"id\":\"erin\",\"password\":\"pw\"}");
        // LOGOUT opens a page, so it runs through hub().
        hub(DaldavelCall.LOGOUT, null);
        assertEquals(1, ExtensionHost.events(DaldavelCall.LOGOUT_SUCCESS).size());
        assertFalse(CSHub.isUserLoggedIn());
        assertEquals("", stored("uid"));
        assertEquals("", stored("did"));
        assertEquals("", stored("session"));
    }

    @Test
    public void friendsSearchListAndInvites() throws Exception {
        host.call(DaldavelCall.INIT, INIT);
        Rosemary rosemary = Rosemary.get();
        User bob = rosemary.addAccount("bob", "pw");
        User bonnie = rosemary.addAccount("bonnie", "pw");
        host.call(DaldavelCall.LOGIN, "{\"id\":\"carol\",\"password\":\"pw\"}");

        // Keyword "bo" matches both accounts, which are reported in the order they were created.
        hub(DaldavelCall.SEARCH_FRIEND, "{\"keyword\":\"bo\"}");
        assertEquals("bob,bonnie", nicknames(DaldavelCall.SEARCH_FRIEND_SUCCESS));

        rosemary.addFriend(CSHub.getCurrentUser().uid, bonnie);
        rosemary.addFriend(CSHub.getCurrentUser().uid, bob);
        hub(DaldavelCall.GET_FRIENDS_LIST, null);
        // The friends list follows the order the friends were added, bonnie first, not the search
        // order.
        assertEquals("bonnie,bob", nicknames(DaldavelCall.GET_FRIENDS_LIST_SUCCESS));

        // With a pending request from bob, the results of INVITE_FRIEND and GET_INVITE_LIST show
        // only in the log.
        rosemary.addFriendRequest(CSHub.getCurrentUser().uid, bob);
        hub(DaldavelCall.INVITE_FRIEND, null);
        assertTrue(logged("\t - success to check friend requests update."));
        hub(DaldavelCall.GET_INVITE_LIST, null);
        assertTrue(logged("\t - get invite list success : 1"));
        assertTrue(logged("\t - invite user : null, bob / null / null"));
        // The hub page closes by bringing the game's activity back.
        assertEquals(host.activity.getComponentName(), shadowOf(host.activity).getNextStartedActivity().getComponent());
        // GET_INVITED_LIST is checked only by its page bringing the game activity back.
        hub(DaldavelCall.GET_INVITED_LIST, null);
        assertEquals(host.activity.getComponentName(), shadowOf(host.activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void openJoinAndLoginWithoutPasswordShowTheDashboard() throws Exception {
        host.call(DaldavelCall.INIT, INIT);
        // OPEN, JOIN and LOGIN with an empty password each show the dashboard and close it, hence
        // 3 of each message.
        hub(DaldavelCall.OPEN, null);
        host.call(DaldavelCall.JOIN, null);
        host.call(DaldavelCall.LOGIN, "{\"id\":\"frank\",\"password\":\"\"}");
        assertEquals(3, count("\t - dashboard on."));
        assertEquals(3, count("\t - dashboard disappear"));
        // INIT, then each page's close checks the session again
        assertEquals(4, ExtensionHost.events(DaldavelCall.LOGIN_SUCCESS).size());
        // None of these calls leaves a user logged in.
        assertFalse(CSHub.isUserLoggedIn());
    }

    @Test
    public void checkSessionSkipsIncompleteCredentialsAndLogsInIssuedOnes() throws Exception {
        host.call(DaldavelCall.INIT, INIT);
        // Only uid is stored, with did and session missing, so checkSession skips the login,
        // reports an empty user_info, and leaves uid as it was, where INIT would blank it.
        store("uid", "100001");
        DaldavelHub.checkSession();
        assertEquals("", last(DaldavelCall.LOGIN_SUCCESS).getString("user_info"));
        assertEquals("100001", stored("uid"));

        host.call(DaldavelCall.LOGIN, "{\"id\":\"gina\",\"password\":\"pw\"}");
        String uid = stored("uid");
        host.call(DaldavelCall.LOGIN_GUEST, null);
        // After the guest login IS_LOGIN answers false, though CSHub still reports a logged-in
        // user, the temp one.
        assertEquals("{\"is_login\":false}", host.call(DaldavelCall.IS_LOGIN, null));
        assertTrue(CSHub.isUserLoggedIn());

        // gina's stored credentials are complete and were issued, so checkSession logs her back in
        // and the temp user is removed.
        DaldavelHub.checkSession();
        assertEquals(uid, new JSONObject(last(DaldavelCall.LOGIN_SUCCESS).getString("user_info")).getString("uid"));
        assertEquals(uid, CSHub.getCurrentUser().uid);
        assertFalse(TempUser.getInstance().isExist());
        assertTrue(DaldavelHub.isLogin());
    }

    @Test
    public void writeValueWithMismatchedArraysWritesNothing() throws Exception {
        // writeValue needs arrays of equal length: with 2 keys and 1 value it writes nothing and
        // logs both lengths.
        DataManager.manager.init(host.activity);
        DaldavelHub.writeValue(new String[] { "k1", "k2" }, new String[] { "v1" });
        assertNull(DataManager.manager.getValue("k1"));
        DataManager.manager.close();
        assertTrue(logged("Wrong key & value. key : 2, value : 1"));
    }

    /** Calls a code that Daldavel hands to DaldavelHub, and runs DaldavelHub as Android would. */
    private void hub(int code, String json) throws Exception {
        // Clearing first ensures the intent read next is the one this call started.
        shadowOf(host.activity).clearNextStartedActivities();
        host.call(code, json);
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        // setup() runs the page, and idle() lets its work finish, including the close that starts
        // the game activity again.
        Robolectric.buildActivity(DaldavelHub.class, intent).setup();
        ExtensionHost.idle();
    }

    private static JSONObject last(int code) throws Exception {
        List<JSONObject> events = ExtensionHost.events(code);
        // Throws if no event was recorded for the code.
        return events.get(events.size() - 1);
    }

    private static String nicknames(int code) throws Exception {
        JSONArray friends = last(code).getJSONArray("friends");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < friends.length(); i++) {
            // Joins nicknames with commas in array order, e.g. "bob,bonnie".
            names.append(i == 0 ? "" : ",").append(friends.getJSONObject(i).getString("nickname"));
        }
        return names.toString();
    }

    private static int count(String message) {
        int found = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("toz")) {
            // Only whole-message matches count; a prefix doesn't.
            found += item.msg.equals(message) ? 1 : 0;
        }
        return found;
    }

    private static boolean logged(String message) {
        return count(message) > 0;
    }

    private void store(String key, String value) {
        // DataManager.manager is shared, so each access opens it on the activity and closes it
        // again; store and stored each handle one key.
        DataManager.manager.init(host.activity);
        DataManager.manager.setValue(key, value);
        DataManager.manager.close();
    }

    private String stored(String key) {
        DataManager.manager.init(host.activity);
        String value = DataManager.manager.getValue(key);
        DataManager.manager.close();
        return value;
    }
}
