package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

/**
 * The latest videos on soku for a keyword (its newest-first video search), page by page. A tapped video
 * goes to the player.
 */
public class VideoListView extends SKZhuanJiVideoTopicListActivity.VideoTopicListView {

    public VideoListView(Context context) {
        super(context);
    }

    /** Lists the latest videos for the item's keyword. */
    public void addItem(VideoItem item) {
        loadUrl("http://www.soku.com/search_video?q=" + StringUtil.urlEncode(item.title) + "&orderby=2");
    }
}
