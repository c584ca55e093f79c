package com.jalletia.wdsj.common;

import android.content.Context;
import android.view.View;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.StringResources;

class SearchClickListener implements View.OnClickListener {
    private final Context m;

    SearchClickListener(Context context) {
        m = context;
    }

    @Override
    public void onClick(View w) {
        // Define dialog items
        StringResources.Choice items[] = {
                new StringResources.Choice("chanpin", "合成品"), new StringResources.Choice("cailiao", "合成材料")
        };
        // Show dialog
        MyNewDialog.create(m, items, new SearchDialogCallback(this, m)).show();
    }
}
