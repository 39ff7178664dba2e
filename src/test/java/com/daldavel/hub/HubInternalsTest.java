package com.daldavel.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ProgressBar;

import com.caltabex.android.ExtensionHost;
import com.caltabex.mobile.aquastory.R;
import com.daldavel.hub.httpclient.RosemaryHttp;
import com.daldavel.hub.internal.UIAssistance;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first commit's hub internals: the loading dialog and the XML POST. */
@RunWith(RobolectricTestRunner.class)
public class HubInternalsTest {

    @Test
    public void loadingDialogShowsItsProgressBarAndCloses() {
        ExtensionHost host = new ExtensionHost();
        UIAssistance.openDialog(host.activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((ProgressBar) dialog.findViewById(R.id.hub_progress)).isIndeterminate());
        UIAssistance.closeDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void postReadsPlainAndGzipRepliesAndIsOfflineWithoutServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("<got>" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8") + "</got>\r\n<end/>").getBytes("UTF-8");
            if (exchange.getRequestURI().getPath().equals("/gzip")) {
                ByteArrayOutputStream packed = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
                    gzip.write(body);
                }
                body = packed.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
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
            server.stop(0);
        }
        assertEquals(RosemaryHttp.OFFLINE, new RosemaryHttp().post(url + "/plain", "<a/>"));
    }
}
