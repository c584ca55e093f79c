/*
 * Content page for a single post. parsePage takes the article body and appends the page-turn block
 * when there is one, so its links stay inside the shown content. It then rewrites root-relative
 * image sources to absolute ones before formatting. The header date and title are read only for
 * page 0, and link taps go to TieZiUrlInterceptor.
 */
package com.jalletia.wdsj.tiezi;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class TieZiNeiRongActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setLinkHandler(new TieZiUrlInterceptor(this));
	}
	

	@Override
	public String resolveUrl(String url)
	{	
		return url;
	}

	@Override
	public TopicContent.Page parsePage(String src, int pageNum) throws Exception
	{
		TopicContent.Page r = new TopicContent.Page();

		HtmlParser p = new HtmlParser(src);
		Document body = p.parse();

		Element contentHtml = body.select(".paper-content").first();
		Element nextPageHtml = body.select("div.turnPage").first();

		// In jsoup, appendChild moves the node, so the page-turn links become part of
		// contentHtml's outerHtml below.
		if (nextPageHtml != null)
			contentHtml.appendChild(nextPageHtml);

		// Only src values that start with a slash are rewritten; other relative paths and
		// attributes such as href stay as they are.
		r.content = StringUtil.formatHtml(contentHtml.outerHtml().replace("src=\"/","src=\"http://www.91danji.com/"));
		
		if (pageNum == 0)
		{
			Element mainHeaderHtml = body.select(".paper-header").first();
			r.date = mainHeaderHtml.select("span").get(0).text();
			r.title = mainHeaderHtml.select("h1").first().text();
		}

		return r;

	}	
	
	
}
