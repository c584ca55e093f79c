/*
 * Loads the latest-topics tab from a URL fixed at construction, only when that tab becomes
 * selected; deselection is ignored.
 */
package com.jalletia.wdsj.video;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

class VideoTopicTabListener implements MyTabHost.TabSelectListener
{
	final VideoParserAboutActivity activity;
	VideoTopicTabListener(VideoParserAboutActivity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}
	private final String url;
	@Override
	public void onTabSelected(View target, int index, boolean selected)
	{
		if(!selected) return;
		// The target must be a VideoTopicListView, as the about screen registers it.
		SKZhuanJiVideoTopicListActivity.VideoTopicListView list = (SKZhuanJiVideoTopicListActivity.VideoTopicListView)target;
		list.loadUrl(url);
	}
}
