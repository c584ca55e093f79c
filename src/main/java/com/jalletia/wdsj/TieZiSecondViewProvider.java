/*
 * View provider that hands view creation to the activity by returning whatever buildQuestionTabs()
 * produces.
 */
package com.jalletia.wdsj;

import android.view.View;

import com.jalletia.util.ViewProviderHolder;

class TieZiSecondViewProvider implements ViewProviderHolder.ViewProvider  {
    final TieZiLeiXingActivity activity;
    TieZiSecondViewProvider(TieZiLeiXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView() {
        return activity.buildQuestionTabs();
    }
}
