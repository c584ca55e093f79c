package com.jalletia.activity;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Holder of the app configuration and of the builder of screen entries (title, icon, activity,
 * extras) that the entry grids show.
 */
public class ListBuilderHelper {

    /**
     * The app's ids and keys, handed to MyMainTabActivity; nothing reads them (the analytics they
     * were for is left out of the build).
     */
    public static class AppConfig {
        public void setAppIds(String appId, String key1, String key2) {
        }
    }

    /** An ordered list of entries; tapping one starts activityClass with data as extras. */
    public static class ListBuilder {
        public static class Item {
            public final String title;
            public final int iconRes;
            public final Class<?> activityClass;
            public final Bundle data;

            Item(String title, int iconRes, Class<?> activityClass, Bundle data) {
                this.title = title;
                this.iconRes = iconRes;
                this.activityClass = activityClass;
                this.data = data;
            }
        }

        public final ArrayList<Item> items = new ArrayList<Item>();

        public void addItem(String title, int iconRes, Class<?> activityClass, Bundle data) {
            items.add(new Item(title, iconRes, activityClass, data));
        }
    }
}
