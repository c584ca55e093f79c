package com.jalletia.wdsj.tiezi;

import android.os.Bundle;

import com.jalletia.topic.TopicContent;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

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
			String[] us = src.split("/");
			baseUrl = src.replace(us[us.length-1], "");
		}
		
		TopicContent.Page r = new TopicContent.Page();
		HtmlParser p = new HtmlParser(src);
		Document body = p.parse();

		Element article = body.f("div.ZQ-page--article").k();
		try{
			r.title = article.f("h1").k().E();
			r.date = article.f("address > span").k().E();
		}catch(Exception ex){
			r.title = getPageTitle();
		}
		
		Element content = body.f("div[id=text]").k();
		org.jsoup.e.c removes = content.f("p.label");
		if(removes != null)
			removes.i();

		r.content = formatContent(content.g());
		
		//加入分页内容
		Element pageNumDiv = body.f("div[id=pageNum]").k();
		if(pageNumDiv != null)
		{
			r.content += pageNumDiv.g();
		}

		return r;
	}

}
