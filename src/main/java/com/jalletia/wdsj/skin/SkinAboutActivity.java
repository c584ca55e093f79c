/*
 * Shows the skin list with a tutorial action bar item. popupWindow holds the guide menu popup,
 * which SkinAboutClickListener opens and SkinChangeListener dismisses.
 */
package com.jalletia.wdsj.skin;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;

public class SkinAboutActivity extends MyPageActivity {
	PopupWindow popupWindow = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new SkinListView(this));
		
		ActionBarItem helpItem = new ActionBarItem(this);
		addActionBarItem(helpItem);
		helpItem.setText("教程");
		helpItem.setOnClickListener(new SkinAboutClickListener(this));
	}

}
