/*
 * Lists the titles of the local_topic rows of one subject in a MyGridView. The column count comes
 * from the start bundle. A tap opens LocalTopicNormalContentActivity with the same subject and the
 * tapped title, which are exactly the two keys that screen queries on.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

/**
 * The titles of the local topics (table local_topic) under one topic id, in a grid of the given
 * number of columns; a tap opens LocalTopicNormalContentActivity.
 */
public class LocalTopicNormalListActivity extends MyPageActivity {

    /**
     * Stored as a field so that the grid's click handler can pass it on as the subject.
     */
    String topicId;

    public static void start(Context ctx, String title, String topicId, int columns) {
        Bundle b = createBundle(title);
        b.putString(StringResources.getString(R.string.id), topicId);
        // The column count travels under the activity_data key.
        b.putInt(StringResources.getString(R.string.activity_data), columns);
        StringResources.startActivity(ctx, LocalTopicNormalListActivity.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicId = getIntent().getStringExtra(StringResources.getString(R.string.id));
        final ArrayList<String> titles = new ArrayList<String>();
        // Each row delivered adds one title, in the order the query returns them.
        MyDBManager.query("select title from local_topic where subject = ?", new String[] { topicId },
                new MyDBManager.OnRowListener() {
                    @Override
                    public void onRow(Cursor c) {
                        titles.add(MyDBManager.getString(c, "title"));
                    }
                });
        TitleGrid grid = new TitleGrid(this);
        // Falls back to 1 column when the extra is missing.
        grid.setData(titles, getIntent().getIntExtra(StringResources.getString(R.string.activity_data), 1));
        setContentView(grid);
    }

    class TitleGrid extends MyGridView {
        TitleGrid(Context context) {
            super(context);
        }

        @Override
        public View getItemView(int position, View convertView, LayoutInflater inflater) {
            // Reuses a recycled row view as a TextView, since every view this grid hands out is
            // one.
            TextView v = convertView != null ? (TextView) convertView : new TextView(getContext());
            // Raw pixel padding, not scaled by screen density.
            v.setPadding(20, 30, 20, 30);
            v.setText((String) getItemAtPosition(position));
            return v;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // topicId goes as the subject and the title becomes the page title, which the content
            // screen matches against the title column.
            LocalTopicNormalContentActivity.start(getContext(), topicId, (String) getItemAtPosition(position));
        }
    }
}
