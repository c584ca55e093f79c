package com.jalletia.topic.website;

import android.content.Context;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListView;

/**
 * Topic list of www.yxbao.com pages (the plain shape of PlainTopicView).
 */
public class YXBTopicListActivity extends TopicListActivity {

    @Override
    public TopicListView createTopicList() {
        return new YXBTopicView(this);
    }

    /** The list view of www.yxbao.com topics. */
    public static class YXBTopicView extends PlainTopicView {
        public YXBTopicView(Context context) {
            super(context);
        }
    }
}
