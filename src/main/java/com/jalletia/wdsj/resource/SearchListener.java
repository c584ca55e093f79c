/*
 * Forwards a search to the owner's loader, reading the keyword from the edit text rather than from
 * the text argument.
 */
package com.jalletia.wdsj.resource;

import com.jalletia.util.MyEditText;

class SearchListener implements MyEditText.OnSearchListener {
	final ResourceListView owner;
	
	SearchListener(ResourceListView owner) {
		this.owner = owner;
	}

	@Override
	public void onSearch(String text) {
		owner.listLoader.searchByKeyword(owner.getEditText().getInputText());
	}

}
