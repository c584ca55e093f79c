package com.jalletia.util;

import android.content.Context;

import java.io.File;

/**
 * The app's folders, under its external files dir (its files dir when there is no external
 * storage), created on demand. Paths have no trailing separator.
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    public static String getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return mkdirs(dir != null ? dir : context.getFilesDir());
    }

    public static String getDownloadDir(Context context) {
        return mkdirs(new File(getAppDir(context), "download"));
    }

    static String mkdirs(File dir) {
        dir.mkdirs();
        return dir.getPath();
    }
}
