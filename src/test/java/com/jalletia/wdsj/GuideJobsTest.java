/*
 * Checks the 攻略 guide screens: tab lists with paging, article screens and where their links lead,
 * saved topics, the guide search and the 搜帖 dialog, and screens whose page the site fails. Lists
 * and articles load in the background, so each step waits for shown text before checking it.
 * checkTabs is the shared walk: tap a tab, check the first page, load the next one with 点击加载更多,
 * then open the first row and check which article activity class handles that tab. click feeds a
 * link to the WebView client's shouldOverrideUrlLoading, as a tap on the page would, so the app's
 * own routing decides where the link goes.
 */
package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListActivity;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.tiezi.TieZiListViewActivity;
import com.jalletia.wdsj.tiezi.WEWSTopicContentActivity;
import com.jalletia.wdsj.tiezi.WEWSTopicListActivity;
import com.jalletia.wdsj.common.EntryHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J12-J18: the guide lists, articles, saved topics and searches on the stand-in site;
 * then the paging rules of a list and a page the site fails.
 */
public class GuideJobsTest extends AppTest {

	/**
	 * Label of the footer row that loads the next page; once the last page is in, the tests expect
	 * it to be gone.
	 */
	static final String MORE = "点击加载更多";

	/** Taps the label and waits for the shown list to hold first; returns the list. */
	static ListView tab(View root, String label, String first) {
		tap(root, label);
		// The tap alone does not fill the list; the load runs in the background, so waiting for
		// first ensures the returned list holds the new tab's rows.
		waitForText(root, first);
		return find(root, ListView.class);
	}

	/** The HTML the article screen shows last. */
	static String page(Activity a) {
		// getLastLoadDataWithBaseURL stays null until a page is loaded, so call this only after
		// waiting for the article's text.
		return shadowOf(find(root(a), WebView.class)).getLastLoadDataWithBaseURL().data;
	}

	/** Clicks a link of the article screen's page. */
	static void click(Activity a, String url) {
		WebView web = find(root(a), WebView.class);
		// Only the client is called, so a link that starts an activity shows up as the next
		// started Intent rather than a page load.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
	}

	/**
	 * Each row: labels to tap, first page's two titles, next page's title, article screen. Checks
	 * the pages and that a tap on the first row opens that screen on the article.
	 */
	static void checkTabs(View root, String[][] rows) {
		for (String[] t : rows) {
			// Every entry before the last five is a label to tap first, such as 移动版 ahead of 最新 in
			// the mobile rows.
			for (int i = 0; i < t.length - 5; i++)
				tap(root, t[i]);
			// n points at the first title: with five entries n is 1, so t[0] is the tab label,
			// t[1] and t[2] the first page's titles, t[3] the next page's title and t[4] the
			// article class; six entries shift all of these by one.
			int n = t.length - 4;
			ListView list = tab(root, t[n - 1], t[n]);
			assertTrue(shown(list).contains(t[n + 1]));
			// The next page's title must be absent before 点击加载更多, so the later wait shows the
			// footer loaded it.
			assertFalse(shown(list).contains(t[n + 2]));
			tap(root, MORE);
			// Waits for the new title and for the footer to disappear, since each tab's list ends
			// after its second page.
			waitFor(() -> shown(list).contains(t[n + 2]) && findText(root, MORE) == null);
			// Two rows from page one and one from page two.
			assertEquals(3, list.getAdapter().getCount());
			tapRow(list, 0);
			// Article bodies start with their title followed by 第1页正文。, so this waits for page one
			// of the first row.
			Activity a = opened(t[n] + " 第1页正文。");
			// Each site has its own article screen class; this pins the tab to its class.
			assertEquals(t[n + 3], a.getClass().getSimpleName());
		}
	}

	@Test
	public void j13GeneralGuideTabsListPageOnAndOpenArticles() {
		// These rows have no leading labels, so each starts with the tab label itself.
		checkTabs(tab("攻略"), new String[][] {
			{ "最新", "我的世界末影龙打法攻略", "我的世界地狱门制作攻略", "我的世界下界要塞寻找攻略", "YXWTopicContentActivity" },
			{ "生存", "我的世界生存第一夜怎么过", "我的世界生存模式找铁矿技巧", "我的世界生存种田指南", "YXGTopicContentActivity" },
			{ "建筑", "我的世界中式庭院建筑教程", "我的世界现代别墅建造图解", "我的世界水下基地建造方法", "WEWSTopicContentActivity" },
			{ "红石", "我的世界红石自动门制作", "我的世界红石音乐盒教程", "我的世界自动甘蔗收割机", "WEWSTopicContentActivity" },
			{ "命令", "我的世界常用指令大全", "我的世界give命令用法", "我的世界命令方块传送教程", "WEWSTopicContentActivity" },
			{ "技巧", "我的世界红石中继器用法详解", "我的世界附魔台摆放技巧", "我的世界钓鱼获得宝藏的方法", "TBSTopicContentActivity" },
			{ "旧版", "我的世界红石电路入门攻略", "我的世界刷怪塔建造攻略", "我的世界附魔书获取攻略", "TieZiNeiRongActivity" } });
	}

	@Test
	public void j14MobileTabsAndNews() {
		// Each row first taps 移动版; the 建筑 row expects the same titles as in the general guide
		// test.
		checkTabs(tab("攻略"), new String[][] {
			{ "移动版", "最新", "我的世界手机版秘籍大全", "我的世界手机版无限钻石方法", "我的世界手机版种子推荐", "TopicContentActivity" },
			{ "建筑", "我的世界中式庭院建筑教程", "我的世界现代别墅建造图解", "我的世界水下基地建造方法", "WEWSTopicContentActivity" },
			{ "问答", "我的世界手机版怎么联机？", "我的世界手机版怎么做床？", "我的世界手机版怎么去地狱？", "TopicContentActivity" },
			// the 热门 box holds 403 first: only the 最新 box is read
			{ "最新资讯", "我的世界0.13.0正式版更新内容", "我的世界故事模式第三章上线", "我的世界中国版公布", "YXWTopicContentActivity" } });
	}

	@Test
	public void j15SavedTopicIsListed() {
		View root = tab("攻略");
		tap(root, "我的收藏");
		// Before anything is saved, the saved list is empty.
		assertEquals(0, find(root, ListView.class).getAdapter().getCount());
		tap(root, "综合攻略");
		tapRow(tab(root, "技巧", "我的世界红石中继器用法详解"), 0);
		// 收藏 on the article screen stores the topic; the saved list then holds only it, and
		// tapping it opens the same article class again.
		tap(root(opened("中继器可以延长红石信号")), "收藏");
		ListView saved = tab(root, "我的收藏", "我的世界红石中继器用法详解");
		assertEquals(1, saved.getAdapter().getCount());
		tapRow(saved, 0);
		assertEquals("TBSTopicContentActivity", opened("中继器可以延长红石信号").getClass().getSimpleName());
	}

	@Test
	public void j16ArticleScreens() {
		View root = tab("攻略");
		// YXW: the source line, an embed made a link that goes to the browser, a second page
		tapRow(tab(root, "最新资讯", "我的世界0.13.0正式版更新内容"), 0);
		Activity a = opened("新增兔子和史莱姆方块。");
		// The page starts with a title heading and a source line taken from the article.
		assertTrue(page(a).contains("<h3>我的世界0.13.0正式版更新内容</h3><p>来源：游迅网 作者：小游</p>"));
		// The embedded video is turned into a plain link, which the click below sends to the
		// browser.
		assertTrue(page(a).contains("<a href=\"http://v.youku.com/v_show/id_XMT401.html\">"));
		click(a, "http://v.youku.com/v_show/id_XMT401.html");
		assertViewIntent("http://v.youku.com/v_show/id_XMT401.html");
		// Row 1 of the same list is the next 最新资讯 article.
		tapRow(find(root, ListView.class), 1);
		a = opened("故事模式第三章讲述末影人的秘密。");
		click(a, "http://www.yxdown.com/soft/12345.html");
		// A download link is expected to leave no 加载中… on the screen.
		assertNull(findText(root(a), "加载中…"));
		// A link to the article's _2 page loads the second page into the same screen.
		click(a, "http://www.yxdown.com/news/201511/402_2.html");
		waitForText(root(a), "我的世界故事模式第三章上线 第2页正文。");
		// YXG: date and object video
		tap(root, "综合攻略");
		tapRow(tab(root, "生存", "我的世界生存第一夜怎么过"), 0);
		a = opened("第一夜要躲避僵尸和骷髅。");
		// YXG pages show a date, and their object-tag video becomes a link with no raw object tag
		// left.
		assertTrue(page(a).contains("2015-11-06"));
		assertTrue(page(a).contains("<a href=\"http://v.youku.com/v_show/id_XMT1101.html\">"));
		assertFalse(page(a).contains("<object"));
		// WEWS: title and date of the page, no label, the second page through its page link
		tapRow(tab(root, "建筑", "我的世界中式庭院建筑教程"), 0);
		a = opened("用石砖和木板搭出中式庭院。");
		assertTrue(page(a).contains("2015-11-08"));
		// The date is shown and the 标签： line is dropped.
		assertFalse(page(a).contains("标签："));
		click(a, "http://mc.5253.com/201511/301001_2.html");
		waitForText(root(a), "我的世界中式庭院建筑教程 第2页正文。");
		// TBS: no index table nor embed; 相关阅读 stays in the app, the netdisk goes to the browser
		tapRow(tab(root, "技巧", "我的世界红石中继器用法详解"), 0);
		a = opened("中继器可以延长红石信号");
		// The page keeps its 发布时间 line.
		assertTrue(page(a).contains("发布时间：2015-11-05"));
		assertFalse(page(a).contains("我的世界资源索引列表") || page(a).contains("<embed"));
		// A _2 link of the same article loads page two; a link to another article id loads that
		// article into the same screen with its own heading.
		click(a, "http://mc.tuboshu.com/article/11-2.html");
		waitForText(root(a), "我的世界红石中继器用法详解 第2页正文。");
		click(a, "http://mc.tuboshu.com/article/12-1.html");
		waitForText(root(a), "书架的摆放决定附魔等级。");
		assertTrue(page(a).contains("<h3>我的世界附魔台摆放技巧</h3><p>发布时间：2015-11-03"));
		// None of these links started an activity.
		assertNull(nextIntent());
		// Saving from this screen now stores the second article, not the first one opened.
		tap(root(a), "收藏");
		assertEquals(1, tab(root, "我的收藏", "我的世界附魔台摆放技巧").getAdapter().getCount());
		// A netdisk link leaves the app through an ACTION_VIEW Intent.
		click(a, "http://pan.baidu.com/s/1tbs11");
		assertViewIntent("http://pan.baidu.com/s/1tbs11");
		// Back to the 综合攻略 view, where the 旧版 label is.
		tap(root, "综合攻略");
		// TieZiNeiRong: title, date, images made absolute, 下一页
		tapRow(tab(root, "旧版", "我的世界红石电路入门攻略"), 0);
		a = opened("红石粉、红石火把和中继器的基础用法。");
		assertTrue(page(a).contains("2015-11-08"));
		// Image sources are expected to be absolute URLs on the article's site.
		assertTrue(page(a).contains("src=\"http://www.91danji.com/uploads/601_1.png\""));
		click(a, "http://www.91danji.com/gonglue/601_2.html");
		waitForText(root(a), "我的世界红石电路入门攻略 第2页正文。");
		// After paging, the screen loads a full HTML document that still carries the heading.
		assertTrue(page(a).startsWith("<html>") && page(a).contains("<h3>我的世界红石电路入门攻略</h3>"));
	}

	@Test
	public void j17GuideSearchDropsNonArticles() {
		View root = tab("攻略");
		search(root, "末影");
		MyPageActivity a = opened("我的世界末影龙打法攻略");
		// The results screen has its own title, and 末影 matches one article.
		assertEquals("攻略搜索", a.getPageTitle());
		assertEquals(1, find(root(a), ListView.class).getAdapter().getCount());
		// An empty search is expected to drop non-article entries: six rows on page one, still six
		// after 点击加载更多, and 电脑版下载 never shown.
		search(root, "");
		View all = root(opened("我的世界下界要塞寻找攻略"));
		ListView list = find(all, ListView.class);
		assertEquals(6, list.getAdapter().getCount());
		tap(all, MORE);
		// Waits for both the footer and the loading text to go before counting.
		waitFor(() -> findText(all, MORE) == null && findText(all, "加载中…") == null);
		assertEquals(6, list.getAdapter().getCount());
		assertFalse(shown(all).contains("电脑版下载"));
	}

	/** Types words into the 搜帖 dialog of a and picks the choice; returns the list screen started, loaded. */
	static MyPageActivity search(Activity a, String words, String choice) {
		tap(root(a), "搜帖");
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		find(dialog, EditText.class).setText(words);
		tap(dialog, choice);
		MyPageActivity r = follow();
		// settled waits until 加载中 leaves the screen, so the returned list has finished its first
		// load.
		settled(root(r));
		return r;
	}

	@Test
	public void j18GuideSearchDialog() {
		// Starts the old-style list directly from a search URL built by EntryHelper, not from the
		// tabs; its title carries the page position (1/2).
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TieZiListViewActivity.class)
				.putExtras(TieZiListViewActivity.createBundle("旧版"))
				.putExtra(StringResources.getString(R.string.url), EntryHelper.buildSearchUrl("我的世界", EntryHelper.guideType));
		MyPageActivity a = launch(intent);
		waitForText(root(a), "我的世界刷怪塔建造攻略");
		assertEquals("旧版(1/2)", a.getPageTitle());
		MyPageActivity r = search(a, "红石", "游戏攻略");
		// The dialog's search puts the list's keyword 我的世界 before the typed words, and the title
		// shows the page position.
		assertEquals("我的世界 红石(1/1)", r.getPageTitle());
		assertEquals(1, find(root(r), ListView.class).getAdapter().getCount());
		assertTrue(shown(r).contains("我的世界红石电路入门攻略"));
		// An empty search keeps the space after the keyword; 游戏资讯 lists news rows with their
		// dates.
		r = search(a, "", "游戏资讯");
		assertEquals("我的世界 (1/1)", r.getPageTitle());
		assertTrue(shown(r).contains("我的世界1.9版本发布时间公布\n2015-11-07\n我的世界电影确定导演"));
		r = search(a, "飞船", "游戏攻略");
		// With no results, the title has no page position, the list is empty and no failure row is
		// shown.
		assertEquals("我的世界 飞船", r.getPageTitle());
		assertEquals(0, find(root(r), ListView.class).getAdapter().getCount());
		assertNull(findText(root(r), "加载失败，点击重试"));
	}

	@Test
	public void j12PranksListOpensTheArticle() {
		// Row 4 of the 专题 grid opens the pranks list on the WEWS list class, and the site's 首页
		// entry is not listed.
		tapRow(find(tab("专题"), GridView.class), 4);
		MyPageActivity list = opened("熊孩子坑基友：假钻石陷阱");
		assertEquals("WEWSTopicListActivity", list.getClass().getSimpleName());
		assertEquals("熊孩子坑基友", list.getPageTitle());
		assertFalse(shown(list).contains("5253游戏网首页"));
		tapRow(find(root(list), ListView.class), 0);
		opened("把钻石矿放在岩浆上方。");
	}

	@Test
	public void listLoadsOnePageAtATimeStopsAtTheLastAndRestartsOnReselect() {
		View root = tab("攻略");
		ListView list = tab(root, "建筑", "我的世界现代别墅建造图解");
		tap(root, MORE);
		// The second tap hits the 加载中… row during the load; the list must still end with exactly
		// three rows and no footer.
		tap(root, "加载中…");
		waitFor(() -> findText(root, "加载中…") == null);
		assertEquals("我的世界中式庭院建筑教程\n2015-11-08\n我的世界现代别墅建造图解\n2015-11-02\n我的世界水下基地建造方法\n2015-10-25\n",
				shown(list));
		assertNull(findText(root, MORE));
		// Switching to 红石 and back restarts the 建筑 list from its first page: two rows with the
		// footer back.
		tab(root, "红石", "我的世界红石音乐盒教程");
		list = tab(root, "建筑", "我的世界中式庭院建筑教程");
		assertEquals(2, list.getAdapter().getCount());
		tap(root, MORE);
		waitForText(root, "我的世界水下基地建造方法");
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void pagesTheSiteFailsShowTheFailure() {
		// The test expects the site to fail this URL: the list shows the retry row, a retry fails
		// again, and the list stays empty.
		String failing = "http://mc.5253.com/tag/500.html";
		TopicListActivity.start(RuntimeEnvironment.getApplication(), "熊孩子坑基友", failing, WEWSTopicListActivity.class);
		Activity list = opened("加载失败，点击重试");
		tap(root(list), "加载失败，点击重试");
		waitForText(root(list), "加载失败，点击重试");
		assertEquals(0, find(root(list), ListView.class).getAdapter().getCount());
		// The same failing URL given to an article screen shows 加载失败 and keeps the title the
		// screen was started with.
		TopicContentActivity.start(RuntimeEnvironment.getApplication(), "假钻石陷阱", failing, WEWSTopicContentActivity.class);
		MyPageActivity article = opened("加载失败");
		assertEquals("假钻石陷阱", article.getPageTitle());
	}
}
