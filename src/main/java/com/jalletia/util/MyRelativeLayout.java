package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that can take its children from a layout resource.
 */
public class MyRelativeLayout extends RelativeLayout {
    public MyRelativeLayout(Context context) {
        super(context);
    }

    /** Inflates the layout into this view, so its children can be found at once. */
    public void setContentLayout(int layoutRes) {
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
    }
}
