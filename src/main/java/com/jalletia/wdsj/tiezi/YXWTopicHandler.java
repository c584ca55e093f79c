/*
 * Routes link taps from the topic screen's web view: article URLs open in the activity, and every
 * URL is reported as handled.
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.util.MyWebView;

class YXWTopicHandler implements MyWebView.LinkHandler {
	final YXWTopicContentActivity activity;

	YXWTopicHandler(YXWTopicContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleUrl(String url) {
		if (YXWTopicContentActivity.isArticleUrl(url)) {
			activity.openPage(url);
		}
		return true;
	}
}
