/*
 * Category pager opened from HeChengActivity: createViewPager builds a RecipePager over the list
 * of names and the start index. Each page runs its own query for rows whose leixing equals the
 * page's name. The page renders those recipes as an HTML table in a MyWebView, wrapped in a
 * MyCommentView with share info named after the category. The query and HTML code matches
 * HeChengListActivity but uses RecipePagerQueryCallback.
 */
package com.jalletia.wdsj.hecheng;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalletia.chat.ShareLink;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringResources;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.wdsj.R;

import java.io.Serializable;
import java.util.ArrayList;

public class HeChengViewPagerActivity extends MyViewPagerActivity {
    int itemWidth = StringResources.getDimensionPixel(R.dimen.dp101);
    int itemHeight = itemWidth * 2;

    @Override
    public MyPageViewPager createViewPager(FragmentManager fragmentManager, ArrayList<? extends Serializable> dataList, int pageIndex) {
        RecipePager pager = new RecipePager(this);
        pager.setPages(fragmentManager, dataList, pageIndex);
        return pager;
    }

    class RecipePager extends MyPageViewPager {
        public RecipePager(Context context) {
            super(context);
        }

        @Override
        public String getTitle(Object item) {
            return (String) item;
        }

        /**
         * Builds one page for a category name: query first, then the table, the web view and the
         * comment wrapper.
         */
        @Override
        public View createPageView(Object item) {
            // Get type name from item.
            String type = (String) item;
            // Query recipes from the database.
            String qm = MyDBManager.quote(type);
            // The name goes through MyDBManager.quote and is compared with equality, not like, so
            // only rows whose leixing matches it exactly appear.
            String sql = String.format("select * from wdsj_hecheng where leixing = %s", qm);
            ArrayList<HeChengListActivity.Recipe> recipes = queryRecipes(sql);
            // Build a html table that describes the recipes.
            StringBuilder html = new StringBuilder();
            html.append("<table width=\"100%\">");
            int size = recipes.size();
            // Same row layout as HeChengListActivity, with a "<td />" between rows and none after
            // the last.
            for (int i = 0; i < size; ++i) {
                HeChengListActivity.Recipe r = recipes.get(i);
                html.append(buildRowHtml(r));
                if (i != size - 1) {
                    html.append("<td />");
                }
            }
            html.append("</table>");
            // Wrap the web view in a comment view.
            MyWebView webView = new MyWebView(getContext());
            webView.loadHtml(html.toString());
            // The share id is hecheng_ plus the category name, the same scheme HeChengListActivity
            // uses with its title, so a category and a search with the same title give the same
            // id.
            ShareLink.LinkInfo linkInfo = new ShareLink.LinkInfo(type, "hecheng_" + type);
            // The web view becomes the content of the comment view, which carries the link info
            // and is the view the pager shows.
            MyCommentView commentView = new MyCommentView(getContext());
            commentView.setContent(webView);
            commentView.setLinkInfo(linkInfo);
            return commentView;
        }
    }

    /**
     * Works like HeChengListActivity.queryRecipes but uses RecipePagerQueryCallback; the list
     * holds whatever rows were added by the time query returns.
     */
    ArrayList<HeChengListActivity.Recipe> queryRecipes(String sql) {
        ArrayList<HeChengListActivity.Recipe> recipes = new ArrayList<>();
        RecipePagerQueryCallback callback = new RecipePagerQueryCallback(this, recipes);
        MyDBManager.query(sql, callback);
        return recipes;
    }

    /**
     * Same template as HeChengListActivity.buildDetailHtml, so a change to the layout has to be
     * made in both places.
     */
    String buildDetailHtml(HeChengListActivity.Recipe r) {
        return String.format("<p /><p><font color=\"#05326D\">村料：%s</font></p><img width=\"204\" height=\"112\" src=\"file:///android_asset/pic/%s\"></p><p><font color=\"#8C8C8C\">说明：%s</font></p><p />", r.material, r.picture, r.description);
    }

    String buildRowHtml(HeChengListActivity.Recipe r) {
        return String.format("<tr><td align=\"center\" bgcolor=\"#dddddd\" width=\"70\"><font color=\"#663300\">%s</font>" + "</td><td bgcolor=\"#eeeeee\">%s</td></tr>", r.name, buildDetailHtml(r));
    }
}
