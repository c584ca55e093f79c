package com.jalletia.topic;

/**
 * Holder of an article's fetched pages.
 */
public class TopicContent {

    /** One fetched page of an article: title and date are read on page 0 only; content is HTML. */
    public static class Page {
        public String title;
        public String date;
        public String info;
        public String content;
    }
}
