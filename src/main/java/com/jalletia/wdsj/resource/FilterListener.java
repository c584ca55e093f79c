/*
 * Turns the filter options chosen in a menu into a list URL and makes the owner's loader fetch it.
 * The type, version and clarity codes are written into fields on the owner. searchByKeyword also
 * reads those fields, so a later keyword search keeps these filters.
 */
package com.jalletia.wdsj.resource;

import android.widget.TextView;

import com.jalletia.util.MyMenu;
import com.jalletia.util.StringResources;

import java.util.ArrayList;

class FilterListener implements MyMenu.OnMenuSelectListener {
	final ResourceListView owner;
	
	FilterListener(ResourceListView owner) {
		this.owner = owner;
	}

	@Override
	public void onMenuSelect(TextView menu, ArrayList<StringResources.Option> filterOptions) {
		
		// All three codes are reset first, so any filter missing from the selection falls back to
		// "0". If an option title appears more than once, the last match wins.
		owner.clarityCode = owner.versionCode = owner.typeCode = "0";

		for (StringResources.Option filterOption : filterOptions) {
			if (filterOption.title.equals("类型")) {
				owner.typeCode = owner.getTypeCode(filterOption.value);
			}
		}
		for (StringResources.Option filterOption : filterOptions) {
			if (filterOption.title.equals("版本")) {
				owner.versionCode = owner.getVersionCode(filterOption.value);
			}
		}
		for (StringResources.Option filterOption : filterOptions) {
			if (filterOption.title.equals("清晰度")) {
				owner.clarityCode = owner.getClarityCode(filterOption.value);
			}
		}

		// The URL path is category-version-0-clarity-type-1; with every code at "0" it equals the
		// constructor's unfiltered URL.
		String url = String.format("http://mc.5253.com/downloadlist/%s-%s-0-%s-%s-1.html", owner.getCategoryId(), owner.versionCode, owner.clarityCode, owner.typeCode);
		owner.listLoader.loadUrl(url);
	}

}
