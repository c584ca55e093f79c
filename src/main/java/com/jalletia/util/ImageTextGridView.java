package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A two-column grid of ImageText.Entry items, each drawn as an ImageText that styleItem may
 * restyle.
 */
public class ImageTextGridView extends MyGridView {

    public ImageTextGridView(Context context) {
        super(context);
        setNumColumns(2);
    }

    /** Called once for each new cell. */
    public void styleItem(ImageText v) {
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        ImageText v = (ImageText) convertView;
        if (v == null) {
            v = new ImageText(getContext());
            styleItem(v);
        }
        ImageText.Entry entry = (ImageText.Entry) getItem(position);
        v.setText(entry.title);
        v.setImageRes(entry.iconRes);
        return v;
    }
}
