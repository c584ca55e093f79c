/*
 * View provider that creates a SavedTopicListActivity.SavedTopicView for the activity, calls
 * load() on it and returns it.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.ViewProviderHolder;

class TieZiSavedViewProvider implements ViewProviderHolder.ViewProvider {
	final TieZiLeiXingActivity activity;
	TieZiSavedViewProvider(TieZiLeiXingActivity activity)  {
		this.activity = activity;
	}
	@Override
	public View createView() {
        final SavedTopicListActivity.SavedTopicView adapter = new SavedTopicListActivity.SavedTopicView(activity);
        // load() runs before the view is returned, so the caller receives a view that has already
        // started loading.
        adapter.load();
        return adapter;
	}
}
