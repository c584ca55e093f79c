/*
 * Tab callback that, once the tab is selected, casts the tab view to YXGTopicListAdapter and loads
 * a fixed guide page URL into it.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.wdsj.tiezi.YXGTopicListAdapter;

class TieZiShengcunTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
	TieZiShengcunTabListener(TieZiLeiXingActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        // Deselection is ignored; a tab view of any other type makes the cast below throw
        // ClassCastException.
        if (!selected) {
            return;
        }
        final YXGTopicListAdapter adapter = (YXGTopicListAdapter) tabView;
        adapter.loadUrl("http://minecraft.gamedog.cn/gonglue/shengcun.html");
    }
}
