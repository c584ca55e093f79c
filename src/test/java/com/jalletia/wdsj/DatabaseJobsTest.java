/*
 * Drives the screens that read the local database through Robolectric and checks the text they
 * show. Most tests start from a tab given by AppTest.tab, tap a grid row or a search box, follow
 * the Intent the app started, and read the next screen through shown. followPager is the shared
 * step for screens built on a ViewPager: it launches the pending activity and checks the page
 * count, current index and title before the caller reads the page. The last two tests call
 * MyDBManager and MyMenu directly to check quoting and the WHERE clause built from filter options.
 */
package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyMenu;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.item.ItemInfoViewPagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** J2-J11, J20: the jobs that read the local database, and the quoting rule they rest on. */
public class DatabaseJobsTest extends AppTest {

	/** Opens the page of the pager screen the app started, and checks it opened on the page of that title. */
	static Activity followPager(int count, int index, String title) {
		// follow fails the test when nothing was started, so this must come right after the tap
		// that opens the pager.
		Activity pages = follow();
		ViewPager pager = find(root(pages), ViewPager.class);
		assertEquals(count, pager.getAdapter().getCount());
		// The current item shows which page the pager opened on: row 2 of the category grid must
		// land on index 2, titled 红石.
		assertEquals(index, pager.getCurrentItem());
		assertEquals(title, pager.getAdapter().getPageTitle(index));
		return pages;
	}

	@Test
	public void j2CategoriesOpenOnePagePerCategory() {
		View items = tab("合成");
		// The grid lists the ten categories in this fixed order, so the row index tapped next
		// picks the category.
		assertTrue(shown(items).contains("建筑方块\n装饰方块\n红石\n交通运输\n杂项\n食物\n工具\n战斗用品\n酿造\n材料\n"));
		// Row 2 is the third entry, 红石, which is why followPager expects index 2 with that title
		// among 10 pages.
		tapRow(find(items, GridView.class), 2);
		String page = shown(showing(root(followPager(10, 2, "红石")), ListView.class, "红石粉"));
		assertTrue(page.contains("红石粉\n材料：红石矿石（用铁镐以上挖掘）\n"));
		assertTrue(page.contains("活塞\n木板、圆石、铁锭和红石合成\n"));
		// 圆石 occurs inside the 活塞 material line, so the trailing newline restricts the check to 圆石
		// appearing as a row title of its own.
		assertFalse(page.contains("圆石\n"));
	}

	@Test
	public void j3ItemDetailShowsRowAndTypeInfo() {
		// Row 6 is 工具; the tool list's row 1 is expected to be 打火石, whose detail pager has two
		// pages and opens at index 1.
		tapRow(find(tab("合成"), GridView.class), 6);
		tapRow(showing(root(followPager(10, 6, "工具")), ListView.class, "打火石"), 1);
		String page = shown(showing(root(followPager(2, 1, "打火石")), ItemInfoViewPagerActivity.ItemInfoView.class, "点火用"));
		assertTrue(page.contains("打火石\n铁锭和燧石合成\n点火用，可点燃下界传送门和TNT。\n"));
	}

	@Test
	public void j4ItemSearchByNamePartAndPinyin() {
		tap(tab("合成"), "全物品搜索");
		Activity search = follow();
		// The first shown line is the screen's title text.
		assertEquals("物品搜索", shown(search).split("\n")[0]);
		search(root(search), "铁");
		ListView list = find(root(search), ListView.class);
		assertTrue(shown(list).contains("铁剑\n"));
		assertTrue(shown(list).contains("动力铁轨\n"));
		// Exactly three rows match 铁, and two of them are checked by name above.
		assertEquals(3, list.getAdapter().getCount());
		// The test expects letters to match pinyin initials: zsg gives only 钻石镐, and comparing the
		// whole list shows that no other row is left.
		search(root(search), "zsg");
		assertEquals("钻石镐\n材料：钻石×3，木棍×2\n", shown(list));
		// A name with no matching item empties the adapter instead of keeping the previous result.
		search(root(search), "苦力怕");
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void j5GameStartsOrTellsItIsNotInstalled() {
		tap(tab("合成"), "游戏");
		// With the game package absent, the tap only shows a toast and starts nothing.
		assertEquals("未安装我的世界", ShadowToast.getTextOfLatestToast());
		assertNull(nextIntent());
		// installPackage registers the package with Robolectric's package manager, so the 专题 tab's
		// 游戏 button is then expected to launch that package's MainActivity.
		PackageInfo game = new PackageInfo();
		game.packageName = "com.mojang.minecraftpe";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
		tap(tab("专题"), "游戏");
		assertEquals("com.mojang.minecraftpe.MainActivity", nextIntent().getComponent().getClassName());
	}

	@Test
	public void j6RecipesByType() throws Exception {
		// No tab routes to the hecheng HeChengActivity, so tabScreen builds it the way the tab
		// host would.
		GridView grid = find(tabScreen(com.jalletia.wdsj.hecheng.HeChengActivity.class, "合成"), GridView.class);
		// The grid shows a header entry followed by the recipe kinds; row 1 is 方块合成, and the pager
		// of 11 pages must open on it.
		assertTrue(shown(grid).startsWith("建筑方块\n方块合成\n工具合成\n武器合成\n防具合成\n道具合成\n"));
		tapRow(grid, 1);
		String page = shown(showing(root(followPager(11, 1, "方块合成")), WebView.class, "钻石块"));
		// The page is HTML in a WebView; the test expects the text 村料 exactly as written and an
		// image path relative to the page.
		assertTrue(page.contains("铁块") && page.contains("村料：钻石×9") && page.contains("pic/zuanshikuai.png"));
		assertFalse(page.contains("石砖"));
	}

	@Test
	public void j7RecipeSearchAndItsDialog() throws Exception {
		search(tabScreen(com.jalletia.wdsj.hecheng.HeChengActivity.class, "合成"), "木");
		Activity list = follow();
		String page = shown(list);
		// The result screen's first line repeats the search text.
		assertTrue(page.startsWith("木\n"));
		assertTrue(page.contains("木棍") && page.contains("木镐") && page.contains("橡木楼梯"));
		assertFalse(page.contains("铁块"));
		// An empty text matches every recipe.
		String[][] searches = { { "块", "合成品", "铁块", "钻石块" }, { "线", "合成材料", "钓鱼竿", "白色羊毛" }, { "", "合成品", "铁块", "石砖" } };
		for (String[] s : searches) {
			// Each pass opens the search dialog again from the result screen, picks whether to
			// match products or materials, and follows the new result screen.
			tap(root(list), "搜索");
			Dialog dialog = ShadowDialog.getLatestDialog();
			find(dialog.getWindow().getDecorView(), EditText.class).setText(s[0]);
			tap(dialog.getWindow().getDecorView(), s[1]);
			page = shown(follow());
			assertTrue(page, page.startsWith(s[0] + "\n") && page.contains(s[2]) && page.contains(s[3]));
			// 石砖 shows up only for the empty search, so whether it appears must equal
			// s[0].isEmpty().
			assertEquals(s[0].isEmpty(), page.contains("石砖"));
		}
	}

	@Test
	public void j8OlderCraftingScreen() throws Exception {
		// The unqualified HeChengActivity is the one in this package, a different screen from the
		// hecheng one used above.
		View screen = tabScreen(HeChengActivity.class, "合成");
		tapRow(find(screen, GridView.class), 0);
		String page = shown(followPager(11, 0, "基本合成"));
		assertTrue(page.contains("工作台") && page.contains("木棍"));
		// Tapping the text box opens an AlertDialog for the search instead of typing in place.
		find(screen, EditText.class).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		find(dialog.getWindow().getDecorView(), EditText.class).setText("剑");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the positive button's click left queued on the main looper before the started
		// screen is followed.
		shadowOf(Looper.getMainLooper()).idle();
		page = shown(follow());
		assertTrue(page.startsWith("剑\n") && page.contains("石剑") && !page.contains("木镐"));
		tap(screen, "游戏");
		assertEquals("未安装我的世界", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j9TopicIndexGroups() {
		tapRow(find(tab("专题"), GridView.class), 2);
		Activity index = follow();
		// The index places group headers (友好生物, 怪物) between their topics in one shown sequence.
		assertEquals("游戏生物图鉴\n友好生物\n我的世界生物图鉴：村民\n怪物\n我的世界生物图鉴：苦力怕\n我的世界生物图鉴：末影人\n",
				shown(index));
		tap(root(index), "我的世界生物图鉴：苦力怕");
		opened("苦力怕靠近玩家后会爆炸。");
	}

	@Test
	public void j10LocalTopicListsAndContent() {
		tapRow(find(tab("专题"), GridView.class), 0);
		Activity list = follow();
		// The whole text is compared: the title, then exactly two topics.
		assertEquals("五花八门制造\n两格活塞门\n自动甘蔗农场\n", shown(list));
		tapRow(find(root(list), GridView.class), 0);
		String page = shown(follow());
		assertTrue(page, page.startsWith("两格活塞门\n") && page.contains("门洞两格高"));
	}

	@Test
	public void j11GameVersionsGoToTheBrowser() {
		tapRow(find(tab("专题"), GridView.class), 5);
		Activity versions = follow();
		assertTrue(shown(versions).startsWith("游戏各个版本\n移动版\n故事模式\n0.13.1\n0.13.0\n电脑版\n"));
		tap(root(versions), "0.13.1");
		// Version rows leave the app through an ACTION_VIEW Intent on the download URL instead of
		// opening an app screen.
		assertViewIntent("http://www.pc6.com/down.asp?id=72474");
	}

	@Test
	public void j20EachTutorialMenuOpensAChoice() {
		String[] tutorials = { "Forge API安装教程", "材质包安装", "正版皮肤替换", "材质包皮肤替换", "地图存档使用教程" };
		GridView grid = find(tab("资源"), GridView.class);
		for (int i = 0; i < tutorials.length; i++) {
			tapRow(grid, i);
			// Each resource screen's 教程 menu offers its own tutorials; item i is the tutorial
			// expected for grid row i.
			choose(root(follow()), "教程", tutorials[i]);
			String page = shown(follow());
			// The content is HTML, so a closing paragraph tag in the shown text means the tutorial
			// body loaded.
			assertTrue(page, page.startsWith(tutorials[i] + "\n") && page.contains("</p>"));
		}
	}

	@Test
	public void quoteKeepsAQuoteInsideTheValue() {
		ArrayList<String> got = new ArrayList<String>();
		String value = "Steve's \"bed\"";
		// The value holds both a single and a double quote; SQLite string literals end at a single
		// quote, so the selected literal comes back whole only if quote keeps that quote from
		// closing it.
		MyDBManager.query("select " + MyDBManager.quote(value), c -> got.add(c.getString(0)));
		assertEquals(Arrays.asList(value), got);
	}

	@Test
	public void whereClauseWithoutAndWithAFilter() {
		ArrayList<StringResources.Option> options = new ArrayList<StringResources.Option>();
		// No options give an empty string, so the clause can be appended to any select unchanged.
		assertEquals("", MyMenu.toWhereClause(options));
		options.add(new StringResources.Option("类型", "type", "LOL"));
		ArrayList<String> names = new ArrayList<String>();
		// One option (类型, column type, value LOL) filters the skin table down to exactly these two
		// names, in this order.
		MyDBManager.query("select * from skin" + MyMenu.toWhereClause(options), c -> names.add(MyDBManager.getString(c, "name")));
		assertEquals(Arrays.asList("盖伦", "亚索"), names);
	}
}
