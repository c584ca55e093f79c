/*
 * Shows one TopicListView made by the subclass as the whole screen, then has it load the URL taken
 * from the intent extra keyed by the R.string.url string.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

/**
 * A screen with one topic list, loaded from the url extra.
 */
public abstract class TopicListActivity extends MyPageActivity {

    public abstract TopicListView createTopicList();

    public static void start(Context ctx, String title, String url, Class<?> cls) {
        TopicContentActivity.start(ctx, title, url, cls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createTopicList runs after super.onCreate, so the activity can serve as the view's
        // Context.
        TopicListView list = createTopicList();
        setContentView(list);
        list.loadUrl(getIntent().getStringExtra(StringResources.getString(R.string.url)));
    }
}
