/*
 * Stand-in for the hub SDK's RosemarySharedData (a sign-in service, not rebuilt): whether the SDK
 * talks to the service's test server. The stand-in never does.
 */
package com.daldavel.hub.rosemary;

public class RosemarySharedData {

    public static boolean isUseTestServer() {
        return false;
    }
}
