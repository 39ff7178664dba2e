/*
 * Shared constants: a log tag, the module version as a string built from its three parts, and two
 * Version values.
 */
package com.daldavel.module;

import com.daldavel.module.util.Version;

public interface Constants {
	
	public static final String TAG = "ModuleManager";

    public static final int VERSION_MAJOR = 1;
    public static final int VERSION_MINOR = 2;

    public static final int VERSION_BUILD = 9;
	
	/**
	 * After new, Version names the class, not this field.
	 */
	public static final String 				Version = new Version(VERSION_MAJOR, VERSION_MINOR, VERSION_BUILD).toString();
    public static final Version supportedActiveUserVersion = new Version(1, 0, 0);
    public static final Version supportedNewsBanner2Version = new Version(1, 0, 0);
}
