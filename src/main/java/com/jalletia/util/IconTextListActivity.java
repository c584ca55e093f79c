package com.jalletia.util;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

/**
 * A page that shows the list that createListView makes.
 */
public abstract class IconTextListActivity extends MyPageActivity {

    public abstract IconTextListView createListView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createListView());
    }
}
