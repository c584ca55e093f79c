/*
 * Paged list of YXW articles, built like the YXG list but parsed with HtmlParser's two-argument
 * form. loadPage keeps the page to fetch in url, seeded at position 0. It reads only the entries
 * of the box whose heading holds the label quoted in the selector, then follows the next-page link
 * or ends paging. Taps start YXWTopicContentActivity.
 */
package com.jalletia.wdsj.tiezi;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringResources;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YXWTopicListAdapter extends TopicListView {


    public YXWTopicListAdapter(Context context) {
		super(context);
		setPaging(true);
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	TopicListView.Item item = (TopicListView.Item) getItem(position);
		YXWTopicContentActivity.start(getContext(), item.title, item.url, 
				YXWTopicContentActivity.class);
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
		
		// Later pages come from this.url, which the previous call set from the next-page link.
		HtmlParser p = new HtmlParser(this.url, true);
		
		Document body = p.parse();
		
		StringResources.log(body.outerHtml());
		
		//当前只要解析“最新”，不要解析“热度”
		Element list = body.select(
				"div.left_box:has(div:has(span:contains(最新)))").first();
		
		// Only direct li children of ul.list_con2 count, so lists nested inside an entry add no
		// items.
		Elements itemDivs = list.select("ul.list_con2 > li");
		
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
			// The href is appended to a fixed site root, not to baseUrl or the current page's
			// directory.
			this.url = "http://www.yxdown.com/"+nextPage.attr("href");
		}
		
		return rs;
	}
	
	/**
	 * Keeps each link exactly as given; a missing span leaves the date unset, and null is never
	 * returned.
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
