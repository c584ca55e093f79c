/*
 * Routes links tapped inside an article. Article URLs reopen in the same activity, links with the
 * fixed file-sharing prefix go to the browser, and true is returned for every URL.
 */
package com.jalletia.wdsj.resource;

import com.jalletia.util.MyWebView;
import com.jalletia.util.StringResources;

class TBSTopicContentUrlListener implements MyWebView.LinkHandler
{
	final TBSTopicContentActivity activity;
	
	TBSTopicContentUrlListener(TBSTopicContentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean handleUrl(String url) {
		if (TBSTopicContentActivity.isArticleUrl(url))
			activity.openUrl(url);
		else if (url.startsWith("http://pan.baidu.com/"))
			StringResources.openBrowser(url);
		
		return true;
	}
}
