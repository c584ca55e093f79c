/*
 * Searchable skin list backed by a local database table. A name search and a type filter menu both
 * build SQL against the skin table and pass it to SkinGridList. SkinGridList loads rows through
 * SkinCursorMapper into SkinItem records and shows each one in a SkinItemView. Clicking an item
 * opens its topic page with the skin's name and url.
 */
package com.jalletia.wdsj.skin;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.community.ItemCounter;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.MyRelativeLayout;
import com.jalletia.util.UMNetworkImageView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

public class SkinListView extends MyEditText.SearchLayout {

	/**
	 * Used by the search and filter listeners, which call search on it. It is assigned only after
	 * setup below, so the listeners depend on the constructor having finished.
	 */
	SkinGridList list;

	public SkinListView(Context context) {
		super(context);

		MyMenuContainer menuContainer = new MyMenuContainer(getContext());
		setup("皮肤查找（输入名字或拼音首字母）", menuContainer, new SkinSearchListener(this));

		ArrayList<MyMenu.MenuGroup> menus = new ArrayList<MyMenu.MenuGroup>();
		menus.add(null);

		// The key "type" matches the column that SkinItem.readCursor reads as the skin's type.
		MyMenu.MenuGroup typeMenu = new MyMenu.MenuGroup("类型", "type");
		typeMenu.addItem("LOL");
		typeMenu.addItem("动漫人物");
		typeMenu.addItem("网友恶搞");
		typeMenu.addItem("吓尿基友");
		typeMenu.addItem("超级英雄");
		typeMenu.addItem("游戏同人");
		typeMenu.addItem("MC周边");
		typeMenu.addItem(null);
		menus.add(typeMenu);

		// The grid is created after the menu groups are built, then handed to the container
		// together with them and the filter listener.
		list = new SkinGridList(getContext());
		menuContainer.setup(list, menus, new SkinFilterListener(this));
	}

	/**
	 * One row of the skin table. readCursor copies its five columns by name into these fields.
	 */
	public static class SkinItem {
		String iconUrl;
		String url;
		String name;
		String info;
		String type;

		public void readCursor(Cursor cursor) {
			iconUrl = MyDBManager.getString(cursor, "icon_url");
			url = MyDBManager.getString(cursor, "url");
			name = MyDBManager.getString(cursor, "name");
			info = MyDBManager.getString(cursor, "info");
			type = MyDBManager.getString(cursor, "type");
		}
	}

	/**
	 * Item view bound to a SkinItem: icon from its URL, with name, info and type text.
	 */
	public static class SkinItemView extends MyRelativeLayout {

		UMNetworkImageView icon;
		TextView title;
		TextView info;
		TextView type;

		public SkinItemView(Context context) {
			super(context);
			setContentLayout(R.layout.skin_grid_item_view);

			setBackgroundResource(R.drawable.white_border_gray);
			setGravity(Gravity.CENTER_VERTICAL);
			
			int padding = StringResources.getDimensionPixel(R.dimen.dp10);
			setPadding(padding, padding, padding, padding);
			
			icon = findViewById(R.id.icon);
			title = findViewById(R.id.title);
			info = findViewById(R.id.info);
			type = findViewById(R.id.type);
		}

		public void bind(SkinItem item) {
			icon.setImageUrl(item.iconUrl);
			
			title.setText(item.name);
			info.setText(item.info);
			type.setText(item.type);
		}
	}

	class SkinGridList extends MyListView {

		public SkinGridList(Context context) {
			super(context);

			setSpacing(StringResources.getDimensionPixel(R.dimen.dp7));
		}

		/**
		 * Each call runs a fresh query with a new mapper, so sql must be a complete select over
		 * the skin table.
		 */
		public void search(String sql) {
			super.loadQuery(sql, new SkinCursorMapper(this));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			SkinItem skinItem = (SkinItem) getItem(position);
			
			// Opens the skin's topic page, which SkinTopicContentActivity parses from the stored
			// url.
			SkinTopicContentActivity.start(getContext(), SkinTopicContentActivity.class, skinItem.name, skinItem.url);
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			SkinItemView itemView = null;
			// Recycled views are reused and only rebound; unlike the resource list, new views get
			// no extra per-view setup.
			if (convertView == null) {
				itemView = new SkinItemView(getContext());
			} else {
				itemView = (SkinItemView) convertView;
			}
			itemView.bind((SkinItem) getItem(position));
			
			// Counts for every third position (0, 3, 6 and so on) each time it is built or rebound
			// here.
			if (position % 3 == 0) {
				ItemCounter.increment();
			}
				
			return itemView;
		}
	}
}
