/*
 * Handles a guide selection by opening a local topic page in a fixed section, using the clicked
 * view's tag as the title. It then dismisses the activity's popup and clears the reference.
 */
package com.jalletia.wdsj.skin;

import android.view.View;

import com.jalletia.topic.LocalTopicNormalContentActivity;

class SkinChangeListener implements View.OnClickListener {
	final SkinAboutClickListener owner;
	
	SkinChangeListener(SkinAboutClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String title = (String) v.getTag();
		LocalTopicNormalContentActivity.start(owner.activity, "皮肤替换", title);
		
		owner.activity.popupWindow.dismiss();
		owner.activity.popupWindow = null;
	}

}
