/*
 * Switches search results between two sort orders and reloads them. An empty sortMode becomes "ct"
 * and the label becomes 最新 (newest); otherwise the mode resets to empty with the label 最热
 * (hottest).
 */
package com.jalletia.wdsj.resource;

import android.view.View;

import com.jalletia.util.ActionBarItem;

class TBSSearchToggleListener implements View.OnClickListener
{
	final TBSSearchTopicListActivity activity;
	
	TBSSearchToggleListener(TBSSearchTopicListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActionBarItem headerBtn = (ActionBarItem)v;
		if (activity.sortMode.length() == 0)
		{
			activity.sortMode = "ct";
			headerBtn.setText("最新");
		}
		else
		{
			activity.sortMode = "";
			headerBtn.setText("最热");
		}
		// The mode is appended as an st parameter, giving "...&st=ct" or "...&st=" for the default
		// order.
		activity.listView.loadUrl(
				String.format("%s&st=%s", activity.url, activity.sortMode)
				);
	}
}
