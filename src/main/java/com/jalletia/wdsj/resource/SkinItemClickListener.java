/*
 * Opens the local skin-replacement topic for the tapped row's String tag, started from the owning
 * activity rather than the view's context, then dismisses and clears the activity's popup.
 */
package com.jalletia.wdsj.resource;

import android.view.View;

import com.jalletia.topic.LocalTopicNormalContentActivity;

class SkinItemClickListener implements View.OnClickListener
{
	final SkinAboutMenuListener owner;
	
	SkinItemClickListener(SkinAboutMenuListener owner)
	{
		this.owner = owner;
	}

	public void onClick(View v)
	{
		String tag = (String)v.getTag();
		LocalTopicNormalContentActivity.start(
				owner.activity, "皮肤替换", tag
				);
		owner.activity.popupWindow.dismiss();
		owner.activity.popupWindow = null;
	}
}
