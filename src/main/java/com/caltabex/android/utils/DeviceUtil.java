/*
 * Reads device identifiers and system info, using Global.activity as the context, so an activity
 * must be set before calling any method except getDeviceInfo and getExternalStorageDirectory. The
 * TelephonyManager is fetched once and cached in a static field, and getPhoneNumber and getSerial
 * reuse it.
 */
package com.caltabex.android.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.caltabex.android.manager.Global;

public class DeviceUtil {
    
    private static TelephonyManager _phoneManager;
    
    private static TelephonyManager getPhone() {
        if (_phoneManager == null) {
            _phoneManager = (TelephonyManager)Global.activity.getSystemService(Context.TELEPHONY_SERVICE);
        }
        
        return _phoneManager;
    }
    
    public static String getPhoneNumber() {
        return getPhone().getLine1Number();
    }
    
    public static String getDeviceId() {
        return Settings.Secure.getString(Global.activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    public static String getSerial() {
        return getPhone().getSimSerialNumber();
    }
    
    public static String getDeviceInfo() {
        // Model and OS release joined by a comma.
        return Build.MODEL + "," + Build.VERSION.RELEASE;
    }
    
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
