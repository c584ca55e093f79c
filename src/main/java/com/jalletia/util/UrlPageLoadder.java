package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loads a URL's page in the background through its PageHandler and shows the result: the
 * handler (a View) fills this view, with a busy indicator and an error message on top.
 */
public class UrlPageLoadder extends FrameLayout {
    PageHandler handler;
    final ProgressBar busyView;
    final TextView errorView;

    public UrlPageLoadder(Context context) {
        super(context);
        errorView = new TextView(context);
        errorView.setText("加载失败");
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        busyView = new ProgressBar(context);
        busyView.setVisibility(GONE);
        addView(busyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPageHandler(PageHandler h) {
        handler = h;
        addView((View) h, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads page 0 of url; a failure or a page the handler does not render shows the error. */
    public void load(final String url) {
        errorView.setVisibility(GONE);
        setBusy(true);
        StringResources.runAsync(() -> handler.load(url, 0), (data, error) -> {
            setBusy(false);
            if (error != null)
                StringResources.log("load " + url + ": " + error);
            if (error != null || !handler.onLoaded(data))
                errorView.setVisibility(VISIBLE);
        });
    }

    /** Shows or hides the busy indicator. */
    public void setBusy(boolean busy) {
        busyView.setVisibility(busy ? VISIBLE : GONE);
    }

    public interface PageHandler {
        /** Draws the loaded data on the main thread; false when nothing could be shown. */
        boolean onLoaded(Object data);

        /** Fetches a page off the main thread. */
        Object load(String url, int page) throws Exception;

        boolean isSinglePage();
    }

    public interface PageListener {
        void onPageChanged(int page, int totalPages);
    }
}
