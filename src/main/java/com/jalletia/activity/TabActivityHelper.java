package com.jalletia.activity;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Holder of TabBuilder, the ordered list of MyMainTabActivity's tabs.
 */
public class TabActivityHelper {

    public static class TabBuilder {
        static class Tab {
            String title;
            int iconRes;
            Class<?> screenClass;
            Bundle extras;
        }

        final ArrayList<Tab> tabs = new ArrayList<Tab>();

        /**
         * Adds a tab whose indicator shows the title over the selector drawable and whose screen
         * (a MyMainSubActvity class) gets the extras; the flag is not used by the tab strip.
         */
        public void addTab(boolean flag, String title, int iconSelectorRes, Class<?> screenClass, Bundle extras) {
            Tab t = new Tab();
            t.title = title;
            t.iconRes = iconSelectorRes;
            t.screenClass = screenClass;
            t.extras = extras;
            tabs.add(t);
        }
    }
}
