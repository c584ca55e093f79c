package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid over a list of items: subclasses draw an item in getItemView and handle a tap in
 * onItemClick.
 */
public abstract class MyGridView extends GridView implements AdapterView.OnItemClickListener {
    final Items items = new Items() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, LayoutInflater.from(getContext()));
        }
    };

    public MyGridView(Context context) {
        super(context);
        setAdapter(items);
        setOnItemClickListener(this);
    }

    /** Turns the cursor's current row into a list item. */
    public interface CursorParser {
        Object parse(Cursor c);
    }

    public void setData(List<?> data, int numColumns) {
        setNumColumns(numColumns);
        setData(data);
    }

    /** The grid shows data in place of what it showed before. */
    public void setData(List<?> data) {
        items.set(data);
    }

    public Object getItem(int position) {
        return items.getItem(position);
    }

    public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /** The adapter of MyGridView and MyListView: the items, one view type. */
    abstract static class Items extends BaseAdapter {
        ArrayList<Object> data = new ArrayList<>();

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        void set(List<?> list) {
            data = new ArrayList<>(list);
            notifyDataSetChanged();
        }
    }
}
