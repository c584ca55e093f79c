/*
 * Shows a one-entry texture-pack install menu as a drop-down under the material activity's title
 * bar. The popup is kept on the activity for MetrialItemClickListener to close.
 */
package com.jalletia.wdsj.resource;

import android.view.View;
import android.view.ViewGroup;

import com.jalletia.dialog.MenuListView;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

class MetrialAboutMenuListener implements View.OnClickListener
{
	final MetrialAboutActivity activity;
	
	MetrialAboutMenuListener(MetrialAboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View popupBtn) {
		ArrayList<String> menuItems = new ArrayList<String>();
		menuItems.add("材质包安装");
		MenuListView menuView = new MenuListView(popupBtn.getContext());
		menuView.setItems(menuItems, new MetrialItemClickListener(this));
		// Full width, with height wrapped to the single row. This replaces the activity's previous
		// popup reference.
		activity.popupWindow = StringResources.createPopup(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getTitleBarView());
	}
}
