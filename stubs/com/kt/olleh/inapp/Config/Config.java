/*
 * Stand-in for the KT olleh in-app purchase SDK's settings (store billing service): the debug
 * switch the KT Payment activity sets.
 */
package com.kt.olleh.inapp.Config;

public class Config {
    public static boolean DEBUG = false;
}
