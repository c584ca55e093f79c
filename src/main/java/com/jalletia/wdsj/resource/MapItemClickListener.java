/*
 * On a menu row tap, opens the local map-install topic page chosen by the row's String tag, then
 * dismisses the activity's popup and clears the field.
 */
package com.jalletia.wdsj.resource;

import android.view.View;

import com.jalletia.topic.LocalTopicNormalContentActivity;

class MapItemClickListener implements View.OnClickListener
{
	final MapAboutMenuListener owner;
	
	MapItemClickListener(MapAboutMenuListener owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		String tag = (String)v.getTag();
		LocalTopicNormalContentActivity.start(
				v.getContext(), "地图安装", tag
				);
		owner.activity.popupWindow.dismiss();
		owner.activity.popupWindow = null;
	}
}
