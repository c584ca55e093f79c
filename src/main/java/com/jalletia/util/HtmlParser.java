package com.jalletia.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one web page and parses it with jsoup. The fetch is synchronous (call it off the UI
 * thread); a network failure is thrown as an unchecked exception.
 */
public class HtmlParser {
    final String url;
    final String charset;

    public HtmlParser(String url) {
        this(url, null);
    }

    /** The flag changes nothing: the charset is found as for HtmlParser(url). */
    public HtmlParser(String url, boolean flag) {
        this(url, null);
    }

    /** The page is decoded with charset (null: the HTTP header's, else what the page declares). */
    public HtmlParser(String url, String charset) {
        this.url = url;
        this.charset = charset;
    }

    /** Fetches and parses the page. */
    public Document parse() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                String cs = charset;
                String type = c.getContentType();
                if (cs == null && type != null && type.contains("charset="))
                    cs = type.substring(type.indexOf("charset=") + 8).replace("\"", "").split(";")[0].trim();
                return Jsoup.parse(in, cs, url);
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
