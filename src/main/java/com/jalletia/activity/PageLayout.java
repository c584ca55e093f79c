package com.jalletia.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's layout, shared by MyPageActivity and MyMainSubActvity: a title bar (title text and
 * action items) over the body.
 */
class PageLayout extends LinearLayout {
    final LinearLayout titleBar = new LinearLayout(getContext());
    final LinearLayout actions = new LinearLayout(getContext());
    final TextView title = new TextView(getContext());
    final FrameLayout body = new FrameLayout(getContext());

    PageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xff3b7a2a);
        titleBar.setPadding(pad, pad, pad, pad);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setSingleLine();
        titleBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        actions.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.addView(actions, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(titleBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Replaces the body with the given view, filling it. */
    void setContent(View view) {
        body.removeAllViews();
        body.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Adds an item to the right of the title. */
    void addAction(View item) {
        actions.addView(item);
    }
}
