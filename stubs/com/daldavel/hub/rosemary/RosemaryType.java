/*
 * Stand-in for the hub SDK's RosemaryType (a sign-in service, not rebuilt): where a friend search
 * comes from and which friends a list holds.
 */
package com.daldavel.hub.rosemary;

public class RosemaryType {

    public enum RequestFrom { HubSearch, AddressBook }

    public enum FriendType { All }
}
