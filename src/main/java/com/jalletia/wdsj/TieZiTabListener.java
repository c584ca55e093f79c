/*
 * Tab callback that casts the selected tab's view to WEWSTopicListAdapter and loads a fixed tag
 * page, the same URL TieZiTag275Listener loads.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.wdsj.tiezi.WEWSTopicListAdapter;

class TieZiTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
	TieZiTabListener(TieZiLeiXingActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        // Only selection triggers a load; deselection returns before the cast.
        if (!selected) {
            return;
        }
        final WEWSTopicListAdapter adapter = (WEWSTopicListAdapter) tabView;
        adapter.loadUrl("http://mc.5253.com/tag/275508571657.html");
    }
}
