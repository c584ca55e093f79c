package com.jalletia.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wallpaper data handed to WallpaperGridActivity.
 */
public class WallpaperUtil {

    /** Thumbnail and picture URL pairs in the order added, and the folder pictures are saved in. */
    public static class WallpaperList implements Serializable {
        public final String saveDir;
        public final ArrayList<String> thumbUrls = new ArrayList<String>();
        public final ArrayList<String> imageUrls = new ArrayList<String>();

        public WallpaperList(String saveDir) {
            this.saveDir = saveDir;
        }

        public void add(String thumbUrl, String imageUrl) {
            thumbUrls.add(thumbUrl);
            imageUrls.add(imageUrl);
        }
    }
}
