/*
 * Turns each search-result cursor row into an ItemListView.ItemData with only the base columns
 * loaded, so type_info is not read for the search list.
 */
package com.jalletia.wdsj.item;

import android.database.Cursor;

import com.jalletia.util.MyGridView;

class ItemCursorMapper implements MyGridView.CursorParser{
    final ItemSearchTextListener listener;
    ItemCursorMapper(ItemSearchTextListener listener){
        this.listener = listener;
    }
    @Override
    public Object parse(Cursor c) {
        ItemListView.ItemData item = new ItemListView.ItemData();
        item.loadBaseFromCursor(c);
        return item;
    }
}
