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
    final boolean pageCharset;
    Document document;

    public HtmlParser(String url) {
        this(url, null, false);
    }

    /** pageCharset: take the charset from the page itself, never from the HTTP header. */
    public HtmlParser(String url, boolean pageCharset) {
        this(url, null, pageCharset);
    }

    /** The page is decoded with charset, whatever it declares. */
    public HtmlParser(String url, String charset) {
        this(url, charset, false);
    }

    HtmlParser(String url, String charset, boolean pageCharset) {
        this.url = url;
        this.charset = charset;
        this.pageCharset = pageCharset;
    }

    /** The page's Document, fetched on the first call. */
    public Document parse() {
        if (document == null) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = c.getInputStream()) {
                    String cs = charset;
                    String type = c.getContentType();
                    if (cs == null && !pageCharset && type != null && type.contains("charset="))
                        cs = type.substring(type.indexOf("charset=") + 8).replace("\"", "").split(";")[0].trim();
                    document = Jsoup.parse(in, cs, url);
                } finally {
                    c.disconnect();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return document;
    }
}
