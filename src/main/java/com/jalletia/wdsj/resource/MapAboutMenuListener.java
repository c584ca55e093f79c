/*
 * Opens a one-entry tutorial menu as a drop-down under the map activity's title bar. The popup is
 * stored on the activity so that MapItemClickListener can dismiss and clear it.
 */
package com.jalletia.wdsj.resource;

import android.view.View;
import android.view.ViewGroup;

import com.jalletia.dialog.MenuListView;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

class MapAboutMenuListener implements View.OnClickListener
{
	final MapAboutActivity activity;
	
	MapAboutMenuListener(MapAboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View popupBtn) {
		ArrayList<String> menuItems = new ArrayList<String>();
		menuItems.add("地图存档使用教程");
		MenuListView menuView = new MenuListView(popupBtn.getContext());
		menuView.setItems(menuItems, new MapItemClickListener(this));
		// Full width, with height wrapped to the rows. This overwrites any popup reference the
		// activity already holds.
		activity.popupWindow = StringResources.createPopup(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getTitleBarView());
	}
}
