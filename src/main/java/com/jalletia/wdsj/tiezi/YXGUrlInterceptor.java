/*
 * Link handler that returns true for every url and takes no other action.
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.util.MyWebView;

class YXGUrlInterceptor implements MyWebView.LinkHandler {
	final YXGTopicContentActivity activity;

	YXGUrlInterceptor(YXGTopicContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleUrl(String url) {
		return true;
	}
}
