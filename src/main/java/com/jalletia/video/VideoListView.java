package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

import java.util.ArrayList;

/**
 * The latest videos on soku for each added keyword: page n of the list is the newest-first video search of
 * the n-th keyword. A tapped video goes to the player.
 */
public class VideoListView extends SKZhuanJiVideoTopicListActivity.VideoTopicListView {
    final ArrayList<VideoItem> keywords = new ArrayList<>();

    public VideoListView(Context context) {
        super(context);
    }

    /** The soku search of the latest videos for keyword. */
    public static String searchUrl(String keyword) {
        return "http://www.soku.com/search_video?q=" + StringUtil.urlEncode(keyword) + "&orderby=2";
    }

    /** Adds the keyword's videos; the list is loaded again from the first keyword. */
    public void addItem(VideoItem item) {
        keywords.add(item);
        loadUrl(searchUrl(keywords.get(0).title));
    }

    @Override
    public Object loadPage(String url, int page) {
        if (page + 1 >= keywords.size()) {
            setNoMorePages();
        }
        return parse(new HtmlParser(searchUrl(keywords.get(page).title)).parse(), entries);
    }
}
