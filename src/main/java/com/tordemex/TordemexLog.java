/*
 * Sends Tordemex's debug and info lines to android.util.Log, under either the caller's tag or the
 * fixed default tag.
 */
package com.tordemex;

import android.util.Log;

/**
 * Tordemex's logging, over android.util.Log. Messages without a tag go under "Tordemex".
 */
public class TordemexLog {
	
	private static final String TAG = "Tordemex";
	
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
	
	public static void d(String msg) {
		Log.d(TAG, msg);
	}
	
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
