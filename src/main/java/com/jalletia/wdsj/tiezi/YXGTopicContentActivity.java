/*
 * Content page for YXG articles. parsePage takes the title from the activity, takes the date from
 * the first span of the info block, and builds the content from the body box. replaceVideoNodes
 * swaps the embedded object players for video nodes, using ids from YXGVideoSidResolver.
 */
package com.jalletia.wdsj.tiezi;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YXGTopicContentActivity extends TopicContentActivity {

	   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLinkHandler(new YXGUrlInterceptor(this));
    }
    
	@Override
	public String resolveUrl(String url)
	{	
		// Urls are passed through formatContent here rather than returned unchanged as in the
		// other content pages.
		return formatContent(url);
	}

	@Override
	public TopicContent.Page parsePage(String src, int pageNum) throws Exception
	{
		TopicContent.Page r = new TopicContent.Page();

		HtmlParser p = new HtmlParser(src);
		Document body = p.parse();
		try{
			r.title = getPageTitle();
			Element articleInfo = body.select("div.neirong-other > span").first();
			r.date = articleInfo.text();
		}catch(Exception ex){
			r.title = getPageTitle();
		}

		// The selector matches only object elements that contain a param, which is the element
		// YXGVideoSidResolver reads the movie value from.
		r.content = replaceVideoNodes(this, body.select("div.neirong-box").first(), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object:has(param)", new YXGVideoSidResolver(this));

		return r;
	}

}
