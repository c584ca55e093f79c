/*
 * Video category screen built on SKVideoTypeActivity with two tab pages. The first page is a
 * VideoParserTypeList whose entries are supplied by VideoTypeTabListener when that tab is
 * selected. The second page is a grid of eight topic items, each opening SKZhuanJiListActivity
 * with its own args bundle carrying a search phrase. getGameName supplies the name from a string
 * resource.
 */
package com.jalletia.wdsj;

import android.os.Bundle;

import com.jalletia.activity.ListBuilderHelper;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.StringResources;
import com.jalletia.util.SudokuView;
import com.jalletia.video_topic.SKVideoTypeActivity;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.wdsj.video.VideoParserTypeActivity;

public class VideoTypeActivity extends SKVideoTypeActivity {
    @Override
    public void setupTabs(MyTabHost.PageBuilder tab) {

        // This page gets a select listener, so its content is filled on selection rather than here
        // in setupTabs.
        tab.addPage(false, "解说", new VideoParserTypeActivity.VideoParserTypeList(
                this), new VideoTypeTabListener(this));

        // Each grid item pairs a title, an icon and a target activity with its own args. The
        // string given to createBundle matches the item title.
        ListBuilderHelper.ListBuilder lb = new ListBuilderHelper.ListBuilder();
        Bundle args;
        // args is reassigned from createBundle before every item. The url key is added afterwards,
        // so it sits next to whatever createBundle puts in.
        args = SKZhuanJiListActivity.createBundle("红石制造");
        // The key is read from R.string.url at run time, so changing that resource changes the key
        // for all eight items at once.
        args.putString(StringResources.getString(R.string.url), "我的世界　红石");
        // The same args object is passed to addItem and then replaced by a new bundle from
        // createBundle, so each item keeps its own bundle.
        lb.addItem("红石制造", R.drawable.icon_hongshi, SKZhuanJiListActivity.class, args);
        args = SKZhuanJiListActivity.createBundle("震撼建筑");
        args.putString(StringResources.getString(R.string.url), "我的世界　建筑");
        lb.addItem("震撼建筑", R.drawable.icon_fangkuai, SKZhuanJiListActivity.class, args);
        args = SKZhuanJiListActivity.createBundle("搞笑娱乐");
        args.putString(StringResources.getString(R.string.url), "我的世界　搞笑");
        lb.addItem("搞笑娱乐", R.drawable.icon_gaoxiao, SKZhuanJiListActivity.class, args);
        args = SKZhuanJiListActivity.createBundle("MOD生存");
        args.putString(StringResources.getString(R.string.url), "我的世界　mod");
        lb.addItem("MOD生存", R.drawable.icon_shengcun, SKZhuanJiListActivity.class, args);
        args = SKZhuanJiListActivity.createBundle("小游戏系列");
        args.putString(StringResources.getString(R.string.url), "我的世界　小游戏");
        lb.addItem("小游戏系列", R.drawable.icon_xiaoyouxi, SKZhuanJiListActivity.class, args);
        args = SKZhuanJiListActivity.createBundle("解密");
        args.putString(StringResources.getString(R.string.url), "我的世界　解密");
        lb.addItem("解密", R.drawable.icon_jiemi, SKZhuanJiListActivity.class, args);
        args = SKZhuanJiListActivity.createBundle("极限生存");
        args.putString(StringResources.getString(R.string.url), "我的世界　极限生存");
        lb.addItem("极限生存", R.drawable.icon_hero, SKZhuanJiListActivity.class, args);
        args = SKZhuanJiListActivity.createBundle("空岛战争");
        args.putString(StringResources.getString(R.string.url), "我的世界　空岛");
        lb.addItem("空岛战争", R.drawable.icon_kongdao, SKZhuanJiListActivity.class, args);
        // The adapter is created only after all eight addItem calls, so setData receives the
        // complete builder.
        SudokuView.SudokuAdapter section = new SudokuView.SudokuAdapter(this);
        section.setData(lb, 2);
        // No select listener is passed, so unlike the first page this one is fully built during
        // setupTabs.
        tab.addPage(false, "专题", section, null);
    }

    @Override
    public String getGameName() {
        // Returns the game_name string resource instead of a literal, so the name follows the
        // app's resource values.
        return StringResources.getString(R.string.game_name);
    }

}
