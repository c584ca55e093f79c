/*
 * Shows six special-topic entries in an image grid under a centred banner image, and routes a tap
 * by the string stored in each entry's data. That string is either a topic key matched exactly, a
 * web address matched by its host, or anything else, which falls through to a local topic list. An
 * action bar item with its own click listener is added after the content is set.
 */
package com.jalletia.wdsj;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.topic.LocalTopicNormalListActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.special_topic.GameVersionListActivity;
import com.jalletia.wdsj.special_topic.TopicIndexActivity;
import com.jalletia.wdsj.tiezi.WEWSTopicListActivity;

import java.util.ArrayList;

public class SpecialTopicTypeActivity extends MyMainSubActvity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ArrayList<ImageText.Entry> tdata = new ArrayList<ImageText.Entry>();
		// The third argument is the routing key read back in onItemClick; titles and keys differ,
		// so renaming a title does not change where it leads.
		tdata.add(new ImageText.Entry("五花八门制造", 
				R.drawable.zhizao, "建筑制造"));
		tdata.add(new ImageText.Entry("玩法速查", 
				R.drawable.youxibanben, "玩法速查"));
		tdata.add(new ImageText.Entry("游戏生物图鉴", 
				R.drawable.shengwu, "生物图鉴"));
		tdata.add(new ImageText.Entry("新手全套教程", 
				R.drawable.xinshou, "新手全套教程"));
		tdata.add(new ImageText.Entry("熊孩子坑基友", 
				R.drawable.xionghaizi, "http://mc.5253.com/tag/298307234122.html"));
		tdata.add(new ImageText.Entry("游戏各个版本",
				R.drawable.zhongzi, "游戏版本下载"));

		TopicTypeGridView tGV = new TopicTypeGridView(this);
		tGV.setData(tdata);
		
		ImageView ad = new ImageView(this);
		ad.setScaleType(ImageView.ScaleType.CENTER);
		ad.setImageResource(R.drawable.only_bg);
		
		MyLinearLayout content = new MyLinearLayout(this);
		content.addView(ad);
		content.addView(tGV);
		
		setContentView(content);

		//游戏
		ActionBarItem game = ActionBarItem.create(this, "游戏");
		game.setOnClickListener(new SpecialTopicClickListener(this));
		addActionBarItem(game);
		
	}

	class TopicTypeGridView extends ImageTextGridView {

		int itemSize = StringResources.getDimensionPixel(R.dimen.dp180);
		
		public TopicTypeGridView(Context context) {
			super(context);
		}

		@Override
		public void styleItem(ImageText v) {
			v.setBgColor(StringResources.getColor(R.color.transparent));
			// Full size and half of it, so every image box keeps a 2:1 ratio of its two
			// dimensions.
			v.setImageSize(itemSize, itemSize / 2);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			ImageText.Entry entry = (ImageText.Entry) getItemAtPosition(position);
			String topicId = (String) entry.data;
			// These two keys share TopicIndexActivity and differ only by the id placed in the
			// bundle.
			if (topicId.equals("生物图鉴")
					|| topicId.equals("新手全套教程")) {
				Bundle d = TopicIndexActivity.createBundle(entry.title);
				d.putString(StringResources.getString(R.string.id), topicId);
				StringResources.startActivity(getContext(), TopicIndexActivity.class, d);
			} else if (topicId.equals("游戏版本下载")) {
				Bundle d = GameVersionListActivity.createBundle(entry.title);
				d.putString(StringResources.getString(R.string.id), topicId);
				StringResources.startActivity(getContext(), GameVersionListActivity.class, d);
			} else if (topicId.contains("http://mc.5253.com")) {
				WEWSTopicListActivity.start(getContext(), entry.title, "http://mc.5253.com/tag/298307234122.html", 
						WEWSTopicListActivity.class);
			} else {
				// The keys "建筑制造" and "玩法速查" reach this branch, opening a local list keyed by the
				// string itself with 2 as the last argument.
				LocalTopicNormalListActivity.start(getContext(), entry.title, 
						topicId, 2);
			}
		}
		
	}

}
