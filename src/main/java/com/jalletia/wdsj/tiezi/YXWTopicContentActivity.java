/*
 * Shows one article from the site. After the base setup it installs a site-specific link handler.
 * parsePage downloads the page as GBK and fills in the title, source info and body. It rewrites
 * embedded players in two passes, formats the result and appends any pagination links.
 */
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
        setLinkHandler(new YXWTopicHandler(this));
    }

    @Override
    public String resolveUrl(String url) {
        return url;
    }

    @Override
    public TopicContent.Page parsePage(String url, int currentPage) throws Exception {
        TopicContent.Page r = new TopicContent.Page();
        Document doc = new HtmlParser(url, "GBK").parse();
        try {
            r.title = getPageTitle();
            Element element = doc.select("div[id=nArticle_title] > p").first();
            // If the title paragraph is missing, element is null and text() throws, so info stays
            // unset while the title is still assigned in the catch.
            r.info = substringFrom(element.text(), "来源");
        } catch (Exception e) {
            r.title = getPageTitle();
        }
        r.content = replaceVideoNodes(this, doc.select("div.detailTxt").first(), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object:has(param)", new YXWObjectVideoHandler(this));
        // The first pass returns HTML text, so it is parsed again before the second pass replaces
        // the embed players left in it.
        r.content = replaceVideoNodes(this, Jsoup.parse(r.content), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "embed[src]", new YXWEmbedVideoHandler(this));
        r.content = formatContent(r.content);
        Element element = doc.select("div[id=pages]").first();
        if (element != null) {
            // page links are relative to the site root
            r.content += element.html().replace("href=\"", "href=\"http://www.yxdown.com");
        }
        return r;
    }

    /**
     * Accepts only guide pages named with digits and underscores, or news pages under a numeric
     * folder; the search screen drops every other link.
     */
    public static boolean isArticleUrl(String url) {
        return url.matches("http://www\\.yxdown\\.com/gonglue/[0-9_]+\\.html") ||
                url.matches("http://www\\.yxdown\\.com/news/[0-9]+/[0-9_]+\\.html");
    }

}
