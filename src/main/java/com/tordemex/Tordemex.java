/*
 * Turns analytics events into queued request URLs. startSession fixes the base URL and user id and
 * starts a QueueManager. Each public event method builds an ordered parameter map, which send
 * appends to that base before enqueuing. The session fields are static, so one session serves the
 * whole process, and because send and startSession share the class lock, no URL mixes the values
 * of two sessions.
 */
package com.tordemex;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Tordemex's entry point. A session holds the API key, the server of its mode and the user; each
 * event becomes one request URL, handed to the session's QueueManager:
 * {server}/api/{key}/{message type}?uid={user}&{the event's own parameters}
 * (the event's fixed parameters first, then its map's entries by name, all URL-encoded).
 * Events sent before a session started are logged and dropped.
 */
public class Tordemex {
	
	private static final String TAG = Tordemex.class.getSimpleName();
	
	private static final String TEST_SERVER = "http://test.tordemex.example";
	private static final String SERVER = "http://api.tordemex.example";
	
	/**
	 * Stays null until startSession runs, and send treats null as "no session".
	 */
	private static QueueManager queueManager;
	private static String baseUrl;
	private static int sessionUserId;
	
	/**
	 * Starts a session (replacing any earlier one): mode "test" uses the test server, any other
	 * mode the live one. The new QueueManager starts and is set on the network's present state.
	 */
	public static synchronized void startSession(String key, Context context, String mode, int userId) {
		TordemexLog.i(TAG, "startSession(): key " + key + ", mode " + mode + ", user " + userId);
		// The earlier manager is stopped and dropped before the new one is made, so it gets no
		// further URLs.
		if (queueManager != null) {
			queueManager.stop();
			queueManager = null;
		}
		String server = "test".equals(mode) ? TEST_SERVER : SERVER;
		// The key is URL-encoded. For example, key "k1" with mode "test" gives the test server
		// followed by /api/k1/.
		baseUrl = server + "/api/" + encode(key) + "/";
		sessionUserId = userId;
		QueueManager manager = new QueueManager(context);
		manager.start();
		manager.networkStatusChanged();
		queueManager = manager;
	}
	
	public static void applicationAdded(Map<String, String> data) {
		send("application_added", params(data));
	}
	
	public static void customEvent(String name, Map<String, String> data) {
		send("event", params(data, "n", name));
	}
	
	public static void inviteResponse(boolean applicationInstalled, String trackingTag, Map<String, String> data) {
		// Booleans travel as "1" or "0" through flag.
		send("invite_response", params(data, "i", flag(applicationInstalled), "u", trackingTag));
	}
	
	public static void inviteSent(int recipient, String trackingTag, Map<String, String> data) {
		send("invite_sent", params(data, "r", String.valueOf(recipient), "u", trackingTag));
	}
	
	public static void notificationEmailResponse(boolean applicationInstalled, String trackingTag, Map<String, String> data) {
		send("email_response", params(data, "i", flag(applicationInstalled), "u", trackingTag));
	}
	
	public static void notificationEmailSent(List<Integer> recipients, String trackingTag, Map<String, String> data) {
		// Recipients are joined with commas. For example, [3, 5] gives "3,5", which encode later
		// turns into r=3%2C5, and an empty list gives an empty r value.
		StringBuilder list = new StringBuilder();
		for (Integer recipient : recipients) {
			if (list.length() > 0) list.append(',');
			list.append(recipient);
		}
		send("email_sent", params(data, "r", list.toString(), "u", trackingTag));
	}
	
	public static void pageRequest(Map<String, String> data) {
		send("page_request", params(data));
	}
	
	public static void revenueTracking(int value, Map<String, String> data) {
		send("revenue", params(data, "v", String.valueOf(value)));
	}
	
	public static void sendDeviceInformation(Map<String, String> data) {
		send("device_information", params(data));
	}
	
	public static void heartbeat() {
		// With no map and no pairs, only uid follows the message type, as in heartbeat?uid=42.
		send("heartbeat", params(null));
	}
	
	public static void streamPost(String type, String trackingTag, Map<String, String> data) {
		send("stream_post", params(data, "tu", type, "u", trackingTag));
	}
	
	public static void streamPostResponse(boolean applicationInstalled, String type, String trackingTag, Map<String, String> data) {
		send("stream_post_response", params(data, "i", flag(applicationInstalled), "tu", type, "u", trackingTag));
	}
	
	public static void undirectedCommunicationClick(boolean applicationInstalled, String type, Map<String, String> data) {
		send("communication_click", params(data, "i", flag(applicationInstalled), "tu", type));
	}
	
	public static void userInformation(Map<String, String> data) {
		send("user_information", params(data));
	}
	
	public static void goalCount(int goal, int value) {
		send("goal_count", params(null, "n", String.valueOf(goal), "v", String.valueOf(value)));
	}
	
	private static synchronized void send(String messageType, Map<String, String> params) {
		if (queueManager == null) {
			TordemexLog.i(TAG, "No session started, " + messageType + " dropped");
			return;
		}
		// Worked URL: with session key k1 and user 42, customEvent("buy", {v: "3"}) gives the
		// base, then event?uid=42&n=buy&v=3.
		StringBuilder url = new StringBuilder(baseUrl).append(messageType).append("?uid=").append(sessionUserId);
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Both names and values pass through encode, so a null value goes out as an empty
			// value.
			url.append('&').append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
		}
		queueManager.enqueue(url.toString());
	}
	
	/**
	 * The fixed parameters (name, value pairs) in their order, then the map's entries by name.
	 */
	private static Map<String, String> params(Map<String, String> data, String... pairs) {
		// A LinkedHashMap keeps the fixed pairs first. A data entry whose name matches a fixed
		// pair replaces that pair's value but keeps its place. For example, customEvent("buy", {n:
		// "x"}) sends n=x first.
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		if (data != null) {
			// Copying into a TreeMap sorts the data names, so equal maps always give the same URL,
			// whatever order the caller's map uses.
			for (Map.Entry<String, String> entry : new TreeMap<String, String>(data).entrySet()) {
				params.put(entry.getKey(), entry.getValue());
			}
		}
		return params;
	}
	
	private static String flag(boolean value) {
		return value ? "1" : "0";
	}
	
	private static String encode(String value) {
		try {
			// A null value becomes empty text. UTF-8 support is required of every Java platform,
			// so the catch only rethrows.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
