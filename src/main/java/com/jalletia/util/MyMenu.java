package com.jalletia.util;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * Filter menus shown by MyMenuContainer: groups of items, the selection listener and the SQL
 * clause of a selection.
 */
public class MyMenu {

    /** A titled menu of items; a null item stands for "all" (no filter). */
    public static class MenuGroup {
        public final String title;
        public final String key;
        public final ArrayList<String> items = new ArrayList<String>();

        public MenuGroup(String title, String key) {
            this.title = title;
            this.key = key;
        }

        public void addItem(String item) {
            items.add(item);
        }
    }

    public interface OnMenuSelectListener {
        /** options holds the chosen item of every group that has one. */
        void onMenuSelect(TextView menu, ArrayList<StringResources.Option> options);
    }

    /** "" without options, else " where key = 'value' and ..." with the values quoted. */
    public static String toWhereClause(ArrayList<StringResources.Option> options) {
        StringBuilder sb = new StringBuilder();
        for (StringResources.Option o : options) {
            sb.append(sb.length() == 0 ? " where " : " and ").append(o.key).append(" = ")
                    .append(MyDBManager.quote(o.value));
        }
        return sb.toString();
    }
}
