package com.jalletia.title_container;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical container of sections; each section starts with a right-aligned title line.
 */
public class TitleTextLineAlignRight extends LinearLayout {

    public TitleTextLineAlignRight(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Appends a title line and returns its TextView. */
    public TextView addTitle(String title) {
        TextView view = new TextView(getContext());
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.RIGHT);
        view.setText(title);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return view;
    }
}
