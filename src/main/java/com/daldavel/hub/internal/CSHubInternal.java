/*
 * Holds process-wide state for the hub library: the host Activity, settings, delegate, logged-in
 * user and a Rosemary client built from the settings. initialize() stores an instance the first
 * time it is called and getInstance() returns it, null before that. Login and logout change the
 * current user and report to the delegate, and logout also deletes the image cache folder. Other
 * members check the manifest, derive a device id from the Android ID, the telephony id or the
 * Wi-Fi MAC, and send debug logging through the settings' debug flag.
 */
package com.daldavel.hub.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.daldavel.hub.activity.ActivityFriends;
import com.daldavel.hub.api.CSHubDelegate;
import com.daldavel.hub.api.CSHubSettings;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.LocalStorage;
import com.daldavel.hub.api.resource.User;
import com.daldavel.hub.rosemary.Rosemary;
import com.daldavel.hub.util.Util;

import java.io.File;

public class CSHubInternal {
    // Singleton instance of CSHubInternal
    private static CSHubInternal sInstance = null;

	// Major components
	private Activity mActivity = null;

	//** Everything else **\\
	private CurrentUser mCurrentUser = null;
	CSHubSettings settings = null;
	CSHubDelegate mDelegate = null;
	
	// mainthread handler
	private Handler mMainThreadHandler = null;

	// Tag for log output
	private static final String TAG = "CSHubInternal";

	/**
	 * Both values are computed on first request and then kept for the life of the instance.
	 */
	private String mUDID; // Unique Equipment ID
	private String mMACBase64; // MAC Address Base64
	private static final int MAC_TRIES = 20; // 500 ms apart, so 10 seconds in all
	
    public Rosemary rosemary = null;
    
	public CSHubInternal(Activity mActivity, CSHubSettings settings) {
		
		// Create member variables
		this.mActivity = mActivity;
		this.settings = settings;
		
		// A background thread prepares its own Looper and creates the handler there, so work
		// posted to mMainThreadHandler runs on that thread, and the field stays null until the
		// thread reaches that point.
		Thread t = new Thread(new Runnable() { public void run() {
			Looper.prepare();
			mMainThreadHandler = new Handler();
			Looper.loop();
		}});t.start();
		
		// settings must be non-null, since its fields are read here to build the Rosemary client.
		rosemary = new Rosemary(settings.gameIndex, settings.appid, settings.platform,
				settings.device, settings.apiDefaultVersion, settings.apiParticularVersion,
				settings.apiCountryCode);
	}
	

	//** Global accessors **\\

    /**
     * Get the current instance of CSHubInternal.
     *
     * @return The current default {@link CSHubInternal} instance,
     *  or <code>null</code> if one has not been set.
     */
    public synchronized static CSHubInternal getInstance() {
    	return sInstance;
    }

	public Handler getMainHandler() {
		// Reads the handler of the stored instance rather than this one, so initialize() must have
		// run; the result is null until the looper thread has created it.
		return getInstance().mMainThreadHandler;
	}

	public Activity getMainActivity() { return this.mActivity; }

	public CSHubDelegate getDelegate() { return this.mDelegate; }

	public CSHubSettings getSettings() { return this.settings; }

	//** Lifecycle management **\\

	public static boolean initialize(Activity mActivity, CSHubSettings settings, CSHubDelegate delegate) {
		// A second call keeps the first instance, ignores the new arguments and returns false.
		if (sInstance == null) {
			sInstance = new CSHubInternal(mActivity, settings);
			sInstance.mDelegate = delegate;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true only if every listed activity is declared with orientation in its configChanges
	 * and the INTERNET permission is held; the first missing or wrongly set item logs a message
	 * and returns false.
	 */
	public static boolean validateManifest(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			String[] neededActivityInfo = { 
					"com.daldavel.hub.activity.TabController",
					"com.daldavel.hub.activity.ActivityGroupHome",
					"com.daldavel.hub.activity.ActivityHome", 
					"com.daldavel.hub.activity.ActivityJoin",
					"com.daldavel.hub.activity.ActivityJoinAdditional",
					"com.daldavel.hub.activity.ActivityLogin",
					"com.daldavel.hub.activity.ActivityMyInfo",
					"com.daldavel.hub.activity.ActivityAccountEditEmail",
					"com.daldavel.hub.activity.ActivityAccountEditPhone",
					"com.daldavel.hub.activity.ActivityAccountEditRegion",
					"com.daldavel.hub.activity.ActivityAccountEditPassword",
					"com.daldavel.hub.activity.ActivityAccountEditBirthday",
					"com.daldavel.hub.activity.ActivityAccountEditGender",
					"com.daldavel.hub.activity.ActivityGroupGames",
					"com.daldavel.hub.activity.ActivityGames",
					"com.daldavel.hub.activity.ActivityGamesDesc"
				};
			// For each required name the declared activities are searched for an exact class-name
			// match, and the first match decides that name.
			for ( String activityName : neededActivityInfo ) {
				boolean victory = false;

				// Iterate through all the activities this app has
                for (ActivityInfo ai : info.activities) {
                    if (!ai.name.equals(activityName))
                        continue;

                    String label = ai.loadLabel(pm).toString();
                    if (label != null) {
                        CSHubInternal.log("mj", "Label : " + label);
                    }

                    // If we find that we need, make sure the
                    // configChanges state is correct then break out of this loop
                    if ((ai.configChanges & ActivityInfo.CONFIG_ORIENTATION) == 0) {
                        CSHubInternal.log(
                                TAG,
                                String.format("ActivityInfo for %s has the wrong configChanges.\nPlease consult README.txt for the correct configuration.",
                                        activityName));
                        return false;
                    } else {
                        // Excellent! We have the needed ActivityInfo,
                        // we can move onto the next required Activity
                        victory = true;
                        break;
                    }
                }

				// We didn't manage to find the Activity that was required
				if (!victory) {
					CSHubInternal.log(
							TAG,
							String.format(
									"Couldn't find ActivityInfo for %s.\nPlease consult README.txt for the correct configuration.",
									activityName));
					return false;
				}
			}
			
			
			String[] neededPermissionInfo = { 
					"android.permission.INTERNET"
			};
			for( String perm : neededPermissionInfo ) {
    			// Util.noPermission decides each permission; one missing permission fails the
    			// whole check.
    			if( Util.noPermission(perm, context) ) return false;
			}

			// If the function has made it this far, the AndroidManifest should
			// be good to go!
			return true;

		} catch (PackageManager.NameNotFoundException e) {
			CSHubInternal.log(TAG, String.format(
					"Couldn't find PackageInfo for %s.\nPlease initialize OF with an Activity that lives in your root package.",
					context.getPackageName()));
			return false;
		}
	}

	//** Authentication **\\


	public CurrentUser getCurrentUser() {
		return mCurrentUser;
	}

	public boolean isUserLoggedIn() {
		return getCurrentUser() != null;
	}

	public void loginUser(CurrentUser inuser) {
		// mDelegate is set by initialize(), and inuser must be non-null because getClone() is
		// called on it.
		mCurrentUser = inuser;
		mDelegate.userLoggedIn(inuser.getClone());
	}

	public void logoutUser() {

		User user = null;
		try {
			// With no user logged in, isTemp() throws a NullPointerException that is caught, so
			// the cache is not deleted but the delegate still gets userLoggedOut(null) in finally.
			// A temporary user is also reported as null.
			if(!mCurrentUser.isTemp()) user = mCurrentUser.getClone();
			mCurrentUser = null;
			File imgDirectory = new File(mActivity.getCacheDir() + "/" + LocalStorage.IMAGE_CACHE_DIR + "/");
			Util.deleteFolder(imgDirectory);

		} catch ( NullPointerException npe ) {
		} finally {
			mDelegate.userLoggedOut(user);
			// Cleared on every logout, including one where no user was logged in.
			ActivityFriends.isInitInUserLoggin = false;
		}

	}

	private CurrentUser lastLoggedInUser() {
		return null;
	}

	//** Rubies in the rough **\\

	public String getUDID() {
		// Needs mActivity non-null; the id is looked up only on the first call.
		if (mUDID == null) {
			mUDID = findUDID(mActivity.getApplicationContext());
		}
		return mUDID;
	}

	private String findUDID(Context mContext) {
    	String uuid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A value is rejected when it is null, empty, the text "null" or one fixed value; after
        // the Android ID the telephony device id is tried, and after that the Wi-Fi MAC value.
        if( uuid == null || uuid.equals("") || uuid.equals("null") || uuid.equals("9774d56d682e549c")) {
        	TelephonyManager mTelephonyMgr;
            mTelephonyMgr = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        	uuid = mTelephonyMgr.getDeviceId();
        } 
        
        if( uuid == null || uuid.equals("") || uuid.equals("null") || uuid.equals("9774d56d682e549c")) {
        	uuid = getMACBase64();
        	
        }
        // Every result gets the "android-id-" prefix whichever source gave it; when all sources
        // fail, string concatenation gives "android-id-null".
        uuid = "android-id-" + uuid;
        return uuid;
    }
	
	public String getMACBase64() {
		if (mMACBase64 == null) {
			mMACBase64 = findMACBase64(mActivity.getApplicationContext());
		}
		return mMACBase64;
	}

	/**
	 * When Wi-Fi already reports a MAC, that raw MAC is returned. Otherwise Wi-Fi is switched on
	 * if needed and polled every 500 ms, at most MAC_TRIES times in all. The result is then the
	 * MD5 of the Base64 MAC, so the two paths return differently shaped strings. It is null
	 * without a Wi-Fi service or when no MAC comes in time.
	 */
	private String findMACBase64(Context mContext) {
		
		String ipaddress = null;
		
		WifiManager wfManager = (WifiManager)mContext.getSystemService(Context.WIFI_SERVICE);

		
		if( wfManager != null && wfManager.getConnectionInfo() != null && wfManager.getConnectionInfo().getMacAddress() != null ){
			ipaddress = wfManager.getConnectionInfo().getMacAddress();
			return ipaddress;
		}
		else if( wfManager != null )
		{
			boolean isOff = false;
			int tries = 0;
			// Only when Wi-Fi starts off: setWifiEnabled is retried every 500 ms until it reports
			// success, and isOff records that Wi-Fi must be switched off again at the end.
			if(!wfManager.isWifiEnabled()) { 
				isOff = true;
				while(!wfManager.setWifiEnabled(true) && ++tries < MAC_TRIES)
				{
					try {
						Thread.sleep(500);
					} catch (Exception e) {

					}
				}
			}

			// tries carries over from the enable loop, so both waits share the MAC_TRIES budget;
			// for example, five failed enable attempts leave at most 14 more polls.
			while( (wfManager.getConnectionInfo() == null || wfManager.getConnectionInfo().getMacAddress() == null) && ++tries < MAC_TRIES ){
				try {
					Thread.sleep(500);
				} catch (Exception e) {

				}
			}

			WifiInfo wifiInfo = wfManager.getConnectionInfo(); 
			if( wifiInfo != null && wifiInfo.getMacAddress() != null )
				ipaddress= new String(Util.getMD5Hash(Util.encodeBase64(wifiInfo.getMacAddress().getBytes())));

			// Wi-Fi is switched back off only when this method turned it on.
			if(isOff) wfManager.setWifiEnabled(false);

			return ipaddress;
		}
		return ipaddress;
	}
	
    public static String getIMEI(Context mContext) {
        TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }
    
	private static String getModelString() {
		return Build.MODEL;
	}

	private static String getOSVersionString() {
		return Build.VERSION.RELEASE;
	}

	private static String getScreenInfo(Context ctx) {
		DisplayMetrics metrics = Util.getDisplayMetrics(ctx);
		// density is the display scale factor printed with %f, for example "480x800 (1.500000
		// dpi)".
		return String.format("%dx%d (%f dpi)", metrics.widthPixels, metrics.heightPixels, metrics.density);
	}

	public static String getPlatform(Context ctx) {
		return "Android OS " + getOSVersionString();
	}

	public static String getDevice(Context ctx) {
		return getModelString();
	}

	public static void log(String Tag, String log) {
		// Logs at verbose level only when CSHubSettings.isDebugMode() is true; a null message is
		// logged as the text "(null)".
		if (CSHubSettings.isDebugMode()) {
			Log.v(Tag, log==null?"(null)":log);
		}
	}
	
}
