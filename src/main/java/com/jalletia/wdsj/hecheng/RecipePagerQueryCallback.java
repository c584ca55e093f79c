/*
 * Row handler for HeChengViewPagerActivity.queryRecipes: for each cursor row it appends a new
 * Recipe to the list the activity passed in and copies four columns into it.
 */
package com.jalletia.wdsj.hecheng;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * Handles events when querying recipes in {@code HeChengViewPagerActivity}.
 *
 */
class RecipePagerQueryCallback implements MyDBManager.OnRowListener {
    final HeChengViewPagerActivity activity;
    private final ArrayList<HeChengListActivity.Recipe> recipes;

    RecipePagerQueryCallback(HeChengViewPagerActivity activity, ArrayList<HeChengListActivity.Recipe> recipes) {
        this.activity = activity;
        this.recipes = recipes;
    }

    @Override
    public void onRow(Cursor c) {
        HeChengListActivity.Recipe r = new HeChengListActivity.Recipe();
        // The Recipe is added before its fields are set; the list holds that same object, so it
        // sees the values set afterwards.
        recipes.add(r);
        r.material = MyDBManager.getString(c, "cailiao");
        r.description = MyDBManager.getString(c, "shuoming");
        r.name = MyDBManager.getString(c, "chanpin");
        r.picture = MyDBManager.getString(c, "tupian");
    }
}
