/*
 * Completes a skin image download started by SkinTopicContentActivity.saveImage. On either outcome
 * it clears the activity's saving flag and busy state. On success it also writes the image as a
 * PNG named after the skin into the chosen folder, then toasts the folder path.
 */
package com.jalletia.wdsj.skin;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.jalletia.util.BitmapUtil;
import com.jalletia.util.ImageDownloader;
import com.jalletia.util.ToastUtil;

class SkinSaveCallback implements ImageDownloader.Callback {
	private final String fileName;
	private final String savePath;
	final SkinTopicContentActivity activity;
	
	SkinSaveCallback(SkinTopicContentActivity activity, String dir, String saveName) {
		this.activity = activity;
		this.savePath = dir;
		this.fileName = saveName;
	}

	@Override
	public void onSuccess(String url, Drawable output) {
		activity.saving = false;
		activity.pageLoader.setBusy(activity.saving);
		
		BitmapDrawable bitmapDrawable = (BitmapDrawable) output;
		// The saved file name is the skin title plus ".png", inside the savePath folder.
		BitmapUtil.save(savePath, fileName + ".png", bitmapDrawable.getBitmap());

		ToastUtil.show(activity, String.format("%s皮肤已保存到\n%s", fileName, savePath));
	}

	@Override
	public void onFailure(String url, Exception e) {
		// Failure only clears the busy state, so the user can tap download again.
		activity.saving = false;
		activity.pageLoader.setBusy(activity.saving);
	}

}
