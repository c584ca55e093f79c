package com.jalletia.wdsj.resource;

import com.jalletia.util.MyEditText;

class SearchListener implements MyEditText.OnSearchClickListener {
	final ResourceListView owner;
	
	SearchListener(ResourceListView owner) {
		this.owner = owner;
	}

	@Override
	public void onSearchClick() {
		// Uses whatever filter codes the last menu selection left on the owner.
		owner.listLoader.searchByKeyword(owner.getEditText().getInput());
	}

}
