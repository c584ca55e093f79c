/*
 * Builds a three-entry menu of mod install tutorials and shows it under the mod activity's title
 * bar. The popup is stored on the activity for ModItemClickListener to dismiss.
 */
package com.jalletia.wdsj.resource;

import android.view.View;
import android.view.ViewGroup;

import com.jalletia.dialog.MenuListView;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

class ModAboutMenuListener implements View.OnClickListener
{
	final ModAboutActivity activity;
	
	ModAboutMenuListener(ModAboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View popupBtn) {
		// The order of the adds sets the row order of the menu: loader install, install without a
		// loader, then the loader API install.
		ArrayList<String> menuItems = new ArrayList<String>();
		menuItems.add("Forge安装MOD教程");
		menuItems.add("无需Forge版Mods安装");
		menuItems.add("Forge API安装教程");
		MenuListView menuView = new MenuListView(popupBtn.getContext());
		menuView.setItems(menuItems, new ModItemClickListener(this));
		activity.popupWindow = StringResources.createPopup(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getTitleBarView());
	}
}
