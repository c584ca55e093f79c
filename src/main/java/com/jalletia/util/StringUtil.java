package com.jalletia.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * String helpers: empty tests, URL encoding, cutting text between markers and tidying HTML for
 * display in a MyWebView.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** UTF-8 query encoding. */
    public static String urlEncode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The text between the first open and the next close after it, or null when either is missing. */
    public static String substringBetween(String s, String open, String close) {
        int start = s.indexOf(open);
        if (start < 0)
            return null;
        start += open.length();
        int end = s.indexOf(close, start);
        return end < 0 ? null : s.substring(start, end);
    }

    /** The text after the first marker, or "" when it is missing. */
    public static String substringAfter(String s, String marker) {
        int start = s.indexOf(marker);
        return start < 0 ? "" : s.substring(start + marker.length());
    }

    /** Removes every literal occurrence of part. */
    public static String remove(String s, String part) {
        return s.replace(part, "");
    }

    /** Drops scripts and styles and the fixed sizes of images, so the content fits the screen. */
    public static String formatHtml(String html) {
        Document doc = Jsoup.parseBodyFragment(html);
        doc.select("script, style").remove();
        doc.select("img").removeAttr("width").removeAttr("height");
        return doc.body().html();
    }

    /** Wraps a body fragment into a whole UTF-8 page whose images fit the width. */
    public static String wrapHtml(String fragment) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + fragment + "</body></html>";
    }

    /**
     * The title with a "(page/total)" suffix, page counted from 0 and shown from 1; an earlier
     * suffix is replaced. An unknown total (<= 0) shows the page alone.
     */
    public static String formatPageTitle(String title, int page, int totalPages) {
        String base = title == null ? "" : title.replaceFirst("\\(\\d+(/\\d+)?\\)$", "");
        return base + "(" + (page + 1) + (totalPages > 0 ? "/" + totalPages : "") + ")";
    }
}
