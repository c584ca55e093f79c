package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StringResources;
import com.jalletia.util.StringUtil;
import com.jalletia.wdsj.R;

/** The albums found for the search phrase under the R.string.url key. */
public class SKZhuanJiListActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlbumListView list = new AlbumListView(this);
        setContentView(list);
        list.loadAlbums(getIntent().getStringExtra(StringResources.getString(R.string.url)), 2);
    }

    /** Albums of a soku album search (div.album entries); a tapped album opens the list of its videos. */
    public static class AlbumListView extends SKZhuanJiVideoTopicListActivity.VideoTopicListView {

        public AlbumListView(Context context) {
            super(context);
            entries = "div.album";
        }

        /** The soku album search page for words. */
        public static String searchUrl(String words) {
            return "http://www.soku.com/search_playlist?q=" + StringUtil.urlEncode(words);
        }

        /** Lists the albums found for words, at most pages result pages. */
        public void loadAlbums(String words, int pages) {
            maxPages = pages;
            loadUrl(searchUrl(words));
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Item album = (Item) getItem(position);
            SKZhuanJiVideoTopicListActivity.start(getContext(), album.title, album.url);
        }
    }
}
