/*
 * Maps each cursor row of a skin query to a new SkinItem by reading its columns through
 * SkinItem.readCursor.
 */
package com.jalletia.wdsj.skin;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class SkinCursorMapper implements MyGridView.CursorParser {
	final SkinListView.SkinGridList list;
	
	SkinCursorMapper(SkinListView.SkinGridList list) {
		this.list = list;
	}
	
	@Override
	public Object parse(Cursor cursor) {
		SkinListView.SkinItem skinItem = new SkinListView.SkinItem();
		skinItem.readCursor(cursor);

		return skinItem;
	}
}
