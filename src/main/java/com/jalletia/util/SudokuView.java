package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.jalletia.activity.ListBuilderHelper;

/**
 * Grids of screen entries (icon over title).
 */
public class SudokuView {

    /** A grid of a ListBuilder's entries; tapping one starts its activity with its extras. */
    public static class SudokuAdapter extends GridView {
        ListBuilderHelper.ListBuilder builder;

        public SudokuAdapter(Context context) {
            super(context);
            setOnItemClickListener((parent, view, position, id) -> {
                ListBuilderHelper.ListBuilder.Item item = builder.items.get(position);
                StringResources.startActivity(getContext(), item.activityClass, item.data);
            });
        }

        public void setData(ListBuilderHelper.ListBuilder b, int columns) {
            builder = b;
            setNumColumns(columns);
            setAdapter(new BaseAdapter() {
                public int getCount() {
                    return builder.items.size();
                }

                public Object getItem(int position) {
                    return builder.items.get(position);
                }

                public long getItemId(int position) {
                    return position;
                }

                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView cell = convertView != null ? (TextView) convertView : new TextView(getContext());
                    ListBuilderHelper.ListBuilder.Item item = builder.items.get(position);
                    int pad = (int) (10 * getResources().getDisplayMetrics().density);
                    cell.setPadding(pad, pad, pad, pad);
                    cell.setGravity(Gravity.CENTER);
                    cell.setText(item.title);
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
                    return cell;
                }
            });
        }
    }
}
