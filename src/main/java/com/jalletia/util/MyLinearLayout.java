package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A LinearLayout, vertical unless told otherwise.
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Inflates the layout into this view, so findViewById finds its views at once. */
    public void setContentLayout(int layoutRes) {
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
    }
}
