/*
 * Renders an article page. parsePage extracts the title, date and body, removes an index table and
 * embeds, and appends the pager block; links inside the page go through
 * TBSTopicContentUrlListener.
 */
package com.jalletia.wdsj.resource;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicContent;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class TBSTopicContentActivity extends TopicContentActivity
{
	public static boolean isArticleUrl(String url)
	{
		// Matches article paths made of digits, optional dashes, then digits, ending in .html, as
		// in article/123-45.html. Because of the two [\d]+ groups, at least two digits are needed.
		return url.matches("http\\://mc\\.tuboshu\\.com/article/[\\d]+[-]*[\\d]+\\.html")
				 || url.matches("http\\://mc\\.5253\\.com/article/[\\d]+[-]*[\\d]+\\.html");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLinkHandler(new TBSTopicContentUrlListener(this));
	}
	
	@Override
	public String resolveUrl(String content) {
		return content;
	}
	
	@Override
	public TopicContent.Page parsePage(String url, int page) throws Exception
	{
		TopicContent.Page result = new TopicContent.Page();
		Document body = new HtmlParser(url).parse();
		Element div = body.select("div.details-cont").first();
		Element titleDiv = div.select("div.title").first();
		try
		{
			result.title = titleDiv.select("h3").first().text();
			// If the heading or the publish-date span is missing, the title falls back to the
			// activity's page title, even when the heading was already read.
			result.date = titleDiv.select("span:contains(发布时间)").first().text();
		} catch(Exception e) {
			result.title = getPageTitle();
		}
		
		Element contentDiv = div.select("div.cont").first();
		contentDiv.select("table.hovertable:contains(我的世界资源索引列表)").remove();
		contentDiv.select("embed").remove();
		
		Element assign = body.select("div.assign-page").first();
		if (assign != null)
			contentDiv.appendChild(assign);
		
		result.content = contentDiv.outerHtml();
		return result;
	}
}
