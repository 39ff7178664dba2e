/*
 * Stand-in for the hub SDK's LocalStorage (a sign-in service, not rebuilt): the name of its image
 * cache folder.
 */
package com.daldavel.hub.api.resource;

public class LocalStorage {

    public static final String IMAGE_CACHE_DIR = "hub_image_cache";
}
