/*
 * Per-row click callback created by ItemListView.showItems: it remembers the row's ListItem and
 * forwards a click to the shared ItemClickListener, doing nothing when that listener is null.
 */
package com.jalletia.wdsj.special_topic;

import android.view.View;

final class ItemClickHandler implements View.OnClickListener {
    private final SpecialTopicListView.ItemListView view;
	private final SpecialTopicListView.ListItem item;
	private final SpecialTopicListView.ItemClickListener listener;

	ItemClickHandler(SpecialTopicListView.ItemListView view, SpecialTopicListView.ItemClickListener listener, SpecialTopicListView.ListItem item) {
		super();
		this.view = view;
		this.listener = listener;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(null != listener){
			listener.onItemClick(item);
		}
	}
}
