/*
 * Tab callback that, on selection only, casts the tab view to YXBTopicListActivity.YXBTopicView
 * and loads a fixed page URL into it.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.topic.website.YXBTopicListActivity;
import com.jalletia.util.MyTabHost;

class TieZiMijiTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
	TieZiMijiTabListener(TieZiLeiXingActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        if (!selected) {
            return;
        }
        // The cast throws ClassCastException if the tab was built with any other view type, so the
        // page and this listener must be paired.
        final YXBTopicListActivity.YXBTopicView adapter = (YXBTopicListActivity.YXBTopicView) tabView;
        adapter.loadUrl("http://www.yxbao.com/zt/wdsj/miji.html");
    }
}
