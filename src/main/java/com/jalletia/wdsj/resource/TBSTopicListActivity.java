/*
 * Lists topics under a category URL taken from the intent, starting in sort mode "0" with the 最新
 * label. TBSTopicListToggleListener flips the mode and reloads through
 * TBSTopicListView.buildListUrl.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

public class TBSTopicListActivity extends MyPageActivity
{
	String sortMode = "0";
	String url;
	TBSTopicListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getExtras().getString(StringResources.getString(R.string.url));
		listView = new TBSTopicListView(this);
		// For a url ending in /c and mode "0", the first request is .../c/list-0-1.html.
		listView.loadUrl(TBSTopicListView.buildListUrl(url, sortMode));
		setContentView(listView);
		ActionBarItem headerBtn = ActionBarItem.create(this, "最新");
		headerBtn.setOnClickListener(new TBSTopicListToggleListener(this));
		addActionBarItem(headerBtn);
	}
	
	public static void start(Context context, String title, String url)
	{
		Bundle data = createBundle(title);
		data.putString(StringResources.getString(R.string.url), url);
		StringResources.startActivity(context, TBSTopicListActivity.class, data);
	}
}
