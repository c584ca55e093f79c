/*
 * Builds a fixed, in-code list of downloadable game builds and shows it in a SpecialTopicListView.
 * onCreate fills two titled groups of items, each holding a title and a download address, then
 * passes them to the view with a GameVersionClickListener, so a tap opens that address through the
 * browser helper. Unlike TopicIndexActivity, nothing here is read from the database.
 */
package com.jalletia.wdsj.special_topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

public class GameVersionListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ArrayList<SpecialTopicListView.ItemGroup> gs = new ArrayList<SpecialTopicListView.ItemGroup>();	
		SpecialTopicListView.ItemGroup group;		
		
		//移动
		group = new SpecialTopicListView.ItemGroup();
		// The group is added before it is filled; the list holds the same object, so the title and
		// items set afterwards still show up.
		gs.add(group);
		group.title = "移动版";
		group.items.add(buildItem("故事模式","http://dlc2.pconline.com.cn/filedown_362836_7004406/FIr4qBnj/wdgsgsms_v1.13.apk"));
		group.items.add(buildItem("0.13.1","http://www.pc6.com/down.asp?id=72474"));
		group.items.add(buildItem("0.13.0","http://dd.myapp.com/16891/E4EDB635E9AE164CA8FC85E7E910C298.apk"));
		
		//电脑
		group = new SpecialTopicListView.ItemGroup();
		gs.add(group);
		group.title = "电脑版";
		group.items.add(buildItem("故事模式第3章","http://s14a.91danji.com/20151125/我的世界：故事模式第三章.rar"));
		group.items.add(buildItem("故事模式1-2章","http://s14.91danji.com/20151029/我的世界：故事模式第一二章.exe"));
		group.items.add(buildItem("1.8.1","http://dlsw.baidu.com/sw-search-sp/soft/bd/39625/myworldV1.7.2.143202407.1444632901.exe"));
		group.items.add(buildItem("1.7.2","http://dlsw.baidu.com/sw-search-sp/soft/91/11956/myworldV1.7.2.1432024071.exe"));
		group.items.add(buildItem("1.6.4","http://dlsw.baidu.com/sw-search-sp/soft/67/37764/MC164.1425631378.exe"));
		group.items.add(buildItem("1.6.2","http://dlsw.baidu.com/sw-search-sp/soft/8f/22802/bhao123mc162.1418350856.exe"));			
		
		
		// showGroups builds the row views when it is called, so every group must be complete
		// before this point.
		SpecialTopicListView v = new SpecialTopicListView(this);
		v.showGroups(gs, new GameVersionClickListener(this));
		setContentView(v);
	}
	
    /**
     * Every entry shares the same pair of icon resources; the address becomes the item's data,
     * which GameVersionClickListener casts back to String.
     */
    private SpecialTopicListView.ListItem buildItem(String title, String url) {
        return new SpecialTopicListView.ListItem(title, url, 
                R.drawable.software, R.drawable.audio_download);
    }



}
