/*
 * Click handler for the game-version list: it treats a tapped item's data as an address string and
 * hands it to StringResources.openBrowser.
 */
package com.jalletia.wdsj.special_topic;

import com.jalletia.util.StringResources;

final class GameVersionClickListener implements
        SpecialTopicListView.ItemClickListener {
    private final GameVersionListActivity activity;
    GameVersionClickListener(GameVersionListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(SpecialTopicListView.ListItem item) {
        StringResources.openBrowser((String)item.data);
    }
}
