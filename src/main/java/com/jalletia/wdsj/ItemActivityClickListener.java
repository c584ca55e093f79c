/*
 * Click handler that calls EntryHelper.launchGame() on every click, whichever view it is attached
 * to.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.wdsj.common.EntryHelper;

class ItemActivityClickListener implements View.OnClickListener {
	final ItemActivity activity;
	ItemActivityClickListener(ItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        EntryHelper.launchGame();
	}
}
