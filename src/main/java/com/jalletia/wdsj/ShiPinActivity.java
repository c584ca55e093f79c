/*
 * Builds a three-page tab host for videos: a list seeded with one search item, a VideoExplainList
 * set up for the commentary section, and a grid of more videos. The pages go into a PageBuilder,
 * which the tab host receives before it becomes the content view.
 */
package com.jalletia.wdsj;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.StringResources;
import com.jalletia.video.VideoGridView;
import com.jalletia.video.VideoListView;
import com.jalletia.video.VideoItem;

public class ShiPinActivity extends MyMainSubActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyTabHost tabLayout = new MyTabHost(this);
        MyTabHost.PageBuilder sectionBuilder = new MyTabHost.PageBuilder();

        VideoListView videoListView = new VideoListView(this);
        videoListView.addItem(new VideoItem("我的世界"));
        sectionBuilder.addPage(true, "最新视频", videoListView, null);

        VideoExplainList videoExplainList = new VideoExplainList(this, this);
        videoExplainList.setup("视频解说", 1);
        sectionBuilder.addPage(true, "视频解说", videoExplainList, null);

        VideoGridView moreVideoList = new VideoGridView(this);
        // Only this page gets a handler, and that handler holds a reference to the same grid it is
        // attached to.
        sectionBuilder.addPage(true, StringResources.getString(R.string.video_more), moreVideoList, new VideoExplainHandler(this, moreVideoList));

        tabLayout.setPages(sectionBuilder, 0);

        setContentView(tabLayout);
        setTitleBarVisible(true);
    }
}
