package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StringResources;
import com.jalletia.video_topic.SKZhuanJiListActivity;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;
import com.jalletia.wdsj.video.VideoParserTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J26-J29: the 视频 tab's commentators and topics, album and video lists, the player, the older video screens. */
public class VideoJobsTest extends AppTest {

	/**
	 * These are the commentator rows as shown() renders them, each name followed by a newline. Two
	 * tests compare against this one value, so a change in the list or its order is made here
	 * once.
	 */
	static final String COMMENTATORS = "籽岷\n大橙子\n红叔\n奇怪君\n扁桃\n五歌\n小枫\n翔麟\n炎黄\n抽风Crazy\n普伦达\n舞秋风台\n老白\n老戴\n";

	/**
	 * Every screen checked here is a MyPageActivity; any other activity would fail with a
	 * ClassCastException rather than with an assertion.
	 */
	static String title(Activity a) {
		return ((MyPageActivity) a).getPageTitle();
	}

	@Test
	public void commentatorsOpenTheirLatestVideosAndAlbums() {
		View tab = tab("视频");
		ListView commentators = find(tab, ListView.class);
		assertEquals(COMMENTATORS, shown(commentators));
		tapRow(commentators, 0);
		Activity about = follow();
		assertEquals("籽岷", title(about));
		// waitForText returns the root's text once the given line has arrived, so the checks below
		// run on the loaded page.
		String page = waitForText(root(about), "籽岷的我的世界实况 第2集");
		assertTrue(page, page.contains("籽岷的我的世界实况 第1集\n2015-11-01") && page.contains("最新") && page.contains("专辑"));
		tap(root(about), "专辑");
		page = waitForText(root(about), "3个视频");
		assertTrue(page, page.contains("籽岷的我的世界实况\n3个视频"));
		// The 专辑 view lists albums only: it holds no episode rows and no other commentator's
		// album.
		assertFalse(page, page.contains("第1集") || page.contains("大橙子"));
	}

	@Test
	public void topicGridOpensTheAlbumsOfItsPhraseAndAVideoGoesToThePlayer() {
		View tab = tab("视频");
		tap(tab, "专题");
		GridView grid = find(tab, GridView.class);
		assertEquals("红石制造\n震撼建筑\n搞笑娱乐\nMOD生存\n小游戏系列\n解密\n极限生存\n空岛战争\n", shown(grid));
		tapRow(grid, 1);
		Activity albums = follow();
		assertEquals("震撼建筑", title(albums));
		String page = waitForText(root(albums), "我的世界 建筑教程");
		assertTrue(page, page.contains("翔麟的我的世界建筑\n3个视频"));
		assertFalse(page, page.contains("红石"));
		tapRow(find(root(albums), ListView.class), 0);
		Activity videos = follow();
		assertEquals("翔麟的我的世界建筑", title(videos));
		waitForText(root(videos), "翔麟的我的世界建筑 第2集");
		tapRow(find(root(videos), ListView.class), 1);
		assertViewIntent("http://v.youku.com/v_show/id_XMT18400009282.html");
	}

	@Test
	public void olderVideoScreens() throws Exception {
		View shiPin = tabScreen(ShiPinActivity.class, "视频");
		String page = waitForText(shiPin, "大橙子的我的世界视频 第3集");
		assertTrue(page, page.contains("最新视频\n视频解说\n更多视频\n籽岷的我的世界实况 第3集\n2015-11-03"));
		tap(shiPin, "视频解说");
		assertEquals(COMMENTATORS, shown(find(shiPin, ListView.class)));
		tap(shiPin, "更多视频");
		waitForText(shiPin, "3个视频");
		GridView grid = find(shiPin, GridView.class);
		assertEquals("籽岷的我的世界实况\n3个视频\n大橙子的我的世界视频\n3个视频\n", shown(grid));
		tapRow(grid, 1);
		Activity videos = follow();
		assertEquals(SKZhuanJiVideoTopicListActivity.class, videos.getClass());
		waitForText(root(videos), "大橙子的我的世界视频 第1集");

		// VideoParserTypeActivity: the commentators; a tap opens that playlist
		Activity type = launch(new Intent(RuntimeEnvironment.getApplication(), VideoParserTypeActivity.class)
				.putExtras(MyPageActivity.createBundle("视频解说")));
		assertEquals("视频解说", title(type));
		ListView commentators = find(root(type), ListView.class);
		assertEquals(COMMENTATORS, shown(commentators));
		tapRow(commentators, 1);
		waitForText(root(opened("大橙子的我的世界视频 第1集")), "最新");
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
