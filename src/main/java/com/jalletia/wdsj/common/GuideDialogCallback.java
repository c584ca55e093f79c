/*
 * Receives the choice from the dialog that GuideClickListener opens, and opens
 * TieZiListViewActivity with a search address built from that choice.
 */
package com.jalletia.wdsj.common;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;
import com.jalletia.wdsj.tiezi.TieZiListViewActivity;

class GuideDialogCallback implements MyNewDialog.OnChoiceListener {
    final GuideClickListener guideClickListener;
    private final Context context;

    GuideDialogCallback(GuideClickListener guideClickListener, Context context) {
        this.guideClickListener = guideClickListener;
        this.context = context;
    }

    @Override
    public void onChoice(String key, String text) {
        // Build the url.
        String title = "我的世界 " + text;
        // The label gets a fixed prefix, and that one string is both the search query and the page
        // title; key becomes the URL's type, so choosing newsType gives type=news.
        String url = EntryHelper.buildSearchUrl(title, key);
        // Pass the url as a bundle parameter to the activity.
        Bundle b = TieZiListViewActivity.createBundle(title);
        b.putString(StringResources.getString(R.string.url), url);
        StringResources.startActivity(context, TieZiListViewActivity.class, b);
    }
}
