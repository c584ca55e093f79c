/*
 * Keeps saved topics as a single newline-joined string under the topics key of the saved_topics
 * preferences. save puts the new line first and drops any older line with the same url.
 * SavedTopicView splits the lines back into items and opens a tapped one with the class it was
 * saved from.
 */
package com.jalletia.topic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.StringResources;

import java.util.ArrayList;

/**
 * 我的收藏: the topics saved from article screens, kept in SharedPreferences as lines of
 * "class \t url \t title", the newest first.
 */
public class SavedTopicListActivity extends com.jalletia.activity.MyPageActivity {

    static SharedPreferences prefs(Context ctx) {
        // Uses the application context, so every caller reads and writes the same private file.
        return ctx.getApplicationContext().getSharedPreferences("saved_topics", Context.MODE_PRIVATE);
    }

    /** Saves a topic opened with cls (a TopicContentActivity); an earlier save of url is replaced. */
    public static void save(Context ctx, String title, String url, Class<?> cls) {
        StringBuilder b = new StringBuilder(cls.getName() + "\t" + url + "\t" + title);
        // Example: stored "A\tu1\tt1\nA\tu2\tt2", save of u2 as t3 gives "A\tu2\tt3\nA\tu1\tt1";
        // an empty store splits to one empty line, which the length check skips.
        for (String line : prefs(ctx).getString("topics", "").split("\n"))
            if (line.length() > 0 && !line.split("\t")[1].equals(url))
                b.append('\n').append(line);
        // apply writes in the background, and later reads in this process see the new value at
        // once.
        prefs(ctx).edit().putString("topics", b.toString()).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SavedTopicView view = new SavedTopicView(this);
        setContentView(view);
        view.load();
    }

    static class Saved extends TopicListView.Item {
        String cls;
    }

    /** The list of saved topics; a tap opens the topic's article screen. */
    public static class SavedTopicView extends TopicListView {

        public SavedTopicView(Context context) {
            super(context);
        }

        public void load() {
            // loadPage ignores both url and page and always reads the whole stored list.
            loadUrl("");
        }

        @Override
        public Object loadPage(String url, int page) {
            ArrayList<TopicListView.Item> items = new ArrayList<TopicListView.Item>();
            for (String line : prefs(getContext()).getString("topics", "").split("\n")) {
                if (line.length() == 0)
                    continue;
                // The limit of 3 keeps any tab inside a title in the title field.
                String[] f = line.split("\t", 3);
                Saved item = new Saved();
                item.cls = f[0];
                item.url = f[1];
                item.title = f[2];
                items.add(item);
            }
            // Marks the list as complete, so no further page is asked for.
            setNoMorePages();
            return items;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Saved item = (Saved) getItem(position);
            try {
                // The class name saved with the topic picks the article screen; if it can't be
                // found, the failure is only logged and nothing opens.
                TopicContentActivity.start(getContext(), item.title, item.url, Class.forName(item.cls));
            } catch (ClassNotFoundException e) {
                StringResources.log("saved topic: " + e);
            }
        }
    }
}
