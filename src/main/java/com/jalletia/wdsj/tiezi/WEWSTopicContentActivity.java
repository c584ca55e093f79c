/*
 * Content page for WEWS articles. On page 0, parsePage records the url's directory in baseUrl,
 * which WEWSUrlInterceptor puts in front of bare page links. It then reads the title and date,
 * strips p.label elements from the text block and appends the pager markup.
 */
package com.jalletia.wdsj.tiezi;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WEWSTopicContentActivity extends TopicContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLinkHandler(new WEWSUrlInterceptor(this));
	}
	
	String baseUrl = "";
	@Override
	public String resolveUrl(String url) {
		return url;
	}
	
	

	@Override
	public TopicContent.Page parsePage(String src, int pageNum) throws Exception {
		
		if(pageNum == 0){
			String[] segments = src.split("/");
			// Example: for "x/y/123_1.html" the last segment is "123_1.html", which leaves baseUrl
			// as "x/y/" with its trailing slash.
			baseUrl = src.replace(segments[segments.length-1], "");
		}
		
		TopicContent.Page r = new TopicContent.Page();
		HtmlParser p = new HtmlParser(src);
		Document body = p.parse();

		Element article = body.select("div.ZQ-page--article").first();
		try{
			r.title = article.select("h1").first().text();
			r.date = article.select("address > span").first().text();
		}catch(Exception ex){
			r.title = getPageTitle();
		}
		
		Element content = body.select("div[id=text]").first();
		Elements removes = content.select("p.label");
		if(removes != null)
			removes.remove();

		r.content = formatContent(content.html());
		
		//加入分页内容
		Element pageNumDiv = body.select("div[id=pageNum]").first();
		if(pageNumDiv != null)
		{
			// The pager markup is appended raw, after formatContent has run on the text.
			r.content += pageNumDiv.html();
		}

		return r;
	}

}
