/*
 * Abstract searchable and filterable list of downloadable resources scraped from the site's list
 * pages. Subclasses supply the category, filter menus, name-to-code mappings and item view setup.
 * The constructor loads the unfiltered first page, then wires a SearchListener and a
 * FilterListener. Both listeners rebuild the URL from the category id and the shared code fields.
 * The inner loader parses each HTML page into ResourceItem records and follows next-page links.
 * Clicking an item opens a detail activity.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.community.ItemCounter;
import com.jalletia.topic.ElementImage;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.UMNetworkImageView;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.util.StringUtil;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public abstract class ResourceListView extends MyEditText.SearchLayout {
	public final static String MOD_TYPE = "MOD";
	public final static String MAP_TYPE = "地图";
	public final static String TEXTURE_TYPE = "材质包";
	public final static String SKIN_TYPE = "皮肤";
	
	/**
	 * Current filter codes, where "0" means no filter. FilterListener writes them, and both the
	 * filter and the search URLs read them.
	 */
	String typeCode = "0";
	String versionCode = "0";
	String clarityCode = "0";
	
	ResourceListLoader listLoader;
		
	public ResourceListView(Context context) {
		super(context);
		listLoader = new ResourceListLoader(getContext());
		// getCategoryId calls the abstract getCategory while this constructor runs, before any
		// subclass field initialisers. Implementations must therefore not depend on subclass
		// fields; the same holds for getMenus below.
		String url = String.format("http://mc.5253.com/downloadlist/%s-0-0-0-0-1.html", getCategoryId());
		listLoader.loadUrl(url);
		
		MyMenuContainer listContainer = new MyMenuContainer(getContext());
		setup("输入名称", listContainer, new SearchListener(this));
		listContainer.setup(listLoader, getMenus(), new FilterListener(this));
	}
	
	// category id used in the site's list URLs
	String getCategoryId() {
		// Any category other than the four constants maps to "0".
		String category = getCategory();
		if (category.equals(MOD_TYPE))
			return "5";
		if (category.equals(SKIN_TYPE))
			return "2";
		if (category.equals(MAP_TYPE))
			return "1";
		if (category.equals(TEXTURE_TYPE))
			return "4";
		return "0";
	}

	public abstract ArrayList<MyMenu.MenuGroup> getMenus();
	public abstract String getTypeCode(String typeName);
	public abstract String getVersionCode(String versionName);
	/**
	 * Default for categories with no clarity filter: every name maps to "0".
	 */
	public String getClarityCode(String clarityName) {
		return "0";
	}
	
	public abstract void bindItemView(ResourceItemView itemView);
	
	public abstract String getCategory();

	/**
	 * A non-static inner class, so it can call the enclosing view's getCategoryId, getCategory and
	 * bindItemView and read its filter codes.
	 */
	public class ResourceListLoader extends UrlListLoadder {
		public static final String BASE_URL = "http://mc.5253.com";
		
		/**
		 * URL of the page to fetch next. It is seeded from the requested URL on page 0 and
		 * replaced by the next-page link after each parse.
		 */
		String nextUrl = null;
		
		public ResourceListLoader(Context context) {
			super(context);
			listView.setSpacing(StringResources.getDimensionPixel(R.dimen.dp10));
		}
		
		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			ResourceItemView itemView;
			
			// Only new views get the subclass setup through bindItemView. Recycled views already
			// had it, so they are just rebound to the item at this position.
			if (convertView == null) {
				itemView = new ResourceItemView(getContext());
				bindItemView(itemView);
			}
			else {
				itemView = (ResourceItemView) convertView;
			}
			itemView.bind((ResourceItem) getItem(position));
			
			// Counts once for each time positions 0, 3, 6 and so on are built or rebound here, so
			// scrolling back over them counts again.
			if (position % 3 == 0) {
				ItemCounter.increment();
			}
			
			return itemView;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			ResourceItem item = (ResourceItem) getItem(position);
			
			// Opens the detail page with the item's name and absolute url plus the view's current
			// category.
			WEWSResourceDetailPageActivity.start(getContext(), WEWSResourceDetailPageActivity.class, 
					item.name, getCategory(), item.url);
		}

		@Override
		public ArrayList<Object> toList(Object input) {
			// loadPage always returns an ArrayList of ResourceItem, so the unchecked cast only
			// exposes it as the loader's generic list.
			return (ArrayList<Object>) input;
		}

		@Override
		public Object loadPage(String url, int pageIndex) {
			// Page 0 starts from the given URL. Later pages ignore url and fetch the link found on
			// the previous page.
			if (pageIndex == 0)
				nextUrl = url;
			Document doc = new HtmlParser(nextUrl).parse();
			
			ArrayList<Object> output = new ArrayList<Object>();
			// Each li directly under the result list becomes one ResourceItem, added before its
			// fields are filled.
			for(Element itemElementChild : doc.select("ul.search-result > li")) {
				ResourceItem listItem = new ResourceItem();			
				output.add(listItem);
				
				// The link's href is site-relative, so BASE_URL is prepended to make it absolute.
				listItem.url = BASE_URL + itemElementChild.select("a[href]").first().attr("href");			
				listItem.iconUrl = ElementImage.getUrl(itemElementChild);		
				
				Element titleElement = itemElementChild.select("p.search-result-title").first();
				listItem.name = titleElement.text();
				
				String infoStr =   itemElementChild.select("span.search-result-info").first().text();
				// The info text holds the type label, then the version label. Type is the text
				// between the two labels, and version is everything after the version label and
				// its colon.
				listItem.type = StringUtil.substringBetween(infoStr, "类型：", "版本");
				listItem.version = StringUtil.substringAfter(infoStr, "版本：");
			}
			
			// follow the next-page link, or mark the list as complete
			Element nextElement = doc.select("a:contains(下一页)").first();
			// With no next-page link, or one lacking href, the loader is marked as having no more
			// pages. The output of this page is still returned.
			if (nextElement != null && nextElement.hasAttr("href"))
				nextUrl = BASE_URL + nextElement.attr("href");
			else
				setNoMorePages();
			
			return output;
		}
		
		public void searchByKeyword(String keyword) {
			
			// Uses the same path as the filter URL with the current codes, so a keyword search
			// keeps the active filters. The keyword is URL-encoded into the query string.
			String url = String.format("http://mc.5253.com/downloadlist/%s-%s-0-%s-%s-1.html?keyword=%s", getCategoryId(), versionCode, clarityCode, typeCode, StringUtil.urlEncode(keyword));
			loadUrl(url);
		}
		
	}
	
	/**
	 * Plain record filled by loadPage and displayed by ResourceItemView.bind.
	 */
	public static class ResourceItem {
		String iconUrl;
		String url;
		String name;
		String type;
		String version;
	}
	
	public static class ResourceItemView extends MyLinearLayout {
		TextView typeView;
		TextView versionView;
		TextView nameView;
		UMNetworkImageView iconView;
		
		public ResourceItemView(Context context) {
			super(context);
			setContentLayout(R.layout.wews_resource_list_item);
			
			setOrientation(HORIZONTAL);
			
			setBackgroundResource(R.drawable.white_border_gray);
			setGravity(Gravity.CENTER);
			
			int padding = StringResources.getDimensionPixel(R.dimen.dp10);
			setPadding(padding, padding, padding, padding);
			
			typeView = findViewById(R.id.type);
			versionView = findViewById(R.id.version);
			nameView = findViewById(R.id.name);
			iconView = findViewById(R.id.icon);
		}
		
		public void bind(ResourceItem item) {
			typeView.setText(item.type);
			versionView.setText(item.version);
			iconView.setImageUrl(item.iconUrl);
			
			nameView.setText(item.name);
		}
		
		/**
		 * Replaces the icon's layout params with new ones of the given size, so any margins or
		 * weight from the layout file are dropped.
		 */
		public void setIconSize(int width, int height) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			iconView.setLayoutParams(params);
		}
	}
}
