/*
 * Flips the topic list between mode "0" (label 最新) and "1" (label 最热), then reloads from the first
 * page of the chosen mode. Any value other than "1" switches to "1".
 */
package com.jalletia.wdsj.resource;

import android.view.View;

import com.jalletia.util.ActionBarItem;

class TBSTopicListToggleListener implements View.OnClickListener
{
	final TBSTopicListActivity activity;
	
	TBSTopicListToggleListener(TBSTopicListActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		ActionBarItem headerBtn = (ActionBarItem)v;
		if (activity.sortMode.equals("1"))
		{
			activity.sortMode = "0";
			headerBtn.setText("最新");
		}
		else
		{
			activity.sortMode = "1";
			headerBtn.setText("最热");
		}
		activity.listView.loadUrl(
				TBSTopicListView.buildListUrl(activity.url, activity.sortMode)
				);
	}
}
