/*
 * Checks the extension's wiring end to end through ExtensionHost. The first test covers how the
 * context sets Global.activity, routes codes to handlers, answers with their JSON text and turns
 * sends into status events. The second, using the google service flavour, checks that ad calls
 * produce the expected SDK log lines in order.
 */
package com.caltabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.caltabex.android.ad.AdCall;
import com.caltabex.android.iap.lebi.PaymentCall;
import com.caltabex.android.manager.Global;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

    @Test
    public void contextJoinsHandlersToAir() throws Exception {
        ExtensionHost host = new ExtensionHost();
        // Global.activity is the same activity the context was built with.
        assertSame(host.activity, Global.activity);

        // A code with no handler answers null; a handler's answer comes back as its JSON text.
        assertNull(host.call(11000, "{}"));
        assertEquals("{}", host.call(AdCall.INIT, null));
        // Text that is not JSON reaches the handler as null data.
        assertEquals("{}", host.call(AdCall.INIT, "not json"));

        // A handler's send becomes a status event with the code and the JSON text.
        host.call(PaymentCall.IS_CHINA, null);
        // Exactly one event is expected, so the handler sent once and nothing else used that code.
        assertEquals(1, ExtensionHost.events(PaymentCall.IS_CHINA).size());
        assertTrue(ExtensionHost.events(PaymentCall.IS_CHINA).get(0).has("is_china"));
    }

    @Test
    public void adsOpenTheOfferWallAndTheInterstitial() throws Exception {
        ExtensionHost host = new ExtensionHost(com.caltabex.mobile.aquastory.google.service.MainApp.class);
        // Clearing after launch drops the launch's own SDK logging, so messages() sees only what
        // these calls log.
        ShadowLog.clear();

        assertEquals("{}", host.call(AdCall.TAPJOY_OPEN, "{\"user_id\":\"u1\"}"));
        assertEquals("{}", host.call(AdCall.CHARTBOOST_OPEN, null));
        // Without data the offer wall is not opened, and the failure stays inside the handler.
        assertEquals("{}", host.call(AdCall.TAPJOY_OPEN, null));

        // Only one offer-wall line appears, so the call without data logged nothing under that
        // tag.
        assertEquals("[offer wall opened for user u1]", messages("TapjoyConnect"));
        // The interstitial call answers empty JSON and leaves a single log line.
        assertEquals("[show interstitial]", messages("ChartBoost"));
    }

    private static String messages(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages.toString();
    }
}
