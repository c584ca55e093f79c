package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A grid cell: an image above its label. It may be the root of a layout.
 */
public class ImageText extends LinearLayout {
    final ImageView image;
    final TextView text;

    public ImageText(Context context) {
        this(context, null);
    }

    public ImageText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        addView(image);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text);
    }

    /** An entry of an ImageText grid: its label, its image and the data a tap acts on. */
    public static class Entry {
        public String title;
        public int iconRes;
        public Object data;

        public Entry(String title, int iconRes, Object data) {
            this.title = title;
            this.iconRes = iconRes;
            this.data = data;
        }
    }

    public void setText(CharSequence label) {
        text.setText(label);
    }

    public void setImageRes(int drawableRes) {
        image.setImageResource(drawableRes);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    /** The image's size in pixels. */
    public void setImageSize(int width, int height) {
        image.setLayoutParams(new LayoutParams(width, height));
    }
}
