package com.jalletia.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalletia.chat.ShareLink;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

/**
 * Secondary page: a title bar with the page title (from the start bundle) and action items, and the
 * body set with setContentView(View).
 */
public class MyPageActivity extends FragmentActivity {
    PageLayout page;
    String pageTitle;

    /** A new Bundle with the page title under the page_title key. */
    public static Bundle createBundle(String title) {
        Bundle b = new Bundle();
        b.putString(StringResources.getString(R.string.page_title), title);
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = new PageLayout(this);
        super.setContentView(page);
        setPageTitle(getIntent().getStringExtra(StringResources.getString(R.string.page_title)));
    }

    /** Puts the view in the page body, under the title bar. */
    @Override
    public void setContentView(View view) {
        page.setContent(view);
    }

    /** Shows the view as the body, with the comments of the given link under it. */
    public void setPage(View view, ShareLink.LinkInfo link) {
        MyCommentView comment = new MyCommentView(this);
        comment.setContent(view);
        comment.setLinkInfo(link);
        setContentView(comment);
    }

    public void addActionBarItem(View item) {
        page.addAction(item);
    }

    public View getTitleBarView() {
        return page.titleBar;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String title) {
        pageTitle = title;
        page.title.setText(title);
    }
}
