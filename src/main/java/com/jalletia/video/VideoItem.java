package com.jalletia.video;

/** A keyword whose latest videos a VideoListView lists. */
public class VideoItem {
    public final String title;

    public VideoItem(String title) {
        this.title = title;
    }
}
