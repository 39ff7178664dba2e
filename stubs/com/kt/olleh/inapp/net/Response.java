/*
 * Stand-in for the KT olleh in-app purchase SDK's API response (store billing service); only
 * named as a parameter type by the KT Payment activity.
 */
package com.kt.olleh.inapp.net;

public class Response {
}
