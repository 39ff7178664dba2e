/*
 * Receives the alarm broadcasts set by NotificationService.add, reads back the extras that add
 * stored under id, title, message, icon, counter and __class__, and passes them to
 * NotificationService.notify. Any exception, such as missing extras, is caught and logged.
 */
package com.caltabex.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class NotificationServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            
            String title = bundle.getString("title");
            String message = bundle.getString("message");
            String icon = bundle.getString("icon");
            // getInt gives 0 when a key is absent.
            int notiId = bundle.getInt("id");
            int notiCount = bundle.getInt("counter");

            NotificationService.notify(context, notiId, title, message, icon, bundle.getString("__class__"), notiCount);
        } catch (Exception e) {
            Log.i("toz", "Error Occured!!! " + e.toString() + ", " + e.getMessage());
        }
    }
}
