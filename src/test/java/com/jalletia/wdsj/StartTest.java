/*
 * Drives the launch path: start() builds WelcomeActivity, lets two seconds of main-looper time
 * pass, checks that the welcome screen is finishing and returns the activity it started, and
 * titles() reads the tab titles in index order. StartApp reuses both methods. The channel test
 * changes the installed package's UMENG_CHANNEL meta-data before start() and expects the list
 * without 资源.
 */
package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J1: the welcome image, then MainActivity with its tabs in order, each opening its screen. */
public class StartTest extends AppTest {

	static MainActivity start() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertNotNull(find(welcome.getWindow().getDecorView(), ImageView.class));
		// Moving the main looper's clock on by two seconds runs the welcome screen's delayed
		// tasks, so the next line can check that they have finished it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(welcome.isFinishing());
		return follow();
	}

	static List<String> titles(MainActivity main) {
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < main.getTabCount(); i++) {
			titles.add(main.getTabTitle(i));
		}
		return titles;
	}

	@Test
	public void welcomeLeadsToTheTabsInOrder() {
		MainActivity main = start();
		assertEquals(Arrays.asList("合成", "资源", "专题", "攻略", "视频", "社区", "水区"), titles(main));
		for (int i = 0; i < main.getTabCount(); i++) {
			main.setCurrentTab(i);
			assertNotNull(main.getTabScreen(i));
		}
	}

	@Test
	public void anotherChannelHasNoResourceTab() throws Exception {
		// The meta-data is written before start(), so the tabs built afterwards see the xiaomi
		// channel.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.jalletia.wdsj").applicationInfo.metaData
				.putString("UMENG_CHANNEL", "xiaomi");
		assertEquals(Arrays.asList("合成", "专题", "攻略", "视频", "社区", "水区"), titles(start()));
	}
}
