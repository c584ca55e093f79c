package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyMenu;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.item.ItemInfoViewPagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/** J2-J11, J20, J21's list: the jobs that read the local database, and the rules they rest on. */
public class DatabaseJobsTest extends AppTest {

	/** The view of tab i of the app just started (合成 0, 资源 1, 专题 2). */
	static View tab(int i) {
		MainActivity main = StartTest.start();
		main.setCurrentTab(i);
		return ((MyMainSubActvity) main.getTabScreen(i)).getView();
	}

	/** A tab screen nothing routes to, made the way MyMainTabActivity makes one, on the app's tab activity. */
	static View tabScreen(Class<? extends MyMainSubActvity> cls, String title) throws Exception {
		MainActivity main = StartTest.start();
		MyMainSubActvity screen = cls.getDeclaredConstructor().newInstance();
		Method attach = MyMainSubActvity.class.getDeclaredMethod("attach", Context.class, Intent.class, String.class);
		attach.setAccessible(true);
		attach.invoke(screen, main, new Intent(main, cls), title);
		Method onCreate = MyMainSubActvity.class.getDeclaredMethod("onCreate", Bundle.class);
		onCreate.setAccessible(true);
		onCreate.invoke(screen, (Object) null);
		return screen.getView();
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** The first visible view of the class under root (lists included) that shows the text. */
	static <T extends View> T findShowing(View root, Class<T> cls, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (cls.isInstance(root) && shown(root).contains(text)) {
			return cls.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = findShowing(((ViewGroup) root).getChildAt(i), cls, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Types the text into the screen's search box and presses its 搜索 button. */
	static void search(View root, String text) {
		find(root, EditText.class).setText(text);
		tap(root, "搜索");
	}

	/** Picks the text of the last popup menu under the title bar or a filter menu. */
	static void choose(String text) {
		tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
	}

	/** Opens the page of the pager screen the app started, and checks it opened on the page of that title. */
	static Activity followPager(int count, int index, String title) {
		Activity pages = follow();
		ViewPager pager = find(root(pages), ViewPager.class);
		assertEquals(count, pager.getAdapter().getCount());
		assertEquals(index, pager.getCurrentItem());
		assertEquals(title, pager.getAdapter().getPageTitle(index));
		return pages;
	}

	@Test
	public void j2CategoriesOpenOnePagePerCategory() {
		View items = tab(0);
		assertTrue(shown(items).contains("建筑方块\n装饰方块\n红石\n交通运输\n杂项\n食物\n工具\n战斗用品\n酿造\n材料\n"));
		tapRow(find(items, GridView.class), 2);
		Activity pages = followPager(10, 2, "红石");
		ListView list = findShowing(root(pages), ListView.class, "红石粉");
		String page = shown(list);
		assertTrue(page.contains("红石粉\n材料：红石矿石（用铁镐以上挖掘）\n"));
		assertTrue(page.contains("活塞\n木板、圆石、铁锭和红石合成\n"));
		assertFalse(page.contains("圆石\n"));
	}

	@Test
	public void j3ItemDetailShowsRowAndTypeInfo() {
		tapRow(find(tab(0), GridView.class), 6);
		Activity pages = followPager(10, 6, "工具");
		tapRow(findShowing(root(pages), ListView.class, "打火石"), 1);
		Activity detail = followPager(2, 1, "打火石");
		String page = shown(findShowing(root(detail), ItemInfoViewPagerActivity.ItemInfoView.class, "点火用"));
		assertTrue(page.contains("打火石\n铁锭和燧石合成\n点火用，可点燃下界传送门和TNT。\n"));
	}

	@Test
	public void j4ItemSearchByNamePartAndPinyin() {
		tap(tab(0), "全物品搜索");
		Activity search = follow();
		assertEquals("物品搜索", shown(search).split("\n")[0]);
		search(root(search), "铁");
		ListView list = find(root(search), ListView.class);
		assertTrue(shown(list).contains("铁剑\n"));
		assertTrue(shown(list).contains("动力铁轨\n"));
		assertEquals(3, list.getAdapter().getCount());
		search(root(search), "zsg");
		assertEquals("钻石镐\n材料：钻石×3，木棍×2\n", shown(list));
		search(root(search), "苦力怕");
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void j5GameStartsOrTellsItIsNotInstalled() {
		for (int i : new int[] { 0, 2 }) {
			tap(tab(i), "游戏");
			assertEquals("未安装我的世界", ShadowToast.getTextOfLatestToast());
			assertNull(nextIntent());
		}
		PackageInfo game = new PackageInfo();
		game.packageName = "com.mojang.minecraftpe";
		ActivityInfo activity = new ActivityInfo();
		activity.packageName = game.packageName;
		activity.name = "com.mojang.minecraftpe.MainActivity";
		game.activities = new ActivityInfo[] { activity };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
		for (int i : new int[] { 0, 2 }) {
			tap(tab(i), "游戏");
			assertEquals("com.mojang.minecraftpe.MainActivity", nextIntent().getComponent().getClassName());
		}
	}

	@Test
	public void j6RecipesByType() throws Exception {
		View screen = tabScreen(com.jalletia.wdsj.hecheng.HeChengActivity.class, "合成");
		GridView grid = find(screen, GridView.class);
		assertTrue(shown(grid).startsWith("建筑方块\n方块合成\n工具合成\n武器合成\n防具合成\n道具合成\n"));
		tapRow(grid, 1);
		Activity pages = followPager(11, 1, "方块合成");
		String page = shown(findShowing(root(pages), WebView.class, "钻石块"));
		assertTrue(page.contains("铁块") && page.contains("村料：钻石×9") && page.contains("pic/zuanshikuai.png"));
		assertFalse(page.contains("石砖"));
	}

	@Test
	public void j7RecipeSearchAndItsDialog() throws Exception {
		search(tabScreen(com.jalletia.wdsj.hecheng.HeChengActivity.class, "合成"), "木");
		Activity list = follow();
		String page = shown(list);
		assertTrue(page.startsWith("木\n"));
		assertTrue(page.contains("木棍") && page.contains("木镐") && page.contains("橡木楼梯"));
		assertFalse(page.contains("铁块"));
		String[][] searches = { { "块", "合成品", "铁块", "钻石块" }, { "线", "合成材料", "钓鱼竿", "白色羊毛" },
				{ "", "合成品", "工作台", "床" } };
		for (String[] s : searches) {
			tap(root(list), "搜索");
			Dialog dialog = ShadowDialog.getLatestDialog();
			find(dialog.getWindow().getDecorView(), EditText.class).setText(s[0]);
			tap(dialog.getWindow().getDecorView(), s[1]);
			Activity found = follow();
			page = shown(found);
			assertTrue(page, page.startsWith(s[0] + "\n") && page.contains(s[2]) && page.contains(s[3]));
			assertEquals(s[0].isEmpty(), page.contains("石砖"));
		}
	}

	@Test
	public void j8OlderCraftingScreen() throws Exception {
		View screen = tabScreen(HeChengActivity.class, "合成");
		tapRow(find(screen, GridView.class), 0);
		String page = shown(followPager(11, 0, "基本合成"));
		assertTrue(page.contains("工作台") && page.contains("木棍"));
		find(screen, EditText.class).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		find(dialog.getWindow().getDecorView(), EditText.class).setText("剑");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		page = shown(follow());
		assertTrue(page.startsWith("剑\n") && page.contains("石剑") && !page.contains("木镐"));
		tap(screen, "游戏");
		assertEquals("未安装我的世界", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j9TopicIndexGroups() {
		tapRow(find(tab(2), GridView.class), 2);
		Activity index = follow();
		assertEquals("游戏生物图鉴\n友好生物\n我的世界生物图鉴：村民\n怪物\n我的世界生物图鉴：苦力怕\n我的世界生物图鉴：末影人\n",
				shown(index));
		tap(root(index), "我的世界生物图鉴：苦力怕");
		Intent article = nextIntent();
		assertEquals("com.jalletia.wdsj.resource.TBSTopicContentActivity", article.getComponent().getClassName());
		assertEquals("http://mc.tuboshu.com/article/21-1.html", article.getStringExtra(StringResources.getString(R.string.url)));
	}

	@Test
	public void j10LocalTopicListsAndContent() {
		String[][] topics = { { "五花八门制造", "两格活塞门", "自动甘蔗农场", "门洞两格高" },
				{ "玩法速查", "下界传送门", "附魔台书架摆放", "最少10块" } };
		GridView grid = find(tab(2), GridView.class);
		for (int i = 0; i < topics.length; i++) {
			tapRow(grid, i);
			Activity list = follow();
			assertEquals(topics[i][0] + "\n" + topics[i][1] + "\n" + topics[i][2] + "\n", shown(list));
			tapRow(find(root(list), GridView.class), 0);
			String page = shown(follow());
			assertTrue(page, page.startsWith(topics[i][1] + "\n") && page.contains(topics[i][3]));
		}
	}

	@Test
	public void j11GameVersionsGoToTheBrowser() {
		tapRow(find(tab(2), GridView.class), 5);
		Activity versions = follow();
		assertTrue(shown(versions).startsWith("游戏各个版本\n移动版\n故事模式\n0.13.1\n0.13.0\n电脑版\n"));
		tap(root(versions), "0.13.1");
		Intent browser = nextIntent();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.pc6.com/down.asp?id=72474", browser.getDataString());
	}

	@Test
	public void j20EachTutorialMenuChoice() {
		Object[][] screens = { { 0, "MOD安装", new String[] { "Forge安装MOD教程", "无需Forge版Mods安装", "Forge API安装教程" } },
				{ 1, "材质包安装", new String[] { "材质包安装" } },
				{ 2, "皮肤替换", new String[] { "1.6版本之后皮肤替换", "1.8版本替换注意事项", "正版皮肤替换", "材质包皮肤替换" } },
				{ 3, "皮肤替换", new String[] { "1.6版本之后皮肤替换", "1.8版本替换注意事项", "正版皮肤替换", "材质包皮肤替换" } },
				{ 4, "地图安装", new String[] { "地图存档使用教程" } } };
		GridView grid = find(tab(1), GridView.class);
		for (Object[] s : screens) {
			tapRow(grid, (Integer) s[0]);
			Activity screen = follow();
			for (String title : (String[]) s[2]) {
				tap(root(screen), "教程");
				choose(title);
				Intent intent = nextIntent();
				assertEquals(s[1], intent.getStringExtra(StringResources.getString(R.string.id)));
				String page = shown(launch(intent));
				assertTrue(page, page.startsWith(title + "\n") && page.contains("</p>"));
			}
		}
	}

	@Test
	public void j21SkinListSearchAndTypeFilter() {
		tapRow(find(tab(1), GridView.class), 3);
		Activity skins = follow();
		ListView list = find(root(skins), ListView.class);
		assertEquals(14, list.getAdapter().getCount());
		assertTrue(shown(list).startsWith("盖伦\n英雄联盟德玛西亚之力\nLOL\n鸣人\n"));
		search(root(skins), "ys");
		assertEquals("亚索\n疾风剑豪亚索\nLOL\n", shown(list));
		tap(root(skins), "类型");
		choose("动漫人物");
		assertEquals("鸣人\n火影忍者漩涡鸣人\n动漫人物\n路飞\n海贼王草帽路飞\n动漫人物\n", shown(list));
		tapRow(list, 1);
		Intent skin = nextIntent();
		assertEquals("com.jalletia.wdsj.skin.SkinTopicContentActivity", skin.getComponent().getClassName());
		assertEquals("路飞", skin.getStringExtra(StringResources.getString(R.string.page_title)));
		assertEquals("http://mc.5253.com/skin/5009.html", skin.getStringExtra(StringResources.getString(R.string.url)));
	}

	@Test
	public void quoteKeepsAQuoteInsideTheValue() {
		final ArrayList<String> got = new ArrayList<String>();
		String value = "Steve's \"bed\"";
		MyDBManager.query("select name from skin where name = " + MyDBManager.quote(value) + " or name = "
				+ MyDBManager.quote("盖伦") + " union all select " + MyDBManager.quote(value), c -> got.add(c.getString(0)));
		assertEquals(Arrays.asList("盖伦", value), got);
	}

	@Test
	public void whereClauseWithoutAndWithAFilter() {
		ArrayList<StringResources.Option> options = new ArrayList<StringResources.Option>();
		assertEquals("", MyMenu.toWhereClause(options));
		options.add(new StringResources.Option("类型", "type", "LOL"));
		String clause = MyMenu.toWhereClause(options);
		final ArrayList<String> got = new ArrayList<String>();
		MyDBManager.query("select * from skin" + clause, c -> got.add(MyDBManager.getString(c, "name")));
		assertEquals(Arrays.asList("盖伦", "亚索"), got);
	}
}
