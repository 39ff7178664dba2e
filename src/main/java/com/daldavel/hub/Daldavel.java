/*
 * Handles integer call codes from a native-extension host, driving the hub SDK for initialization,
 * account login and temporary-user login, and forwarding every other code to the DaldavelHub
 * activity as an Intent. call returns a JSON result straight away only for status queries.
 * Asynchronous outcomes arrive through the SDK delegate objects held in fields. Those delegates
 * store credentials through DaldavelHub, with DataManager opened around each write, and then
 * report to _listener, which turns each event into a DaldavelCall code passed to send. INIT
 * initializes CSHub with the game index and app id that the other paths then work against.
 */
package com.daldavel.hub;

import android.content.Intent;
import android.util.Log;

import com.daldavel.hub.api.CSHub;
import com.daldavel.hub.api.CSHubDelegate;
import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.api.async.AsyncLogin;
import com.daldavel.hub.api.asyncdelegate.AsyncDelegateLogin;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.TempUser;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.api.ui.Dashboard;
import com.caltabex.android.NativeExtension;
import com.caltabex.android.manager.Global;
import com.caltabex.android.utils.DataManager;
import com.caltabex.android.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Bridges native-extension call codes to the hub SDK. Results of async flows come back through
 * _listener as DaldavelCall codes via send.
 */
public class Daldavel extends NativeExtension {

  /**
   * Game index and app id taken from the INIT params and used to build CSHubSettings.
   */
  private String _game_index;
  private String _app_id;

  /**
   * Temp user returned by the most recent successful temp login.
   */
  private CurrentUser _temp_user;

  /**
   * Second step of the temp flow after join succeeds: the new account is logged in with the same
   * listener used for an existing temp user, so both paths end in _createTempUserLoginListener.
   */
  private TempUser.AsyncDelegateJoinTempUser _createTempUserListener = new TempUser.AsyncDelegateJoinTempUser()
  {
      @Override
      public void onSuccess( String uid, String did, String sessionkey )
      {
          // Request to create Temp User completed successfully.
          TempUser.getInstance().login(_createTempUserLoginListener);
      }

      @Override
      public void onFail(Object data, final String error_code, final String message )
      {
      	Log.i("toz", "\t - temp user create fail.");
      	Log.i("toz", "\t - error code : " + error_code);
      	Log.i("toz", "\t - error message : " + message);
      	
      	// A failed create reports LOGIN_FAIL to the caller and stores nothing.
      	if( _listener != null ) _listener.initFail();
      }
  };

  /**
   * Ends the temp flow. It stores the temp credentials, marks DaldavelHub.isTempUser, and reports
   * initComplete with only the temp info filled.
   */
  private AsyncDelegateLogin _createTempUserLoginListener = new AsyncDelegateLogin()
  {
      @Override
      public void onSuccess( CurrentUser data )
      {
          // Login completed successfully.
    	  Log.i("toz", "\t - success to login temp user.");
          
          _temp_user = data;

          // _temp_user... You can use the object to save local storage. Data like......
          final String temp_uid = _temp_user.uid;
          final String temp_did = _temp_user.did;
          final String temp_session = _temp_user.sessionkey;
          
          Log.i("toz", "\t - temp_uid : " + temp_uid );
          Log.i("toz", "\t - temp_did : " + temp_did );
          

          // Parallel arrays: keys[i] names values[i], so their order must stay matched when either
          // one is edited.
          String[] values = { temp_uid, temp_did, temp_session };
          String[] keys = { "temp_uid", "temp_did", "temp_session" };
          
          // DataManager is opened before the writes and closed after them, the same bracket this
          // class uses around every store and remove.
          DataManager.manager.init( Global.activity );
          DaldavelHub.writeValue( keys, values );
          DataManager.manager.close();
          
          Log.i("toz", "\t - temp user complete.");
          

          JSONObject params = new JSONObject();
          // If a put throws, the partly filled object is still sent below.
          try {
              params.put( "uid", data.uid );
              params.put( "nickname", data.nickname );
              params.put( "pubavatar", data.pubavatar );
          } catch( Exception e ){}
          
          DaldavelHub.isTempUser = true;
          Log.i("toz", "user info : " + params.toString() );
          
          if( _listener != null ) _listener.initComplete( null, params.toString() );
          
          Log.i("toz", "LOGIN TEMP Success." );
      }

      @Override
      public void onFail( Object data, final String error_code, final String message )
      {
      	Log.i("toz", "\t - temp user login fail.");
      	Log.i("toz", "$errorCode : " + error_code );
      	Log.i("toz", "$message : " + message );
      	
      	// After reporting failure, the three temp keys written on success are cleared.
      	if( _listener != null ) _listener.initFail();
      	
      	DataManager.manager.init( Global.activity );
      	DaldavelHub.removeValue( "temp_uid" );
      	DaldavelHub.removeValue( "temp_did" );
      	DaldavelHub.removeValue( "temp_session" );
      	DataManager.manager.close();
      }
  };

  /**
   * Result handler for id/password login through AsyncLogin. It reads the credentials from
   * CSHub.getCurrentUser() rather than from data and stores them under uid, did and session.
   */
  private AsyncDelegateLogin _asyncDelegationLogin = new AsyncDelegateLogin()
  {
      @Override
      public void onSuccess( final CurrentUser data )
      {
          // Login completed successfully.
    	  final String uid = CSHub.getCurrentUser().uid;
          final String did = CSHub.getCurrentUser().did;
          final String session = CSHub.getCurrentUser().sessionkey;
          
          Log.i("toz", "\t - login uid : " + uid );
          Log.i("toz", "\t - login did : " + did );
          
          DataManager.manager.init( Global.activity );
          DaldavelHub.writeValue( "uid", uid );
          DaldavelHub.writeValue( "did", did );
          DaldavelHub.writeValue( "session", session );
          DataManager.manager.close();
          
          Log.i("toz", "\t - success to login." );
          
          

          JSONObject params = new JSONObject();
          try
          {
          	params.put( "uid", data.uid );
              params.put( "nickname", data.nickname );
              params.put( "pubavatar", data.pubavatar );
              Log.i("toz", "pubavatar : " + data.pubavatar );
          }
          catch( Exception e ){}
          
          
          // Once a real account is logged in, any existing temp user is removed.
          if( TempUser.getInstance().isExist() )
          {
          	TempUser.getInstance().remove();
          }
      }

      @Override
      public void onFail( Object data, String error_code, String message )
      {
      	Log.i("toz", "\t - fail to login." );
      	
      	if( _listener != null ) _listener.initFail();
      }
  };


  /**
   * Maps hub results to DaldavelCall codes sent back to the caller.
   */
  private DaldavelHub.DaldavelHubListener _listener = new DaldavelHub.DaldavelHubListener()
  {

  	@Override
  	public void initComplete( String userInfo, String tempInfo )
  	{
  		JSONObject params = new JSONObject();
  		
  		Log.i("toz", "\t - init complete." );
  		Log.i("toz", "\t - user_info : " + userInfo );
  		Log.i("toz", "\t - temp_user_info : " + tempInfo );
  		
  		// Nulls become empty strings so both keys are always present in the payload.
  		if( userInfo == null ) userInfo = "";
  		if( tempInfo == null ) tempInfo = "";
  		
  		// user_id carries the device id, not the hub uid.
  		setParam( params, "user_id", DeviceUtil.getDeviceId() );
  		setParam( params, "user_info", userInfo );
  		setParam( params, "temp_user_info", tempInfo );
		  
			// Example: after a temp login the payload is {user_id: device id, user_info: "",
			// temp_user_info: "{\"uid\":...,\"nickname\":...,\"pubavatar\":...}"}, with the temp
			// info nested as a string.
			send( DaldavelCall.LOGIN_SUCCESS, params );
			Log.i("toz", "\t - init completed." );
  	}
  	
  	@Override
  	public void logout()
  	{
  		Log.i("toz", "logout usccess!!" );
  		send( DaldavelCall.LOGOUT_SUCCESS );
  	}
  	
  	@Override
  	public void initFail()
  	{
			send( DaldavelCall.LOGIN_FAIL );
  	}
  	
  	@Override
  	public void searchFriendSuccess( JSONObject obj )
  	{
  		send( DaldavelCall.SEARCH_FRIEND_SUCCESS, obj );
  	}
  	
  	@Override
  	public void searchFriendFail( String message )
  	{
  		// Failure payloads carry only a message field, set to empty when message is null.
  		JSONObject obj = new JSONObject();
  		setParam( obj, "message", message );
  		send( DaldavelCall.SEARCH_FRIEND_FAIL, obj );
  	}
  	
  	@Override
  	public void getFriendListSuccess( JSONObject obj )
  	{
  		send( DaldavelCall.GET_FRIENDS_LIST_SUCCESS, obj );
  	}
  	
  	@Override
  	public void getFriendListFail( String message )
  	{
  		JSONObject obj = new JSONObject();
  		setParam( obj, "message", message );
  		send( DaldavelCall.GET_FRIENDS_LIST_FAIL, obj );
  	}
  	
  };
	
	/**
	 * SDK-level delegate registered by init, whose events are separate from the per-request login
	 * delegates above.
	 */
	private CSHubDelegate _delegater = new CSHubDelegate()
	{
		// Snapshot of the current user, taken each time the dashboard appears.
		public User _currentUser;
		
		@Override
		public void userLoggedOut(User user)
		{
			Log.i("toz", "\t - logged out." );
			
			if( _listener != null ) _listener.logout();
		}
		
		@Override
		public void userLoggedIn(CurrentUser user)
		{
			// Temp logins are skipped here; their credentials are stored by
			// _createTempUserLoginListener instead.
			if( !user.isTemp() )
			{
				Log.i("toz", "!!!!!!!!!!!!!" );
				Log.i("toz", "\t - uid : " + user.uid );
				Log.i("toz", "\t - did : " + user.did );
				
				DaldavelHub.saveUser();
				
				Log.i("toz", "LOGIN Success." );
			}
		}
		
		@Override
		public void onDashboardDisappear()
		{
			Log.i("toz", "\t - dashboard disappear" );
			// Closing the dashboard runs the same session check that init ends with.
			DaldavelHub.checkSession();
		}

		@Override
		public void onDashboardAppear() 
		{
			_currentUser = CSHub.getCurrentUser();
			Log.i("toz", "\t - dashboard on." );
		}
	};

  public Daldavel( INativeExtension extension )
  {
      super( extension );
      // The listener is static on DaldavelHub. The most recently constructed instance receives all
      // callbacks.
      DaldavelHub.listener = _listener;
  }

  @Override
  public JSONObject call( int callType )
  {
      // Passes null params, which the two-argument form replaces with an empty object.
      return call( callType, null );
  }

  @Override
  public JSONObject call( int callType, JSONObject params )
  {
      // Most codes return this empty object; only IS_LOGIN and GET_USER_INFO fill it or replace
      // it.
      JSONObject result = new JSONObject();
      
      if( params == null ) params =  new JSONObject();
      
      Log.i( "toz", "[Daldavel : " + callType + " ]" );

      try
      {
          // Any exception, such as INIT params without game_index, is logged, and the result built
          // so far is returned.
          switch( callType )
          {
          	case DaldavelCall.INIT: // 초기화
          		init( params.getString( "game_index" ), params.getString( "app_id" ) );
          		break;
          	
          	case DaldavelCall.IS_LOGIN:
          		result.put( "is_login", DaldavelHub.isLogin() );
          		break;
          	
          	case DaldavelCall.LOGIN:
          		String id = null;
          		String password = null;
          		
          		try
          		{
          			// Missing keys leave id or password null, which login treats as a request to
          			// open the dashboard.
          			if( params.has( "id" ) ) id = params.getString( "id" );
          			if( params.has( "password" ) ) password = params.getString( "password" );
          		}
          		catch( Exception e )
          		{
          			e.printStackTrace();
          		}
          		
          		login( id, password );
          		break;
          	
          	// The guest and temp codes share one path.
          	case DaldavelCall.LOGIN_GUEST:
          	case DaldavelCall.LOGIN_TEMP:
          		loginTempUser();
          		break;
          	
          	case DaldavelCall.GET_USER_INFO:
          		result = DaldavelHub.getUserInfo();
          		
          		// A null user info is replaced so callers get an empty object instead.
          		if( result == null )
          		{
          			result = new JSONObject();
          		}
          		
          		break;
          	
          		
          	case DaldavelCall.JOIN:
          		Dashboard.startJoinPage( Global.activity );
          		break;
          		
          	// Codes not handled here go to the DaldavelHub activity.
          	default: // 기본 로직 실행
          		// Example: GET_FRIENDS_LIST with {"page":"1"} starts the DaldavelHub activity with
          		// extras callType=10100 and page="1".
          		command( callType, params );
          	break;
          }
      }
      catch( Exception e )
      {
          e.printStackTrace();
          Log.i( "toz", "[Daldavel.Error : " + callType + " - " + e.toString() + "]" );
      }

      return result;
  }
  
  private void init( String game_index, String app_id )
  {
  	_game_index = game_index;
  	_app_id = app_id;
  	
  	HashMap<String, Object> extensionParams = new HashMap<String, Object>();
  	// The extension parameter map is passed empty.
  	CSHubSettings settings = new CSHubSettings( Global.activity, _game_index, _app_id, extensionParams );
  	CSHub.initialize( Global.activity, settings, _delegater );
  	
  	Log.i("toz", "user : " + CSHub.getCurrentUser() );
  	if( CSHub.getCurrentUser() != null ) Log.i("toz", "name : " + CSHub.getCurrentUser().isTemp() );
  	
  	// Runs after initialize on every INIT.
  	DaldavelHub.checkSession();
  }
  
  private void loginTempUser()
  {
  	// 임시계정 생성여부
		TempUser temp = TempUser.getInstance();
		
	    // An existing temp user is logged in directly; otherwise one is joined first, and a
	    // successful join leads to the same login listener.
	    Log.i("toz", "\t - exsit : " + temp.isExist() );
	    
		// Check, if already created Temp User
	    if( temp.isExist() )
	    {
	    	Log.i("toz", "\t - login to temp user." );
	        temp.login( _createTempUserLoginListener );
	    }
	    else
	    {
	    	Log.i("toz", "\t - create temp user." );
	        TempUser.getInstance().join( _createTempUserListener );
	    }
  }
  
  private void login( String id, String password )
  {
  	Log.i("toz", "" );
  	Log.i("toz", "4. Login with own id." );
  	
      // A stored temp user is logged out before a login with an account.
      if( TempUser.getInstance().isExist() )
      {
      	/* 기존에 임시 UID를 로그아웃 시킨다. */
      	CSHub.logoutUser();
      }
      
      // Both id and password must be non-null and non-empty. For example, id "a" with password ""
      // opens the dashboard instead of sending a request.
      if( (id != null && !id.equals("")) && (password != null && !password.equals("")) )
      {
      	// 아이디, 패스워드로 로그인
          new AsyncLogin( Global.activity, _asyncDelegationLogin).request( id, password );
      }
     // 유저에게 별도의 Dialog 가 없이 바로 로그인 화면을 열어준다.
     else Dashboard.open();
  }
  
  private void command( int callType, JSONObject params )
  {
  	// Each param is copied as a string extra next to callType; getString turns non-string values
  	// into text, and a key whose read throws is skipped.
  	Intent in = new Intent( Global.activity, DaldavelHub.class );
      in.putExtra( "callType", callType );
      
      Iterator<String> keyIter = params.keys();
      
      while( keyIter.hasNext() )
      {
      	String key = keyIter.next();
          
          try
          {
          	String value = params.getString( key );
          	in.putExtra( key, value );
          }
          catch( Exception e ){}
      }
      
      // Both the Intent and this start call depend on Global.activity being set.
      Global.activity.startActivity( in );
  }

  /**
   * A null value is stored as an empty string, a null params object is ignored, and put failures
   * are swallowed.
   */
  private void setParam( JSONObject params, String key, String value )
  {
  	if( params != null )
  	{
  	    try
          {
  	    	if( value == null ) value = "";
  	        params.put( key, value );
          }
          catch( Exception e ){}
  	}
  }
  
  /**
   * Returns null when params is null, when the key is missing or JSON null, or when getString
   * throws.
   */
  private String getParam( JSONObject params, String key )
  {
  	String value = null;
  	
  	if( params != null && !params.isNull( key ) )
  	{
  		try
      {
  			value = params.getString( key );
      }
      catch( Exception e ){}
  	}
  	
  	return value;
  }

}
