/*
 * On a menu row tap, opens the local texture-pack install topic for the row's String tag, then
 * dismisses the activity's popup and sets the field to null.
 */
package com.jalletia.wdsj.resource;

import android.view.View;

import com.jalletia.topic.LocalTopicNormalContentActivity;

class MetrialItemClickListener implements View.OnClickListener
{
	final MetrialAboutMenuListener owner;
	
	MetrialItemClickListener(MetrialAboutMenuListener owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		String tag = (String)v.getTag();
		LocalTopicNormalContentActivity.start(
				v.getContext(), "材质包安装", tag
				);
		owner.activity.popupWindow.dismiss();
		owner.activity.popupWindow = null;
	}
}
