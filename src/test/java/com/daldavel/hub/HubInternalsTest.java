/*
 * Robolectric tests drive three hub helpers. UIAssistance's loading dialog is opened and closed on
 * MainApp activities. CSHubInternal builds a device id from the Android id and the Wi-Fi MAC.
 * RosemaryHttp posts XML to a local com.sun HttpServer. closeDialog takes no activity, so
 * UIAssistance keeps the open dialog itself, and the dialog test always pairs each openDialog with
 * a closeDialog.
 */
package com.daldavel.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ProgressBar;

import com.caltabex.android.ExtensionHost;
import com.caltabex.mobile.aquastory.MainApp;
import com.caltabex.mobile.aquastory.R;
import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.httpclient.RosemaryHttp;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.hub.internal.UIAssistance;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** The first commit's hub internals: the loading dialog, the device id and the XML POST. */
@RunWith(RobolectricTestRunner.class)
public class HubInternalsTest {

    @Test
    public void loadingDialogShowsItsProgressBarAndCloses() {
        // setup() takes the activity through create, start and resume, so openDialog gets a live,
        // visible activity.
        ActivityController<MainApp> first = Robolectric.buildActivity(MainApp.class).setup();
        UIAssistance.openDialog(first.get());
        // getLatestDialog gives the last dialog shown, so this only finds the dialog if openDialog
        // actually showed it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The layout must contain a ProgressBar with id hub_progress. Without it, findViewById
        // returns null and this line throws instead of failing an assert.
        assertTrue(((ProgressBar) dialog.findViewById(R.id.hub_progress)).isIndeterminate());
        UIAssistance.closeDialog();
        assertFalse(dialog.isShowing());

        // Opened from the next activity, the dialog belongs to that activity.
        first.destroy();
        // The first activity is destroyed before the second opens a dialog, so a dialog still tied
        // to the destroyed activity fails the check below.
        Activity second = Robolectric.buildActivity(MainApp.class).setup().get();
        UIAssistance.openDialog(second);
        // A Dialog wraps the context it is given in a theme wrapper, so the base context is
        // unwrapped before it is compared with the activity.
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        UIAssistance.closeDialog();
    }

    @Test
    public void udidSkipsAnEmptyAndroidIdAndMacLookupEnds() throws Exception {
        ExtensionHost host = new ExtensionHost();
        CSHubSettings settings = new CSHubSettings(host.activity, "1", "a", null);
        // new String gives an object distinct from the literal, so an empty id only counts as
        // empty if it is checked by content rather than by identity.
        Settings.Secure.putString(host.activity.getContentResolver(), Settings.Secure.ANDROID_ID, new String(""));
        WifiManager wifi = (WifiManager) host.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The MAC is read from the shadow's default connection info, so the expected id never
        // hard-codes it.
        String mac = wifi.getConnectionInfo().getMacAddress();
        // The id is built from the MAC, which shows that getUDID passed over the stored empty
        // Android id.
        assertEquals("android-id-" + mac, new CSHubInternal(host.activity, settings).getUDID());

        // Wi-Fi that never reports a MAC is given up after a while.
        WifiInfo noMac = ShadowWifiInfo.newInstance();
        shadowOf(noMac).setMacAddress(null);
        shadowOf(wifi).setConnectionInfo(noMac);
        final CSHubInternal internal = new CSHubInternal(host.activity, settings);
        // The lookup runs on its own thread, so a lookup that never ends fails the assert below
        // instead of hanging the test run.
        Thread lookup = new Thread(() -> internal.getMACBase64());
        // As a daemon, a lookup that is still stuck cannot keep the JVM alive after the tests.
        lookup.setDaemon(true);
        lookup.start();
        // The test waits at most 30 s; a thread still alive after that fails the test.
        lookup.join(30000);
        assertFalse(lookup.isAlive());

        // Without a Wi-Fi service there is no MAC.
        ShadowContextImpl context = Shadow.extract(((ContextWrapper) host.activity.getApplicationContext()).getBaseContext());
        // Removing the service from the application context's base makes its getSystemService
        // return null for Wi-Fi, which getMACBase64 must answer with null.
        context.removeSystemService(Context.WIFI_SERVICE);
        assertNull(new CSHubInternal(host.activity, settings).getMACBase64());
    }

    @Test
    public void postReadsPlainAndGzipRepliesAndIsOfflineWithoutServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL. A backlog of 0
        // uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply echoes the posted body inside <got> and ends its lines with CRLF. For
            // "<a/>" it is "<got><a/></got>\r\n<end/>", and post must give
            // "<got><a/></got>\n<end/>\n": each line ends in "\n".
            byte[] body = ("<got>" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8") + "</got>\r\n<end/>").getBytes("UTF-8");
            // Only /gzip compresses and sets Content-Encoding, so both asserts expect the same
            // text only if post inflates by that header.
            if (exchange.getRequestURI().getPath().equals("/gzip")) {
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                // Closing the stream writes the gzip trailer before toByteArray. Reading packed
                // inside the try would give a truncated stream.
                try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
                    gzip.write(body);
                }
                body = packed.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            // The length is known, so the reply is sent with a fixed length rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("<got><a/></got>\n<end/>\n", new RosemaryHttp().post(url + "/plain", "<a/>"));
            assertEquals("<got><b/></got>\n<end/>\n", new RosemaryHttp().post(url + "/gzip", "<b/>"));
        } finally {
            // Stopping in finally frees the port even when an assert fails. After it, nothing
            // listens at the URL.
            server.stop(0);
        }
        // With no listener, post must return OFFLINE rather than throw, since an exception would
        // fail the test.
        assertEquals(RosemaryHttp.OFFLINE, new RosemaryHttp().post(url + "/plain", "<a/>"));
    }
}
