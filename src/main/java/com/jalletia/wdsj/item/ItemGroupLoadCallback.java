/*
 * Row callback that fills one ItemGroup: each row that MyDBManager.query delivers becomes an
 * ItemData with the base columns and is appended to the group's items in delivery order.
 */
package com.jalletia.wdsj.item;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class ItemGroupLoadCallback implements MyDBManager.OnRowListener{
    final ItemViewPagerActvity activity;
    private final ItemViewPagerActvity.ItemGroup group;
    ItemGroupLoadCallback(ItemViewPagerActvity activity, ItemViewPagerActvity.ItemGroup group){
        this.activity = activity;
        this.group = group;
    }
    @Override
    public void onRow(Cursor c){
        ItemListView.ItemData item = new ItemListView.ItemData();
        item.loadBaseFromCursor(c);
        group.items.add(item);
    }
}
