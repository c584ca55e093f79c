/*
 * Starts HeChengListActivity, titled with the search text, with an SQL query for the wdsj_hecheng
 * rows whose chanpin contains that text.
 */
package com.jalletia.wdsj;

import android.os.Bundle;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.hecheng.HeChengListActivity;

/**
 * The search of {@code HeChengActivity}: lists the recipes whose product contains the text.
 */
class NameInputListener implements MyEditText.OnSearchListener {
    final HeChengActivity activity;

    NameInputListener(HeChengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearch(String text) {
        Bundle b = HeChengListActivity.createBundle(text);
        // The text is wrapped in % wildcards before quoting, so "stone" matches any chanpin that
        // contains stone.
        b.putString(StringResources.getString(R.string.sql), "select * from wdsj_hecheng where chanpin like " + MyDBManager.quote("%" + text + "%"));
        StringResources.startActivity(activity, HeChengListActivity.class, b);
    }
}
