/*
 * Loads topic list pages by following each page's next-page link rather than computing page URLs,
 * so pageUrl carries state from one call to the next. Each row gets an image, title, summary and
 * time, and a tap opens TBSTopicContentActivity.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TBSTopicListView extends TopicListView
{
	/**
	 * URL that the next loadPage call fetches. It is set from the argument on page 0 and then
	 * advanced from each next-page link.
	 */
	String pageUrl;
	public static final String BASE_URL = "http://mc.tuboshu.com";
	
	public TBSTopicListView(Context context) {
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListView.Item item = (TopicListView.Item)getItem(position);
		Bundle data = TBSTopicContentActivity.createBundle(item.title);
	    data.putString(StringResources.getString(R.string.url), item.url);
		StringResources.startActivity(getContext(), TBSTopicContentActivity.class, data);
	}

	@Override
	public Object loadPage(String url, int page)
	{
		// Only page 0 uses the url argument. Later calls ignore both url and page, so pages must
		// be requested in order.
		if (page == 0)
			pageUrl = url;
		Document body = new HtmlParser(pageUrl).parse();
		Element div = body.select("div.play-list").first();
	    Elements list = div.select("li");
	    int len = list.size();

	    ArrayList<TopicListView.Item> topics = new ArrayList<TopicListView.Item>();
	    for (int i = 0; i < len; i++)
	    {
	      topics.add(parseItem(list.get(i)));
	    }
	    
	    Element nextTag = body.select("a:contains(下一页)").first();
	    // The next-page href is site-relative, so BASE_URL is prefixed. A missing link, or one
	    // with class "no", ends paging instead.
	    if (nextTag != null && !nextTag.hasClass("no"))
	    	pageUrl = BASE_URL + nextTag.attr("href");
	    else
	    	setNoMorePages();
	    return topics;
	}
	
	TopicListView.Item parseItem(Element contentItem)
	{
	    TopicListView.Item topic = new TopicListView.Item();
	    // Image, heading link and first paragraph are required here. The time span is optional and
	    // leaves info unset when it is absent.
	    topic.imageUrl = contentItem.select("img").first().attr("src");
	    Element aTag = contentItem.select("h5 > a").first();
	    topic.url = aTag.attr("href");
	    topic.title = aTag.text();
	    topic.summary = contentItem.select("p").get(0).text();
	    try
	    {
	      topic.info = contentItem.select("span.time").first().text();
	    } catch(Exception e) {}
	    return topic;
	}
	
	public static String buildListUrl(String url, String type)
	{
		return String.format("%s/list-%s-1.html", url, type);
	}
}
