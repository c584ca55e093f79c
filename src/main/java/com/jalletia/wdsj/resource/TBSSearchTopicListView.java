/*
 * Loads search result pages by adding a page number to the search URL and parsing each result into
 * a topic row. Tapping a row opens TBSTopicContentActivity with that row's title and link.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TBSSearchTopicListView extends TopicListView
{
	public TBSSearchTopicListView(Context context) {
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
		ArrayList<TopicListView.Item> topics = new ArrayList<TopicListView.Item>();
		// The list counts pages from 0 but the request counts from 1, so page 0 requests "&page=1"
		// and page 2 requests "&page=3".
		String requestUrl = String.format("%s&page=%d", url, page + 1);
		Document body = new HtmlParser(requestUrl, true).parse();
		// Only list items that contain an h5.word-ellipsis heading count as results.
		Elements list = body.select("li:has(h5.word-ellipsis)");
		int len = list.size();
		for (int i = 0; i < len; i++)
		{
			topics.add(parseItem(list.get(i)));
		}
		
		Element nextTag = body.select("a:contains(下一页)").first();
		// A missing next-page link, or one for which hasClass("no") holds, ends paging.
		if (nextTag == null || nextTag.hasClass("no"))
			setNoMorePages();
		return topics;
	}
	
	TopicListView.Item parseItem(Element item)
	{
		TopicListView.Item topic = new TopicListView.Item();
		// The first link gives the URL and title, and the first paragraph gives the summary. If
		// either is missing, parseItem throws, and so does loadPage.
		Element aTag = item.select("a").first();
		topic.url = aTag.attr("href");
	    topic.title = aTag.text();
		topic.summary = item.select("p").get(0).text();
		try
		{
			String infos = item.select("div.other-info").html();
			// Info is the HTML between the first closing span and the next opening span in the
			// info block. Any failure leaves info unset.
			infos = StringUtil.substringBetween(infos, "</span>", "<span>");
			topic.info = infos;
		} catch(Exception e) {}
		return topic;
	}
}
