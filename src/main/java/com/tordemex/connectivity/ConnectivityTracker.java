/*
 * Watches connectivity for Tordemex. isOnline asks the ConnectivityManager directly. startTracking
 * registers a receiver for connectivity broadcasts, and on each broadcast the receiver reads
 * isOnline again and passes the answer to the current listener. The start and stop calls hold the
 * object's lock and can be repeated safely.
 */
package com.tordemex.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordemex.TordemexLog;

/**
 * Answers whether the active network is connected and, while tracking, tells its listener about
 * each connectivity change broadcast.
 */
public class ConnectivityTracker {
	private static final String TAG = ConnectivityTracker.class.getSimpleName();
	
	private final Context context;
	private ConnectivityListener listener;
	private boolean tracking = false;
	
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean online = isOnline();
			TordemexLog.d(TAG, "onReceive(): online " + online);
			// The listener is read once into a local, so a setListener(null) that runs between the
			// check and the call cannot cause a null call.
			ConnectivityListener current = listener;
			if (current != null) current.onConnectivityChanged(ConnectivityTracker.this, online);
		}
	};
	
	public ConnectivityTracker(Context context) {
		// Registering on the application context means the receiver does not keep any single
		// activity alive.
		this.context = context.getApplicationContext();
	}
	
	public boolean isOnline() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network there is no info, and that counts as offline.
		return info != null && info.isConnected();
	}
	
	public void setListener(ConnectivityListener listener) {
		this.listener = listener;
	}
	
	public synchronized void startTracking() {
		// Without this flag, a second start would register the same receiver twice.
		if (tracking) return;
		TordemexLog.d(TAG, "startTracking()");
		context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		tracking = true;
	}
	
	public synchronized void stopTracking() {
		// Stopping when not tracking returns early, so unregisterReceiver runs only for a
		// registered receiver.
		if (!tracking) return;
		TordemexLog.d(TAG, "stopTracking()");
		tracking = false;
		context.unregisterReceiver(receiver);
	}
}
