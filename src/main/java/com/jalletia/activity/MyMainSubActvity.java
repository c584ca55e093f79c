package com.jalletia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * A tab's screen inside MyMainTabActivity. Not an Activity: a context over the tab activity whose
 * root view (title bar with the tab title and action items, over the body) the tab activity shows.
 */
public class MyMainSubActvity extends ContextThemeWrapper {
    PageLayout page;
    Intent intent;
    String title;

    /** Called by MyMainTabActivity before onCreate. */
    void attach(Context tabActivity, Intent intent, String title) {
        attachBaseContext(tabActivity);
        this.intent = intent;
        this.title = title;
    }

    /** The tab activity's theme. */
    @Override
    public Resources.Theme getTheme() {
        return getBaseContext().getTheme();
    }

    protected void onCreate(Bundle savedInstanceState) {
        page = new PageLayout(this);
        page.title.setText(title);
    }

    /** The tab's Intent with its extras. */
    public Intent getIntent() {
        return intent;
    }

    public void setContentView(View view) {
        page.setContent(view);
    }

    public void addActionBarItem(View item) {
        page.addAction(item);
    }

    public void setTitleBarVisible(boolean visible) {
        page.titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** With true the content brings its own header and takes the whole screen (no title bar). */
    public void setCustomLayout(boolean custom) {
        setTitleBarVisible(!custom);
    }

    /** The root view the tab activity shows. */
    public View getView() {
        return page;
    }
}
