package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list of rows, each an icon and a title; a tap calls onItemClick(view, position, item).
 */
public class IconTextListView extends MyListView {

    public IconTextListView(Context context) {
        super(context);
    }

    /** A row: title, icon and the data a tap acts on. */
    public static class Item extends ImageText.Entry {
        public Item(String title, int iconRes, Object data) {
            super(title, iconRes, data);
        }
    }

    /** Collects items in the order they are added. */
    public static class IconTextItemBuilder {
        public ArrayList<Item> items = new ArrayList<>();

        public void addItem(String title, int iconRes, Object data) {
            items.add(new Item(title, iconRes, data));
        }
    }

    public void onItemClick(View view, int position, Item item) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onItemClick(view, position, (Item) getItem(position));
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(getContext());
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
        }
        Item item = (Item) getItem(position);
        row.setText(item.title);
        row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        return row;
    }
}
