package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.wdsj.common.EntryHelper;

/**
 * The 游戏 item of {@code HeChengActivity}: starts the game.
 */
class CraftClickListener implements View.OnClickListener {

    CraftClickListener(HeChengActivity activity) {
    }

    @Override
    public void onClick(View v) {
        EntryHelper.launchGame();
    }
}
