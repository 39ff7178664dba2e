/*
 * Sends one GET per call, with connect and read timeouts of 15 seconds each. Any 2xx status counts
 * as success, and anything else throws NetworkConnectivityError.
 */
package com.tordemex.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP requests for the queues.
 */
public class NetworkUtil {
	
	private static final int TIMEOUT = 15000;
	
	/**
	 * Sends a GET and reads the answer to its end.
	 * 
	 * @throws NetworkConnectivityError when the server cannot be reached or answers other than 2xx
	 */
	public static void httpGet(String url) throws NetworkConnectivityError {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			int status = connection.getResponseCode();
			// For example, 204 passes, while 304 and 404 both throw before the body is read.
			if (status < 200 || status > 299) {
				throw new NetworkConnectivityError("HTTP " + status + " for " + url);
			}
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[1024];
			// The body is read to its end and thrown away before the connection is released.
			while (in.read(buffer) != -1) {
			}
			in.close();
		}
		catch (IOException e) {
			throw new NetworkConnectivityError("Request failed: " + url, e);
		}
		finally {
			// This runs on every path, the thrown status error included.
			if (connection != null) connection.disconnect();
		}
	}
}
