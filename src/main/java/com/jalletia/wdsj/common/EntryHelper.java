/*
 * Static helpers for the screens: createSearchItem and createForumItem build action bar items that
 * open a choice dialog when clicked, buildSearchUrl makes a search address from a query and a type
 * key, and launchGame starts an installed app by its package and activity name.
 */
package com.jalletia.wdsj.common;

import android.content.Context;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.StringUtil;
import com.jalletia.util.StringResources;

public class EntryHelper {
    public static String guideType = "gonglue";
    public static String newsType = "news";

    public static ActionBarItem createSearchItem(Context context) {
        ActionBarItem item = ActionBarItem.create(context, "搜索");
        item.setOnClickListener(new SearchClickListener(context));
        return item;
    }

    public static ActionBarItem createForumItem(Context context) {
        ActionBarItem item = ActionBarItem.create(context, "搜帖");
        item.setOnClickListener(new GuideClickListener(context));
        return item;
    }

    public static String buildSearchUrl(String query, String type) {
        // The query is URL-encoded but the type is not, and the page parameter is left empty at
        // the end.
        return String.format("http://www.91danji.com/search/?keyword=%s&type=%s&page=", StringUtil.urlEncode(query), type);
    }

    /**
     * Launches the Minecraft PE game.
     */
    public static void launchGame() {
        StringResources.launchApp("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity", "我的世界");
    }
}
