package com.jalletia.util;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for HTML built by the app. Clicked links go to the LinkHandler; a handler returning
 * true keeps the page where it is.
 */
public class MyWebView extends WebView {
    LinkHandler linkHandler;

    public MyWebView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return linkHandler != null && linkHandler.handleUrl(url);
            }
        });
    }

    public void setLinkHandler(LinkHandler handler) {
        linkHandler = handler;
    }

    /** Shows a page of HTML; it may use asset pictures (file:///android_asset/) and web pictures. */
    public void loadHtml(String html) {
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /** Shows a body fragment wrapped into a whole page. */
    public void loadContent(String fragment) {
        loadHtml(StringUtil.wrapHtml(fragment));
    }

    public interface LinkHandler {
        /** Returns true when the link is consumed. */
        boolean handleUrl(String url);
    }
}
