/*
 * Joins bare page links such as "12_3.html" onto the activity's baseUrl, then passes to openPage
 * only urls matching the article pattern; every url is reported as handled.
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.util.MyWebView;

class WEWSUrlInterceptor implements MyWebView.LinkHandler {
	final WEWSTopicContentActivity activity;

	WEWSUrlInterceptor(WEWSTopicContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean handleUrl(String url) {
		if(url.matches("[\\d]+_[\\d]+\\.html")){
			url = activity.baseUrl+url;
		}
		if(url.matches("http://mc.5253.com/[\\d]+/[\\d]+_[\\d]+\\.html")){
			activity.openPage(url);
		}
		return true;
	}
}
