/*
 * View provider that creates a new YXWTopicListAdapter bound to the activity and starts loading a
 * fixed news listing before returning it.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.ViewProviderHolder;
import com.jalletia.wdsj.tiezi.YXWTopicListAdapter;

class TieZiNewsViewProvider implements ViewProviderHolder.ViewProvider {
    final TieZiLeiXingActivity activity;
    TieZiNewsViewProvider(TieZiLeiXingActivity activity) {
        this.activity = activity;
    }
	@Override
	public View createView() {
        final YXWTopicListAdapter adapter = new YXWTopicListAdapter(activity);
        // Loading starts here rather than on tab selection, so the view already has a load under
        // way when first shown.
        adapter.loadUrl("http://www.yxdown.com/zt/Minecraft/news/");
        return adapter;
	}
}
