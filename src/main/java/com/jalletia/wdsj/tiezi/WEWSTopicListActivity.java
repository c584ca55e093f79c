/*
 * Topic list screen whose only customisation is supplying a WEWSTopicListAdapter.
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListView;

public class WEWSTopicListActivity extends TopicListActivity {

	@Override
	public TopicListView createTopicList() {
		return new WEWSTopicListAdapter(this);
	}

}
