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

public class TBSSearchTopicListView extends TopicListView
{
	public TBSSearchTopicListView(Context context) {
		super(context);
	}
	
	@Override
	public void onTopicClick(AdapterView<?> parent, View view, int position, long id) {
		TopicListView.Item item = (TopicListView.Item)getTopic(position);
		Bundle data = TBSTopicContentActivity.createBundle(item.title);
	    data.putString(StringResources.getString(R.string.url), item.url);
		StringResources.startActivity(getContext(), TBSTopicContentActivity.class, data);
	}
	
	@Override
	public Object loadPage(String url, int page)
	{
		ArrayList<TopicListView.Item> topics = new ArrayList<TopicListView.Item>();
		// page is 0-based while the request is 1-based: page 0 requests "&page=1".
		String requestUrl = String.format("%s&page=%d", url, page + 1);
		Document body = new HtmlParser(requestUrl, true).getDocument();
		org.jsoup.e.c list = body.f("li:has(h5.word-ellipsis)");
		int len = list.size();
		for (int i = 0; i < len; i++)
		{
			topics.add(parseItem(list.b(i)));
		}
		
		org.jsoup.nodes.f nextTag = body.f("a:contains(下一页)").k();
		// A missing next-page link, or one for which y("no") holds, ends paging.
		if (nextTag == null || nextTag.y("no"))
			setNoMore();
		return topics;
	}
	
	/**
	 * Link, title and summary are required and their failures propagate out of loadPage; info is
	 * optional and left unset on any failure.
	 */
	TopicListView.Item parseItem(org.jsoup.nodes.f item)
	{
		TopicListView.Item topic = new TopicListView.Item();
		org.jsoup.nodes.f aTag = item.f("a").k();
		topic.url = aTag.H("href");
	    topic.title = aTag.E();
		topic.summary = item.f("p").b(0).E();
		try
		{
			String infos = item.f("div.other-info").e();
			infos = StringUtil.cut(infos, "</span>", "<span>");
			topic.info = infos;
		} catch(Exception e) {}
		return topic;
	}
}
