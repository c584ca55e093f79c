package com.jalletia.wdsj.tiezi;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 游迅网帖子显示窗口
 *
 */
public class YXWTopicContentActivity extends TopicContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopicHandler(new YXWTopicHandler(this));
    }

    @Override
    public String prepareHtml(String html) {
        return html;
    }

    @Override
    public TopicContent.Page parsePage(String html, int currentPage) throws Exception {
        TopicContent.Page r = new TopicContent.Page();
        // The page is decoded as GBK, whatever charset it declares.
        Document doc = new HtmlParser(html, "GBK").parse();
        // If the source line is missing, the title is still set and info stays unset.
        try {
            r.title = getTopicTitle();
            Element element = doc.f("div[id=nArticle_title] > p").k();
            r.info = substringFrom(element.E(), "来源");
        } catch (Exception e) {
            r.title = getTopicTitle();
        }
        r.content = replaceVideoNodes(this, doc.f("div.detailTxt").k(), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object:has(param)", new com.jalletia.wdsj.tiezi.YXWObjectVideoHandler(this));
        // Reparses the first pass's output, so embed tags left after object replacement are also
        // converted.
        r.content = replaceVideoNodes(this, Jsoup.a(r.content), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "embed[src]", new YXWEmbedVideoHandler(this));
        r.content = formatContent(r.content);
        // Appended after formatContent, so the pager markup is not reformatted.
        Element element = doc.f("div[id=pages]").k();
        if (element != null) {
            // page links are relative to the site root
            r.content += element.g().replace("href=\"", "href=\"http://www.yxdown.com");
        }
        return r;
    }

    /**
     * Only gonglue and news article paths count, e.g. news/12/345_2.html matches; search results
     * outside these are dropped.
     */
    public static boolean isArticleUrl(String url) {
        return url.matches("http://www\\.yxdown\\.com/gonglue/[0-9_]+\\.html") ||
                url.matches("http://www\\.yxdown\\.com/news/[0-9]+/[0-9_]+\\.html");
    }

}
