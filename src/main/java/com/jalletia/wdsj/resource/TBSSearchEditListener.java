/*
 * Turns a submitted search into a results list. It reads the input from the owning search view,
 * URL-encodes it into the fixed search URL, and opens TBSSearchTopicListActivity titled with the
 * key.
 */
package com.jalletia.wdsj.resource;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtil;

class TBSSearchEditListener implements MyEditText.OnSearchListener
{
	final TBSSearchEditView owner;
	
	TBSSearchEditListener(TBSSearchEditView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSearch(String text)
	{
		String key = owner.getEditText().getInputText();
		String url = String.format("http://mc.tuboshu.com/gssearch/searcharticle?key=%s", StringUtil.urlEncode(key));
		TBSSearchTopicListActivity.start(owner.getContext(), key, url);
	}
}
