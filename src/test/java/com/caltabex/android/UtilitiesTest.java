/*
 * Exercises the smaller utilities against a launched MainApp that is also set as Global.activity.
 * It covers notification alarms and posting, Reloader's delayed restart, RenameEditText's length
 * rules and listeners, the version printer, DataManager and JSONUtil, network type detection and
 * Global's activity list. Each test gets a new activity from launch before it runs.
 */
package com.caltabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import air.com.caltabex.mobile.AquaStory.debug.GetVersionCode;

import com.caltabex.android.display.RenameEditText;
import com.caltabex.android.manager.Global;
import com.caltabex.android.service.NotificationService;
import com.caltabex.android.service.NotificationServiceReceiver;
import com.caltabex.android.utils.DataManager;
import com.caltabex.android.utils.JSONUtil;
import com.caltabex.android.utils.NetworkType;
import com.caltabex.android.utils.NetworkUtil;
import com.caltabex.android.utils.Reloader;
import com.caltabex.mobile.aquastory.MainApp;
import com.caltabex.mobile.aquastory.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainApp.class).setup().get();
        // Set by hand because no extension context is created here, and the utilities read
        // Global.activity.
        Global.activity = activity;
    }

    @Test
    public void notificationFiresThroughTheReceiverWithTheNamedIcon() throws Exception {
        // Two notifications, ids 7 and 8, are scheduled so that clear can be shown to remove both.
        NotificationService.add(activity, 7, "title", "come back", "icon", 60, 3);
        NotificationService.add(activity, 8, "title", "later", "icon", 120, 1);
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // clear cancels each alarm that matches the intent, whatever request code add gave it.
        NotificationService.clear(activity, new Intent(activity, NotificationServiceReceiver.class));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        NotificationService.add(activity, 7, "title", "come back", "icon", 60, 3);
        NotificationService.add(activity, 8, "title", "later", "icon", 120, 1);
        // The next scheduled alarm belongs to id 7, as the check below relies on. Sending its
        // PendingIntent runs the receiver as the alarm would, and idling lets the receiver post
        // the notification.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(7);
        // The icon given by name ("icon") was resolved to the drawable of that name.
        assertEquals(R.drawable.icon, posted.icon);
        // number carries the count given to add for id 7, which is 3 and not id 8's 1.
        assertEquals(3, posted.number);

        // clearAll removes the scheduled alarms and the posted notifications alike.
        NotificationService.clearAll(activity);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void reloaderRestartsTheNamedActivityAfterThreeSeconds() throws Exception {
        Intent intent = new Intent(activity, Reloader.class).putExtra("activity", MainApp.class.getName());
        Reloader reloader = Robolectric.buildActivity(Reloader.class, intent).setup().get();
        // Nothing is started at once, so the restart is delayed.
        assertNull(shadowOf(reloader).peekNextStartedActivity());

        Intent started = null;
        // Polls for up to about ten seconds, 100 ms at a time, until the reloader has started
        // something.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            started = shadowOf(reloader).getNextStartedActivity();
        }
        // The started component is the class named by the "activity" extra.
        assertEquals(MainApp.class.getName(), started.getComponent().getClassName());
        // The reloader has finished itself by the time the target is started.
        assertTrue(reloader.isFinishing());
    }

    @Test
    public void renameEditTextChecksLengthsAndCallsItsListeners() {
        RenameEditText edit = new RenameEditText(activity);
        // An array holds the finish and cancel counts, so the anonymous listeners can change them.
        final int[] calls = new int[2];
        edit.onFinishEdit = new RenameEditText.OnFinishEdit() {
            public void onFinishEdit() { calls[0]++; }
        };
        edit.onCancelEdit = new RenameEditText.OnCancelEdit() {
            public void onCancelEdit() { calls[1]++; }
        };

        // One character is rejected with the too-short toast and eleven with the too-long toast;
        // neither calls onFinishEdit.
        edit.setText("a");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("이름이 너무 짧습니다."));
        edit.setText("abcdefghijk");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("이름이 너무 깁니다."));
        assertEquals(0, calls[0]);

        // Two characters pass, so onFinishEdit runs once and the field hides itself. No new toast
        // appears, so the count stays at the two rejections.
        edit.setText("ab");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, calls[0]);
        assertEquals(View.INVISIBLE, edit.getVisibility());
        assertEquals(2, ShadowToast.shownToastCount());

        // Back is consumed on both key down and key up, and together they call onCancelEdit once.
        assertTrue(edit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(edit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, calls[1]);
    }

    @Test
    public void getVersionCodePrintsTheVersion() {
        // System.out is swapped to capture what main prints, and restored in finally so later
        // output is not lost.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim removes any trailing line break before the comparison.
        assertEquals("0.02.17", printed.toString().trim());
    }

    @Test
    public void dataManagerKeepsOneValuePerKeyAndJsonPairsByPosition() throws Exception {
        DataManager.manager.init(activity);
        // Setting the same key twice keeps only the latest value, and a missing key gives null.
        DataManager.manager.setValue("uid", "1");
        DataManager.manager.setValue("uid", "2");
        assertEquals("2", DataManager.manager.getValue("uid"));
        assertNull(DataManager.manager.getValue("missing"));
        DataManager.manager.close();
        // Writes after close are skipped.
        DataManager.manager.setValue("uid", "3");
        // Reopening still shows "2", so the write made after close did not persist.
        DataManager.manager.init(activity);
        assertEquals("2", DataManager.manager.getValue("uid"));
        DataManager.manager.close();

        // Two names with one value give one pair, so a name without a value is dropped.
        JSONObject json = JSONUtil.getJSON(new String[] { "a", "b" }, new Object[] { 1 });
        assertEquals(1, json.length());
        // getString adds the name and value to JSON text and returns text that is not JSON
        // unchanged.
        assertEquals("{\"a\":1,\"b\":2}", JSONUtil.getString("b", 2, "{\"a\":1}"));
        assertEquals("not json", JSONUtil.getString("b", 2, "not json"));
        assertNull(JSONUtil.getJSON("not json"));
    }

    @Test
    public void networkUtilTellsWifiMobileAndNotConnected() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi reads as "wifi", mobile as "3g", and no active network as NOT_CONNECTED.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", NetworkUtil.getNetworkTypeString());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("3g", NetworkUtil.getNetworkTypeString());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(NetworkType.NOT_CONNECTED, NetworkUtil.getNetworkType());
        // With Global.activity cleared, the type string falls back to "can_not_find".
        Global.activity = null;
        assertEquals("can_not_find", NetworkUtil.getNetworkTypeString());
    }

    @Test
    public void closeActivitiesFinishesEveryRegisteredActivity() {
        Activity other = Robolectric.buildActivity(MainApp.class).setup().get();
        Global.addActivity(activity);
        Global.addActivity(other);
        // Adding the same activity twice keeps a single entry.
        Global.addActivity(other);
        assertEquals(1, java.util.Collections.frequency(Global.activities, other));
        // closeActivities finishes each registered activity and empties the list.
        Global.closeActivities();
        assertTrue(activity.isFinishing() && other.isFinishing());
        assertTrue(Global.activities.isEmpty());
    }
}
