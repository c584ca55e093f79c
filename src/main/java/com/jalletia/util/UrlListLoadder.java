package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list filled page by page from the web. loadUrl restarts at page 0; later pages load in order,
 * one at a time, off the main thread, when the list is scrolled to its end or the status line
 * under it is tapped, until a page is marked the last one or comes back empty.
 */
public abstract class UrlListLoadder extends LinearLayout {
    protected final MyListView listView;
    final TextView statusView;
    final ArrayList<Object> items = new ArrayList<Object>();
    final Object lock = new Object();
    String url;
    int nextPage;
    volatile int generation;
    volatile boolean lastPage;
    boolean busy, failed, noMore;

    public UrlListLoadder(Context context) {
        super(context);
        setOrientation(VERTICAL);
        listView = new MyListView(context) {
            @Override
            public View getItemView(int position, View convertView, LayoutInflater inflater) {
                return UrlListLoadder.this.getItemView(position, convertView, inflater);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UrlListLoadder.this.onItemClick(parent, view, position, id);
            }
        };
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= items.size() - 1)
                    loadNextPage();
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        statusView = new TextView(context);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        statusView.setPadding(pad, pad, pad, pad);
        statusView.setOnClickListener(v -> loadNextPage());
        addView(statusView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Drops the items and loads page 0 of url. */
    public void loadUrl(String url) {
        this.url = url;
        generation++;
        items.clear();
        listView.setData(items);
        nextPage = 0;
        busy = noMore = false;
        loadNextPage();
    }

    void loadNextPage() {
        if (busy || noMore || url == null)
            return;
        busy = true;
        failed = false;
        showStatus();
        final int gen = generation;
        final int page = nextPage;
        final String pageUrl = url;
        StringResources.runAsync(() -> {
            synchronized (lock) {
                if (gen != generation)
                    return null;
                lastPage = false;
                return loadPage(pageUrl, page);
            }
        }, (result, error) -> {
            if (gen != generation)
                return;
            busy = false;
            if (error != null) {
                failed = true;
                StringResources.log("loadPage " + pageUrl + " " + page + ": " + error);
            } else {
                ArrayList<Object> list = toList(result);
                if (list != null)
                    items.addAll(list);
                noMore = lastPage || list == null || list.isEmpty();
                nextPage++;
                listView.setData(items);
            }
            showStatus();
        });
    }

    void showStatus() {
        statusView.setVisibility(noMore && !busy ? GONE : VISIBLE);
        statusView.setText(busy ? "加载中…" : failed ? "加载失败，点击重试" : "点击加载更多");
    }

    /** Marks the page being loaded as the last one; callable from loadPage. */
    protected void setNoMorePages() {
        lastPage = true;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /** Fetches one page off the main thread; page 0 starts from url. */
    public abstract Object loadPage(String url, int pageIndex) throws Exception;

    /** The items of what loadPage returned; by default it already is the item list. */
    @SuppressWarnings("unchecked")
    public ArrayList<Object> toList(Object pageResult) {
        return (ArrayList<Object>) pageResult;
    }

    public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
