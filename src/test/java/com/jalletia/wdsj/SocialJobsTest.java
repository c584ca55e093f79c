package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.StringResources;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.wdsj.hecheng.HeChengListActivity;
import com.jalletia.wdsj.hecheng.HeChengViewPagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.SocialService;

/**
 * J30-J32: the 社区 feed, the 水区 room and the comments of item and recipe pages, over the social stand-in.
 * The stand-in keeps its entries while the class loader lives, so each test checks only texts it made itself.
 */
public class SocialJobsTest extends AppTest {

	/** A text no other test or run has added. */
	static String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	/** Types the text into the area's box, presses 发送 and returns what the area shows then. */
	static String send(View area, String text) {
		find(area, EditText.class).setText(text);
		tap(area, "发送");
		return shown(area);
	}

	/** The entry's text, then the time it was added (the entries show both). */
	static void assertEntry(String shown, String text) {
		assertTrue(shown, shown.matches("(?s).*" + text + "\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\n.*"));
	}

	@Test
	public void j30CommunityListsTagWdsjAndPosts() {
		String old = unique("旧帖"), post = unique("新帖");
		SocialService.POSTS.add("wdsj", old);
		View feed = tab("社区");
		assertEntry(shown(feed), old);
		String after = send(feed, post);
		assertEntry(after, post);
		assertTrue(after.indexOf(old) < after.indexOf(post));
		assertEntry(shown(tab("社区")), post);
		assertFalse(shown(tab("水区")).contains(post));
	}

	@Test
	public void j31ChatShowsRoomAndSendsNoEmptyMessage() {
		String old = unique("旧话"), message = unique("新话"), room = "我的世界全攻略_shuiqu";
		SocialService.MESSAGES.add(room, old);
		View chat = tab("水区");
		assertEntry(shown(chat), old);
		int count = SocialService.MESSAGES.get(room).size();
		send(chat, " ");
		assertEquals(count, SocialService.MESSAGES.get(room).size());
		assertEntry(send(chat, message), message);
		assertEquals("", find(chat, EditText.class).getText().toString());
		assertEntry(shown(tab("水区")), message);
	}

	/** Opens the recipe page of 方块合成 the way hecheng/HeChengActivity does, between its neighbours. */
	static View recipePage() {
		MyViewPagerActivity.start(RuntimeEnvironment.getApplication(), HeChengViewPagerActivity.class,
				new MyViewPagerActivity.PageData(new ArrayList<String>(Arrays.asList("建筑方块", "方块合成", "工具合成")), 1));
		return showing(root(follow()), MyCommentView.class, "钻石块");
	}

	@Test
	public void j32CommentsOfItemRecipeAndRecipeListPages() {
		String[] old = { unique("物品旧评"), unique("配方旧评"), unique("列表旧评") };
		String[] added = { unique("物品新评"), unique("配方新评"), unique("列表新评") };
		SocialService.COMMENTS.add("item_打火石", old[0]);
		SocialService.COMMENTS.add("hecheng_方块合成", old[1]);
		SocialService.COMMENTS.add("hecheng_木", old[2]);
		tapRow(find(tab("合成"), GridView.class), 6);
		tapRow(showing(root(follow()), ListView.class, "打火石"), 1);
		View[] pages = new View[3];
		pages[0] = showing(root(follow()), MyCommentView.class, "点火用");
		pages[1] = recipePage();
		Bundle b = HeChengListActivity.createBundle("木");
		b.putString(StringResources.getString(R.string.sql), "select * from wdsj_hecheng where chanpin like \"%木%\"");
		StringResources.startActivity(RuntimeEnvironment.getApplication(), HeChengListActivity.class, b);
		pages[2] = showing(root(follow()), MyCommentView.class, "木棍");
		for (int i = 0; i < 3; i++) {
			String page = shown(pages[i]);
			for (int j = 0; j < 3; j++) {
				assertEquals(page, i == j, page.contains(old[j]));
				assertFalse(page.contains(added[j]));
			}
			assertEntry(page, old[i]);
			assertEntry(send(pages[i], added[i]), added[i]);
		}
		String again = shown(recipePage());
		assertEntry(again, added[1]);
		assertFalse(again.contains(added[0]) || again.contains(added[2]));
	}
}
