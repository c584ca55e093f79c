/*
 * Shows a list of video types and opens the about screen for the tapped one. The list is filled at
 * creation by calling a tab listener's select callback directly, and each item's data is passed on
 * as the URL.
 */
package com.jalletia.wdsj.video;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.IconTextListActivity;
import com.jalletia.util.IconTextListView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;
import com.jalletia.wdsj.VideoTypeTabListener;

public class VideoParserTypeActivity extends IconTextListActivity
{
	@Override
	public IconTextListView createListView()
	{
		VideoParserTypeList list = new VideoParserTypeList(this);
		// The callback runs by hand with selected set to true, so it fills this list as if a tab
		// had been picked, with no host activity given.
		new VideoTypeTabListener(null).onTabSelected(list, 0, true);
		return list;
	}
	public static class VideoParserTypeList extends IconTextListView
	{
		
		public VideoParserTypeList(Context context){super(context);}
		@Override
		public void onItemClick(View view, int position, IconTextListView.Item item)
		{
			Bundle data = MyPageActivity.createBundle(item.title);
			// The cast requires item.data to hold a String.
			data.putString(StringResources.getString(R.string.url), (String)item.data);
			StringResources.startActivity(getContext(), VideoParserAboutActivity.class, data);
		}
	}
}
