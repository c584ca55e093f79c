package com.jalletia.wdsj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalletia.activity.MyMainSubActvity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.StandInSite;

/**
 * What the tests share: the stand-in site, waiting for background work, reading and using a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startSite() {
		StandInSite.start();
	}

	/** Runs the main looper until the condition holds (background loads post their results there). */
	public static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The view of the tab of that title, from the app's start. */
	public static View tab(String title) {
		MainActivity main = StartTest.start();
		int i = StartTest.titles(main).indexOf(title);
		main.setCurrentTab(i);
		return ((MyMainSubActvity) main.getTabScreen(i)).getView();
	}

	/** A tab screen nothing routes to, made as MyMainTabActivity makes one: no-arg constructor, the tab activity as base, onCreate. */
	public static View tabScreen(Class<? extends MyMainSubActvity> cls, String title) throws Exception {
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

	public static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/** Waits until the view shows the text, then returns all it shows. */
	public static String waitForText(final View v, final String text) {
		waitFor(() -> shown(v).contains(text));
		return shown(v);
	}

	/** The texts a view shows: its visible text views, list rows and web page, one a line. */
	public static String shown(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	public static String shown(Activity a) {
		return shown(root(a));
	}

	/** Waits until nothing under root is loading, then returns all it shows. */
	public static String settled(View root) {
		waitFor(() -> !shown(root).contains("加载中"));
		return shown(root);
	}

	private static void collect(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append('\n');
		} else if (v instanceof WebView) {
			ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
			b.append(page == null ? "" : page.data).append('\n');
		} else if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				collect(list.getAdapter().getView(i, null, list), b);
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), b);
			}
		}
	}

	/** The first visible view of the class under root, or null. */
	public static <T extends View> T find(View root, Class<T> cls) {
		return cls.cast(first(root, cls::isInstance));
	}

	/** The first visible text view under root whose text is the given one, or null. */
	public static TextView findText(View root, String text) {
		return (TextView) first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
	}

	/** The first visible view of the class under root (pages included) that shows the text, or null. */
	public static <T extends View> T showing(View root, Class<T> cls, String text) {
		return cls.cast(first(root, v -> cls.isInstance(v) && shown(v).contains(text)));
	}

	private static View first(View root, Predicate<View> wanted) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (wanted.test(root)) {
			return root;
		}
		if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = first(((ViewGroup) root).getChildAt(i), wanted);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the view that shows the text: the view itself or the nearest clickable parent. */
	public static void tap(View root, String text) {
		View v = findText(root, text);
		if (v == null) {
			fail("no " + text + " in\n" + shown(root));
		}
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	/** Types the text into the first text box under root and presses its 搜索 button. */
	public static void search(View root, String text) {
		find(root, EditText.class).setText(text);
		tap(root, "搜索");
	}

	/** Taps the menu under root, then the item in the popup it shows. */
	public static void choose(View root, String menu, String item) {
		tap(root, menu);
		tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
	}

	/** Taps the row at position of a list or grid. */
	public static void tapRow(AdapterView<?> list, int position) {
		Adapter a = list.getAdapter();
		list.performItemClick(a.getView(position, null, list), position, a.getItemId(position));
	}

	/** The next Intent the app started, or null. */
	public static Intent nextIntent() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Checks that the next Intent the app started views the url (in the browser or the player). */
	public static void assertViewIntent(String url) {
		Intent intent = nextIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	/** Starts the activity of an Intent the way Android would, and returns it. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T launch(Intent intent) {
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the next activity the app asked for. */
	public static <T extends Activity> T follow() {
		Intent intent = nextIntent();
		if (intent == null) {
			fail("nothing was started");
		}
		return launch(intent);
	}

	/** Follows what the app started and waits until it shows the text. */
	public static <T extends Activity> T opened(String text) {
		T a = follow();
		waitForText(root(a), text);
		return a;
	}
}
