/*
 * Tab callback that, on selection only, casts the tab view to DLTopicListActivity.DLTopicView and
 * loads a fixed question-and-answer page URL into it.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.topic.website.DLTopicListActivity;
import com.jalletia.util.MyTabHost;

class TieZiWendaTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
	TieZiWendaTabListener(TieZiLeiXingActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        if (!selected) {
            return;
        }
        // The cast throws ClassCastException if the tab was built with any other view type, so the
        // page and this listener must be paired.
        final DLTopicListActivity.DLTopicView adapter = (DLTopicListActivity.DLTopicView) tabView;
        adapter.loadUrl("http://android.d.cn/game/4568/wenda/");
    }
}
