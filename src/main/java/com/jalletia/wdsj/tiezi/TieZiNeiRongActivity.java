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

		Element contentHtml = body.f(".paper-content").k();
		Element nextPageHtml = body.f("div.turnPage").k();

		if (nextPageHtml != null)
			contentHtml.a(nextPageHtml);

		r.content = StringUtil.formatHtml(contentHtml.L().replace("src=\"/","src=\"http://www.91danji.com/"));
		
		if (pageNum == 0)
		{
			Element mainHeaderHtml = body.f(".paper-header").k();
			r.date = mainHeaderHtml.f("span").b(0).E();
			r.title = mainHeaderHtml.f("h1").k().E();
		}

		return r;

	}	
	
	
}
