/*
 * Paging callback that rebuilds the activity's title with StringUtil.formatPageTitle from the
 * current title, the page number and the page total.
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.util.StringUtil;
import com.jalletia.util.UrlPageLoadder;

class TieZiPageLoader implements UrlPageLoadder.PageListener {
	final TieZiListViewActivity activity;
	TieZiPageLoader(TieZiListViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageChanged(int page, int totalPages) {
		String pagerInfo = StringUtil.formatPageTitle(activity.getPageTitle(), 
				page, totalPages);
		activity.setPageTitle(pagerInfo);
	}
}
