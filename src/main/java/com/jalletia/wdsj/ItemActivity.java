/*
 * Shows a fixed list of ten item categories as a grid under a full-item search button, and opens a
 * paged view of those categories when a cell is tapped. onCreate fills the activity's items list
 * first, then hands it to ItemGridView, whose inner-class methods read that same list back when
 * building cells and when handling taps. The pager receives every category name plus the tapped
 * index, so its page order follows the order of items.
 */
package com.jalletia.wdsj;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.StringResources;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.wdsj.item.ItemViewPagerActvity;

import java.util.ArrayList;

public class ItemActivity extends MyMainSubActvity {
	
	MyEditText searchInput;
	ArrayList<ItemEntry> items;
	ItemGridView itemGrid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The order of these adds is both the cell order in the grid and the page order in the
		// pager; for example "红石" is added third, so it sits at position 2.
		items = new ArrayList<ItemEntry>();
		items.add(new ItemEntry("建筑方块", R.drawable.scpf));
		items.add(new ItemEntry("装饰方块", R.drawable.news));
		items.add(new ItemEntry("红石", R.drawable.fmhlzpf));
		items.add(new ItemEntry("交通运输", R.drawable.yspf));
		items.add(new ItemEntry("杂项", R.drawable.zxpf));
		items.add(new ItemEntry("食物", R.drawable.swpf));
		items.add(new ItemEntry("工具", R.drawable.gjpf));
		items.add(new ItemEntry("战斗用品", R.drawable.kjpf));
		items.add(new ItemEntry("酿造", R.drawable.rlpf));
		items.add(new ItemEntry("材料", R.drawable.ympf));

		itemGrid = new ItemGridView(this);
		// The grid gets the same list that onItemClick walks, which keeps grid positions and pager
		// indices aligned.
		itemGrid.setData(items, 3);
		
		MyLinearLayout content = new MyLinearLayout(this);
		setContentView(content);
		
		BtnAdd searchBtn = new BtnAdd(this);
		searchBtn.setText("全物品搜索");
		searchBtn.setIcon(R.drawable.yes_arrow);
		searchBtn.setOnClickListener(new ItemSearchClickListener(this));
		content.addView(searchBtn);
		
		StringResources.addFullView(content, itemGrid);

		//游戏
		ActionBarItem game = ActionBarItem.create(this, "游戏");
		game.setOnClickListener(new ItemActivityClickListener(this));
		addActionBarItem(game);
		
	}

	/**
	 * View holder stored as the cell view's tag, so a recycled view can be refilled without
	 * inflating the layout again.
	 */
	class ItemHolder {
		ImageText imageText;
	}
	
	class ItemEntry {
		String name;
		int iconRes;

		public ItemEntry(String name, int iconRes) {
			super();
			this.name = name;
			this.iconRes = iconRes;
		}
	}
	
	class ItemGridView extends MyGridView {

		public ItemGridView(Context context) {
			super(context);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Names are rebuilt from items on every tap; tapping position 2 passes all ten names
			// with 2, so the pager opens on "红石".
			ArrayList<String> texts = new ArrayList<String>();
			for (ItemEntry entry : items) {
				texts.add(entry.name);
			}
			MyViewPagerActivity.PageData data = new MyViewPagerActivity.PageData(texts, position);
			ItemViewPagerActvity.start(getContext(), ItemViewPagerActvity.class, data);
			
		}

		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			ItemHolder holder = null;
			if (convertView == null) {
				holder = new ItemHolder();
				ImageText imageText = (ImageText) StringResources.inflate(R.layout.hecheng_leixing_item);
				holder.imageText = imageText;
				imageText.setTag(holder);
				convertView = imageText;
			} else {
				// A recycled view already carries the holder set in the inflate branch above,
				// which is what makes this cast hold.
				holder = (ItemHolder) convertView.getTag();
			}
			// The cast holds because setData was given ItemEntry objects.
			ItemEntry entry = (ItemEntry) getItemAtPosition(position);
			holder.imageText.setText(entry.name);
			holder.imageText.setImageRes(entry.iconRes);
			return convertView;
		}

	}
	
}
