/*
 * Click handler made by createForumItem; it shows a dialog with two choices, whose keys are
 * EntryHelper's guideType and newsType, and hands the chosen key and label to a
 * GuideDialogCallback bound to the same context.
 */
package com.jalletia.wdsj.common;

import android.content.Context;
import android.view.View;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.StringResources;

class GuideClickListener implements View.OnClickListener {
    private final Context context;

    GuideClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Define dialog items
        StringResources.Choice[] items = {
                new StringResources.Choice(EntryHelper.guideType, "游戏攻略"), new StringResources.Choice(EntryHelper.newsType, "游戏资讯")
        };
        // Show dialog
        MyNewDialog.create(context, items, new GuideDialogCallback(this, context)).show();
    }
}
