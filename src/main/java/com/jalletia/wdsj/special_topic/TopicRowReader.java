/*
 * Row callback that turns each topic_index row into a ListItem: the name column becomes the title
 * and the url column the data. Every item gets the two icon resources fixed at construction and is
 * appended to the caller's list in cursor order.
 */
package com.jalletia.wdsj.special_topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

final class TopicRowReader implements MyDBManager.OnRowListener {
	private final ArrayList<SpecialTopicListView.ListItem> items;
	private final int leftIconRes;
	private final int rightIconRes;

	TopicRowReader(ArrayList<SpecialTopicListView.ListItem> items, int leftIconRes, int rightIconRes) {
		super();
		this.items = items;
		this.leftIconRes = leftIconRes;
		this.rightIconRes = rightIconRes;
	}

	@Override
	public void onRow(Cursor cursor) {
		String title = MyDBManager.getString(cursor, "name");
		String url = MyDBManager.getString(cursor, "url");
		items.add(new SpecialTopicListView.ListItem(title, url, leftIconRes, rightIconRes));
	}
}
