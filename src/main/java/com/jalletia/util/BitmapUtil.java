package com.jalletia.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** Writes bmp as a PNG file dir/fileName, creating dir when missing; an I/O error is logged. */
    public static void save(String dir, String fileName, Bitmap bmp) {
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            StringResources.log("save " + fileName + ": " + e);
        }
    }
}
