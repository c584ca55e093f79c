/*
 * Shows one stored article. start puts the subject under the id key and the article title under
 * the page title key. onCreate reads the content of the local_topic row that matches both keys and
 * loads it into a MyWebView.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

/**
 * A locally stored article (table local_topic): the content of one subject and title, shown as
 * HTML under the title.
 */
public class LocalTopicNormalContentActivity extends MyPageActivity {

    /**
     * Stays empty when no row matches, so the web view then shows an empty page.
     */
    String content = "";

    public static void start(Context ctx, String subject, String topicTitle) {
        Bundle b = createBundle(topicTitle);
        b.putString(StringResources.getString(R.string.id), subject);
        StringResources.startActivity(ctx, LocalTopicNormalContentActivity.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String subject = getIntent().getStringExtra(StringResources.getString(R.string.id));
        // The title matched is the page title from the start bundle, so the row is found by both
        // subject and title.
        MyDBManager.query("select content from local_topic where subject = ? and title = ?",
                new String[] { subject, getPageTitle() }, new MyDBManager.OnRowListener() {
                    @Override
                    public void onRow(Cursor c) {
                        content = MyDBManager.getString(c, "content");
                    }
                });
        MyWebView webView = new MyWebView(this);
        // content is read right after query returns, so only rows delivered by then reach the
        // screen.
        webView.loadContent(content);
        setContentView(webView);
    }
}
