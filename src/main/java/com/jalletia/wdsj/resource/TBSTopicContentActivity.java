package com.jalletia.wdsj.resource;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.content.TopicContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

public class TBSTopicContentActivity extends TopicContentActivity
{
	/**
	 * Only http links whose last segment is digits, optional dashes, digits, then .html count;
	 * "/article/12-345.html" matches, "/article/5.html" (one digit) does not.
	 */
	public static boolean isArticleUrl(String url)
	{
		return url.matches("http\\://mc\\.tuboshu\\.com/article/[\\d]+[-]*[\\d]+\\.html")
				 || url.matches("http\\://mc\\.5253\\.com/article/[\\d]+[-]*[\\d]+\\.html");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUrlHandler(new TBSTopicContentUrlListener(this));
	}
	
	@Override
	public String convertUrl(String content) {
		return content;
	}
	
	@Override
	public TopicContent loadContent(String url, int page) throws Exception
	{
		TopicContent result = new TopicContent();
		Document body = new HtmlParser(url).getDocument();
		org.jsoup.nodes.f div = body.f("div.details-cont").k();
		org.jsoup.nodes.f titleDiv = div.f("div.title").k();
		// Any failure here replaces the title with the activity's title text, even if the heading
		// was read and only the time span is missing.
		try
		{
			result.title = titleDiv.f("h3").k().E();
			result.time = titleDiv.f("span:contains(发布时间)").k().E();
		} catch(Exception e) {
			result.title = getTitleText();
		}
		
		org.jsoup.nodes.f contcontainer = div.f("div.cont").k();
		contcontainer.f("table.hovertable:contains(我的世界资源索引列表)").i();
		contcontainer.f("embed").i();
		
		org.jsoup.nodes.f assign = body.f("div.assign-page").k();
		// When present, div.assign-page is appended to the content before it is serialised.
		if (assign != null)
			contcontainer.a(assign);
		
		result.content = contcontainer.L();
		return result;
	}
}
