package com.jalletia.wdsj.skin;

import com.jalletia.util.MyEditText;

class SkinSearchListener implements MyEditText.OnSearchListener {
	final SkinListView owner;
	
	SkinSearchListener(SkinListView owner) {
		this.owner = owner;
	}

	@Override
	public void onSearch(String searchKeyword) {
		// double the quotes so the keyword stays inside the quoted pattern
		String keyword = String.valueOf(searchKeyword).replace("\"", "\"\"");
		// Matches anywhere in name or name_py, so "ab" becomes like "%ab%". A null keyword becomes
		// the text "null".
		String sql = String.format("select * from skin where name like \"%%%s%%\" or name_py like \"%%%s%%\"", keyword, keyword);
		owner.list.search(sql);
	}
	
}
