package com.caltabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import com.chartboost.sdk.ChartBoost;
import com.daldavel.downcheck.DownloadCheck;
import com.sponsorpay.sdk.android.advertiser.SponsorPayAdvertiser;
import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static final String[] FLAVOURS = {
        "kt.dev", "kt.service", "kt.stage", "lgt.dev", "lgt.service", "lgt.stage",
        "skt.dev", "skt.service", "skt.stage", "google.dev", "google.service", "google.stage",
        "google.cn.dev", "google.cn.service", "google.cn.stage", "google.jp.dev", "google.jp.service",
        "google.jp.stage", "google.tw.dev", "google.tw.service", "google.tw.stage" };

    @Test
    public void baseMainAppLaunchesOnAppEntry() {
        Activity activity = Robolectric.buildActivity(com.caltabex.mobile.aquastory.MainApp.class).setup().get();
        assertTrue(activity.getWindow() != null && !activity.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void everyFlavourSetsUpItsSdksAndWindowFlags() throws Exception {
        ChartBoost chartBoost = ChartBoost.getSharedChartBoost(null);
        for (String flavour : FLAVOURS) {
            DownloadCheck.activity = null;
            DownloadCheck.reportedAppId = null;
            SponsorPayAdvertiser.registeredAppId = null;
            chartBoost.installed = false;
            chartBoost.interstitialsCached = 0;

            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.caltabex.mobile.aquastory." + flavour + ".MainApp");
            Activity activity = Robolectric.buildActivity(type).setup().get();

            boolean google = flavour.startsWith("google");
            assertSame(flavour, activity, DownloadCheck.activity);
            assertEquals(flavour, "YOUR_DOWNLOADCHECK_APP_ID", DownloadCheck.reportedAppId);
            assertEquals(flavour, google ? "YOUR_SPONSORPAY_APP_ID" : null, SponsorPayAdvertiser.registeredAppId);
            assertEquals(flavour, google, chartBoost.installed);
            if (google) {
                assertEquals(flavour, "YOUR_TAPJOY_APP_ID", TapjoyConnect.getTapjoyConnectInstance().appId);
                assertEquals(flavour, "YOUR_CHARTBOOST_APP_ID", chartBoost.appId);
                assertEquals(flavour, flavour.endsWith("dev") ? 0 : 1, chartBoost.interstitialsCached);
            }

            int flags = activity.getWindow().getAttributes().flags;
            assertTrue(flavour, (flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);
            assertEquals(flavour, !flavour.startsWith("google.tw"), (flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        }
    }
}
