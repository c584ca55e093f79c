/*
 * Opens a TieZiListAdapter on the url from the intent extras. setPageListener runs before loadUrl,
 * so the TieZiPageLoader is already in place when loading starts and can keep the page title in
 * step with paging.
 */
package com.jalletia.wdsj.tiezi;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;
import com.jalletia.wdsj.common.EntryHelper;

public class TieZiListViewActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle b = getIntent().getExtras();
		String url = b.getString(StringResources.getString( R.string.url));
		TieZiListAdapter listView = new TieZiListAdapter(this);
		
		listView.setPageListener(new TieZiPageLoader(this));
		
		listView.loadUrl(url);		
		setContentView(listView);
		
		addActionBarItem(EntryHelper.createForumItem(this));
	}
	
	

}
