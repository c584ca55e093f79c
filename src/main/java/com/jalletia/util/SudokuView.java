/*
 * Shows a ListBuilder's entries as a grid of cells, each a title with its icon above it. Tapping a
 * cell starts the entry's activity, with the entry's data as the extras.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.activity.ListBuilderHelper;

/**
 * Grids of screen entries (icon over title).
 */
public class SudokuView {

    /** A grid of a ListBuilder's entries; tapping one starts its activity with its extras. */
    public static class SudokuAdapter extends MyGridView {

        public SudokuAdapter(Context context) {
            super(context);
        }

        public void setData(ListBuilderHelper.ListBuilder b, int columns) {
            setData(b.items, columns);
        }

        @Override
        public View getItemView(int position, View convertView, LayoutInflater inflater) {
            // Each cell this grid makes is a TextView, so a recycled convertView can be cast and
            // reused.
            TextView cell = convertView != null ? (TextView) convertView : new TextView(getContext());
            ListBuilderHelper.ListBuilder.Item item = (ListBuilderHelper.ListBuilder.Item) getItem(position);
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setGravity(Gravity.CENTER);
            cell.setText(item.title);
            // The icon goes in the top slot, above the text; on Android a resource id of 0 draws
            // no icon.
            cell.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            return cell;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ListBuilderHelper.ListBuilder.Item item = (ListBuilderHelper.ListBuilder.Item) getItem(position);
            // startActivity adds the entry's data only when it is not null, and adds
            // FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
            StringResources.startActivity(getContext(), item.activityClass, item.data);
        }
    }
}
