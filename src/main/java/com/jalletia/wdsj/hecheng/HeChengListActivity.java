/*
 * Result screen for recipe searches: onCreate reads an SQL string from the launching bundle,
 * collects the matching rows through RecipeQueryCallback and renders them as one HTML table in a
 * MyWebView. It shows that view as the page, with share info based on the page title. An action
 * bar item opens the search dialog again.
 */
package com.jalletia.wdsj.hecheng;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ShareLink;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;
import com.jalletia.wdsj.common.EntryHelper;

import java.util.ArrayList;

/**
 * Displays a list of recipes queried from the database.
 *
 */
public class HeChengListActivity extends MyPageActivity {
    int itemWidth = StringResources.getDimensionPixel(R.dimen.dp101);
    int itemHeight = itemWidth * 2;

    /**
     * A recipe stores a formula of a material.
     */
    public static class Recipe {
        /**
         * The query callbacks fill these from the columns chanpin, cailiao, shuoming and tupian;
         * picture is a file name under the app's pic asset folder.
         */
        String name;
        String material;
        String description;
        String picture;
        boolean enabled; //unused
    }

    /**
     * Called when the activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are used with no null check, so this activity must be started with a bundle that
        // holds the SQL under the R.string.sql key and the title under R.string.page_title.
        Bundle b = getIntent().getExtras();
        // Query recipes from the database.
        ArrayList<Recipe> recipes = queryRecipes(b.getString(StringResources.getString(R.string.sql)));
        // Build a html table that describes the recipes.
        StringBuilder html = new StringBuilder();
        html.append("<table width=\"100%\">");
        int size = recipes.size();
        // One row per recipe, with an extra "<td />" between rows but none after the last; three
        // recipes give row, td, row, td, row.
        for (int i = 0; i < size; ++i) {
            html.append(buildRowHtml(recipes.get(i)));
            if (i != size - 1) {
                html.append("<td />");
            }
        }
        html.append("</table>");
        // Show the table in a web view.
        MyWebView webView = new MyWebView(this);
        webView.loadHtml(html.toString());
        String name = b.getString(StringResources.getString(R.string.page_title));
        // The share id is the title with hecheng_ in front, so a title X gives hecheng_X.
        ShareLink.LinkInfo linkInfo = new ShareLink.LinkInfo(name, "hecheng_" + name);
        setPage(webView, linkInfo);
        // Add action bar items.
        addActionBarItem(EntryHelper.createSearchItem(this));
    }

    /**
     * RecipeQueryCallback fills the list with one Recipe per row, and the list is returned holding
     * whatever was added by the time query returns; no rows gives an empty table.
     */
    ArrayList<Recipe> queryRecipes(String sql) {
        ArrayList<Recipe> recipes = new ArrayList<>();
        RecipeQueryCallback callback = new RecipeQueryCallback(this, recipes);
        MyDBManager.query(sql, callback);
        return recipes;
    }

    /**
     * Fills in material, picture and description in that order; the image is loaded from the pic
     * asset folder by file name.
     */
    String buildDetailHtml(Recipe r) {
        return String.format("<p /><p><font color=\"#05326D\">村料：%s</font></p><img width=\"204\" height=\"112\" src=\"file:///android_asset/pic/%s\"></p><p><font color=\"#8C8C8C\">说明：%s</font></p><p />", r.material, r.picture, r.description);
    }

    /**
     * The name goes in a narrow grey cell, and the detail HTML goes in the cell beside it.
     */
    String buildRowHtml(Recipe r) {
        return String.format("<tr><td align=\"center\" bgcolor=\"#dddddd\" width=\"70\"><font color=\"#663300\">%s</font>" + "</td><td bgcolor=\"#eeeeee\">%s</td></tr>", r.name, buildDetailHtml(r));
    }
}
