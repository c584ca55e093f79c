package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * A list of a site's topic pages in the plain shape: rows "ul.topic-list > li" (a link, an
 * optional span.date), the next page behind the first "下一页" link. A tap opens the article in
 * TopicContentActivity, which reads the plain article shape.
 */
class PlainTopicView extends TopicListView {
    String nextUrl;

    PlainTopicView(Context context) {
        super(context);
    }

    @Override
    public Object loadPage(String url, int page) {
        Document doc = new HtmlParser(page == 0 ? url : nextUrl).parse();
        ArrayList<TopicListView.Item> items = new ArrayList<TopicListView.Item>();
        for (Element li : doc.select("ul.topic-list > li")) {
            Element a = li.selectFirst("a[href]");
            Element date = li.selectFirst("span.date");
            TopicListView.Item item = new TopicListView.Item();
            item.url = a.absUrl("href");
            item.title = a.text();
            item.date = date == null ? null : date.text();
            items.add(item);
        }
        Element next = doc.selectFirst("a[href]:contains(下一页)");
        if (next == null)
            setNoMorePages();
        else
            nextUrl = next.absUrl("href");
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TopicListView.Item item = (TopicListView.Item) getItem(position);
        TopicContentActivity.start(getContext(), item.title, item.url, TopicContentActivity.class);
    }
}
