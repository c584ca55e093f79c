package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;

/**
 * The video tab: a subclass adds its tabs in setupTabs; they are shown in a MyTabHost, the first one
 * selected. getGameName() is the keyword of the subclass's video searches.
 */
public abstract class SKVideoTypeActivity extends MyMainSubActvity {

    public abstract void setupTabs(MyTabHost.PageBuilder tab);

    public abstract String getGameName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTabHost.PageBuilder tab = new MyTabHost.PageBuilder();
        setupTabs(tab);
        MyTabHost tabHost = new MyTabHost(this);
        tabHost.setPages(tab, 0);
        setContentView(tabHost);
    }
}
