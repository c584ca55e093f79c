/*
 * Launch screen that hands the welcome drawable and MainActivity to the base class's showWelcome.
 */
package com.jalletia.wdsj;

import android.os.Bundle;

import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

public class WelcomeActivity extends MyWelcomeActivity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The superclass setup runs first, as Android requires, before showWelcome.
		super.onCreate(savedInstanceState);
		showWelcome(R.drawable.welcome, MainActivity.class);      
	}

	/**
	 * Adds no pages and leaves the given list unchanged.
	 */
	@Override
	protected void addPages(ArrayList<StringResources.Page> pages) {
	}
}
