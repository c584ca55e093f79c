/*
 * Opens a tapped index entry in TBSTopicContentActivity, passing the item's title and its data,
 * which TopicRowReader filled from the url column, cast to String.
 */
package com.jalletia.wdsj.special_topic;

import com.jalletia.wdsj.resource.TBSTopicContentActivity;

final class TopicIndexClickListener implements
        SpecialTopicListView.ItemClickListener {
    private final TopicIndexActivity activity;
    TopicIndexClickListener(TopicIndexActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(SpecialTopicListView.ListItem item) {
        TBSTopicContentActivity.start( activity, item.title, (String) item.data, TBSTopicContentActivity.class);
    }
}
