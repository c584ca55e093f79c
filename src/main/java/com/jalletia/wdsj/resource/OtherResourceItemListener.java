/*
 * Opens a tapped entry of the other-resources list in the browser, using the item's data as the
 * URL. A data value that is not a String makes the cast throw.
 */
package com.jalletia.wdsj.resource;

import com.jalletia.util.StringResources;
import com.jalletia.wdsj.special_topic.SpecialTopicListView;

class OtherResourceItemListener implements SpecialTopicListView.ItemClickListener
{
	final OtherResourceActivity activity;
	
	OtherResourceItemListener(OtherResourceActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(SpecialTopicListView.ListItem listItem) {
		StringResources.openBrowser((String)listItem.data);
	}
}
