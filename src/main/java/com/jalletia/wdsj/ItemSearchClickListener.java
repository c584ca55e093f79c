package com.jalletia.wdsj;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.StringResources;
import com.jalletia.wdsj.item.ItemSearchActivity;

class ItemSearchClickListener implements View.OnClickListener {
	final ItemActivity activity;
	ItemSearchClickListener(ItemActivity activity) {
		this.activity = activity;
	}

	/**
	 * Uses the clicked view's context to start the search, not the stored activity.
	 */
	@Override
	public void onClick(View v) {
		// The title string is passed to createBundle and comes back as the search screen's args.
		final Bundle args = ItemSearchActivity.createBundle("物品搜索");
		StringResources.startActivity(v.getContext(), ItemSearchActivity.class,
				args);
	}
}
