package com.jalletia.topic;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringResources;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.VideoTopicContentActivity;
import com.jalletia.wdsj.R;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Entities;

/**
 * An article screen: loads the page under the url extra on a background thread and shows its
 * title, date and content in a MyWebView. In-article page links are opened here as the next page
 * (openPage), another article as a new one (openUrl), video links go to the player, and the 收藏
 * item saves the article shown for 我的收藏.
 * Subclasses parse their site in parsePage; this class itself reads the plain article shape
 * (h1, span.date, div.content, div.pages).
 */
public class TopicContentActivity extends MyPageActivity {

    /** Takes the video id out of a video node. */
    public interface VideoIdParser {
        String parseVideoId(Element node);
    }

    static final String YOUKU_URL = "http://v.youku.com/v_show/id_";

    String url;
    int pageNum;
    TopicContent.Page header;
    MyWebView webView;
    TextView status;
    MyWebView.LinkHandler linkHandler = new MyWebView.LinkHandler() {
        @Override
        public boolean handleUrl(String link) {
            if (Uri.parse(url).getHost().equals(Uri.parse(link).getHost()))
                openPage(link);
            return true;
        }
    };

    public static void start(Context ctx, String title, String url, Class<?> cls) {
        Bundle b = createBundle(title);
        b.putString(StringResources.getString(R.string.url), url);
        StringResources.startActivity(ctx, cls, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(StringResources.getString(R.string.url));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setPadding(20, 20, 20, 20);
        layout.addView(status, -1, -2);
        webView = new MyWebView(this);
        webView.setLinkHandler(new MyWebView.LinkHandler() {
            @Override
            public boolean handleUrl(String link) {
                if (link.startsWith(YOUKU_URL))
                    StringResources.openBrowser(link);
                else
                    linkHandler.handleUrl(link);
                return true;
            }
        });
        layout.addView(webView, -1, -1);
        setContentView(layout);
        ActionBarItem save = ActionBarItem.create(this, "收藏");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavedTopicListActivity.save(TopicContentActivity.this, getPageTitle(), url, TopicContentActivity.this.getClass());
                Toast.makeText(TopicContentActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
            }
        });
        addActionBarItem(save);
        load(url, 0);
    }

    /** Links in the article go to handler (it returns true when it consumed the link). */
    public void setLinkHandler(MyWebView.LinkHandler handler) {
        linkHandler = handler;
    }

    /** Loads url as the article's next page, keeping the header of page 0. */
    public void openPage(String url) {
        load(url, ++pageNum);
    }

    /** Loads url in this screen as another article: its own header, title and address. */
    public void openUrl(String url) {
        pageNum = 0;
        load(url, 0);
    }

    void load(final String pageUrl, final int page) {
        status.setText("加载中…");
        status.setVisibility(View.VISIBLE);
        StringResources.runAsync(() -> parsePage(pageUrl, page), (result, error) -> {
            if (result == null) {
                StringResources.log("parsePage " + pageUrl + ": " + error);
                status.setText("加载失败");
                return;
            }
            status.setVisibility(View.GONE);
            if (page == 0) {
                if (header != null) // another article, opened by openUrl
                    setPageTitle(result.title);
                header = result;
                url = pageUrl;
            }
            show(pageUrl, result);
        });
    }

    /** Shows the header and page; relative links and images resolve against the page's url. */
    void show(String pageUrl, TopicContent.Page page) {
        String sub = (header.date != null ? header.date + " " : "") + (header.info != null ? header.info : "");
        String html = "<h3>" + Entities.escape(header.title) + "</h3><p>" + Entities.escape(sub) + "</p>" + resolveUrl(page.content);
        webView.loadDataWithBaseURL(pageUrl, StringUtil.wrapHtml(html), "text/html", "utf-8", null);
    }

    /** Parses one page of the article at url; page counts from 0. */
    public TopicContent.Page parsePage(String url, int page) throws Exception {
        Document doc = new HtmlParser(url).parse();
        TopicContent.Page r = new TopicContent.Page();
        r.title = doc.selectFirst("h1").text();
        r.date = doc.selectFirst("span.date").text();
        r.content = formatContent(doc.selectFirst("div.content").html());
        Element e = doc.selectFirst("div.pages");
        if (e != null)
            r.content += e.outerHtml();
        return r;
    }

    /** A hook applied to each page's content HTML before it is shown. */
    public String resolveUrl(String content) {
        return content;
    }

    /** Adapts scraped HTML to the screen (no scripts, images fit the width). */
    public String formatContent(String html) {
        return StringUtil.formatHtml(html);
    }

    /** text from marker on (the marker included), or the whole text when marker is missing. */
    public String substringFrom(String text, String marker) {
        int i = text.indexOf(marker);
        return i < 0 ? text : text.substring(i);
    }

    /**
     * Replaces each node of root matching cssQuery with a link to its video, Youku being the only
     * type (the id comes from parser; a node without an id stays). Returns root's inner HTML, the
     * body's for a Document.
     */
    public static String replaceVideoNodes(Context ctx, Element root, VideoTopicContentActivity.VideoNodeType type,
            String cssQuery, VideoIdParser parser) {
        for (Element node : root.select(cssQuery)) {
            String id = parser.parseVideoId(node);
            if (id != null)
                node.replaceWith(new Element("a").attr("href", YOUKU_URL + id + ".html").text("观看视频"));
        }
        return root instanceof Document ? ((Document) root).body().html() : root.html();
    }
}
