/*
 * Takes numbered requests with JSON bodies and turns each into one Tordemex analytics call. call
 * picks a private sender by code. Each sender reads its required values with getString, parses the
 * numeric ones, copies optional keys into a string map only when they are present and non-empty,
 * and passes everything on. Every sender runs inside its own try, so a missing key or a bad number
 * stops only that call and prints the stack trace. No state is kept between calls.
 */
package com.caltabex.android.tordemex;

import com.tordemex.Tordemex;
import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards analytics calls to Tordemex. Each code reads its own keys from the JSON data.
 */
public class TozTordemex extends NativeExtension{

	public TozTordemex(INativeExtension extension) {
		super(extension);
	}

	@Override
	public JSONObject call(int arg0) {
		// Passes null data. Every sender reads from its data, so a code that reaches a sender this
		// way only prints an exception.
		return call(arg0, null);
	}

	@Override
	public JSONObject call(int arg0, JSONObject arg1) {
		// A code with no matching case gets the empty result and makes no Tordemex call.
		switch(arg0){
		case TozTordemexCall.INIT:
			try {
				init(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.APPLICATION_ADDED:
			try {
				sendApplicationAdded(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.CUSTOM_EVENT:
			try {
				sendCustomEvent(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.INVITE_RESPONSE:
			try {
				sendInviteResponse(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.INVITE_SENT:
			try {
				sendInviteSent(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.NOTIFICATION_EMAIL_RESPONSE:
			try {
				sendNotificationEmailResponse(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.NOTIFICATION_EMAIL_SENT:
			try {
				sendNotificationEmailSent(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.PAGE_REQUEST:
			try {
				sendPageRequest(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.REVENUE_TRACKING:
			try {
				sendRevenueTracking(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.SEND_DEVICE_INFORMATION:
			try {
				sendDeviceInformation(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.STREAM_POST:
			try {
				sendStreamPost(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.STREAM_POST_RESPONSE:
			try {
				sendStreamPostReponse(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.THIRD_PARTY_COMMUNICATION_CLICK:
			try {
				sendUndirectedClick(arg1);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			break;
			
		case TozTordemexCall.USER_INFORMATION:
		try {
			sendUserInformation(arg1);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		break;
		
		case TozTordemexCall.GOAL_COUNT:
		try {
			sendGoalCount(arg1);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		break;
		}
		// Returns a fresh empty object on every path, so callers get no success or failure signal.
		return new JSONObject();
	}

	/**
	 * All five keys are optional, and an empty map is still sent when none are given.
	 */
	private void sendUserInformation(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		// optString returns "" for an absent key, so absent and empty values are both skipped;
		// getString then reads the same value again.
		if(!arg1.optString("b").equals("")){
			data.put("b",arg1.getString("b"));
		}
		if(!arg1.optString("g").equals("")){
			data.put("g", arg1.getString("g"));
		}
		if(!arg1.optString("lc").equals("")){
			data.put("lc", arg1.getString("lc"));
		}
		if(!arg1.optString("ls").equals("")){
			data.put("ls", arg1.getString("ls"));
		}
		if(!arg1.optString("f").equals("")){
			data.put("f", arg1.getString("f"));
		}
		
		Tordemex.userInformation(data);
	}
	/**
	 * tu and i are required; su, s and st1 to st3 are optional.
	 */
	private void sendUndirectedClick(JSONObject arg1) throws JSONException{
		Map<String,String> data = new HashMap<String, String>();
		
		String tu = arg1.getString("tu");
		// i is true only for exactly "1": "1" gives true, while "0" or "true" give false.
		boolean i = arg1.getString("i").equals("1");
		if(!arg1.optString("su").equals("")){
			data.put("su",arg1.getString("su"));
		}
		if(!arg1.optString("s").equals("")){
			data.put("s",arg1.getString("s"));
		}
		if(!arg1.optString("st1").equals("")){
			data.put("st1",arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2",arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3",arg1.getString("st3"));
		}
		
		Tordemex.undirectedCommunicationClick(i, tu, data);
	}

	/**
	 * u, tu and i are required and are passed in the order i, tu, u.
	 */
	private void sendStreamPostReponse(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		String u = arg1.getString("u");
		String tu = arg1.getString("tu");
		boolean i = arg1.getString("i").equals("1");
		
		if(!arg1.optString("r").equals("")){
			data.put("r",arg1.getString("r"));
		}
		if(!arg1.optString("st1").equals("")){
			data.put("st1",arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2",arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3",arg1.getString("st3"));
		}
		
		Tordemex.streamPostResponse(i, tu, u, data);
	}
	
	/**
	 * tu and u are both required, and tu is passed first.
	 */
	private void sendStreamPost(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		String u = arg1.getString("u");
		String tu = arg1.getString("tu");
		if(!arg1.optString("st1").equals("")){
			data.put("st1",arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2",arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3",arg1.getString("st3"));
		}
		
		Tordemex.streamPost(tu, u, data);
	}
	
	/**
	 * All three version parts are optional. The heartbeat follows the device report whenever no
	 * exception came first.
	 */
	private void sendDeviceInformation(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		if(!arg1.optString("v_maj").equals("")){
			data.put("v_maj", arg1.getString("v_maj"));
		}
		if(!arg1.optString("v_min").equals("")){
			data.put("v_min", arg1.getString("v_min"));
		}
		if(!arg1.optString("v_rev").equals("")){
			data.put("v_rev", arg1.getString("v_rev"));
		}
		
		Tordemex.sendDeviceInformation(data);
		Tordemex.heartbeat();
	}
	
	
	private void sendRevenueTracking(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		// v must be an integer string: "1500" gives 1500, while "15.00" throws
		// NumberFormatException and nothing is sent.
		Integer v = Integer.parseInt(arg1.getString("v"));
		
		if(!arg1.optString("tu").equals("")){
			data.put("tu", arg1.getString("tu"));
		}
		if(!arg1.optString("st1").equals("")){
			data.put("st1", arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2", arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3", arg1.getString("st3"));
		}
		
		Tordemex.revenueTracking(v, data);
	}
	

	private void sendPageRequest(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		// Both keys are optional.
		if(!arg1.optString("u").equals("")){
			data.put("u", arg1.getString("u"));
		}
		if(!arg1.optString("ip").equals("")){
			data.put("ip", arg1.getString("ip"));
		}
		
		Tordemex.pageRequest(data);
	}
	private void sendNotificationEmailSent(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		List<Integer> userGroup = new ArrayList<Integer>();
		
		String u = arg1.getString("u");
		// r is a comma list of integers: "3,7,12" gives [3, 7, 12]. With a space, as in "3, 7",
		// parseInt throws. An empty r fails too, because split yields one empty string.
		String[] v = arg1.getString("r").split(",");
		
		for (String is : v) {
			userGroup.add(Integer.parseInt(is));
		}
		
		if(!arg1.optString("st1").equals("")){
			data.put("st1", arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2", arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3", arg1.getString("st3"));
		}
		
		Tordemex.notificationEmailSent(userGroup, u, data);
	}
	
	private void sendNotificationEmailResponse(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		// Same key rules as sendInviteResponse: u and i are required, and r and st1 to st3 are
		// optional.
		String u = arg1.getString("u");
		boolean i = arg1.getString("i").equals("1");
		if(!arg1.optString("r").equals("")){
			data.put("r",arg1.getString("r"));
		}
		if(!arg1.optString("st1").equals("")){
			data.put("st1",arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2",arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3",arg1.getString("st3"));
		}
		
		
		Tordemex.notificationEmailResponse(i, u, data);
	}
	
	private void sendInviteSent(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		// Here r is one required integer string, together with a required u.
		Integer r = Integer.parseInt(arg1.getString("r"));
		String u = arg1.getString("u");
		
		if(!arg1.optString("st1").equals("")){
			data.put("st1", arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2", arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3", arg1.getString("st3"));
		}
		
		Tordemex.inviteSent(r, u, data);
		
	}
	private void sendInviteResponse(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		// Here r is an optional string, unlike the integer r in sendInviteSent.
		String u = arg1.getString("u");
		boolean i = arg1.getString("i").equals("1");
		if(!arg1.optString("r").equals("")){
			data.put("r",arg1.getString("r"));
		}
		if(!arg1.optString("st1").equals("")){
			data.put("st1",arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2",arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3",arg1.getString("st3"));
		}
		
		Tordemex.inviteResponse(i, u, data);
	}
	private void sendCustomEvent(JSONObject arg1) throws JSONException{
		Map<String, String> data = new HashMap<String, String>();
		
		// Defaults to one event when no count is given.
		int count = 1;
		String n = arg1.getString("n");
		
		if(!arg1.optString("v").equals("")){
			data.put("v", arg1.getString("v"));
		}
		
		if(!arg1.optString("l").equals("")){
			data.put("l", arg1.getString("l"));
		}
		
		if(!arg1.optString("st1").equals("")){
			data.put("st1", arg1.getString("st1"));
		}
		if(!arg1.optString("st2").equals("")){
			data.put("st2", arg1.getString("st2"));
		}
		if(!arg1.optString("st3").equals("")){
			data.put("st3", arg1.getString("st3"));
		}
		
		if(!arg1.optString("count").equals("")){
			// getInt also accepts numeric strings, so "3" sends the same event three times with
			// one shared map. A count of 0 or less sends nothing, and a non-numeric count throws
			// before any event is sent.
			count = arg1.getInt("count");
		}
		
		for(int i = 0 ; i < count ;i++){
			Tordemex.customEvent(n, data);
		}
				
	}
	
	
	/**
	 * u and su are both optional.
	 */
	private void sendApplicationAdded(JSONObject arg1) throws JSONException{
		
		Map<String, String> data = new HashMap<String, String>();

		if(!arg1.optString("u").equals("")){
			data.put("u", arg1.getString("u"));
		}
		
		if(!arg1.optString("su").equals("")){
			data.put("su", arg1.getString("su"));
		}
		
		Tordemex.applicationAdded(data);
	}
	
	/**
	 * key, mode and a numeric user_id are required, and the current Global.activity is passed
	 * along with them.
	 */
	private void init(JSONObject arg1) throws JSONException{
		String key = arg1.getString("key");
		String mode = arg1.getString("mode");
		Integer v = Integer.parseInt(arg1.getString("user_id"));
		
		Tordemex.startSession(key, Global.activity, mode, v);
	}
	
	private void sendGoalCount(JSONObject arg1) throws JSONException{
		// n and v must both be integer strings: n "4" and v "10" give goalCount(4, 10).
		int n = Integer.parseInt(arg1.getString("n"));
		int l = Integer.parseInt(arg1.getString("v"));
		
		Tordemex.goalCount(n, l);
	}
}
