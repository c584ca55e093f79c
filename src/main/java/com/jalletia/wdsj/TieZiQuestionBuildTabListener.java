package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.wdsj.tiezi.WEWSTopicListAdapter;

class TieZiQuestionBuildTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
	TieZiQuestionBuildTabListener(TieZiLeiXingActivity activity) {
		this.activity = activity;
	}

    /**
     * Reloads the 建筑 tag page every time the tab becomes selected and does nothing on deselection.
     */
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        if (!selected) {
            return;
        }
        final WEWSTopicListAdapter adapter = (WEWSTopicListAdapter) tabView;
        adapter.loadUrl("http://mc.5253.com/tag/275508571657.html");
    }
}
