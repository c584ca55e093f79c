package com.jalletia.topic.website;

import android.content.Context;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListView;

/**
 * Topic list of android.d.cn pages (the plain shape of PlainTopicView).
 */
public class DLTopicListActivity extends TopicListActivity {

    @Override
    public TopicListView createTopicList() {
        return new DLTopicView(this);
    }

    /** The list view of android.d.cn topics. */
    public static class DLTopicView extends PlainTopicView {
        public DLTopicView(Context context) {
            super(context);
        }
    }
}
