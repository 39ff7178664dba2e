/*
 * Robolectric tests of QueueManager, which keeps an online and an offline queue and makes one of
 * them active by network state, plus Stateful's transitions and NetworkUtil.httpGet.
 * network(boolean) fakes connectivity, and networkStatusChanged makes the manager read it again.
 * URLs go through enqueue to the active queue, and AnalyticsServer records the paths the online
 * sender requests. Each test gets a started server and a fresh, unstarted manager, both stopped
 * afterwards.
 */
package com.tordemex;

import static com.caltabex.android.tordemex.TozTordemexTest.network;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.tordemex.Stateful.State;
import com.tordemex.queue.OnlineQueue;
import com.tordemex.util.NetworkConnectivityError;
import com.tordemex.util.NetworkUtil;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import servers.AnalyticsServer;

@RunWith(RobolectricTestRunner.class)
public class QueueManagerTest {

    private QueueManager manager;

    @Before
    public void setUp() throws Exception {
        AnalyticsServer.start();
        // The manager is left unstarted so each test can set the network before start.
        manager = new QueueManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        manager.stop();
        AnalyticsServer.stop();
    }

    @Test
    public void tooManySwitchesKeepTheOfflineQueue() {
        network(false);
        manager.start();
        // Within a round, the second report of the same online state keeps the online queue.
        for (int i = 0; i < 5; i++) {
            network(true);
            manager.networkStatusChanged();
            manager.networkStatusChanged();
            assertSame(manager.getOnlineQueue(), manager.getActiveQueue());
            network(false);
            manager.networkStatusChanged();
            assertSame(manager.getOfflineQueue(), manager.getActiveQueue());
        }
        // After five online-offline round trips, the next switch to online is refused: the offline
        // queue stays active and isOnline is false.
        network(true);
        manager.networkStatusChanged();
        assertSame(manager.getOfflineQueue(), manager.getActiveQueue());
        assertFalse(manager.isOnline());

        // A new start after a stop still has a queue to take urls.
        manager.stop();
        manager.start();
        assertSame(manager.getOfflineQueue(), manager.getActiveQueue());
    }

    @Test
    public void stopEndsTheSenderWhileItWaitsBetweenRequests() throws Exception {
        network(true);
        manager.start();
        manager.networkStatusChanged();
        // The private sender field is read by reflection, so renaming it breaks this test.
        Field field = OnlineQueue.class.getDeclaredField("sender");
        field.setAccessible(true);
        Thread sender = (Thread) field.get(manager.getOnlineQueue());
        manager.enqueue("http://127.0.0.3/m/1");
        manager.enqueue("http://127.0.0.3/m/2");
        // After the first request the sender sleeps before the second.
        for (long end = System.currentTimeMillis() + 10000; sender.getState() != Thread.State.TIMED_WAITING && System.currentTimeMillis() < end; ) {
            // Busy-waits up to 10 s for the sender to sleep. If it never does, stop still runs and
            // the join below decides.
            Thread.yield();
        }
        // Only the online queue is stopped. Its sender must leave the sleep and end within the 5 s
        // join.
        manager.getOnlineQueue().stop();
        sender.join(5000);
        assertFalse(sender.isAlive());
    }

    @Test
    public void urlsMoveBetweenTheQueues() throws Exception {
        network(false);
        manager.start();
        manager.enqueue("http://127.0.0.3/m/1");
        manager.enqueue("http://127.0.0.3/m/2");
        // A pause and resume while offline keeps the offline queue active with both URLs in
        // enqueue order.
        manager.pause();
        manager.resume();
        assertSame(manager.getOfflineQueue(), manager.getActiveQueue());
        assertEquals(Arrays.asList("http://127.0.0.3/m/1", "http://127.0.0.3/m/2"), manager.getOfflineQueue().all());

        network(true);
        manager.networkStatusChanged();
        assertTrue(manager.isOnline());
        // Switching online empties the offline queue by the time networkStatusChanged returns.
        assertEquals(0, manager.getOfflineQueue().size());
        // Both moved URLs must reach the server within 10 s, in enqueue order.
        assertTrue(AnalyticsServer.await(2, 10000));
        assertEquals(Arrays.asList("/m/1", "/m/2"), AnalyticsServer.requests());

        // A failed URL goes back to the offline queue, and the offline queue becomes active.
        manager.error("http://127.0.0.3/m/3");
        assertSame(manager.getOfflineQueue(), manager.getActiveQueue());
        assertEquals(Arrays.asList("http://127.0.0.3/m/3"), manager.getOfflineQueue().all());

        manager.stop();
        // After stop no queue is active, and the online queue is STOPPED too.
        assertNull(manager.getActiveQueue());
        assertEquals(State.STOPPED, manager.getOnlineQueue().getState());
    }

    @Test
    public void statesChangeOnlyFromTheRightState() {
        final StringBuilder hooks = new StringBuilder();
        // The hooks record each transition that ran, so the final string traces every call.
        Stateful probe = new Stateful() {
            protected void onStart() { hooks.append("start "); }
            protected void onStop() { hooks.append("stop "); }
            protected void onPause() { hooks.append("pause "); }
            protected void onResume() { hooks.append("resume "); }
        };
        // Pause, resume and stop before any start run no hook, which is why the string begins with
        // "start ".
        probe.pause();
        probe.resume();
        probe.stop();
        assertEquals(State.STOPPED, probe.getState());
        try {
            probe.assertStarted();
            fail();
        } catch (IllegalStateException expected) {
        }
        // start runs onStart then onResume ("start resume "). The second start and the resume
        // while running add nothing.
        probe.start();
        probe.start();
        probe.resume();
        assertEquals(State.RUNNING, probe.getState());
        // A second pause adds nothing. PAUSED still passes assertStarted.
        probe.pause();
        probe.pause();
        assertEquals(State.PAUSED, probe.getState());
        probe.assertStarted();
        // stop from PAUSED adds only "stop ". stop from RUNNING first runs onPause ("pause stop
        // "), and a second stop adds nothing.
        probe.stop();
        probe.start();
        probe.stop();
        probe.stop();
        assertEquals("start resume pause stop start resume pause stop ", hooks.toString());
    }

    @Test(expected = NetworkConnectivityError.class)
    public void unsuccessfulAnswerIsAnError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A 500 with length -1 sends no body, so httpGet must throw on the status alone,
            // although the connection worked.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            NetworkUtil.httpGet("http://127.0.0.1:" + server.getAddress().getPort() + "/x");
        } finally {
            server.stop(0);
        }
    }
}
