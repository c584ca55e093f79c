/*
 * Searches the site's custom search engine and lists only results that link to articles.
 * buildSearchUrl makes the first URL. The adapter's loadPage then fetches result pages and follows
 * "next page" links itself, keeping its position in the shared pageUrl field between calls.
 * Clicking an item opens it in the article activity.
 */
package com.jalletia.wdsj.tiezi;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListView;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 游迅网搜索窗口
 *
 */
public class YXWTopicSearchActivity extends TopicSearchActivity {

    @Override
    public TopicSearchActivity.SearchAdapter createAdapter() {
        return new SearchResultAdapter(this);
    }

    public static class SearchResultAdapter extends TopicSearchActivity.SearchAdapter {

        public SearchResultAdapter(Context activity) {
            super(activity);
            setPaging(true);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TopicListView.Item result = (TopicListView.Item) getItem(position);
            YXWTopicContentActivity.start(getContext(), result.title, result.url, YXWTopicContentActivity.class);
        }

        /**
         * Holds the next result page to fetch, so each later call continues where the previous one
         * stopped rather than from the url it is given.
         */
        String pageUrl;

        @Override
        public Object loadPage(String url, int page) {
            // Page 0 starts a new search, so the cursor is reset to the given url.
            if (page == 0)
                pageUrl = url;
            ArrayList<TopicListView.Item> result = new ArrayList<TopicListView.Item>();
            int extraPages = 0;
            // follow "next page" links until enough results are collected
            do {
                Document doc = new HtmlParser(pageUrl, true).parse();
                Elements nodes = doc.select("div[id=results] > div.result");
                int size = nodes.size();
                for (int i = 0; i < size; i++) {
                    Element node = nodes.get(i);
                    TopicListView.Item item = parseResult(node);
                    if (item != null)
                        result.add(item);
                }
                // Without a next link the search is exhausted, so paging is switched off and the
                // loop ends with whatever was collected.
                Element next = doc.select("a:contains(下一页)").first();
                if (next == null) {
                    setNoMorePages();
                    break;
                }
                // The link is relative to the search path, so the search host and path are put in
                // front of it.
                pageUrl = "http://s.yxdown.com/cse/" + next.attr("href");
            } while (result.size() <= 4 && ++extraPages <= 4);
            return result;
        }

        TopicListView.Item parseResult(Element element) {
            TopicListView.Item result = new TopicListView.Item();
            Element node = element.select("h3 > a").first();
            result.url = node.attr("href");
            // Non-article links become null, and loadPage skips null items.
            if (!YXWTopicContentActivity.isArticleUrl(result.url))
                result = null;
            else {
                result.title = node.text().replace("_游迅网", "").replace("游迅网", "");
                // Summary and info are optional. If the abstract block is missing, the exception
                // also skips info and the item is still kept.
                try {
                    node = element.select("div.c-abstract").first();
                    result.summary = node.text();
                    node = element.select("span.c-showurl").first();
                    result.info = StringUtil.substringAfter(node.text(), "html");
                } catch (Exception e) {
                }
            }
            return result;
        }

        @Override
        public String buildSearchUrl(String searchContent) {
            // A fixed keyword and a space are put before the user's text before URL-encoding,
            // which narrows results to one game.
            return String.format("http://s.yxdown.com/cse/search?s=CSE_ID_PLACEHOLDER&q=%s", StringUtil.urlEncode("我的世界 " + searchContent));
        }
    }

}
