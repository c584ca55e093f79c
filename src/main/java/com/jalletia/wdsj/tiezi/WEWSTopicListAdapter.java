/*
 * Paged list of WEWS topics that follows next-page links. loadPage keeps the page to fetch in
 * nextUrl: position 0 seeds it from the given url, and each call fetches it, collects the items,
 * then moves it to the next-page link or ends paging. Taps open WEWSTopicContentActivity with the
 * item url.
 */
package com.jalletia.wdsj.tiezi;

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

public class WEWSTopicListAdapter extends TopicListView {



	public WEWSTopicListAdapter(Context context) {
		super(context);
		setPaging(true);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	TopicListView.Item item = (TopicListView.Item) getItem(position);
		
		Bundle b = WEWSTopicContentActivity.createBundle(item.title);
		b.putString(StringResources.getString( R.string.url), item.url);
		StringResources.startActivity(getContext(), WEWSTopicContentActivity.class, b);
    }


	public static final String BASE_URL = "http://mc.5253.com";

	@Override
	public Object loadPage(String url, int position) {
		if(position == 0)
		{
			// Later calls ignore the url argument and fetch nextUrl, so pages have to load in
			// order; loading position 0 again restarts from the given url.
			nextUrl = url;
		}
		
		HtmlParser p = new HtmlParser(nextUrl);
		Document body = p.parse();		
		Element list = body.select("div.ZQ__body ul.m-list").first();
		
		Elements itemDivs = list.select("li");
		
		Element div;
		TopicListView.Item item;
		int len = itemDivs.size();
		ArrayList<TopicListView.Item> rs = new ArrayList<>();
		for (int i = 0; i < len; i++) {
			div = itemDivs.get(i);
			
			item = parseItem(div);
			if(null != item)
				rs.add(item);
		}
		
		Element nextPage = body.select("a:contains(下一页)").first();
		if(nextPage == null || !nextPage.hasAttr("href"))
		{
			setNoMorePages();
		}else{
			// The href is resolved under the /tag/ path; for example, href "list_2.html" gives
			// BASE_URL + "/tag/list_2.html".
			nextUrl = BASE_URL+"/tag/"+nextPage.attr("href");
		}
		
		return rs;
	}
	String nextUrl;

	TopicListView.Item parseItem(Element div){

		TopicListView.Item item = new TopicListView.Item();
		Element link;
		link = div.select("a").first();			
		item.url = link.attr("href");
		// Links starting with http are dropped, and the caller skips the null, so only relative
		// paths are kept and made absolute with BASE_URL.
		if(item.url.startsWith("http"))
		{
			return null;
		}
		
		item.url = BASE_URL+item.url;
		
		item.title = link.text();
		// A missing date span only leaves the date unset; the item is still returned.
		try{
			item.date = div.select("span.date").first().text();
		}catch(Exception e){
		}
		return item;
	}
	
	
}
