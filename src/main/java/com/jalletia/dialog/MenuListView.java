/*
 * Builds a white, vertical column of black text rows from a list of strings, so that a popup menu
 * can route every row to one click listener.
 */
package com.jalletia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Vertical list of clickable text rows, one per string, for popup menus. Each row's tag is its
 * string.
 */
public class MenuListView extends LinearLayout {

    public MenuListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setItems(List<String> items, View.OnClickListener listener) {
        // Clears rows from an earlier call, so each call replaces the list instead of adding to
        // it.
        removeAllViews();
        // Converts 12 dp to pixels, e.g. 24 px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setTextColor(Color.BLACK);
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            // The tag lets the shared listener tell which string was tapped from the clicked view.
            row.setTag(item);
            row.setOnClickListener(listener);
            addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
