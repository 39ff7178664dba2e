/*
 * Drives the whole stack the way a host would, in a fixed order. The servers are started and the
 * banner is added before the activity launches. A connected network is in place before any call.
 * The calls are then sent, and printing waits until analytics and notice output have had time to
 * arrive. This is a runnable example, not a check: it asserts nothing and only prints.
 */
package com.caltabex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import servers.AnalyticsServer;
import servers.PromotionServer;

/**
 * The README's start: does the host's part and no more. It launches the MainApp flavour named by
 * -Dflavour (e.g. google.service; the base MainApp when empty), creates the extension's context as
 * AIR does, calls "call" a few times with the local replacement servers running, and prints the
 * status events that come back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @SuppressWarnings("unchecked")
    @Test
    public void start() throws Exception {
        String flavour = System.getProperty("flavour", "");
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                "com.caltabex.mobile.aquastory." + (flavour.isEmpty() ? "" : flavour + ".") + "MainApp");
        AnalyticsServer.start();
        PromotionServer.start();
        PromotionServer.addBanner(1, 10, 1, "http://localhost/game", PromotionServer.png(64, 64, 0x2E7D32));
        try {
            ExtensionHost host = new ExtensionHost(type);
            ConnectivityManager network = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A connected Wi-Fi network makes connectivity checks such as
            // ConnectivityTracker.isOnline answer true while the calls run.
            shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            System.out.println("launched " + host.activity.getClass().getName());

            // Each code goes to the handler for code / 1000. 15001 reaches Ad; 10000, 10003 and
            // 10200 reach Daldavel; 9001 and 9104 reach Lebi; 12000 and 12002 reach TozTordemex;
            // and 13000 reaches DaldavelNotice.
            call(host, 15001, "{\"user_id\":\"u1\"}");
            call(host, 10000, "{\"game_index\":\"1\",\"app_id\":\"a\"}");
            call(host, 10003, "{\"id\":\"alice\",\"password\":\"pw\"}");
            call(host, 10200, null);
            call(host, 9001, "{\"game_id\":\"g\",\"item_ids\":\"a,b\"}");
            call(host, 9104, "{\"daldavel_id\":\"alice\"}");
            call(host, 12000, "{\"key\":\"k1\",\"mode\":\"test\",\"user_id\":\"42\"}");
            call(host, 12002, "{\"n\":\"buy\",\"v\":\"3\"}");
            call(host, 13000, null);
            AnalyticsServer.await(1, 5000);
            // Polls up to 100 times, 100 ms apart (about ten seconds), idling the main looper each
            // time so posted work gets a chance to log under Notice.
            for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Notice").isEmpty(); i++) {
                Thread.sleep(100);
                ExtensionHost.idle();
            }

            // Status events are printed only after the waits, so sends that arrive late are
            // included.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FREContext")) {
                System.out.println("status event " + item.msg);
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Notice")) {
                System.out.println("notice " + item.msg);
            }
            List<String> analytics = AnalyticsServer.requests();
            System.out.println("analytics server received " + analytics);
            System.out.println("promotion server received " + PromotionServer.requests());
        } finally {
            AnalyticsServer.stop();
            PromotionServer.stop();
        }
    }

    private static void call(ExtensionHost host, int code, String json) throws Exception {
        System.out.println("call " + code + " " + (json == null ? "" : json) + " -> " + host.call(code, json));
    }
}
