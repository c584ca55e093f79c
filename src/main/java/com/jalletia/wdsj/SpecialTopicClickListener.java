/*
 * Click handler for the special-topic screen that calls EntryHelper.launchGame() on every click,
 * regardless of which view was clicked.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.wdsj.common.EntryHelper;

class SpecialTopicClickListener implements View.OnClickListener {
	final SpecialTopicTypeActivity activity;
	SpecialTopicClickListener(SpecialTopicTypeActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        EntryHelper.launchGame();
    }

}
