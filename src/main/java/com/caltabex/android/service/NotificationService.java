/*
 * Schedules local notifications through AlarmManager. add packs the notification data into an
 * intent aimed at NotificationServiceReceiver, wraps it in a broadcast PendingIntent with a fresh
 * request code and sets a wakeup alarm. When the alarm fires, the receiver calls notify, which
 * posts the notification. The static _list and _requestCode are shared by all methods: clearAll
 * cancels the intents recorded in _list, while clear retries every request code handed out so far.
 * Both fields start empty again in a new process.
 */
package com.caltabex.android.service;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationService {
    
    /**
     * Every pending intent add creates, in order; entries are only added, never removed, even by
     * clearAll.
     */
    private static ArrayList<PendingIntent> _list = new ArrayList<PendingIntent>();
    /**
     * Next request code for add; e.g. three add calls use 0, 1 and 2 and leave it at 3, which also
     * bounds the loop in clear.
     */
    private static int _requestCode = 0;
    
    /**
     * 알림을 추가한다.
     * PendingIntent에 정보를 담아 Alarm을 걸면 NotificationServiceReceiver에서 Notification한다.
     */
    public static void add(Activity activity, int notiId, String title, String message, String icon, int seconds, int notiCount) {
        AlarmManager alarm = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        // The alarm time is now plus the given seconds; e.g. 60 fires one minute later.
        cal.add(Calendar.SECOND, seconds);
        
        Intent i = new Intent(activity, NotificationServiceReceiver.class);
        i.putExtra("id", notiId);
        i.putExtra("title", title);
        i.putExtra("message", message);
        i.putExtra("icon", icon);
        i.putExtra("counter", notiCount);
        // The fully qualified activity name that notify loads with Class.forName to build the tap
        // action.
        i.putExtra("__class__", activity.getPackageName() + "." + activity.getLocalClassName());
        
        // A distinct request code per call keeps FLAG_UPDATE_CURRENT from merging this alarm into
        // an earlier one, since PendingIntent matching ignores extras.
        PendingIntent sender = PendingIntent.getBroadcast(activity, _requestCode++, i, PendingIntent.FLAG_UPDATE_CURRENT);
        _list.add(sender);

        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
        alarm.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);

        Log.i("toz", "send alarm : " + icon + ", " + notiId + ", " + seconds + ", " + activity.getPackageName() + "." + activity.getLocalClassName() + ", " + title + ", " + message);
    }

    public static void clearAll(Context context) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        for (PendingIntent pendingIntent : _list) {
            alarmManager.cancel(pendingIntent);
        }
        
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        Log.i("toz", "clear all");
    }
    
    public static void clear(Context context, Intent intent) {
        // FLAG_NO_CREATE returns an existing matching pending intent or null, so each request code
        // that add has given out in this process is tried and every alarm that matches is cancelled.
        AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // e.g. after three add calls the codes 0, 1 and 2 are tried; because matching ignores
        // extras, an intent for NotificationServiceReceiver matches each alarm from add.
        for (int requestCode = 0; requestCode < _requestCode; requestCode++) {
            PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE);
            if (sender != null) alarm.cancel(sender);
        }
    }
    
    /**
     * Posts a notification whose tap opens the activity named by cls and whose icon is the
     * drawable named by icon.
     */
    public static void notify(Context context, int id, String title, String message, String icon, String cls, int count) {
        Log.i("toz", "noti : " + id + ", " + title);
        
        NotificationManager notiManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        // If the class load or the lookup fails, iconIdx stays 0 and pIntent null, and the
        // notification is still posted with them.
        int iconIdx = 0;
        PendingIntent pIntent = null;
        try {
            Intent intent = new Intent(context, Class.forName(cls));
            pIntent = PendingIntent.getActivity(context, 0, intent, 0);
            // The name is fully qualified as package:drawable/icon, so it decides the lookup;
            // getIdentifier returns 0 when no such drawable exists.
            iconIdx = context.getResources().getIdentifier(context.getApplicationContext().getPackageName() + ":drawable/" + icon, "id", context.getPackageName());
        } catch (Exception e) {
            Log.i("toz", "notify error : " + e.toString());
        }
        
        Notification n = new Notification(iconIdx, message, System.currentTimeMillis());
        // count is shown as the number on the notification.
        n.number = count;
        n.setLatestEventInfo(context, title, message, pIntent);

        // Cancelling first means a later notify with the same id replaces the earlier
        // notification.
        notiManager.cancel(id);
        notiManager.notify(id, n);
    }
}
