/*
 * Paged list of YXG articles that follows next-page links. At position 0, loadPage stores the
 * start url and its base from getBaseUrl. Each call fetches the stored url and turns every li in
 * ul.lnewslit into an item, then either points url at the next page or ends paging. Taps start
 * YXGTopicContentActivity with the title and url.
 */
package com.jalletia.wdsj.tiezi;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YXGTopicListAdapter extends TopicListView {


	public YXGTopicListAdapter(Context context) {
		super(context);
		setPaging(true);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	TopicListView.Item item = (TopicListView.Item) getItem(position);
		YXGTopicContentActivity.start(getContext(), item.title, item.url, 
				YXGTopicContentActivity.class);
    }



	String url;

	String baseUrl;

	@Override
	public Object loadPage(String url, int position) {
		if(position == 0)
		{
			this.url = url;
			baseUrl = getBaseUrl(url);
		}
		
		// Fetches the stored url rather than the argument, so pages after the first depend on the
		// previous call having advanced it.
		HtmlParser p = new HtmlParser(this.url);
		Document body = p.parse();		
		Element list = body.select("ul.lnewslit").first();
		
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
			// The next link is joined to the base with a slash; for example, base "b" and href
			// "list_2.html" give "b/list_2.html".
			this.url = baseUrl+"/"+nextPage.attr("href");
		}
		
		return rs;
	}
	
	/**
	 * Links are kept as given, absolute or relative, and null is never returned; a missing span
	 * only leaves the date unset.
	 */
	TopicListView.Item parseItem(Element div){

		TopicListView.Item item = new TopicListView.Item();
		Element link;
		link = div.select("a").first();			
		item.url = link.attr("href");
		item.title = link.text();
		try{
			item.date = div.select("span").first().text();
		}catch(Exception e){
		}
		return item;
	}
	
}
