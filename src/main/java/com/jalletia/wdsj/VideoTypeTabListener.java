/*
 * Fills the video list page each time its tab is selected. It casts the tab view to
 * VideoParserTypeActivity.VideoParserTypeList, builds fourteen entries, and passes them to the
 * list with setData. Each entry has a label, the same login drawable and a fixed playlist search
 * URL. The activity reference is kept from construction but is not read during selection.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.IconTextListView;
import com.jalletia.util.MyTabHost;
import com.jalletia.wdsj.video.VideoParserTypeActivity;

public class VideoTypeTabListener implements MyTabHost.TabSelectListener {
    final VideoTypeActivity activity;
    public VideoTypeTabListener(VideoTypeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        // Deselection returns before any work, so the list is rebuilt only when the tab becomes
        // active.
        if (!selected) {
            return;
        }
        // Throws ClassCastException if this listener is attached to a tab whose view is not a
        // VideoParserTypeList.
        final VideoParserTypeActivity.VideoParserTypeList list = (VideoParserTypeActivity.VideoParserTypeList) tabView;
        // The builder is local, so every selection starts from an empty builder and entries never
        // pile up across selections inside this listener.
        final IconTextListView.IconTextItemBuilder b = new IconTextListView.IconTextItemBuilder();
        // Every entry reuses R.drawable.login as its icon; only the label and URL differ. The URLs
        // are stored already percent-encoded and each ends with the same fs=0&mr= tail.
        b.addItem("籽岷", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C&fi=FMTg0MDAwMTU0OA==&fs=0&mr=");
        b.addItem("大橙子", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C%E3%80%80%E5%A4%A7%E7%99%BB%E5%AD%90&fi=FMTc2MDAxODUwMA==&fs=0&mr=");
        b.addItem("红叔", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E9%A9%AC%E9%87%8C%E5%A5%A5+%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C&fi=FMTg0MDAwMDAyOA==&fs=0&mr=");
        b.addItem("奇怪君", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C%E5%A5%87%E6%80%AA%E5%90%9B&fi=FMTc2NzY2MzY4NA==&fs=0&mr=");
        b.addItem("扁桃", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C%E6%89%81%E6%A1%83&fi=FMTc2MDU2OTMyNA==&fs=0&mr=");
        b.addItem("五歌", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C%E3%80%80%E4%BA%94%E6%AD%8C&fi=FMTc2MjY0MTE3Mg==&fs=0&mr=");
        b.addItem("小枫", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C%E5%B0%8F%E6%9E%AB&fi=FMTc2NDk4NDcxMg==&fs=0&mr=");
        // This entry and the two after it share an identical q value and differ only in the fi
        // parameter, so fi is what tells them apart.
        b.addItem("翔麟", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C&fi=FMTg0MDAwMDkyOA==&fs=0&mr=");
        b.addItem("炎黄", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C&fi=FMTg0MDAwMTc3Mg==&fs=0&mr=");
        b.addItem("抽风Crazy", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C&fi=FMTg0MDAwMjcyOA==&fs=0&mr=");
        b.addItem("普伦达", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C+%E6%99%AE%E4%BC%A6%E8%BE%BE&fi=FMTc2MjI2NjQ1Ng==&fs=0&mr=");
        b.addItem("舞秋风台", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E8%88%9E%E7%A7%8B%E9%A3%8E%E5%8F%B0+%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C&fi=FMTg0MDAwMjAzNg==&fs=0&mr=");
        b.addItem("老白", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C%E8%80%81%E7%99%BD&fi=FMTc2ODgyOTYwNA==&fs=0&mr=");
        b.addItem("老戴", R.drawable.login,
                "http://www.soku.com/search_playlistdetail?q=%E6%88%91%E7%9A%84%E4%B8%96%E7%95%8C%E8%80%81%E6%88%B4&fi=FMTc2NjU4MzQ1Mg==&fs=0&mr=");
        // setData receives the builder's items field directly after all fourteen addItem calls, so
        // a new entry must be added above this line.
        list.setData(b.items);
    }
}
