/*
 * Reports a download's start, progress and result to the user as toasts on the owning listener's
 * activity. It sets that activity's downloading flag and page loader busy state to true on start
 * and back to false on finish. onSize, onStop and onChunk do nothing.
 */
package com.jalletia.wdsj.resource;

import com.jalletia.download.Downloader;
import com.jalletia.util.ToastUtil;

class DownloadListener implements Downloader.Listener {
	private final String saveDir;
	final DownloadClickListener owner;
	
	DownloadListener(DownloadClickListener owner, String saveDir) {
		this.owner = owner;
		this.saveDir = saveDir;
	}

	@Override
	public void onSize(int totalSize) {
		
	}

	@Override
	public void onProgress(int downloadedSize, int totalSize) {
		// Multiplying by 100L makes the product a long, so large byte counts cannot overflow int.
		// For example, 300 of 1200 bytes gives 30000 / 1200 = 25, and the doubled %% prints a
		// literal percent sign, so the toast shows 25%.
		ToastUtil.show(owner.activity, String.format("已经下载%d%%", (int) (downloadedSize * 100L / totalSize)));
	}

	@Override
	public void onStart() {
		ToastUtil.show(owner.activity, "开始下载" + owner.activity.getResourceId());
		// The flag is set before it is copied into the page loader, so the busy state always
		// matches it.
		owner.activity.downloading = true;
		owner.activity.pageLoader.setBusy(owner.activity.downloading);
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void onChunk(int chunkSize, int downloadedSize) {
		
	}

	@Override
	public void onFinish(boolean success) {
		owner.activity.downloading = false;
		owner.activity.pageLoader.setBusy(owner.activity.downloading);
		
		if (!success) {
			ToastUtil.show(owner.activity, owner.activity.getResourceId() + "下载失败，请稍后重试");
		}
		else {
			ToastUtil.show(owner.activity, String.format("%s已保存到文件夹\n%s/", owner.activity.getResourceId(), saveDir));
		}
		
	}

}
