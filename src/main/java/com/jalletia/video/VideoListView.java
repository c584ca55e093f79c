package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

import org.jsoup.nodes.Document;

import java.util.ArrayList;

/**
 * The latest videos on soku for each added keyword: the newest-first video search of each keyword in turn,
 * page by page. A tapped video goes to the player.
 */
public class VideoListView extends SKZhuanJiVideoTopicListActivity.VideoTopicListView {
    final ArrayList<VideoItem> keywords = new ArrayList<>();
    int keyword;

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

    /** Pages on through the current keyword's result pages, then to the next keyword's. */
    @Override
    public Object loadPage(String url, int page) {
        if (page == 0) {
            keyword = 0;
        } else if (nextUrl == null) {
            keyword++;
        }
        Document doc = new HtmlParser(page == 0 || nextUrl == null ? searchUrl(keywords.get(keyword).title) : nextUrl).parse();
        nextUrl = nextPage(doc);
        if (nextUrl == null && keyword + 1 >= keywords.size()) {
            setNoMorePages();
        }
        return parse(doc, entries);
    }
}
