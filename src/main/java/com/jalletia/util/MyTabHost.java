package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A tab host built in code: a row of tab labels on top, the selected page below. It switches
 * pages itself; a page added with its view keeps it, a page with a provider gets a new view from it
 * each time its tab is selected, and its listener hears of every selection and deselection of that page.
 */
public class MyTabHost extends TabHost {
    final LinearLayout labels;
    final FrameLayout content;
    final ArrayList<Page> pages = new ArrayList<Page>();
    int selected = -1;

    public MyTabHost(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        labels = new LinearLayout(context);
        root.addView(labels, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TabWidget tabs = new TabWidget(context);
        tabs.setId(android.R.id.tabs);
        tabs.setVisibility(GONE);
        root.addView(tabs);
        content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        addView(root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Adds the builder's pages in order and selects the page at index. */
    public void setPages(PageBuilder builder, int index) {
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (Page page : builder.pages) {
            final int i = pages.size();
            pages.add(page);
            TextView label = new TextView(getContext());
            label.setPadding(pad, pad, pad, pad);
            label.setGravity(Gravity.CENTER);
            label.setText(page.title);
            label.setOnClickListener(v -> select(i));
            labels.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        select(index);
    }

    /** Shows the page at index (asking its provider for a new view) and tells the listeners. */
    void select(int index) {
        if (index == selected || index < 0 || index >= pages.size())
            return;
        Page page = pages.get(index);
        if (page.provider != null) {
            content.removeView(page.view);
            page.view = page.provider.createView();
        }
        if (page.view.getParent() == null)
            content.addView(page.view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pages.size(); i++) {
            labels.getChildAt(i).setBackgroundColor(i == index ? Color.LTGRAY : Color.TRANSPARENT);
            if (pages.get(i).view != null)
                pages.get(i).view.setVisibility(i == index ? VISIBLE : GONE);
        }
        int old = selected;
        selected = index;
        if (old >= 0)
            fire(old, false);
        fire(index, true);
    }

    void fire(int index, boolean isSelected) {
        Page page = pages.get(index);
        if (page.listener != null)
            page.listener.onTabSelected(page.view, index, isSelected);
    }

    /** A tab: its title, its view (or the provider that makes it) and its listener. */
    static class Page {
        String title;
        View view;
        ViewProviderHolder.ViewProvider provider;
        TabSelectListener listener;
    }

    /** The pages of a MyTabHost, in the order added. */
    public static class PageBuilder {
        final ArrayList<Page> pages = new ArrayList<Page>();

        public void addPage(boolean flag, String title, View view, TabSelectListener listener) {
            Page page = new Page();
            page.title = title;
            page.view = view;
            page.listener = listener;
            pages.add(page);
        }
    }

    public interface TabSelectListener {
        /** tabView is the page's own content view. */
        void onTabSelected(View tabView, int index, boolean selected);
    }
}
