/*
 * Opens the local mod-install topic page picked by the tapped row's String tag, then dismisses the
 * popup held by the owning activity and clears that reference.
 */
package com.jalletia.wdsj.resource;

import android.view.View;

import com.jalletia.topic.LocalTopicNormalContentActivity;

class ModItemClickListener implements View.OnClickListener
{
	final ModAboutMenuListener owner;
	
	ModItemClickListener(ModAboutMenuListener owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		String tag = (String)v.getTag();
		LocalTopicNormalContentActivity.start(
				v.getContext(), "MOD安装", tag
				);
		owner.activity.popupWindow.dismiss();
		owner.activity.popupWindow = null;
	}
}
