/*
 * Holds URLs in memory and sends them as HTTP GET requests, in arrival order, on a background
 * thread that onStart starts and onStop interrupts. The thread blocks on take() until a URL
 * arrives. While the manager reports offline, each URL is handed back to the manager's active
 * queue. A failed request makes the manager switch to the offline queue and requeue that URL.
 * convertToOffline, which also runs on pause, moves all pending URLs into the persistent queue.
 */
package com.tordemex.queue;

import com.tordemex.TordemexLog;
import com.tordemex.QueueManager;
import com.tordemex.Stateful;
import com.tordemex.util.NetworkConnectivityError;
import com.tordemex.util.NetworkUtil;

import java.util.Collection;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

public class OnlineQueue extends Stateful implements TordemexQueue {
	private static final String TAG = OnlineQueue.class.getSimpleName();
	
	/**
	 * Minimum gap in milliseconds between two sends. send sleeps for the rest of it, so a URL
	 * taken 30 ms after the last send waits 70 ms.
	 */
	private static final long REQUEST_RATE = 100l;
	
	private final LinkedBlockingQueue<String> mUrls = new LinkedBlockingQueue<String>();
	
	private QueueManager queueManager;
	private SendThread sender;
	
	public OnlineQueue(QueueManager queueManager) {
		this.queueManager = queueManager;
	}
	
	private void changed() {
		setChanged();
		notifyObservers();
	}
	
	/**
	 * Goes through the manager's enqueue, so the URL lands in whichever queue is active at that
	 * moment.
	 */
	private void dropped(String url) {
		queueManager.enqueue(url);
	}

	private void failed(String url, Throwable e) {
		queueManager.error(url);
	}

	private boolean isOnline() {
		return queueManager.isOnline();
	}

	/**
	 * drainTo empties the in-memory queue head first, so pending URLs reach the persistent queue
	 * in the order they were queued.
	 */
	public void convertToOffline(OfflineQueue persistentQueue) {
		TordemexLog.d(TAG, "convertToOffline()");
		LinkedList<String> drained = new LinkedList<String>();
		mUrls.drainTo(drained);
		persistentQueue.enqueue(drained);
		changed();
	}

	public boolean enqueue(String url) {
		TordemexLog.d(TAG, "enqueue(): " + url);
		boolean result = mUrls.offer(url);
		changed();
		return result;
	}

	
	@Override
	public boolean enqueue(Collection<String> data) {
		TordemexLog.d(TAG, "enqueue(Collection)");
		boolean result = mUrls.addAll(data);
		changed();
		return result;
	}
	

	@Override
	protected void onPause() {
		convertToOffline(queueManager.getOfflineQueue());
	}

	@Override
	protected void onStart() {
		TordemexLog.d(TAG, "onStart()");
		sender = new SendThread();
		sender.start();
	}

	@Override
	protected void onStop() {
		TordemexLog.d(TAG, "onStop()");
		sender.interrupt();
		sender = null;
	}
	
	protected void setQueueManager(QueueManager queueManager) {
		this.queueManager = queueManager;
	}
	
	public int size() {
		return mUrls.size();
	}
	
	private class SendThread extends Thread {
		
		private long lastSentTimestamp = 0l;
		
		public void run() {
			setName("TordemexAgent");
			while (!isInterrupted()) {
				try {
					send(mUrls.take());
					changed();
				}
				catch (InterruptedException e) {
					break;
				}
			}
			OnlineQueue.this.stop();
		}
		
		public void send(String url) {
			
			TordemexLog.i(TAG, "Sending HTTP request " + url);
			try {
				if (isOnline()) {
					long elapsed = System.currentTimeMillis() - lastSentTimestamp;
					if (elapsed < REQUEST_RATE) {
						Thread.sleep(REQUEST_RATE - elapsed);
					}
					// If it's not-successful throws an error
					NetworkUtil.httpGet(url);
					lastSentTimestamp = System.currentTimeMillis();
					TordemexLog.d(TAG, "Sent HTTP request");
				}
				else {
					dropped(url);
					TordemexLog.d(TAG, "Offline! Requeued the request.");
				}
			} catch (NetworkConnectivityError e) {
				TordemexLog.d(TAG, "Failed to send HTTP request.");
				failed(url, e);
			} catch (InterruptedException e) {
				// Stopped while waiting for the rate limit: the url goes back unsent and the
				// interrupt is kept, so the loop ends.
				TordemexLog.d(TAG, "Stopped before sending HTTP request.");
				mUrls.offer(url);
				// Thread.sleep clears the interrupt flag when it throws, so the flag is set again
				// here for the while check in run.
				interrupt();
			}
		}
	}

}
