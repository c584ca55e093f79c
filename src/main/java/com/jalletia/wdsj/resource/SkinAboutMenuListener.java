/*
 * Shows four skin-replacement guides as a drop-down menu under the skin activity's title bar. The
 * popup is stored on the activity, where SkinItemClickListener dismisses it.
 */
package com.jalletia.wdsj.resource;

import android.view.View;
import android.view.ViewGroup;

import com.jalletia.dialog.MenuListView;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

class SkinAboutMenuListener implements View.OnClickListener
{
	final SkinAboutActivity activity;
	
	SkinAboutMenuListener(SkinAboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View popupBtn) {
		// Rows in order: skins after version 1.6, notes for 1.8, licensed-account skins, and skins
		// via texture packs.
		ArrayList<String> menuItems = new ArrayList<String>();
		menuItems.add("1.6版本之后皮肤替换");
		menuItems.add("1.8版本替换注意事项");
		menuItems.add("正版皮肤替换");
		menuItems.add("材质包皮肤替换");
		MenuListView menuView = new MenuListView(popupBtn.getContext());
		menuView.setItems(menuItems, new SkinItemClickListener(this));
		activity.popupWindow = StringResources.createPopup(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getTitleBarView());
	}
}
