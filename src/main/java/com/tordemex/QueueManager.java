package com.tordemex;

import android.content.Context;

import com.tordemex.connectivity.ConnectivityListener;
import com.tordemex.connectivity.ConnectivityTracker;
import com.tordemex.queue.TordemexQueue;
import com.tordemex.queue.OfflineQueue;
import com.tordemex.queue.OnlineQueue;

/**
 * QueueManager maintains two queues: one for when there's a connection and one for when there's not.
 */
public class QueueManager extends Stateful {
	
	private static final String TAG = QueueManager.class.getSimpleName();
	
	private static int MAX_FLAPS = 10;
	
	private final OfflineQueue offlineQueue;
	private final OnlineQueue onlineQueue;
	private final ConnectivityTracker connectivityTracker;

	private TordemexQueue activeQueue;
	private int flapCount = 0;


	// The Offline queue is kept as Offline for 4 different cases:
	// 1- it started offline
	// 2- an error happened in the activeQueue
	// 3- connectivity changed to OFFLINE
	// 4- a pause/resume cycle occurred (ie: the app is now out of the foreground)
	//
	// The activeQueue is set as Online if any of these conditions is met:
	// 1- the app moves to the foreground AND there's connectivity
	// 2- there's a connectivity change.
	//
	// So we need to know which queue is currently active so we don't
	// disrupt operations.
	public QueueManager(Context context) {
		offlineQueue = new OfflineQueue(context);
		onlineQueue = new OnlineQueue(this);
		connectivityTracker = new ConnectivityTracker(context);
	}
	
	public QueueManager(Context context, ConnectivityTracker connectivityTracker, OfflineQueue offlineQueue, OnlineQueue onlineQueue) {
		this.offlineQueue = offlineQueue;
		this.onlineQueue = onlineQueue;
		this.connectivityTracker = connectivityTracker;
	}
	
	private void changeActiveQueue(TordemexQueue queue) {
		
		TordemexLog.d(TAG, "changeActiveQueue(): " + queue.getClass().getSimpleName());
		
		// Re-selecting the current queue moves no entries and does not count toward flapCount.
		if (activeQueue == queue) return; //Nothing to change
		
		// Too many switches: stay on the offline queue, also when it starts again after onStop
		if (flapCount > MAX_FLAPS) {
			activeQueue = offlineQueue;
			return;
		}
		
		// The switch comes first, so the online sender already counts as active when the pending
		// URLs move out of the queue being left and keeps their order. When activeQueue was null
		// (before onStart or after onStop), nothing is moved.
		if (activeQueue != queue) {
			 //Chequeamos de que queue estamos saliendo
			TordemexQueue leaving = activeQueue;
			activeQueue = queue;
			if (leaving == offlineQueue) offlineQueue.convertToOnline(onlineQueue);
			else if (leaving == onlineQueue) onlineQueue.convertToOffline(offlineQueue);
			flapCount++;
		}
	}
	
	public synchronized void enqueue(String url) {
		TordemexLog.d(TAG, "enqueue(): " + url);
		// Requires onStart to have run; activeQueue is null before it and after onStop.
		activeQueue.enqueue(url);
	}
	
	public synchronized void error() {
		TordemexLog.d(TAG, "error()");
		changeActiveQueue(offlineQueue);
	}
	
	public synchronized void error(String url) {
		TordemexLog.d(TAG, "error(url): " + url);
		// The switch comes first, so the failed url is stored in the offline queue rather than the
		// online one that just failed.
		error();
		enqueue(url);
	}


	
	protected TordemexQueue getActiveQueue() {
		return activeQueue;
	}
	
	public ConnectivityTracker getConnectivityTracker() {
		return connectivityTracker;
	}

	public OfflineQueue getOfflineQueue() {
		return offlineQueue;
	}

	public OnlineQueue getOnlineQueue() {
		return onlineQueue;
	}
	
	public boolean isOnline() {
		// The online queue's sender checks this before each request; otherwise it hands the url
		// back through enqueue.
		return connectivityTracker.isOnline() && activeQueue == onlineQueue && onlineQueue.getState() == State.RUNNING;
	}

	private ConnectivityListener connectivityListener = new ConnectivityListener() {
		@Override
		public void onConnectivityChanged(ConnectivityTracker connectivity, boolean online) {
			networkStatusChanged();
		}
	};
	
	synchronized public void networkStatusChanged() {
		TordemexLog.d(TAG, "networkStatusChanged()");
		if (connectivityTracker.isOnline()) {
			TordemexLog.d("Switchin to ONLINE queue");
			changeActiveQueue(onlineQueue);
		}
		else {
			TordemexLog.d("Switchin to OFFLINE queue");
			changeActiveQueue(offlineQueue);
		}
	}
	

	@Override
	protected void onPause() {
		TordemexLog.d(TAG, "onPause()");
		// Switching first moves pending online URLs into storage. The listener is detached next,
		// so a connectivity change cannot switch back while paused.
		changeActiveQueue(offlineQueue);
		connectivityTracker.setListener(null);
		connectivityTracker.stopTracking();
		onlineQueue.pause();
		offlineQueue.pause();
	}

	@Override
	protected void onResume() {
		TordemexLog.d(TAG, "onResume()");
		// Stays on the offline queue here; moving to the online queue is left to
		// networkStatusChanged through the listener.
		onlineQueue.resume();
		offlineQueue.resume();
		connectivityTracker.startTracking();
		connectivityTracker.setListener(connectivityListener);
	}
	

	@Override
	protected void onStart() {
		TordemexLog.d(TAG, "onStart()");
		// Both queues start before the switch, because the offline queue's database exists only
		// after its onStart.
		onlineQueue.start();
		offlineQueue.start();
		changeActiveQueue(offlineQueue);
	}

	@Override
	protected void onStop() {
		TordemexLog.d(TAG, "onStop()");
		offlineQueue.stop();
		onlineQueue.stop();
		/*
		 * The queues are stopped, now there's no active queue
		 */
		activeQueue = null;
	}
}
