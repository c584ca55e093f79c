/*
 * Link handler that passes to activity.openPage only urls matching the post-page pattern, yet
 * returns true for every url, including the ones it ignores.
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.util.MyWebView;

class TieZiUrlInterceptor implements MyWebView.LinkHandler {
	final TieZiNeiRongActivity activity;

	TieZiUrlInterceptor(TieZiNeiRongActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleUrl(String url) {
		if(url.matches("http://www\\.91danji\\.com/[\\w]+/[\\d_]+\\.html")){
			activity.openPage(url);
		}
		return true;
	}
}
