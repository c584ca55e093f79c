/*
 * Opens a full-width drop-down popup under the title bar that lists the skin replacement guides.
 */
package com.jalletia.wdsj.skin;

import android.view.View;
import android.view.ViewGroup;

import com.jalletia.dialog.MenuListView;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

class SkinAboutClickListener implements View.OnClickListener {
	final SkinAboutActivity activity;
	
	SkinAboutClickListener(SkinAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> titles = new ArrayList<String>();
		
		titles.add("1.6版本之后皮肤替换");
		titles.add("1.8版本替换注意事项");
		titles.add("正版皮肤替换");
		titles.add("材质包皮肤替换");
		
		MenuListView menuView = new MenuListView(v.getContext());
		// Each guide title is shown as one menu entry, and a tap on any entry goes to
		// SkinChangeListener.
		menuView.setItems(titles, new SkinChangeListener(this));
		
		// Kept on the activity rather than locally because SkinChangeListener dismisses and clears
		// it after a selection.
		activity.popupWindow = StringResources.createPopup(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		activity.popupWindow.showAsDropDown(activity.getTitleBarView());
	}
	
}
