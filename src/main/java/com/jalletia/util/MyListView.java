package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list over a list of items: subclasses draw an item in getItemView and handle a tap in
 * onItemClick.
 */
public abstract class MyListView extends ListView implements AdapterView.OnItemClickListener {
    final MyGridView.Items items = new MyGridView.Items() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, LayoutInflater.from(getContext()));
        }
    };

    public MyListView(Context context) {
        super(context);
        setAdapter(items);
        setOnItemClickListener(this);
    }

    /** The gap between rows, in pixels. */
    public void setSpacing(int px) {
        setDivider(new ColorDrawable(Color.TRANSPARENT));
        setDividerHeight(px);
    }

    /** The list shows data in place of what it showed before. */
    public void setData(List<?> data) {
        items.set(data);
    }

    /** The items in display order. */
    public ArrayList<Object> getData() {
        return items.data;
    }

    public Object getItem(int position) {
        return items.getItem(position);
    }

    /** The list shows the rows of sql, each turned into an item by parser. */
    public void loadQuery(String sql, MyGridView.CursorParser parser) {
        ArrayList<Object> rows = new ArrayList<>();
        MyDBManager.query(sql, c -> rows.add(parser.parse(c)));
        setData(rows);
    }

    public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
