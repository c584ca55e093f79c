package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.util.StringResources;
import com.jalletia.video.VideoGridView;

/** Fills ShiPinActivity's grid with the game's video albums each time its tab is selected. */
class VideoExplainHandler implements MyTabHost.TabSelectListener {
    final VideoGridView grid;

    VideoExplainHandler(ShiPinActivity activity, VideoGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onTabSelected(View tabView, int index, boolean selected) {
        if (selected) {
            grid.loadAlbums(StringResources.getString(R.string.game_name));
        }
    }
}
