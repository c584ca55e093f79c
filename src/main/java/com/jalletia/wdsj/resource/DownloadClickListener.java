/*
 * Starts a download of a resource file on click, ignored while the detail activity's downloading
 * flag is set. The file is saved under the app's download directory, in a folder named by the
 * resource id.
 */
package com.jalletia.wdsj.resource;

import android.view.View;

import com.jalletia.download.Downloader;
import com.jalletia.util.StorageUtil;
import com.jalletia.util.ToastUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class DownloadClickListener implements View.OnClickListener
{
	final WEWSResourceDetailPageActivity activity;
	private final WEWSResourceDetailPageActivity.ResourceDetail detail;
	
	DownloadClickListener(WEWSResourceDetailPageActivity activity, WEWSResourceDetailPageActivity.ResourceDetail detail)
	{
		this.activity = activity;
		this.detail = detail;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.downloading)
			return;
		try
		{
			String saveDir = StorageUtil.getDownloadDir(v.getContext()) + File.separator + activity.getResourceId();
			String[] seg = detail.downloadUrl.split("/");
			String fileName = seg[seg.length - 1];
			// Only the last path segment is URL-encoded. For example, "a/b/x y.zip" keeps the base
			// "a/b/" and appends "x+y.zip".
			String url = detail.downloadUrl.substring(0, detail.downloadUrl.lastIndexOf(fileName));
			try {
				url += URLEncoder.encode(fileName, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			Downloader.download(
					v.getContext(), url,
					saveDir, fileName,
					new DownloadListener(this, saveDir)
					);
		} catch(Exception e) {
			// Any exception in the steps above, such as a null download URL, ends in a toast that
			// names the resource id.
			ToastUtil.show(
					v.getContext(),
					activity.getResourceId() + "下载出错，请稍后重试"
					);
		}
	}
}
