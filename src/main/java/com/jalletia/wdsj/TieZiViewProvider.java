/*
 * View provider that hands view creation to the activity by returning the result of
 * buildMainTabs().
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.ViewProviderHolder;

class TieZiViewProvider implements ViewProviderHolder.ViewProvider  {
    final TieZiLeiXingActivity activity;
    TieZiViewProvider(TieZiLeiXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView() {
        return activity.buildMainTabs();
    }
}
