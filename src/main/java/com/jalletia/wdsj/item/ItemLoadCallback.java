/*
 * Row callback for the detail page that loads each delivered row in full, type_info included, into
 * one shared ItemData; if several rows match, the last one wins.
 */
package com.jalletia.wdsj.item;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class ItemLoadCallback implements MyDBManager.OnRowListener{
    private final ItemListView.ItemData item;
    final ItemInfoViewPagerActivity.ItemInfoView view;
    ItemLoadCallback(ItemInfoViewPagerActivity.ItemInfoView view, ItemListView.ItemData item){
        this.view = view;
        this.item = item;
    }
    @Override
    public void onRow(Cursor c){
        item.loadFromCursor(c);
    }
}
