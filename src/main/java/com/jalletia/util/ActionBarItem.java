package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text button of the title bar. The item is itself the clicked View, and its label may change
 * after it is added.
 */
public class ActionBarItem extends TextView {

    public ActionBarItem(Context context) {
        super(context);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public static ActionBarItem create(Context context, String text) {
        ActionBarItem item = new ActionBarItem(context);
        item.setText(text);
        return item;
    }
}
