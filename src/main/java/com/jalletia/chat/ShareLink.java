package com.jalletia.chat;

/** Links of pages that can be commented on; only LinkInfo is used. */
public class ShareLink {
    /** A page's display title and the stable id its comments are filed under (e.g. "item_" + name). */
    public static class LinkInfo {
        public final String title;
        public final String id;

        public LinkInfo(String title, String id) {
            this.title = title;
            this.id = id;
        }
    }
}
