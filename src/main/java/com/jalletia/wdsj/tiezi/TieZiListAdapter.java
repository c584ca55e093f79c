/*
 * Paged list of posts scraped from a results page. loadPage fetches the page by appending a page
 * number to the given url, reads the total count from the list heading only on the first page, and
 * builds an Item from each entry's first link and first span. Tapping an item starts
 * TieZiNeiRongActivity with the post's url, and with its title stored under the id key.
 */
package com.jalletia.wdsj.tiezi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListView;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringResources;
import com.jalletia.util.StringUtil;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TieZiListAdapter extends TopicListView {

    public TieZiListAdapter(Context context) {
        super(context);
        setPaging(true);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	TopicListView.Item item = (TopicListView.Item) getItem(position);
    	
        Bundle b = TieZiNeiRongActivity.createBundle(item.title);
        b.putString(StringResources.getString( R.string.url), item.url);
        b.putString(StringResources.getString( R.string.id), item.title);
        StringResources.startActivity(getContext(), TieZiNeiRongActivity.class, b);
    }
 

	@Override
	public Object loadPage(String url, int position) {
		
		// Positions count from zero but the url suffix counts from one, so position 0 requests url
		// + "1" and position 2 requests url + "3".
		HtmlParser p = new HtmlParser(url + (position + 1));
		Element list = p.parse().select(".sear-newsList").first();
		
		//更新数字
		if(position == 0 )
		{
			Element titleDiv = list.select(".new-title").first() ;
			String count = titleDiv.text();
			// The total is the text between "(" and ")" in the heading; a heading such as "Results
			// (125)" gives 125.
			setTotalCount(Integer.parseInt(StringUtil.substringBetween(count, "(", ")")));
		}
		
		
		Elements itemDivs = list.select("li");
		
		//解析列表项
		ArrayList<TopicListView.Item> rs = new ArrayList<>();
		Element div;
		Element link;
		TopicListView.Item item;
		int len = itemDivs.size();
		for (int i = 0; i < len; i++) {
			div = itemDivs.get(i);
			link = div.select("a").first();			
			item = new TopicListView.Item();
			item.url = link.attr("href");
			item.title = link.text();
			// Each entry must hold a link and a span, since their values are read directly.
			item.date = div.select("span").first().text();
			rs.add(item);
		}
		
		return rs;
	}
}
