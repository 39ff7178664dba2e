/*
 * Runs as an invisible Android activity that performs one social-hub request per launch and hands
 * the result back to the game through the static listener. A caller starts it with an int
 * "callType" extra, and onCreate dispatches through call() to open the dashboard, log out, search,
 * invite or list friends. Every path except open() ends in close(), which brings the game's
 * activity (Global.activity) back to the top. Static helpers outside the activity lifecycle
 * restore or save the logged-in session as uid, did and session values in DataManager and report
 * through initComplete. The static fields hub, isTempUser and listener are state shared by all of
 * these paths.
 */
package com.daldavel.hub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.daldavel.hub.api.CSHub;
import com.daldavel.hub.api.async.AsyncFriendList;
import com.daldavel.hub.api.async.AsyncFriendRequestList;
import com.daldavel.hub.api.async.AsyncFriendSearch;
import com.daldavel.hub.api.async.AsyncSessionKeyLogin;
import com.daldavel.hub.api.asyncdelegate.AsyncDelegateFriendList;
import com.daldavel.hub.api.asyncdelegate.AsyncDelegateFriendRequestList;
import com.daldavel.hub.api.asyncdelegate.AsyncDelegateFriendSearch;
import com.daldavel.hub.api.asyncdelegate.AsyncDelegateSessionKeyLogin;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.TempUser;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.api.ui.Dashboard;
import com.daldavel.hub.rosemary.RosemaryType;
import com.caltabex.android.manager.Global;
import com.caltabex.android.utils.DataManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DaldavelHub extends Activity
{
	public String app_id;
	public String game_index;
	
	/**
	 * Set to the newest instance in onCreate, and cleared in onDestroy only while it still points
	 * to that same instance.
	 */
	public static DaldavelHub hub;
	/**
	 * Starts true and turns false only in saveUser or after a successful session-key login;
	 * getUserInfo returns user fields only while it is false.
	 */
	public static boolean isTempUser = true;
	
	/**
	 * Holds the last request code given to call(); the local variable of the same name in onCreate
	 * shadows it and reaches it only through call().
	 */
	private int callType = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		Log.i("toz", "[DaldavelHub CREATE!!!!!!!]");
    	super.onCreate(savedInstanceState);
		Global.addActivity(this);
    	
		// Hides the window so the hub can run its request in the background while the game stays
		// the visible screen.
		setVisible(false);
		
		DaldavelHub.hub = this;
		
		try
		{
			// Work starts only when the launching intent carries a callType extra; without one the
			// activity stays hidden and does nothing.
			if(getIntent() != null)
			{
				Bundle b = getIntent().getExtras();
				
				if(b != null)
				{
					if(b.containsKey("callType"))
					{
						int callType = b.getInt("callType");
						DaldavelHub.this.call(callType);
					}
				}
			}
		}
		catch(Exception ex)
		{
			// Any exception thrown while dispatching is logged here and the hidden activity is
			// left open.
			ex.printStackTrace();
			Log.i("toz", "gotcha~~");
			Log.i("toz", "[Daldavel.Error : " + ex.toString() + "]");
		}
    }
    
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
		// The identity check keeps a later instance that has already replaced hub from being wiped
		// when an older instance is destroyed.
		if(DaldavelHub.hub == this) DaldavelHub.hub = null;
		Log.i("toz", "[DaldavelHub Destroy]");
    }

    private void close()
    {
    	try
    	{
    		// Rebuilds the game activity's class from its package name plus local class name, e.g.
    		// package "a.b" and local name "Main" resolve to class "a.b.Main".
    		Intent intent = new Intent(DaldavelHub.this, Class.forName(Global.activity.getPackageName() + "." + Global.activity.getLocalClassName()));
    		// With CLEAR_TOP, if the game activity is already in the task, the activities above
    		// it, this hub included, are finished and the game comes back to the front.
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		Log.i("toz", "[Global Activity] :" + Global.activity.getPackageName() + "." + Global.activity.getLocalClassName());
			Global.activity.startActivity(intent);
    	}
    	catch(Exception ex)
    	{
    		// If the class cannot be resolved or Global.activity is unset, the error is only
    		// printed and the hub remains on top of the game.
    		ex.printStackTrace();
    	}
		Log.i("toz", "[DaldavelHub Close]");
    }
    
    /** 호출 관리 부분.
     * 
     */
    private int _currentCommand;
    
    private void call(int callType)
    {
		Log.i("toz", "\t - daldavel call : " + callType);
    	this.callType = callType;
    	
    	// A value that matches no case does nothing, so close() is not reached for it;
    	// GET_INVITED_LIST is handled by getSendInviteList.
    	switch(callType)
    	{
    		case DaldavelCall.OPEN:
    			this.open();
    			break;
    			
    			
    		case DaldavelCall.LOGOUT:
    			this.logout();
    			break;
    			
    			
    		case DaldavelCall.SEARCH_FRIEND:
    			this.searchFriend();
    			break;
    			
    			
    		case DaldavelCall.INVITE_FRIEND:
    			this.inviteFriend();
    			break;
    			
    			
    		case DaldavelCall.GET_FRIENDS_LIST:
    			this.getFriendsList();
    			break;
    			
    			
    		case DaldavelCall.GET_INVITE_LIST:
    			this.getInviteList();
    			break;
    			
    			
    		case DaldavelCall.GET_INVITED_LIST:
    			this.getSendInviteList();
    			break;
    	}
    }
    
    public static JSONObject getUserInfo()
    {
    	JSONObject irtn = new JSONObject();
    	
    	try
    	{
    		// The marker key goes into every result, so a caller always gets a non-empty object; a
    		// temp or missing user yields only {"__not_null__":false}.
    		irtn.put("__not_null__", false);
    	}
		catch (Exception ex)
		{
		}
		
    	// User fields are added only when a current user exists and isTempUser has been cleared by
    	// saveUser or the login callback.
    	if(CSHub.getCurrentUser() != null && isTempUser == false)
    	{
    		try
    		{
    			irtn.put("uid", CSHub.getCurrentUser().uid);
    			irtn.put("nickname", CSHub.getCurrentUser().nickname);
    			irtn.put("pubavatar", CSHub.getCurrentUser().pubavatar);
    		}
    		catch(Exception ex)
    		{
    			Log.i("toz", " 3 : " + CSHub.getCurrentUser().uid);
    			Log.i("toz", " 4 : " + CSHub.getCurrentUser().nickname);
    			Log.i("toz", " 5 : " + CSHub.getCurrentUser().pubavatar);
    		}
    	}
    	else
    	{
    		Log.i("toz", " 1 : " + CSHub.getCurrentUser());
    		if(CSHub.getCurrentUser() != null)
    		{
    			Log.i("toz", " 2 : " + CSHub.getCurrentUser().isTemp());
    		}
    	}
    	
    	return irtn;
    }
    
    /**
     * Requires CSHub.getCurrentUser() to be non-null, because its fields are read before anything
     * else; persists the session and then reports success just like the session-key login does.
     */
    public static void saveUser()
    {
    	// Save user's session
    	String uid = CSHub.getCurrentUser().uid;
		String did = CSHub.getCurrentUser().did;
		String session = CSHub.getCurrentUser().sessionkey;
		
    	// Every DataManager access in this class sits between init(Global.activity) and close();
    	// writeValue and readValue depend on the caller to open and close it this way.
    	DataManager.manager.init(Global.activity);
    	writeValue("uid", uid);
    	writeValue("did", did);
    	writeValue("session", session);
		DataManager.manager.close();
		
		Log.i("toz", "\t - uid : " + uid);
		Log.i("toz", "\t - did : " + did);
		Log.i("toz", "\t - session : ***");
		
		// Callback
		Log.i("toz", "\t - log in success.");
		
    	JSONObject irtn = new JSONObject();
    	
    	try
    	{
    		irtn.put("uid", CSHub.getCurrentUser().uid);
    		irtn.put("nickname", CSHub.getCurrentUser().nickname);
    		irtn.put("pubavatar", CSHub.getCurrentUser().pubavatar);
    	}
    	catch(Exception ex)
    	{
    	}
    	
    	// Clearing the flag before notifying the listener means getUserInfo already returns the
    	// user's fields inside initComplete.
    	isTempUser = false;
    	
		if(TempUser.getInstance().isExist() == true)
		{
			TempUser.getInstance().remove();
		}
		
		if(DaldavelHub.listener != null)
		{
			listener.initComplete(irtn.toString(), null);
		}
    }
    
    public static void checkSession()
    {
    	Log.i("toz", "");
    	Log.i("toz", "1. Check session.");
    	
    	String uid;
		String did;
		String session;
		
    	DataManager.manager.init(Global.activity);
    	uid = DaldavelHub.readValue("uid");
    	did = DaldavelHub.readValue("did");
    	session = DaldavelHub.readValue("session");
		DataManager.manager.close();
		
		Log.i("toz", "\t - saved uid : " + uid);
		Log.i("toz", "\t - saved did : " + did);
		Log.i("toz", "\t - saved session : ***");
		
    	// A value counts as missing when it is null or empty, which also covers keys cleared by
    	// removeValue, since that stores "".
    	if(uid == null || uid.equals("") || did == null || did.equals("") ||  session == null || session.equals(""))
    	{
    		
    		if(DaldavelHub.listener != null)
    		{
    			// The listener gets null user info both when no session is stored and, in
    			// _loginListener.onFail, when the stored session is rejected.
    			DaldavelHub.listener.initComplete(null, null);
    		}
    	}
    	else
    	{
    		AsyncDelegateSessionKeyLogin listener = _loginListener;
    		// The login is asynchronous; initComplete is only called later, from _loginListener.
    		new AsyncSessionKeyLogin(Global.activity, listener).request(uid, did, session);
    	}
    }
    
    /**
     * Shared callback for checkSession that refreshes the stored session on success and erases it
     * on failure, calling initComplete in both cases.
     */
    private static AsyncDelegateSessionKeyLogin _loginListener = new AsyncDelegateSessionKeyLogin()
    {
		@Override
		public void onSuccess(CurrentUser user)
		{
			// The stored values come from CSHub.getCurrentUser(), while the JSON sent to the
			// listener is built from the user passed to this callback.
			String uid = CSHub.getCurrentUser().uid;		; //현재 유저 uid 
			String did = CSHub.getCurrentUser().did		;	//현재 유저 did	
			String session = CSHub.getCurrentUser().sessionkey;	//현재 유저 sessionkey
			
			Log.i("toz", "\t - login uid : " + uid);
			Log.i("toz", "\t - login did : " + did);
			Log.i("toz", "\t - login session : ***");
			
			DataManager.manager.init(Global.activity);
			writeValue("uid", uid);
			writeValue("did", did);
			writeValue("session", session);
			DataManager.manager.close();
			
			Log.i("toz", "\t - success to login.");

	    	JSONObject irtn = new JSONObject();
	    	
	    	try
	    	{
	    		irtn.put("uid", user.uid);
	    		irtn.put("nickname", user.nickname);
	    		irtn.put("pubavatar", user.pubavatar);
	    		Log.i("toz", "pubavatar : " + user.pubavatar);
	    	}
	    	catch(Exception ex)
	    	{
	    	}
			
	    	isTempUser = false;
			
			if(TempUser.getInstance().isExist() == true)
			{
				TempUser.getInstance().remove();
			}
			
			if(DaldavelHub.listener != null)
			{
				DaldavelHub.listener.initComplete(irtn.toString(), null);
			}
		}

		@Override
		public void onFail(Object source, String errorCode, String errorMessage)
		{
			Log.i("toz", "\t - fail to login.");
			
			// Erasing all three keys makes the next checkSession go straight to initComplete(null,
			// null) without trying a login.
			DataManager.manager.init(Global.activity);
			removeValue("uid");
			removeValue("did");
			removeValue("session");
			DataManager.manager.close();
			
			if(DaldavelHub.listener != null)
			{
				DaldavelHub.listener.initComplete(null, null);
			}
		}
    };
    
    private void logout()
    {
		// close() only asks Android to start the game activity, so the logout and credential
		// clearing below still run.
		this.close();
		
    	Log.i("toz", "");
    	Log.i("toz", "4. Logout");
    	
    	if(CSHub.isUserLoggedIn())
    	{
    		CSHub.logoutUser();
    	}
    	
    	// Blanks the saved session so a later checkSession does not log the same user back in.
    	DataManager.manager.init(Global.activity);
    	removeValue("uid");
    	removeValue("did");
    	removeValue("session");
    	DataManager.manager.close();
    }
    
    private void open()
    {
		Dashboard.open();
    }
    
    /**
     * A temp user counts as logged out even when CSHub reports a logged-in user.
     */
    public static boolean isLogin()
    {
    	if(CSHub.getCurrentUser() == null || CSHub.getCurrentUser().isTemp() == true)
    	{
    		return false;
    	}
    	
    	return CSHub.isUserLoggedIn();
    }
    
    private void searchFriend()
    {
		// getExtras() is non-null here because call() is reached only from onCreate after the
		// extras were found.
		String keyword = this.getIntent().getExtras().getString("keyword");
		
		// Create callback for friend search.
		AsyncDelegateFriendSearch listener = new AsyncDelegateFriendSearch()
		{
			@Override
			public void onSuccess(ArrayList<User> userlist)
			{
				try 
				{
					Log.i("toz", "\t - search friend success : " + userlist.size());
					JSONObject irtn = DaldavelHub.this.convertFriendsToJSON(userlist);
					// DaldavelHub.listener is not null-checked in the friend callbacks. It must be
					// set before SEARCH_FRIEND or GET_FRIENDS_LIST is sent.
					DaldavelHub.listener.searchFriendSuccess(irtn);
				} 
				catch(Exception ex)
				{
					// Any exception while converting or delivering the list is reported as a
					// failure with a fixed message, and the finally block still closes the hub.
					DaldavelHub.listener.searchFriendFail("Error friends data");
				}
				finally
				{
					DaldavelHub.this.close();
				}
			}
		
			@Override
			public void onFail(Object source, String errorCode, String errorMessage)
			{
				Log.i("toz", "\t - search friend fail.");
				Log.i("toz", "\t - " + errorCode + ", " + errorMessage);
				DaldavelHub.listener.searchFriendFail(errorMessage);
				DaldavelHub.this.close();
			}
		};
		
		// Friend search
		new AsyncFriendSearch(this, listener).request(CSHub.getCurrentUser(), keyword, RosemaryType.RequestFrom.HubSearch);
		
		Log.i("toz", "\t - search friend : " + keyword);
    }
    
    private void inviteFriend()
    {
    	// When the user is not logged in, nothing is requested and close() brings the game back.
    	if(this.isLogin())
    	{
			Log.i("toz", "\t - 5. Invite friends.");
			
			
			AsyncDelegateFriendRequestList listener = new AsyncDelegateFriendRequestList()
			{
				@Override
				public void onSuccess(ArrayList<User> userlist)
				{
					Log.i("toz", "\t - success to check friend requests.");
					
					// This snapshot of the pending requests, taken before the search page opens,
					// is what inviteFriendFinish compares against.
					DaldavelHub.this._requestListBefor = userlist;
					
					// This must be set before the search page opens. When the user returns,
					// onResume sees INVITE_FRIEND and runs inviteFriendFinish.
					DaldavelHub.this._currentCommand = DaldavelCall.INVITE_FRIEND;
					Dashboard.startSearchFriendsPage(DaldavelHub.this);
				}
			
				@Override
				public void onFail(Object source, String errorCode, String errorMessage)
				{
					Log.i("toz", "\t - fail to check friend requests.");
					DaldavelHub.this.close();
				}
			};
			
			new AsyncFriendRequestList(this, listener).request(CSHub.getCurrentUser());
    	}
    	else
    	{
    		this.close();
    	}
    }
    
    /**
     * Filled only by inviteFriend's success callback, which is also the only place that sets
     * INVITE_FRIEND as the pending command.
     */
    private ArrayList<User> _requestListBefor;
    
    /**
     * Fetches the friend-request list again after the search page and logs each uid missing from
     * the earlier snapshot as an invite the user sent, then closes the hub.
     */
    private void inviteFriendFinish()
    {
		AsyncDelegateFriendRequestList listener = new AsyncDelegateFriendRequestList()
		{
			@Override
			public void onSuccess(ArrayList<User> userlist)
			{
				// Each request is checked against every user in the snapshot by uid; e.g. a
				// snapshot of [A, B] and a new list of [A, B, C] logs only C.
				for(User mailuser : userlist)
				{
					// 전에꺼랑 비교한다.
					boolean isNew = true;
					
					for(User lastuser : DaldavelHub.this._requestListBefor)
					{
						if(mailuser.uid.equals(lastuser.uid) == true) 
						{
							isNew = false;
							break;
						}
					}
					
					if(isNew == true)
					{
						// 이 사람한테 보냈다.
						Log.i("toz", "\t - sent invite : " + mailuser.uid + ", " + mailuser.nickname);
					}
				}
				
				Log.i("toz", "\t - success to check friend requests update.");
				DaldavelHub.this.close();
			}
			
			@Override
			public void onFail(Object source, String errorCode, String errorMessage)
			{
				Log.i("toz", "\t - fail to check friend requests update.");
				DaldavelHub.this.close();
			}
		};
		
		new AsyncFriendRequestList(this, listener).request(CSHub.getCurrentUser());
    }
    
    // 다른 페이지로 이동하면
    @Override
    protected void onPause()
    {
		super.onPause();
		
		Log.i("toz", "\t - on pause");
    }
    
    // 원래 Activity로 복귀하면
    @Override
    protected void onResume()
    {
		// Also runs right after onCreate; a pending command is set only by inviteFriend's
		// callback, so the first resume finds 0 and does nothing.
		Log.i("toz", "\t - on resume : " + this._currentCommand);
    	super.onResume();

    	if(this._currentCommand != 0)
    	{
    		switch(this._currentCommand)
    		{
    			// 친구 초대 완료
    			case DaldavelCall.INVITE_FRIEND:
    				this.inviteFriendFinish();
    				break;
    				
    		}

	    	// Resetting the command after dispatch stops a later resume from running
	    	// inviteFriendFinish a second time.
	    	this._currentCommand = 0;
    	}
    }
    
    @SuppressWarnings("unused")
	private void getFriendListFromAddressBook()
    {
		AsyncDelegateFriendSearch listener = new AsyncDelegateFriendSearch()
		{
			@Override
			public void onSuccess(ArrayList<User> userlist)
			{
				Log.i("toz", "\t - address book friends : " + userlist.size());
				
				for(User user : userlist)
				{
					Log.i("toz", "\t - address book : " + user.nickname);
				}
			}
		
			@Override
			public void onFail(Object source, String errorCode, String errorMessage)
			{
				Log.i("toz", "\t - address book friends fail");
			}
		};
		
		// Friend search
		new AsyncFriendSearch(this, listener).request(CSHub.getCurrentUser(), CSHub.getCurrentUser().phonenumber, RosemaryType.RequestFrom.AddressBook);
    }
    
    /**
     * Requests the current user's friends, converts them with convertFriendsToJSON and passes the
     * result to getFriendListSuccess, closing the hub on both success and failure.
     */
    private void getFriendsList()
    {
		Log.i("toz", " ");
        Log.i("toz", "4. Friends");
        
		AsyncDelegateFriendList listener = new AsyncDelegateFriendList()
		{
			@Override
			public void onSuccess(ArrayList<User> userlist, int totalsize, int start, int rcount, int pcount, RosemaryType.FriendType type)
			{
				Log.i("toz", "\t - get friend list success : " + userlist.size());
				
				for(User user : userlist)
				{
					Log.i("toz", "\t - friend : " + user.nickname);
				}
				
				JSONObject irtn = DaldavelHub.this.convertFriendsToJSON(userlist);
				
				DaldavelHub.listener.getFriendListSuccess(irtn);
				DaldavelHub.this.close();
			}
		
			@Override
			public void onFail(Object source, String errorCode, String errorMessage)
			{
				Log.i("toz", "\t - get friend list fail : " + errorCode + ", " + errorMessage);
				
				DaldavelHub.listener.getFriendListFail(errorMessage);
				DaldavelHub.this.close();
			}
		};
		
		new AsyncFriendList(this, listener).request(CSHub.getCurrentUser(), CSHub.getCurrentUser().uid, 100, 0, RosemaryType.FriendType.All);
    }
    
    /**
     * The fetched request list is only logged; no listener method is called with it before the hub
     * closes.
     */
    private void getInviteList()
    {
		Log.i("toz", " ");
    	Log.i("toz", "5. Get sent invite list.");
    	
		AsyncDelegateFriendRequestList listener = new AsyncDelegateFriendRequestList()
		{
			@Override
			public void onSuccess(ArrayList<User> userlist)
			{
				Log.i("toz", "\t - get invite list success : " + userlist.size());
				
				for(User user : userlist)
				{
					Log.i("toz", "\t - invite user : " + user.requestfrom + ", " + user.nickname + " / " + user.friendtype + " / " + user.status);
				}
				DaldavelHub.this.close();
			}
			
			@Override
			public void onFail(Object source, String errorCode, String errorMessage)
			{
				Log.i("toz", "\t - get invite list fail : " + errorCode + ", " + errorMessage);
				DaldavelHub.this.close();
			}
		};
		
		new AsyncFriendRequestList(this, listener).request(CSHub.getCurrentUser());
    }
    
    /**
     * Runs no request and just returns the player to the game.
     */
    private void getSendInviteList()
    {
    	this.close();
    }
    
    /** 친구 목록을 JSON으로 변환한다.
     * - nickname
     * - uid
     * - pubavatar
     * - privavatar
     * 
     */
    private JSONObject convertFriendsToJSON(ArrayList<User> userlist)
    {
    	// Produces {"friends":[{nickname, uid, pubavatar, privavatar}, ...]} in list order, and an
    	// empty list yields "friends": [].
    	JSONObject irtn = new JSONObject();
    	
    	try
    	{
    		JSONArray array_friend = new JSONArray();
    		
			for(User user : userlist)
			{
				JSONObject json_friend = new JSONObject();
				
				json_friend.put("nickname", user.nickname);
				json_friend.put("uid", user.uid);
				json_friend.put("pubavatar", user.pubavatar);
				json_friend.put("privavatar", user.privavatar);
				
				array_friend.put(json_friend);
			}
			
			irtn.put("friends", array_friend);
    	}
		catch (Exception ex)
		{
		}
    	
    	// If building fails, for example on a null list, the catch leaves the object without a
    	// "friends" key and it is returned as it is.
    	return irtn;
    }
    
    /* ****************************************************************
	 * 저장
	 ******************************************************************/
    public static void writeValue(String key, String value)
    {
    	// Wraps the single pair in one-element arrays so that both overloads share the same
    	// storing loop.
    	DaldavelHub.writeValue(new String[] {key}, new String[] {value});
    }
    
    public static void writeValue(String[] key, String[] value)
    {
    	// When the lengths differ nothing is stored at all; e.g. two keys with one value are
    	// logged and dropped, not written in part.
    	if(key.length != value.length)
    	{
    		Log.i("toz", "Wrong key & value. key : " + key.length + ", value : " + value.length);
    	}
    	else
    	{
    		for(int i = 0, max = key.length; i < max; i++)
    		{
    			DataManager.manager.setValue(key[i], value[i]);
    		}
    	}
    }
    
    /* ****************************************************************
	 * 로딩
	 ******************************************************************/
    private static String readValue(String key)
    {
    	// Always returns element 0, because the array overload gives back exactly one value per
    	// key.
    	return DaldavelHub.readValue(new String[] {key})[0];
    }
    
    /**
     * Values come back in the same order as the keys and hold whatever DataManager returns for
     * keys it has never stored.
     */
    private static String[] readValue(String[] key)
    {
    	String[] value = new String[key.length];
    	
    	for(int i = 0, max = key.length; i < max; i++)
		{
    		value[i] = DataManager.manager.getValue(key[i]);
		}
    	
    	return value;
    }
    
    /* ****************************************************************
	 * 삭제
	 ******************************************************************/
    public static void removeValue(String key)
    {
    	// Stores an empty string rather than deleting the entry; checkSession treats "" the same
    	// as a missing value.
    	DaldavelHub.writeValue(key, "");
    }
    
    /**
     * Callback contract for the game; this class calls initComplete from the session paths and the
     * friend-list and search methods from their request callbacks.
     */
    public interface DaldavelHubListener
    {
    	public void initFail();
    	public void logout();
    	public void initComplete(String userinfo, String error);
    	
    	public void getFriendListSuccess(JSONObject friendlist);
    	public void getFriendListFail(String error);
    	
    	public void searchFriendSuccess(JSONObject friendList);
    	public void searchFriendFail(String error);
    };
    
    /**
     * Must be set by the game before any request whose result it wants; the session paths check it
     * for null, but the friend-list and search callbacks call it directly.
     */
    public static DaldavelHubListener listener;
}
