package com.jalletia.util;

import android.content.Context;

import java.io.File;

/**
 * The app's folders, under its external files dir (its files dir when there is no external
 * storage). Paths have no trailing separator; who writes a file there makes its folder.
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    public static String getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getPath();
    }

    public static String getDownloadDir(Context context) {
        return getAppDir(context) + "/download";
    }
}
