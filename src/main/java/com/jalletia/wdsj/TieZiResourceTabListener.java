/*
 * Tab callback that reloads a resource list from a list URL when the tab is selected. The URL
 * comes from TBSTopicListView.buildListUrl with a fixed base and the argument "0".
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.wdsj.resource.TBSTopicListView;

class TieZiResourceTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
    TieZiResourceTabListener(TieZiLeiXingActivity activity, TBSTopicListView resourceLoader) {
        this.activity = activity;
    	this.resourceLoader = resourceLoader;
    }

    private final TBSTopicListView resourceLoader;
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        if (!selected) {
            return;
        }
        // The loader passed to the constructor is used instead of tabView, so there is no cast and
        // the tab's own view type does not matter here.
        resourceLoader.loadUrl(TBSTopicListView.buildListUrl(
        		"http://mc.tuboshu.com/yxgl-wfjd", "0"));
    }
}
