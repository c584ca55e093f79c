/*
 * Tab callback that loads a search URL into the tab's list, built by EntryHelper from a fixed
 * keyword and EntryHelper.guideType.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.wdsj.common.EntryHelper;
import com.jalletia.wdsj.tiezi.TieZiListAdapter;

class TieZiAlbumTabListener implements MyTabHost.TabSelectListener {
	final TieZiLeiXingActivity activity;
	TieZiAlbumTabListener(TieZiLeiXingActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        // Deselection events are dropped, so the load runs only when this tab becomes active.
        if (!selected) {
            return;
        }
        // Throws ClassCastException if this listener is attached to a tab whose view is not a
        // TieZiListAdapter.
        final TieZiListAdapter adapter = (TieZiListAdapter) tabView;
        adapter.loadUrl(EntryHelper.buildSearchUrl("我的世界", EntryHelper.guideType));
    }
}
