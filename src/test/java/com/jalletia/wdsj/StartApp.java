package com.jalletia.wdsj;

import org.junit.Test;

/** The README's start command: runs the app from its launcher and prints what the screen shows. */
public class StartApp extends AppTest {

	@Test
	public void run() {
		MainActivity main = StartTest.start();
		StringBuilder tabs = new StringBuilder();
		for (int i = 0; i < main.getTabCount(); i++) {
			tabs.append(i == 0 ? "" : " | ").append(main.getTabTitle(i));
		}
		System.out.println("Tabs: " + tabs + "\n" + shown(((com.jalletia.activity.MyMainSubActvity) main.getTabScreen(0)).getView()));
	}
}
