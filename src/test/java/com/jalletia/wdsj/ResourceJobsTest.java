/*
 * Checks the 资源 tab's screens: the MOD, texture, skin and map lists with filters and search,
 * resource detail pages and their download, skin saving, the BGM list, wallpapers, the TBS topic
 * lists and the other-resources links. Screens are reached through open, which finds a grid entry
 * by title instead of by row. Downloads report through toasts, so toastsUntil runs the main looper
 * one task at a time to catch each toast in order, where waitFor's idle would run past the ones in
 * between. Saved files land under StorageUtil's directories and are checked by size or header.
 */
package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalletia.activity.ListBuilderHelper;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StorageUtil;
import com.jalletia.wdsj.resource.OtherResourceActivity;
import com.jalletia.wdsj.resource.TBSSearchEditView;
import com.jalletia.wdsj.resource.TBSTopicListActivity;
import com.jalletia.wdsj.resource.WEWSResourceDetailPageActivity;
import com.jalletia.wdsj.skin.SkinTopicContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.StandInSite;

/** J19, J21-J25: the 资源 tab's lists, resource download, skins, BGM and wallpapers; the tuboshu lists and links. */
public class ResourceJobsTest extends AppTest {

	static <T extends Activity> T openResource(String title) {
		// A shortcut for one entry of the 資源 grid, opened from the app's start.
		return open(find(tab("资源"), GridView.class), title);
	}

	/** Opens an entry of the 资源 grid. */
	static <T extends Activity> T open(GridView grid, String title) {
		int i = 0;
		// The scan has no bound, so the title must be in the grid.
		while (!title.equals(((ListBuilderHelper.ListBuilder.Item) grid.getAdapter().getItem(i)).title)) {
			i++;
		}
		tapRow(grid, i);
		return follow();
	}

	/** Runs the main looper task by task until done, collecting each new toast text. */
	static List<String> toastsUntil(BooleanSupplier done) throws Exception {
		List<String> seen = new ArrayList<String>();
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 20000;
		// done is checked before each task, so the loop stops right after the task that showed the
		// wanted toast.
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Background downloads post their progress later, so an idle looper means waiting, not
			// being finished.
			if (main.isIdle()) {
				Thread.sleep(10);
				continue;
			}
			// One task at a time, so a toast that the next one replaces is still seen.
			main.runOneTask();
			String text = ShadowToast.getTextOfLatestToast();
			// Only a change from the previous text is kept: 开始下载MOD, 已经下载100%, 已经下载100% gives two
			// entries.
			if (text != null && (seen.isEmpty() || !text.equals(seen.get(seen.size() - 1)))) {
				seen.add(text);
			}
		}
		return seen;
	}

	static String latestToast() {
		// String.valueOf turns a missing toast into the text null, so startsWith checks never meet
		// a null.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	static void assertBefore(String page, String first, String second) {
		// Both texts must be present with first earlier; a missing second gives -1, which fails
		// too.
		assertTrue(page, page.indexOf(first) >= 0 && page.indexOf(first) < page.indexOf(second));
	}

	@Test
	public void resourceListsPageFilterAndSearch() {
		GridView grid = find(tab("资源"), GridView.class);
		View root = root(open(grid, "自制MOD"));
		String page = waitForText(root, "工业时代2MOD");
		assertTrue(page.contains("更多背包MOD") && page.contains("物品类") && page.contains("1.7.10") && page.contains("版本"));
		// The MOD list has two pages: after 点击加载更多 rows from both are shown and the footer is
		// gone.
		tap(root, "点击加载更多");
		page = waitForText(root, "宠物小精灵MOD");
		assertTrue(page.contains("暮色森林MOD") && page.contains("更多背包MOD"));
		assertNull(findText(root, "点击加载更多"));

		choose(root, "类型", "物品类");
		// A type filter reloads the list, and settled waits for 加载中 to clear before reading.
		page = settled(root);
		assertTrue(page.contains("更多背包MOD") && page.contains("宠物小精灵MOD"));
		assertFalse(page.contains("工业时代2MOD") || page.contains("暮色森林MOD"));
		search(root, "宠物");
		page = settled(root);
		assertTrue(page.contains("宠物小精灵MOD"));
		assertFalse(page.contains("更多背包MOD"));
		// With 物品类 still chosen, searching 工业 is expected not to show 工业时代2MOD, which is of
		// another type.
		search(root, "工业");
		assertFalse(settled(root).contains("工业时代2MOD"));

		root = root(open(grid, "自制材质包"));
		waitForText(root, "动漫风格材质包");
		choose(root, "版本", "1.8");
		// The two filters combine: of the two titles checked, only 唯美光影材质包 is kept.
		choose(root, "清晰度", "64x");
		page = settled(root);
		assertTrue(page.contains("唯美光影材质包"));
		assertFalse(page.contains("像素写实材质包"));

		// The skin and map lists only need to show their first row.
		waitForText(root(open(grid, "自制皮肤")), "初音未来皮肤");
		waitForText(root(open(grid, "自制地图")), "红石计算器地图");
	}

	@Test
	public void resourceDetailDownloadsWithToasts() throws Exception {
		Activity list = openResource("自制MOD");
		waitForText(root(list), "更多背包MOD");
		tapRow(find(root(list), ListView.class), 0);
		Activity detail = follow();
		View root = root(detail);
		String page = waitForText(root, "MOD下载");
		assertTrue(shown(detail).contains("更多背包MOD"));
		// Whitespace is removed so the table cells match however the HTML is laid out.
		page = page.replaceAll("\\s+", "");
		assertTrue(page, page.contains("<td>资源</td><td>MOD</td>") && page.contains("<td>类型</td><td>物品类</td>")
				&& page.contains("<td>版本</td><td>1.7.10</td>") && page.contains("给玩家增加可以随身携带的背包。"));
		// The image caption 图1 is expected to be left out of the page.
		assertFalse(page.contains("图1"));

		tap(root, "MOD下载");
		assertEquals("开始下载MOD", latestToast());
		int count = ShadowToast.shownToastCount();
		// A second tap while the download runs adds no toast, so the count stays the same.
		tap(root, "MOD下载");
		assertEquals(count, ShadowToast.shownToastCount());
		String dir = StorageUtil.getDownloadDir(detail) + "/MOD";
		// Collects toasts until the saved message: the start message first, 100% among them, and
		// the folder path with a trailing slash last.
		List<String> toasts = toastsUntil(() -> latestToast().startsWith("MOD已保存"));
		assertEquals("开始下载MOD", toasts.get(0));
		assertTrue(toasts.toString(), toasts.contains("已经下载100%"));
		assertEquals("MOD已保存到文件夹\n" + dir + "/", toasts.get(toasts.size() - 1));
		// The test expects the saved file to be 20480 bytes.
		assertEquals(20480, new File(dir, "backpack-1.7.10.zip").length());
	}

	/** Taps 皮肤下载 and checks the skin saved under 皮肤 as a 64x32 PNG. */
	static void saveSkin(Activity skin, String name) throws Exception {
		tap(root(skin), "皮肤下载");
		waitFor(() -> latestToast().startsWith(name + "皮肤已保存到"));
		File png = new File(StorageUtil.getAppDir(skin) + "/皮肤", name + ".png");
		// Bytes 1 to 3 of a PNG file are the ASCII letters PNG; ISO-8859-1 maps each byte to one
		// character.
		assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3, "ISO-8859-1"));
		Bitmap bitmap = BitmapFactory.decodeFile(png.getPath());
		// Compares the area, 64 × 32 = 2048 pixels.
		assertEquals(64 * 32, bitmap.getWidth() * bitmap.getHeight());
	}

	@Test
	public void j21SkinListSearchTypeFilterAndPageSavesThePng() throws Exception {
		View root = root(openResource("自制皮肤2"));
		ListView list = find(root, ListView.class);
		// The 自制皮肤2 list is expected to show 14 rows at once.
		assertEquals(14, list.getAdapter().getCount());
		assertTrue(shown(list).startsWith("盖伦\n英雄联盟德玛西亚之力\nLOL\n鸣人\n"));
		// ys matches 亚索 by pinyin initials; the type filter that follows shows both 动漫人物 rows with
		// no trace of the ys search.
		search(root, "ys");
		assertEquals("亚索\n疾风剑豪亚索\nLOL\n", shown(list));
		choose(root, "类型", "动漫人物");
		assertEquals("鸣人\n火影忍者漩涡鸣人\n动漫人物\n路飞\n海贼王草帽路飞\n动漫人物\n", shown(list));
		tapRow(list, 1);
		Activity skin = follow();
		String page = waitForText(root(skin), "皮肤下载");
		// The skin image's file name is not left in the page text.
		assertTrue(page, page.contains("路飞：海贼王草帽路飞。") && !page.contains("5009.png"));
		saveSkin(skin, "路飞");
	}

	@Test
	public void bgmTrackDownloadsAndPlays() {
		Activity audio = openResource("BGM");
		View root = root(audio);
		ListView list = find(root, ListView.class);
		assertEquals(17, list.getAdapter().getCount());
		String names = shown(root);
		assertTrue(names.contains("chirp") && names.contains("quinoxe"));
		File file = new File(StorageUtil.getAppDir(audio) + "/audio", "chirp.m4a");
		// Robolectric's media player plays only sources registered this way, so the info is added
		// for the path the tap will save to.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// The create listener captures each player's shadow so the test can read the state of the
		// player the tap makes.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		tapRow(list, 0);
		// The toast shows right after the tap; once a player exists, the file holds 8192 bytes and
		// is playing, and no later toast has replaced the first.
		assertEquals("正在下载chirp", latestToast());
		waitFor(() -> !players.isEmpty());
		assertEquals(8192, file.length());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		assertEquals("正在下载chirp", latestToast());
	}

	@Test
	public void wallpapersShowAndSave() {
		Activity wallpapers = openResource("精美壁纸");
		GridView grid = find(root(wallpapers), GridView.class);
		assertEquals(17, grid.getAdapter().getCount());
		final List<ImageView> thumbs = new ArrayList<ImageView>();
		// getView is called for every position so each thumbnail starts loading; the wait then
		// needs all 17 to have a drawable.
		for (int i = 0; i < 17; i++) {
			thumbs.add((ImageView) grid.getAdapter().getView(i, null, grid));
		}
		waitFor(() -> thumbs.stream().allMatch(v -> v.getDrawable() != null));
		tapRow(grid, 0);
		assertEquals("开始下载壁纸", latestToast());
		waitFor(() -> latestToast().startsWith("壁纸已保存到"));
		// The file is saved under 壁纸 with a .png name, and the toast gives its full path.
		File saved = new File(StorageUtil.getAppDir(wallpapers) + "/壁纸", "2013111114141550421490.png");
		assertEquals("壁纸已保存到\n" + saved.getPath(), latestToast());
		assertTrue(saved.length() > 0);
	}

	@Test
	public void failedDownloadMissingPageAndSkinBranches() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		WEWSResourceDetailPageActivity.start(app, WEWSResourceDetailPageActivity.class, "更多背包MOD", "MOD",
				"http://mc.5253.com/xiazai/1001.html");
		View root = root(follow());
		waitForText(root, "MOD下载");
		// The test expects the download to fail while http.proxyPort is 1; StandInSite.start runs
		// in finally even if the wait fails, and the retry after it is expected to succeed.
		System.setProperty("http.proxyPort", "1");
		try {
			tap(root, "MOD下载");
			waitFor(() -> latestToast().equals("MOD下载失败，请稍后重试"));
		} finally {
			StandInSite.start();
		}
		tap(root, "MOD下载");
		waitFor(() -> latestToast().startsWith("MOD已保存"));

		// For an id the site has no page for, the screen shows 加载失败 and no download button.
		WEWSResourceDetailPageActivity.start(app, WEWSResourceDetailPageActivity.class, "?", "MOD",
				"http://mc.5253.com/xiazai/9999.html");
		root = root(follow());
		waitForText(root, "加载失败");
		assertNull(findText(root, "MOD下载"));

		// This skin page is expected to hide its .gif file name and still save a 64x32 PNG.
		SkinTopicContentActivity.start(app, SkinTopicContentActivity.class, "白面人", "http://mc.5253.com/skin/5004.html");
		Activity skin = follow();
		assertFalse(waitForText(root(skin), "皮肤下载").contains("5004.gif"));
		saveSkin(skin, "白面人");

		// A TBS article is not a skin page, so the skin screen shows 加载失败 and no download button.
		SkinTopicContentActivity.start(app, SkinTopicContentActivity.class, "无皮肤", "http://mc.tuboshu.com/article/12-1.html");
		root = root(follow());
		waitForText(root, "加载失败");
		assertNull(findText(root, "皮肤下载"));
	}

	@Test
	public void j24TopicListAndSearchToggleAndOpenArticles() {
		TBSTopicListActivity.start(RuntimeEnvironment.getApplication(), "技巧", "http://mc.tuboshu.com/yxgl-wfjd");
		Activity host = follow();
		View root = root(host);
		String page = waitForText(root, "我的世界附魔台摆放技巧");
		// The list first comes in one order; 最新 puts 附魔台 first, and 最热 puts 中继器 first again.
		assertBefore(page, "我的世界红石中继器用法详解", "我的世界附魔台摆放技巧");
		assertTrue(page.contains("技巧") && page.contains("2015-11-05") && page.contains("中继器可以延长红石信号并制造延时。"));
		tap(root, "最新");
		assertBefore(settled(root), "我的世界附魔台摆放技巧", "我的世界红石中继器用法详解");
		tap(root, "最热");
		assertBefore(settled(root), "我的世界红石中继器用法详解", "我的世界附魔台摆放技巧");
		tapRow(find(root, ListView.class), 0);
		assertEquals("TBSTopicContentActivity", opened("我的世界红石中继器用法详解 第1页正文。").getClass().getSimpleName());

		// TBSSearchEditView is built directly on the list activity and given a plain View through
		// attachView; the search then runs inside the box itself.
		TBSSearchEditView box = new TBSSearchEditView(host);
		box.attachView(new View(host));
		search(box, "我的世界");
		root = root(follow());
		page = waitForText(root, "我的世界新手教程：合成台的使用");
		assertBefore(page, "我的世界新手教程：第一天怎么过", "我的世界新手教程：合成台的使用");
		assertTrue(page.contains("2015-08-01"));
		// 最热 on the search results drops the new-player articles and lists the same two as the
		// topic list, with 钓鱼获得宝藏 on the next page.
		tap(root, "最热");
		page = settled(root);
		assertBefore(page, "我的世界红石中继器用法详解", "我的世界附魔台摆放技巧");
		assertFalse(page.contains("第一天怎么过"));
		tap(root, "点击加载更多");
		assertTrue(waitForText(root, "钓鱼获得宝藏").contains("附魔台摆放技巧"));
		tapRow(find(root, ListView.class), 0);
		opened("我的世界红石中继器用法详解 第1页正文。");
	}

	@Test
	public void j25OtherResourceLinksGoToTheBrowser() {
		// OtherResourceActivity is launched from an Intent whose MyPageActivity bundle holds its
		// title.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherResourceActivity.class)
				.putExtras(MyPageActivity.createBundle("其他资源"));
		View root = root(launch(intent));
		// The whole screen is the title and four link rows.
		assertEquals("其他资源\n《我的世界》各版本下载\n《我的世界》启动器各版本下载\nForge API各版本下载\nJAVA下载\n", shown(root));
		tap(root, "JAVA下载");
		// The URL keeps its percent-encoded fragment exactly as given.
		assertViewIntent("http://pan.baidu.com/s/1dDjjaUX#path=%252FJAVA7");
	}
}
