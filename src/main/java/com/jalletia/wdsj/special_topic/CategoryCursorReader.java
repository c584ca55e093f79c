/*
 * Row callback for a database query: it reads each row's "type" column and appends values that
 * StringUtil.isEmpty does not reject to a list the caller owns.
 */
package com.jalletia.wdsj.special_topic;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

final class CategoryCursorReader implements MyDBManager.OnRowListener {
	private final ArrayList<String> categoryList;

	CategoryCursorReader(ArrayList<String> categoryList) {
		super();
		this.categoryList = categoryList;
	}

	@Override
	public void onRow(Cursor cursor) {
		String type = MyDBManager.getString(cursor, "type");
		if (!StringUtil.isEmpty(type)) {
			categoryList.add(type);
		}
	}
}
