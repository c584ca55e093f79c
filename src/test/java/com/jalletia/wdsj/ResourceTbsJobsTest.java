package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jalletia.wdsj.ResourceJobsTest.root;
import static com.jalletia.wdsj.ResourceJobsTest.settled;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.wdsj.resource.OtherResourceActivity;
import com.jalletia.wdsj.resource.TBSSearchEditView;
import com.jalletia.wdsj.resource.TBSTopicListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J24 the tuboshu lists, search and article; J25 OtherResourceActivity's links. */
public class ResourceTbsJobsTest extends AppTest {

	static void assertBefore(String page, String first, String second) {
		assertTrue(page, page.indexOf(first) >= 0 && page.indexOf(first) < page.indexOf(second));
	}

	static void assertBrowser(String url) {
		Intent intent = nextIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	static Activity tbsList() {
		TBSTopicListActivity.start(RuntimeEnvironment.getApplication(), "技巧", "http://mc.tuboshu.com/yxgl-wfjd");
		return follow();
	}

	@Test
	public void topicListTogglesAndOpensArticles() {
		View root = root(tbsList());
		String page = waitForText(root, "我的世界附魔台摆放技巧");
		assertBefore(page, "我的世界红石中继器用法详解", "我的世界附魔台摆放技巧");
		assertTrue(page.contains("技巧") && page.contains("2015-11-05") && page.contains("中继器可以延长红石信号并制造延时。"));
		tap(root, "最新");
		assertBefore(settled(root), "我的世界附魔台摆放技巧", "我的世界红石中继器用法详解");
		tap(root, "最热");
		assertBefore(settled(root), "我的世界红石中继器用法详解", "我的世界附魔台摆放技巧");
		assertTrue(findText(root, "最新") != null);

		tapRow(find(root, ListView.class), 0);
		Activity article = follow();
		page = waitForText(root(article), "第1页正文");
		assertTrue(page, page.contains("<h3>我的世界红石中继器用法详解</h3>") && page.contains("发布时间：2015-11-05")
				&& page.contains("article/11-2.html"));
		assertFalse(page.contains("我的世界资源索引列表") || page.contains("<embed"));
		WebView web = find(root(article), WebView.class);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pan.baidu.com/s/1tbs11");
		assertBrowser("http://pan.baidu.com/s/1tbs11");
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mc.tuboshu.com/article/12-1.html");
		page = waitForText(root(article), "我的世界附魔台摆放技巧 第1页正文。");
		assertTrue(page.contains("<h3>我的世界红石中继器用法详解</h3>"));
		assertNull(nextIntent());
	}

	@Test
	public void searchBoxListsResultsWithToggle() {
		Activity host = tbsList();
		TBSSearchEditView box = new TBSSearchEditView(host);
		box.attachView(new View(host));
		assertEquals("要查找的资源名或攻略名", find(box, EditText.class).getHint().toString());
		find(box, EditText.class).setText("我的世界");
		tap(box, "搜索");
		Activity search = follow();
		View root = root(search);
		assertTrue(shown(search).contains("我的世界"));
		String page = waitForText(root, "我的世界新手教程：合成台的使用");
		assertBefore(page, "我的世界新手教程：第一天怎么过", "我的世界新手教程：合成台的使用");
		assertTrue(page.contains("2015-08-01"));
		tap(root, "最热");
		page = settled(root);
		assertBefore(page, "我的世界红石中继器用法详解", "我的世界附魔台摆放技巧");
		assertFalse(page.contains("第一天怎么过"));
		tap(root, "点击加载更多");
		assertTrue(waitForText(root, "钓鱼获得宝藏").contains("附魔台摆放技巧"));

		tapRow(find(root, ListView.class), 0);
		assertTrue(waitForText(root(follow()), "第1页正文").contains("我的世界红石中继器用法详解"));
	}

	@Test
	public void otherResourceLinksGoToTheBrowser() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherResourceActivity.class)
				.putExtras(MyPageActivity.createBundle("其他资源"));
		View root = root(launch(intent));
		String[][] links = {
				{"《我的世界》各版本下载", "http://pan.baidu.com/s/1c0uGrfE#path=%252FMinecraft"},
				{"《我的世界》启动器各版本下载", "http://www.mcbbs.net/forum.php?mod=viewthread&tid=38297&page=1#pid547821"},
				{"Forge API各版本下载", "http://pan.baidu.com/s/1pJpAozx#path=%252FForge"},
				{"JAVA下载", "http://pan.baidu.com/s/1dDjjaUX#path=%252FJAVA7"}};
		assertTrue(shown(root).contains("其他资源"));
		for (String[] link : links) {
			tap(root, link[0]);
			assertBrowser(link[1]);
		}
	}
}
