package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Tabs whose views are made on demand: a provider is asked for a new view each time its tab is
 * shown. Views added later go below the tabs.
 */
public class ViewProviderHolder extends LinearLayout {

    public ViewProviderHolder(Context context, boolean flag) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setProviders(Builder builder) {
        MyTabHost host = new MyTabHost(getContext());
        host.setPages(builder, 0);
        addView(host, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** The tabs of a ViewProviderHolder, in the order added. */
    public static class Builder extends MyTabHost.PageBuilder {
        public void add(boolean flag, String title, ViewProvider provider) {
            MyTabHost.Page page = new MyTabHost.Page();
            page.title = title;
            page.provider = provider;
            pages.add(page);
        }
    }

    public interface ViewProvider {
        View createView();
    }
}
