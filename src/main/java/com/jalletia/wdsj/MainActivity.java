/*
 * Builds the app's tab bar. A config is handed to the superclass at construction, then onCreate
 * registers each tab with a label, icon selector, target activity and optional bundle, and passes
 * the finished builder to setTabs. The resource tab depends on a channel metadata value, so the
 * bar has six or seven tabs.
 */
package com.jalletia.wdsj;

import android.os.Bundle;

import com.jalletia.activity.ListBuilderHelper;
import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.activity.TabActivityHelper;
import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.util.StringResources;

public class MainActivity extends MyMainTabActivity {

	/**
	 * Static because it runs inside the super(...) call, before the instance exists, where Java
	 * allows no instance method calls.
	 */
	static ListBuilderHelper.AppConfig buildConfig() {
		ListBuilderHelper.AppConfig config = new ListBuilderHelper.AppConfig();
		config.setAppIds("YOUR_APP_ID", "YOUR_KEY_1", "YOUR_KEY_2");
		return config;
	}
	
	public MainActivity() {
		super(buildConfig());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TabActivityHelper.TabBuilder tab = new TabActivityHelper.TabBuilder();
		
		tab.addTab(false, "合成",
				R.drawable.tab_bar_square_selector, ItemActivity.class, null);
		
		// The resource tab is only offered on the "update" channel
		if (StringResources.getMetaData("UMENG_CHANNEL").equals("update")) {
			tab.addTab(true, "资源",
					R.drawable.tab_bar_find_selector, ResourceTypeActivity.class, null);
		}
		
		tab.addTab(false, "专题",
				R.drawable.tab_bar_find_selector, SpecialTopicTypeActivity.class, null);
		
		tab.addTab(false, "攻略",
				R.drawable.tab_bar_guide_selector, TieZiLeiXingActivity.class, null);
		
		tab.addTab(true, "视频",
				R.drawable.tab_bar_video_selector, VideoTypeActivity.class, null);
		
		tab.addTab(false, "社区", 
				R.drawable.tab_bar_community_selector, MyCommunityMainSubActivity.class, 
				MyCommunityMainSubActivity.createFeedBundle("社区", 
						MyCommunityFeedListLoader.FeedFindType.FETCH, "wdsj"));
		
		Bundle chat_data = ChatActivity.createBundle("水区");
		// The room id is stored under the key read from the id string resource, the same key
		// scheme the other screens use for their bundles.
		chat_data.putString(StringResources.getString(R.string.id), "我的世界全攻略_shuiqu");
		tab.addTab(false, "水区", 
				R.drawable.tab_bar_chat_selector, ChatActivity.class, chat_data);
		
		// Called after every addTab, so the bar is built from the complete list.
		setTabs(tab);
	}

}
