package com.jalletia.wdsj.hecheng;

import android.view.View;

import com.jalletia.wdsj.common.EntryHelper;

/**
 * Handles the game menu item's click event in {@code HeChengActivity}.
 *
 */
class GameMenuClickListener implements View.OnClickListener {
    final HeChengActivity activity;

    GameMenuClickListener(HeChengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EntryHelper.launchGame();
    }
}
