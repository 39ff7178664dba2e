/*
 * NetworkUtil.httpGet throws this with a message naming the URL, and wraps any IOException as its
 * cause.
 */
package com.tordemex.util;

/**
 * A request that did not reach the server or was not answered with success.
 */
public class NetworkConnectivityError extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public NetworkConnectivityError(String message) {
		super(message);
	}
	
	public NetworkConnectivityError(String message, Throwable cause) {
		super(message, cause);
	}
}
