/*
 * Starts saving the shown skin image into a skin folder inside the app directory, named after the
 * page title.
 */
package com.jalletia.wdsj.skin;

import android.view.View;

import com.jalletia.util.StorageUtil;
import com.jalletia.util.StringUtil;

import java.io.File;

class SkinSaveClickListener implements View.OnClickListener {
	final SkinTopicContentActivity activity;
	private final SkinTopicContentActivity.TopicContent data;
	
	SkinSaveClickListener(SkinTopicContentActivity activity, SkinTopicContentActivity.TopicContent data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		// Taps are ignored while a save is running, and also when the page yielded no image URL.
		if (activity.saving)
			return;
		if (StringUtil.isEmpty(data.imageUrl))
			return;
		
		String savePath = StorageUtil.getAppDir(activity) + File.separator + "皮肤";
		activity.saveImage(data.imageUrl, savePath, data.title);
	}

}
