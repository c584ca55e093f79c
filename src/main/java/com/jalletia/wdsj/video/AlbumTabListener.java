/*
 * Fills the album tab of the about screen: when that tab becomes selected, it casts the tab view
 * to an album list and loads albums searched by game name plus the activity's page title.
 */
package com.jalletia.wdsj.video;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.util.StringResources;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.wdsj.R;

class AlbumTabListener implements MyTabHost.TabSelectListener
{
	final VideoParserAboutActivity activity;
	AlbumTabListener(VideoParserAboutActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onTabSelected(View target, int index, boolean selected)
	{
		// Deselection does nothing, so albums load only when the tab is picked.
		if(!selected) return;
		SKZhuanJiListActivity.AlbumListView list = (SKZhuanJiListActivity.AlbumListView)target;
		// query is "<game name> <page title>"
		list.loadAlbums(String.format("%s %s", StringResources.getString(R.string.game_name), activity.getPageTitle()),2);
	}
}
