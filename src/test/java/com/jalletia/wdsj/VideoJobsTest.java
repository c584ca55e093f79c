package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StringResources;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;
import com.jalletia.wdsj.video.VideoParserTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** J26-J29: the 视频 tab's commentators and topics, album and video lists, the player, the older video screens. */
public class VideoJobsTest extends AppTest {

	static final String COMMENTATORS = "籽岷\n大橙子\n红叔\n奇怪君\n扁桃\n五歌\n小枫\n翔麟\n炎黄\n抽风Crazy\n普伦达\n舞秋风台\n老白\n老戴\n";

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static String title(Activity a) {
		return ((MyPageActivity) a).getPageTitle();
	}

	/** The 视频 tab's screen, from the app's start. */
	static View videoTab() {
		MainActivity main = StartTest.start();
		int i = StartTest.titles(main).indexOf("视频");
		main.setCurrentTab(i);
		return ((MyMainSubActvity) main.getTabScreen(i)).getView();
	}

	/** A tab screen made as MyMainTabActivity makes one: no-arg constructor, the tab activity as base, onCreate. */
	static View tabScreen(Class<? extends MyMainSubActvity> cls, String title) throws Exception {
		Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyMainSubActvity screen = cls.getDeclaredConstructor().newInstance();
		Method attach = MyMainSubActvity.class.getDeclaredMethod("attach", Context.class, Intent.class, String.class);
		Method onCreate = MyMainSubActvity.class.getDeclaredMethod("onCreate", Bundle.class);
		attach.setAccessible(true);
		onCreate.setAccessible(true);
		attach.invoke(screen, host, new Intent(host, cls), title);
		onCreate.invoke(screen, (Bundle) null);
		return screen.getView();
	}

	@Test
	public void commentatorsOpenTheirLatestVideosAndAlbums() {
		View tab = videoTab();
		ListView commentators = find(tab, ListView.class);
		assertEquals(COMMENTATORS, shown(commentators));
		tapRow(commentators, 0);
		Activity about = follow();
		assertEquals("籽岷", title(about));
		String page = waitForText(root(about), "籽岷的我的世界实况 第2集");
		assertTrue(page, page.contains("籽岷的我的世界实况 第1集\n2015-11-01") && page.contains("最新") && page.contains("专辑"));
		tap(root(about), "专辑");
		page = waitForText(root(about), "3个视频");
		assertTrue(page, page.contains("籽岷的我的世界实况\n3个视频"));
		assertFalse(page, page.contains("第1集") || page.contains("大橙子"));
	}

	@Test
	public void topicGridOpensTheAlbumsOfItsPhrase() {
		View tab = videoTab();
		tap(tab, "专题");
		GridView grid = find(tab, GridView.class);
		assertEquals("红石制造\n震撼建筑\n搞笑娱乐\nMOD生存\n小游戏系列\n解密\n极限生存\n空岛战争\n", shown(grid));
		tapRow(grid, 1);
		Activity albums = follow();
		assertEquals("震撼建筑", title(albums));
		String page = waitForText(root(albums), "我的世界 建筑教程");
		assertTrue(page, page.contains("翔麟的我的世界建筑\n3个视频"));
		assertFalse(page, page.contains("红石"));
	}

	@Test
	public void albumGoesToItsVideosAndVideoToThePlayer() {
		Bundle b = SKZhuanJiListActivity.createBundle("红石制造");
		b.putString(StringResources.getString(R.string.url), "我的世界　红石");
		StringResources.startActivity(RuntimeEnvironment.getApplication(), SKZhuanJiListActivity.class, b);
		Activity albums = follow();
		String page = waitForText(root(albums), "我的世界 红石机关合集");
		assertTrue(page, page.indexOf("我的世界 红石电路大全") < page.indexOf("我的世界 红石机关合集"));
		tapRow(find(root(albums), ListView.class), 0);
		Activity videos = follow();
		assertEquals("我的世界 红石电路大全", title(videos));
		waitForText(root(videos), "我的世界 红石电路大全 第2集");
		tapRow(find(root(videos), ListView.class), 1);
		Intent play = nextIntent();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://v.youku.com/v_show/id_XMT90012.html", play.getDataString());
	}

	@Test
	public void olderVideoScreens() throws Exception {
		View shiPin = tabScreen(ShiPinActivity.class, "视频");
		String page = waitForText(shiPin, "大橙子的我的世界视频 第3集");
		assertTrue(page, page.contains("最新视频\n视频解说\n更多视频\n籽岷的我的世界实况 第3集\n2015-11-03"));
		tap(shiPin, "视频解说");
		ListView commentators = find(shiPin, ListView.class);
		assertEquals(COMMENTATORS, shown(commentators));
		tapRow(commentators, 13);
		Activity about = follow();
		assertEquals("老戴", title(about));
		waitForText(root(about), "老戴的我的世界 第1集");
		tap(shiPin, "更多视频");
		waitForText(shiPin, "3个视频");
		GridView grid = find(shiPin, GridView.class);
		assertEquals("籽岷的我的世界实况\n3个视频\n大橙子的我的世界视频\n3个视频\n", shown(grid));
		tapRow(grid, 1);
		Activity videos = follow();
		assertEquals(SKZhuanJiVideoTopicListActivity.class, videos.getClass());
		waitForText(root(videos), "大橙子的我的世界视频 第1集");

		// VideoParserTypeActivity: its list is the commentators' list type; nothing in its code gives it rows.
		Activity type = launch(new Intent(RuntimeEnvironment.getApplication(), VideoParserTypeActivity.class)
				.putExtras(MyPageActivity.createBundle("视频解说")));
		assertEquals("视频解说", title(type));
		ListView list = find(root(type), ListView.class);
		assertTrue(list instanceof VideoParserTypeActivity.VideoParserTypeList);
		assertEquals(0, list.getAdapter().getCount());
	}

	/** AlbumListView stops after the pages loadAlbums asks for (2), though the site has more. */
	@Test
	public void albumListStopsAfterItsPages() {
		Bundle b = SKZhuanJiListActivity.createBundle("我的世界");
		b.putString(StringResources.getString(R.string.url), "我的世界");
		StringResources.startActivity(RuntimeEnvironment.getApplication(), SKZhuanJiListActivity.class, b);
		View root = root(follow());
		waitForText(root, "点击加载更多");
		tap(root, "点击加载更多");
		String page = waitForText(root, "奇怪君的我的世界生存");
		assertFalse(page, page.contains("点击加载更多") || page.contains("加载中"));
		assertEquals(4, find(root, ListView.class).getAdapter().getCount());
	}
}
