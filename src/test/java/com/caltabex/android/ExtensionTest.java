package com.caltabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.caltabex.android.ad.AdCall;
import com.caltabex.android.manager.Global;
import com.chartboost.sdk.ChartBoost;
import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

    @Test
    public void contextJoinsHandlersToAir() throws Exception {
        ExtensionHost host = new ExtensionHost();
        assertSame(host.activity, Global.activity);

        // A code with no handler answers null; a handler's answer comes back as its JSON text.
        assertNull(host.call(11000, "{}"));
        assertEquals("{}", host.call(AdCall.INIT, null));
        // Text that is not JSON reaches the handler as null data.
        assertEquals("{}", host.call(AdCall.INIT, "not json"));

        // A handler's send becomes a status event with the code and the JSON text.
        ((NativeExtension.INativeExtension) host.context).send(8101, new org.json.JSONObject("{\"item_id\":\"a\"}"));
        ((NativeExtension.INativeExtension) host.context).send(10007, null);
        assertEquals("a", ExtensionHost.events(8101).get(0).getString("item_id"));
        assertEquals(0, ExtensionHost.events(10007).get(0).length());
    }

    @Test
    public void adsOpenTheOfferWallAndTheInterstitial() throws Exception {
        ExtensionHost host = new ExtensionHost(com.caltabex.mobile.aquastory.google.service.MainApp.class);
        ChartBoost chartBoost = ChartBoost.getSharedChartBoost(host.activity);
        int shown = chartBoost.interstitialsShown;

        assertEquals("{}", host.call(AdCall.TAPJOY_OPEN, "{\"user_id\":\"u1\"}"));
        assertEquals("u1", TapjoyConnect.getTapjoyConnectInstance().offersShownFor);

        assertEquals("{}", host.call(AdCall.CHARTBOOST_OPEN, null));
        assertEquals(shown + 1, chartBoost.interstitialsShown);

        // Without data the offer wall is not opened, and the failure stays inside the handler.
        TapjoyConnect.getTapjoyConnectInstance().offersShownFor = null;
        assertEquals("{}", host.call(AdCall.TAPJOY_OPEN, null));
        assertNull(TapjoyConnect.getTapjoyConnectInstance().offersShownFor);
    }
}
