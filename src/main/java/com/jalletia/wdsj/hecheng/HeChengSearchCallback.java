package com.jalletia.wdsj.hecheng;

import android.os.Bundle;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

/**
 * Handles the search event in {@code HeChengActivity}.
 *
 */
class HeChengSearchCallback implements MyEditText.OnSearchListener {
    final HeChengActivity activity;
    private final MyEditText.SearchLayout searchLayout;

    HeChengSearchCallback(HeChengActivity activity, MyEditText.SearchLayout searchLayout) {
        this.activity = activity;
        this.searchLayout = searchLayout;
    }

    /**
     * Called when a search is started in {@code HeChengActivity}.
     */
    @Override
    public void onSearch(String typed) {
        String text = searchLayout.getEditText().getInputText();
        // Double the quotes so the text stays inside the string literal.
        String escaped = text == null ? null : text.replace("\"", "\"\"");
        // Create a sql query string.
        String sql = String.format("select * from wdsj_hecheng where chanpin like \"%%%s%%\"", escaped);
        // Pass the query string as a bundle parameter to the activity.
        Bundle b = HeChengListActivity.createBundle(text);
        b.putString(StringResources.getString(R.string.sql), sql);
        StringResources.startActivity(activity, HeChengListActivity.class, b);
    }
}
