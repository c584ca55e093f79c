/*
 * Search box for resource or guide names. The constructor and attachView both register a
 * TBSSearchEditListener; attachView also passes the hint and a content view to the base setup.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.view.View;

import com.jalletia.util.MyEditText;

public class TBSSearchEditView extends MyEditText.SearchLayout
{
	public TBSSearchEditView(Context context)
	{
		super(context);
		getEditText().setAutoFocus(false);
		getEditText().setOnSearchListener(new TBSSearchEditListener(this));
	}
	
	public void attachView(View contentView)
	{
		super.setup("要查找的资源名或攻略名", contentView, new TBSSearchEditListener(this));
	}
}
