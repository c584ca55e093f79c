/*
 * Shows the soku album search results for a phrase as a two-column grid of text cells, each with
 * the album title above its video count. A tapped cell opens that album's video list. The results
 * page is fetched and parsed off the main thread by StringResources.runAsync, and its items then
 * go to setData with two columns.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyGridView;
import com.jalletia.util.StringResources;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

/** A grid of video albums (title and video count); a tapped album opens the list of its videos. */
public class VideoGridView extends MyGridView {

    public VideoGridView(Context context) {
        super(context);
    }

    /** Shows, in two columns, the albums soku finds for words (the first result page). */
    public void loadAlbums(final String words) {
        // Only the first results page is read, and each div.album entry becomes a
        // TopicListView.Item. On failure setData is not called, so the grid keeps what it showed
        // before and the error is only logged.
        StringResources.runAsync(() -> SKZhuanJiVideoTopicListActivity.VideoTopicListView.parse(
                new HtmlParser(SKZhuanJiListActivity.AlbumListView.searchUrl(words)).parse(), "div.album"),
                (albums, error) -> {
                    if (albums != null) {
                        setData(albums, 2);
                    } else {
                        StringResources.log("albums " + words + ": " + error);
                    }
                });
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        TextView cell = convertView != null ? (TextView) convertView : new TextView(getContext());
        TopicListView.Item album = (TopicListView.Item) getItem(position);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 16, 8, 16);
        // An album without a span.count has null info and shows only its title.
        cell.setText(album.info == null ? album.title : album.title + "\n" + album.info);
        return cell;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TopicListView.Item album = (TopicListView.Item) getItem(position);
        SKZhuanJiVideoTopicListActivity.start(getContext(), album.title, album.url);
    }
}
