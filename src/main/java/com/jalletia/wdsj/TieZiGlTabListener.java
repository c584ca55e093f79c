/*
 * Tab callback that casts the tab view to YXWTopicListAdapter and loads a fixed listing URL into
 * it whenever the tab is selected.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.wdsj.tiezi.YXWTopicListAdapter;

class TieZiGlTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
	TieZiGlTabListener(TieZiLeiXingActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        // Deselection returns early, so the page is reloaded only when the tab becomes active.
        if (!selected) {
            return;
        }
        final YXWTopicListAdapter adapter = (YXWTopicListAdapter) tabView;
        adapter.loadUrl("http://www.yxdown.com/zt/Minecraft/gl/");
    }
}
