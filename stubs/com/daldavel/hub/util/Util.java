/*
 * Stand-in for the hub SDK's Util (a sign-in service, not rebuilt): the permission, file, hash,
 * Base64, screen and image helpers CSHubInternal and RosemaryHttp use.
 */
package com.daldavel.hub.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.File;
import java.security.MessageDigest;

public class Util {

    /** True when the app does not hold the permission. */
    public static boolean noPermission(String permission, Context context) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED;
    }

    /** Deletes the folder and everything in it; a missing folder is left as it is. */
    public static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFolder(file);
                } else {
                    file.delete();
                }
            }
        }
        folder.delete();
    }

    /** Lower-case hex MD5 of the bytes. */
    public static String getMD5Hash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encodeBase64(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Null when the file is missing or is not an image. */
    public static Bitmap decodeFile(File file) {
        return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
