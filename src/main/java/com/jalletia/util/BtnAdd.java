package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A full-width clickable row: a label with an icon at its end.
 */
public class BtnAdd extends TextView {

    public BtnAdd(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextColor(Color.BLACK);
    }

    /** Shows the drawable resource at the row's end. */
    public void setIcon(int drawableRes) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
    }
}
