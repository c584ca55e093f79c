/*
 * Builds a guide screen of four switchable content providers with a search bar attached, and
 * offers two builders that each return a MyTabHost whose pages pair a list view or adapter with
 * the listener that drives it. Providers and pages appear in the order they are added, and each
 * builder runs setup on its tab host before filling it.
 */
package com.jalletia.wdsj;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.topic.website.DLTopicListActivity;
import com.jalletia.topic.website.YXBTopicListActivity;
import com.jalletia.wdsj.tiezi.YXWTopicSearchActivity;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.ViewProviderHolder;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.resource.TBSTopicListView;
import com.jalletia.wdsj.tiezi.TieZiListAdapter;
import com.jalletia.wdsj.tiezi.WEWSTopicListAdapter;
import com.jalletia.wdsj.tiezi.YXGTopicListAdapter;
import com.jalletia.wdsj.tiezi.YXWTopicListAdapter;

public class TieZiLeiXingActivity extends MyMainSubActvity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Four providers, added in display order, each constructed with this activity.
		ViewProviderHolder.Builder builder = new ViewProviderHolder.Builder();
		
		builder.add(false, "综合攻略", new TieZiViewProvider(this));

		builder.add(false, "移动版", new TieZiSecondViewProvider(this));
		
		builder.add(false, "最新资讯", new TieZiNewsViewProvider(this));
		
		builder.add(false, "我的收藏", new TieZiSavedViewProvider(this));
		
		ViewProviderHolder contentView = new ViewProviderHolder(this, false);
		contentView.setProviders(builder);

		setContentView(contentView);

		View input = TopicSearchActivity.createSearchBar(this, "攻略搜索", 
				StringResources.getString(R.string.game_name), 
				YXWTopicSearchActivity.class);
		// Appended to the holder after its providers are set, full width with wrap-content height.
		contentView.addView(input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		setCustomLayout(true);
		
	}

	View buildMainTabs() {
		
		MyTabHost.PageBuilder builder = new MyTabHost.PageBuilder();
		
		// Each page gets its own adapter instance, so the three pages using WEWSTopicListAdapter
		// do not share an adapter object.
		builder.addPage(false, "最新", 
				new YXWTopicListAdapter(this), new TieZiGlTabListener(this));
		
		builder.addPage(false, "生存", 
				new YXGTopicListAdapter(this), new TieZiShengcunTabListener(this));
		
		builder.addPage(false, "建筑", 
				new WEWSTopicListAdapter(this), new TieZiTag275Listener(this));
		
		builder.addPage(false, "红石", 
				new WEWSTopicListAdapter(this), new TieZiTag298Listener(this));
		
		builder.addPage(false, "命令", 
				new WEWSTopicListAdapter(this), new TieZiTag298bListener(this));
		
		// Kept in a local so the same view instance goes both to the page and to its listener.
		TBSTopicListView tbsView = new TBSTopicListView(this);
		builder.addPage(false, "技巧", 
				tbsView, new TieZiResourceTabListener(this, tbsView));
		
		builder.addPage(false, "旧版", 
				new TieZiListAdapter(this), new TieZiAlbumTabListener(this));
		
		MyTabHost content = new MyTabHost(this);
		content.setup();
		content.setPages(builder, 0);
		
		return content;
	}
	
	View buildQuestionTabs() {
		MyTabHost.PageBuilder builder = new MyTabHost.PageBuilder();

		builder.addPage(false, "最新", 
				new YXBTopicListActivity.YXBTopicView(this), new TieZiMijiTabListener(this));
		
		// Same adapter and listener classes as the "建筑" page in buildMainTabs, but with fresh
		// instances for this tab host.
		builder.addPage(false, "建筑", 
				new WEWSTopicListAdapter(this), new TieZiTag275Listener(this));

		builder.addPage(false, "问答", 
				new DLTopicListActivity.DLTopicView(this), new TieZiWendaTabListener(this));
		
		MyTabHost content = new MyTabHost(this);
		content.setup();
		content.setPages(builder, 0);
		
		return content;
	}
	
}
