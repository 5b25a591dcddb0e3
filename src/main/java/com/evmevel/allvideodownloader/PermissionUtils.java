package com.evmevel.allvideodownloader;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

/**
 * Storage-permission helpers of the folder picker.
 */
public final class PermissionUtils {
    public static final String[] REQUIRED_PERMISSIONS = PermissionActivity.REQUIRED_PERMISSIONS;

    /**
     * Held permissions go straight to the callback; otherwise PermissionActivity asks for them and
     * the picker's onActivityResult(1000) reads the outcome.
     */
    public static void requestPermissions(Activity activity, FolderPickerActivity.PermissionResultCallback callback, String[] permissions) {
        if (FolderPickerActivity.hasAllPermissions(activity, permissions)) {
            callback.onGranted();
        } else {
            activity.startActivityForResult(new Intent(activity, PermissionActivity.class), 1000);
        }
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    private PermissionUtils() {
    }
}
