/*
 * Click handler made by createSearchItem; it shows a dialog with two choices keyed chanpin and
 * cailiao, and passes the picked key and label to a SearchDialogCallback, which uses the key as
 * the column to filter.
 */
package com.jalletia.wdsj.common;

import android.content.Context;
import android.view.View;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.StringResources;

class SearchClickListener implements View.OnClickListener {
    private final Context context;

    SearchClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Define dialog items
        StringResources.Choice[] items = {
                new StringResources.Choice("chanpin", "合成品"), new StringResources.Choice("cailiao", "合成材料")
        };
        // Show dialog
        MyNewDialog.create(context, items, new SearchDialogCallback(this, context)).show();
    }
}
