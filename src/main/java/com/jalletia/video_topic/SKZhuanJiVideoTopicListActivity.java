package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/** The videos of one album (a soku playlist page), whose address is under the R.string.url key. */
public class SKZhuanJiVideoTopicListActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoTopicListView list = new VideoTopicListView(this);
        setContentView(list);
        list.loadUrl(getIntent().getStringExtra(StringResources.getString(R.string.url)));
    }

    /** Opens the list of the videos at url. */
    public static void start(Context context, String title, String url) {
        Bundle b = createBundle(title);
        b.putString(StringResources.getString(R.string.url), url);
        StringResources.startActivity(context, SKZhuanJiVideoTopicListActivity.class, b);
    }

    /**
     * Lists the entries of a soku page: each div.v (div.album in AlbumListView) gives an Item from its
     * a[href] (text: title) and span.date / span.count; later pages follow a.next[href] (下一页).
     * A tapped video goes to the player.
     */
    public static class VideoTopicListView extends TopicListView {
        String entries = "div.v";
        int maxPages = Integer.MAX_VALUE;
        String nextUrl;

        public VideoTopicListView(Context context) {
            super(context);
        }

        @Override
        public Object loadPage(String url, int page) {
            Document doc = new HtmlParser(page == 0 ? url : nextUrl).parse();
            Element next = doc.selectFirst("a.next[href]");
            nextUrl = next == null ? null : next.absUrl("href");
            if (nextUrl == null || page + 1 >= maxPages) {
                setNoMorePages();
            }
            return parse(doc, entries);
        }

        /** The Items of doc's entries. */
        public static ArrayList<Item> parse(Document doc, String entries) {
            ArrayList<Item> list = new ArrayList<>();
            for (Element e : doc.select(entries)) {
                Element a = e.selectFirst("a[href]");
                Element date = e.selectFirst("span.date");
                Element count = e.selectFirst("span.count");
                Item item = new Item();
                item.title = a.text();
                item.url = a.absUrl("href");
                item.date = date == null ? null : date.text();
                item.info = count == null ? null : count.text();
                list.add(item);
            }
            return list;
        }

        /** Hands the video's page address to the player. */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StringResources.openBrowser(((Item) getItem(position)).url);
        }
    }
}
