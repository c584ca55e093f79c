/*
 * Builds a two-tab screen from a URL passed in the launching intent: a latest-topics list loaded
 * from that URL and an album list searched by page title. Each tab's listener fills its view when
 * that tab is selected.
 */
package com.jalletia.wdsj.video;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.StringResources;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;
import com.jalletia.wdsj.R;

public class VideoParserAboutActivity extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The extra key is a string resource, and it must match the key VideoParserTypeList stores
		// the item URL under.
		String url = getIntent().getStringExtra(StringResources.getString(R.string.url));
		MyTabHost.PageBuilder tb = new MyTabHost.PageBuilder();
		tb.addPage(false, "最新", new SKZhuanJiVideoTopicListActivity.VideoTopicListView(this),new VideoTopicTabListener(this,url));
		tb.addPage(false, "专辑", new SKZhuanJiListActivity.AlbumListView(this),new AlbumTabListener(this));
		MyTabHost tabHost = new MyTabHost(this);
		tabHost.setup();
		tabHost.setPages(tb, 0);
		setContentView(tabHost);
	}
}
