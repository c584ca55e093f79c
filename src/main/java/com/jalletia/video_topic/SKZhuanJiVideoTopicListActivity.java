package com.jalletia.video_topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
        protected String entries = "div.v";
        int maxPages = Integer.MAX_VALUE;
        protected String nextUrl;

        public VideoTopicListView(Context context) {
            super(context);
        }

        @Override
        public Object loadPage(String url, int page) {
            Document doc = new HtmlParser(page == 0 ? url : nextUrl).parse();
            nextUrl = nextPage(doc);
            if (nextUrl == null || page + 1 >= maxPages) {
                setNoMorePages();
            }
            return parse(doc, entries);
        }

        /** The address of doc's 下一页 link, or null on the last page. */
        public static String nextPage(Document doc) {
            Element next = doc.selectFirst("a.next[href]");
            return next == null ? null : next.absUrl("href");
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

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            play(getContext(), ((Item) getItem(position)).url);
        }

        /** Hands the video's page address to the player. */
        public static void play(Context context, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
