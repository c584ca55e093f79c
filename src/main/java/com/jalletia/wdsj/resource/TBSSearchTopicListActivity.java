/*
 * Shows search results in a TBSSearchTopicListView loaded from the URL in the intent, with an
 * action-bar button that TBSSearchToggleListener uses to switch sort order. start writes the title
 * and URL into the bundle that onCreate reads back.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

public class TBSSearchTopicListActivity extends MyPageActivity
{
	/**
	 * Empty selects the default order, which matches the initial 最热 label. The toggle listener
	 * swaps it with "ct".
	 */
	String sortMode = "";
	String url;
	TBSSearchTopicListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getIntent().getExtras().getString(StringResources.getString(R.string.url));
		listView = new TBSSearchTopicListView(this);
		listView.loadUrl(url);
		setContentView(listView);
		
		ActionBarItem headerBtn = ActionBarItem.create(this, "最热");
		headerBtn.setOnClickListener(new TBSSearchToggleListener(this));
		addActionBarItem(headerBtn);
	}
	
	public static void start(Context context, String title, String url)
	{
		Bundle data = createBundle(title);
		data.putString(StringResources.getString(R.string.url), url);
		StringResources.startActivity(context, TBSSearchTopicListActivity.class, data);
	}
}
