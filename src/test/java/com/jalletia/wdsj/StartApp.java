package com.jalletia.wdsj;

import org.junit.Test;

/** The README's start command: runs the app from its launcher and prints what the screen shows. */
public class StartApp extends AppTest {

	@Test
	public void run() {
		MainActivity main = StartTest.start();
		System.out.println("Tabs: " + String.join(" | ", StartTest.titles(main)) + "\n"
				+ shown(((com.jalletia.activity.MyMainSubActvity) main.getTabScreen(0)).getView()));
	}
}
