package com.jalletia.wdsj.common;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.dialog.MyNewDialog;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;
import com.jalletia.wdsj.hecheng.HeChengListActivity;

class SearchDialogCallback implements MyNewDialog.OnChoiceListener {
    final SearchClickListener clickListener;
    private final Context context;

    SearchDialogCallback(SearchClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public void onChoice(String key, String text) {
        // Double the quotes so the text stays inside the string literal.
        String escaped = text == null ? null : text.replace("\"", "\"\"");
        // Build a SQL query string.
        String sql = String.format("select * from wdsj_hecheng where %s like \"%%%s%%\"", key, escaped);
        // Pass the query string as a bundle parameter to the activity.
        Bundle b = HeChengListActivity.createBundle(text);
        b.putString(StringResources.getString(R.string.sql), sql);
        StringResources.startActivity(context, HeChengListActivity.class, b);
    }
}
