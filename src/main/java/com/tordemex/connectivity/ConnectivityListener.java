/*
 * Receives the tracker and its isOnline answer after each connectivity broadcast.
 */
package com.tordemex.connectivity;

/**
 * Told by a ConnectivityTracker when the network comes or goes.
 */
public interface ConnectivityListener {
	
	public void onConnectivityChanged(ConnectivityTracker tracker, boolean online);
}
