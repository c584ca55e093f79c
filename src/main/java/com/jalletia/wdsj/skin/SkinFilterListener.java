/*
 * Turns the chosen filter options into a where clause and appends it to a select over the skin
 * table. The owner's list is then reloaded with that query.
 */
package com.jalletia.wdsj.skin;

import android.widget.TextView;

import com.jalletia.util.MyMenu;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

class SkinFilterListener implements MyMenu.OnMenuSelectListener {
	final SkinListView owner;
	
	SkinFilterListener(SkinListView owner) {
		this.owner = owner;
	}

	@Override
	public void onMenuSelect(TextView menu, ArrayList<StringResources.Option> filterOptions) {
		
		String sql = MyMenu.toWhereClause(filterOptions);
		sql = "select * from skin" + sql;
		owner.list.search(sql);
	}
}
