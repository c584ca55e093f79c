package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * A list of a site's topic pages in the plain shape: rows "ul.topic-list > li" (a link, an
 * optional span.date, read as the soku entries are), the next page behind the first "下一页" link.
 * A tap opens the article in TopicContentActivity, which reads the plain article shape.
 */
class PlainTopicView extends TopicListView {
    String nextUrl;

    PlainTopicView(Context context) {
        super(context);
    }

    @Override
    public Object loadPage(String url, int page) {
        Document doc = new HtmlParser(page == 0 ? url : nextUrl).parse();
        Element next = doc.selectFirst("a[href]:contains(下一页)");
        if (next == null)
            setNoMorePages();
        else
            nextUrl = next.absUrl("href");
        return SKZhuanJiVideoTopicListActivity.VideoTopicListView.parse(doc, "ul.topic-list > li");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TopicListView.Item item = (TopicListView.Item) getItem(position);
        TopicContentActivity.start(getContext(), item.title, item.url, TopicContentActivity.class);
    }
}
