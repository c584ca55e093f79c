/*
 * Shows a vertical stack of titled item groups and holds the code that loads those groups from the
 * topic_index table. loadGroups first queries the distinct type values for a subject, then runs
 * one item query per type. showGroups then turns each group into an optional heading followed by
 * an ItemListView of inflated rows. A click on any row goes through ItemClickHandler to the
 * ItemClickListener the caller passed in.
 */
package com.jalletia.wdsj.special_topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.title_container.TitleTextLineAlignRight;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.StringResources;
import com.jalletia.util.StringUtil;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

public class SpecialTopicListView extends TitleTextLineAlignRight {

	public interface ItemClickListener {
		void onItemClick(ListItem item);
	}

	/**
	 * Plain holder for one row; data is left untyped so each screen picks its meaning, and both
	 * click listeners shown cast it to String.
	 */
	public static class ListItem {
		public String title;
		public Object data;
		public int leftIconRes;
		public int rightIconRes;

		public ListItem(String title, Object data, int leftIconRes,
				int rightIconRes) {
			super();
			this.title = title;
			this.data = data;
			this.leftIconRes = leftIconRes;
			this.rightIconRes = rightIconRes;
		}

	}

	public static class ItemListView extends MyLinearLayout {
		public ItemListView(Context context) {
			super(context);
		}

		/**
		 * Inflates one index_list_item row per item, in list order, and appends each at full
		 * width; the ListItem is stored as the row's tag and each row gets its own
		 * ItemClickHandler.
		 */
		public void showItems(ArrayList<ListItem> items,
				ItemClickListener listener) {
			for (ListItem item : items) {
				View infoLayout = StringResources.inflate(R.layout.index_list_item);
				infoLayout.setTag(item);
				infoLayout.setOnClickListener(new ItemClickHandler(this, listener, item));

				TextView txt_name = infoLayout
						.findViewById(R.id.name);
				txt_name.setText(item.title);

				ImageView img_left = infoLayout
						.findViewById(R.id.left_icon);
				img_left.setBackgroundResource(item.leftIconRes);
				
				ImageView img_right = infoLayout.findViewById(R.id.right_icon);
				img_right.setBackgroundResource(item.rightIconRes);
						
				addView(infoLayout, LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
			}
		}
	}

	/**
	 * One section of the list; a title that StringUtil.isEmpty accepts means the section is shown
	 * without a heading.
	 */
	public static class ItemGroup {
		String title;
		ArrayList<ListItem> items = new ArrayList<ListItem>();

		/**
		 * Builds the groups for one subject. If no type values come back, one untitled group holds
		 * every row of the subject; otherwise there is one group per type, in query order, each
		 * filled by its own query. Example: types A and B give two groups from three queries in
		 * all.
		 */
		public static ArrayList<ItemGroup> loadGroups(String subject,
				int leftIconRes, int rightIconRes) {
			String typeSql = String
					.format("select type from topic_index where subject = %s group by type",
							MyDBManager.quote(subject));

			ArrayList<String> typeList = new ArrayList<String>();
			// CategoryCursorReader drops empty types, so a subject whose rows all lack a type ends
			// up in the single-group branch below.
			MyDBManager.query(typeSql, new CategoryCursorReader(typeList));

			ItemGroup group;
			ArrayList<ItemGroup> groups = new ArrayList<ItemGroup>();
			if (typeList.size() == 0) {
				group = new ItemGroup();
				groups.add(group);
				// loadItems and showGroups both test this title with StringUtil.isEmpty, which
				// drops the type filter and the heading.
				group.title = "";
				group.items = loadItems(subject, group.title, leftIconRes,
						rightIconRes);
			} else {
				for (String type : typeList) {
					group = new ItemGroup();
					groups.add(group);
					group.title = type;
					group.items = loadItems(subject, group.title, leftIconRes,
							rightIconRes);
				}
			}

			return groups;
		}

		/**
		 * Selects every column of the subject's rows, narrowed to one type when type is non-empty;
		 * TopicRowReader maps each row's name and url into a ListItem with the given icons.
		 */
		private static ArrayList<ListItem> loadItems(String subject,
				String type, int leftIconRes, int rightIconRes) {
			String listSql = "select * from topic_index where subject = "
					+ MyDBManager.quote(subject);
			if (!StringUtil.isEmpty(type)) {
				listSql += " and type = " + MyDBManager.quote(type);
			}

			ArrayList<ListItem> items = new ArrayList<ListItem>();
			MyDBManager.query(listSql, new TopicRowReader(items, leftIconRes, rightIconRes));
			return items;
		}

	}

	public SpecialTopicListView(Context context) {
		super(context);
	}

	/**
	 * Each group's heading, if any, is added before its row list, so headings and lists alternate
	 * in group order; the same listener serves every row.
	 */
	public void showGroups(ArrayList<ItemGroup> groups, ItemClickListener listener) {
		for (ItemGroup g : groups) {

			ItemListView view = new ItemListView(getContext());
			view.showItems(g.items, listener);
			if (!StringUtil.isEmpty(g.title)) {
				TextView titleView = addTitle(g.title);
				titleView.setBackgroundColor(StringResources.getColor(R.color.font_title_text_bg));
			}
			addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
	}


}
