/*
 * Stand-in for the hub SDK's friends page ActivityFriends (a sign-in service's page, not rebuilt):
 * only the flag CSHubInternal resets on logout.
 */
package com.daldavel.hub.activity;

public class ActivityFriends {

    public static boolean isInitInUserLoggin = false;
}
