package com.jalletia.wdsj;

import android.content.Context;

import com.jalletia.util.ImageText;

/**
 * A category cell of the older crafting screen {@code HeChengActivity}: its icon above its name.
 */
class CraftItem extends ImageText {
    final String name;

    CraftItem(Context context, String name, int iconRes) {
        super(context);
        this.name = name;
        setText(name);
        setImageRes(iconRes);
    }
}
