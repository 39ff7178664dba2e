/*
 * Launches every MainApp flavour in turn and checks two results of its set-up. The first is the
 * exact ordered list of ad SDK log lines. The second is the pair of window flags it sets. Flavour
 * classes are found by name under com.caltabex.mobile.aquastory, so a flavour whose package no
 * longer matches fails at Class.forName.
 */
package com.caltabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static final String[] FLAVOURS = {
        "kt.dev", "kt.service", "kt.stage", "lgt.dev", "lgt.service", "lgt.stage",
        "skt.dev", "skt.service", "skt.stage", "google.dev", "google.service", "google.stage",
        "google.cn.dev", "google.cn.service", "google.cn.stage", "google.jp.dev", "google.jp.service",
        "google.jp.stage", "google.tw.dev", "google.tw.service", "google.tw.stage" };

    @SuppressWarnings("unchecked")
    @Test
    public void everyFlavourSetsUpItsSdksAndWindowFlags() throws Exception {
        for (String flavour : FLAVOURS) {
            // The log is cleared for each flavour, so each launch is compared on its own lines.
            ShadowLog.clear();
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName("com.caltabex.mobile.aquastory." + flavour + ".MainApp");
            Activity activity = Robolectric.buildActivity(type).setup().get();

            // What the ad stand-ins did, in order: the google flavours set up every SDK, the others only DownloadCheck.
            List<String> expected = new ArrayList<String>();
            expected.add("DownloadCheck: report download YOUR_DOWNLOADCHECK_APP_ID");
            if (flavour.startsWith("google")) {
                expected.add("SponsorPay: register YOUR_SPONSORPAY_APP_ID");
                expected.add("TapjoyConnect: connect YOUR_TAPJOY_APP_ID YOUR_TAPJOY_SECRET_KEY");
                expected.add("ChartBoost: app id YOUR_CHARTBOOST_APP_ID");
                expected.add("ChartBoost: app signature YOUR_CHARTBOOST_APP_SIGNATURE");
                expected.add("ChartBoost: install");
                // Google dev flavours skip caching the interstitial, so their list ends at
                // install. For example, google.jp.dev expects six lines and google.jp.stage seven.
                if (!flavour.endsWith("dev")) expected.add("ChartBoost: cache interstitial");
            }
            List<String> logged = new ArrayList<String>();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // Only the four tags in the pattern are kept, so other launch logging does not
                // disturb the comparison.
                if (item.tag.matches("DownloadCheck|SponsorPay|TapjoyConnect|ChartBoost")) logged.add(item.tag + ": " + item.msg);
            }
            // The flavour name is the assertion message, so a failure says which flavour broke.
            assertEquals(flavour, expected, logged);

            int flags = activity.getWindow().getAttributes().flags;
            assertTrue(flavour, (flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);
            // Every flavour dismisses the keyguard. Only the google.tw flavours leave
            // show-when-locked clear, so google.tw.stage expects false and kt.dev expects true.
            assertEquals(flavour, !flavour.startsWith("google.tw"), (flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        }
    }
}
