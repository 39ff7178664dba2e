/*
 * Tests the Tordemex analytics bridge end to end. Every call through ExtensionHost with a
 * TozTordemexCall code must answer "{}", and the HTTP requests it causes are captured by
 * AnalyticsServer, a local collector. While the network is off or the collector refuses, requests
 * wait as rows of the api_calls table in Tordemex.db. A connectivity broadcast after the network
 * returns makes the queue send those rows in order and delete them. Tordemex holds its
 * QueueManager in a static field, so tearDown stops it and clears the field by reflection after
 * each test.
 */
package com.caltabex.android.tordemex;

import static com.caltabex.android.tordemex.TozTordemexCall.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caltabex.android.ExtensionHost;
import com.tordemex.QueueManager;
import com.tordemex.Tordemex;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import servers.AnalyticsServer;

/**
 * Each test starts with a connected network, a running collector and a fresh host.
 */
@RunWith(RobolectricTestRunner.class)
public class TozTordemexTest {

    /**
     * INIT_K1 opens a test-mode session with key k1 for user 42, and EVENT is the path the
     * collector sees for its custom events: the key sits in the path, uid comes first, and each
     * test appends the n value.
     */
    static final String INIT_K1 = "{\"key\":\"k1\",\"mode\":\"test\",\"user_id\":\"42\"}";
    static final String EVENT = "/api/k1/event?uid=42&n=";

    private ExtensionHost host;

    /** Sets the active network connected, or none. */
    public static void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a connected WIFI NetworkInfo, or null for no active network at all.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The URLs in the offline queue's table, in order. */
    public static List<String> rows() {
        // Reads the queue's database file directly and read-only; ordering by id keeps the rows in
        // the order they were queued.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("Tordemex.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("select url from api_calls order by id", null);
        List<String> rows = new ArrayList<String>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return rows;
    }

    private void call(int code, String json) throws Exception {
        // Every Tordemex call answers "{}", whether it sends or queues.
        assertEquals("{}", host.call(code, json));
    }

    /**
     * Marking the network connected isn't enough: the broadcast wakes the queue's receiver, and
     * ExtensionHost.idle() lets the resulting work run before the test waits on the collector.
     */
    private static void networkBack() {
        network(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ExtensionHost.idle();
    }

    @Before
    public void setUp() throws Exception {
        network(true);
        AnalyticsServer.start();
        host = new ExtensionHost();
    }

    @After
    public void tearDown() throws Exception {
        AnalyticsServer.stop();
        // The session is static: end it while this test's application still holds its receiver.
        Field session = Tordemex.class.getDeclaredField("queueManager");
        session.setAccessible(true);
        QueueManager manager = (QueueManager) session.get(null);
        // The field is null when no session was started.
        if (manager != null) manager.stop();
        session.set(null, null);
    }

    @Test
    public void customEventReachesTheCollector() throws Exception {
        call(INIT, INIT_K1);
        // count 2 sends the same event twice; count itself is absent from the URL, and v passes
        // through as v=3.
        call(CUSTOM_EVENT, "{\"n\":\"buy\",\"v\":\"3\",\"count\":\"2\"}");
        assertTrue(AnalyticsServer.await(2, 10000));
        assertEquals(Arrays.asList(EVENT + "buy&v=3", EVENT + "buy&v=3"), AnalyticsServer.requests());
    }

    @Test
    public void eachCodeSendsItsOwnParameters() throws Exception {
        call(INIT, "{\"key\":\"k2\",\"mode\":\"live\",\"user_id\":\"7\"}");
        // Each triple is a code, its json and the expected path after /api/k2/. The triples show
        // each endpoint and its parameter order, and that values are URL encoded: "/shop" becomes
        // %2Fshop, "3,17" becomes 3%2C17, and the space in "x y" becomes "+".
        Object[] calls = {
            APPLICATION_ADDED, "{\"u\":\"t1\",\"su\":\"s1\"}", "application_added?uid=7&su=s1&u=t1",
            INVITE_RESPONSE, "{\"u\":\"t2\",\"i\":\"1\",\"r\":\"9\"}", "invite_response?uid=7&i=1&u=t2&r=9",
            INVITE_SENT, "{\"r\":\"5\",\"u\":\"t3\",\"st1\":\"a\"}", "invite_sent?uid=7&r=5&u=t3&st1=a",
            NOTIFICATION_EMAIL_RESPONSE, "{\"u\":\"t4\",\"i\":\"0\"}", "email_response?uid=7&i=0&u=t4",
            NOTIFICATION_EMAIL_SENT, "{\"u\":\"t5\",\"r\":\"3,17\"}", "email_sent?uid=7&r=3%2C17&u=t5",
            PAGE_REQUEST, "{\"u\":\"/shop\",\"ip\":\"1.2.3.4\"}", "page_request?uid=7&ip=1.2.3.4&u=%2Fshop",
            REVENUE_TRACKING, "{\"v\":\"300\",\"tu\":\"direct\"}", "revenue?uid=7&v=300&tu=direct",
            SEND_DEVICE_INFORMATION, "{\"v_maj\":\"2\"}", "device_information?uid=7&v_maj=2",
            -1, null, "heartbeat?uid=7",
            STREAM_POST, "{\"u\":\"t6\",\"tu\":\"feed\"}", "stream_post?uid=7&tu=feed&u=t6",
            STREAM_POST_RESPONSE, "{\"u\":\"t7\",\"tu\":\"feed\",\"i\":\"1\"}", "stream_post_response?uid=7&i=1&tu=feed&u=t7",
            THIRD_PARTY_COMMUNICATION_CLICK, "{\"tu\":\"ad\",\"i\":\"0\",\"s\":\"x y\"}", "communication_click?uid=7&i=0&tu=ad&s=x+y",
            USER_INFORMATION, "{\"b\":\"1990\",\"g\":\"f\"}", "user_information?uid=7&b=1990&g=f",
            GOAL_COUNT, "{\"n\":\"2\",\"v\":\"10\"}", "goal_count?uid=7&n=2&v=10",
        };
        List<String> expected = new ArrayList<String>();
        for (int i = 0; i < calls.length; i += 3) {
            // The -1 triple calls nothing; the session sends a heartbeat on its own, and the test
            // expects it at that position in the collected order.
            if ((Integer) calls[i] > 0) {
                call((Integer) calls[i], (String) calls[i + 1]);
            }
            expected.add("/api/k2/" + calls[i + 2]);
        }
        // 14 requests are expected, so the wait is allowed 20 seconds.
        assertTrue(AnalyticsServer.await(expected.size(), 20000));
        assertEquals(expected, AnalyticsServer.requests());
    }

    @Test
    public void offlineEventsWaitInTheTableUntilTheNetworkIsBack() throws Exception {
        // The network goes off before INIT, so even the first event goes to the table.
        network(false);
        call(INIT, INIT_K1);
        for (String name : new String[] { "a", "b", "c" }) {
            call(CUSTOM_EVENT, "{\"n\":\"" + name + "\"}");
        }
        // Stored rows keep the full URL with the test-mode host, while the collector sees only the
        // path.
        String url = "http://test.tordemex.example" + EVENT;
        assertEquals(Arrays.asList(url + "a", url + "b", url + "c"), rows());
        assertEquals(0, AnalyticsServer.requests().size());

        networkBack();
        assertTrue(AnalyticsServer.await(3, 10000));
        assertEquals(Arrays.asList(EVENT + "a", EVENT + "b", EVENT + "c"), AnalyticsServer.requests());
        // Rows are deleted once sent.
        assertEquals(0, rows().size());
    }

    @Test
    public void refusedRequestIsKeptOffline() throws Exception {
        call(INIT, INIT_K1);
        // The collector stops after INIT while the network still reads as connected, so the send
        // is tried and refused rather than queued at once.
        AnalyticsServer.stop();
        call(CUSTOM_EVENT, "{\"n\":\"lost\"}");
        List<String> kept = Arrays.asList("http://test.tordemex.example" + EVENT + "lost");
        // The refusal is handled off the calling thread, so this polls up to 100 times every 100
        // ms, about 10 seconds, until the row appears.
        for (int i = 0; i < 100 && !rows().equals(kept); i++) {
            Thread.sleep(100);
        }
        assertEquals(kept, rows());

        AnalyticsServer.start();
        // The collector restarts before the broadcast, so the retry reaches it.
        networkBack();
        assertTrue(AnalyticsServer.await(1, 10000));
        assertEquals(Arrays.asList(EVENT + "lost"), AnalyticsServer.requests());
    }

    @Test
    public void badValuesStartNoSessionAndSendNothing() throws Exception {
        call(INIT, INIT_K1);
        // A second INIT with the non-numeric user_id "abc" starts no session, and the k1 session
        // for user 42 stays. Revenue with v "x" sends nothing, so "end" under /api/k1 is the only
        // request, which also shows INIT itself sends nothing.
        call(INIT, "{\"key\":\"k9\",\"mode\":\"test\",\"user_id\":\"abc\"}");
        call(REVENUE_TRACKING, "{\"v\":\"x\"}");
        call(CUSTOM_EVENT, "{\"n\":\"end\"}");
        assertTrue(AnalyticsServer.await(1, 10000));
        assertEquals(Arrays.asList(EVENT + "end"), AnalyticsServer.requests());
    }
}
