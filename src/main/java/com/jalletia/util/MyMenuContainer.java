/*
 * Turns groups of filter items into a bar of menu labels above a content view, and reports the
 * choices made in those menus to one listener. setup must run first: it builds one label per
 * non-null group, adds the content below to fill the rest of the height, and reports the empty
 * selection at once. Tapping a label calls showMenu, which drops down that group's items in a
 * popup. Choosing an item stores it in chosen, relabels the tapped label and reports getOptions,
 * the chosen item of each group.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bar of filter menus above a content view. A tapped menu drops down its items; choosing one
 * labels the menu and reports the choices of every menu.
 */
public class MyMenuContainer extends LinearLayout {
    final LinearLayout bar;
    ArrayList<MyMenu.MenuGroup> menus;
    /**
     * The chosen item of each group, indexed like menus; null means nothing chosen or 全部 (all)
     * chosen, and that group then adds no Option.
     */
    String[] chosen;
    MyMenu.OnMenuSelectListener listener;
    PopupWindow popup;

    public MyMenuContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        bar = new LinearLayout(context);
        addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** One menu per non-null group, then the content; reports the empty selection at once. */
    public void setup(View content, ArrayList<MyMenu.MenuGroup> menus, MyMenu.OnMenuSelectListener l) {
        this.menus = menus;
        listener = l;
        // Sized to menus, null groups included, so the index a label passes to showMenu is also
        // its slot in chosen.
        chosen = new String[menus.size()];
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i) == null)
                continue;
            final int index = i;
            final TextView button = createText(menus.get(i).title);
            button.setOnClickListener(v -> showMenu(button, index));
            bar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The first report has a null menu and an empty list, which toWhereClause turns into "",
        // so the content can load unfiltered.
        l.onMenuSelect(null, getOptions());
    }

    void showMenu(final TextView button, final int index) {
        final MyMenu.MenuGroup group = menus.get(index);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(VERTICAL);
        for (final String item : group.items) {
            // A null item is shown as 全部; choosing it clears the group's slot and puts the group
            // title back on the label.
            TextView row = createText(item == null ? "全部" : item);
            row.setOnClickListener(v -> {
                popup.dismiss();
                chosen[index] = item;
                button.setText(item == null ? group.title : item);
                listener.onMenuSelect(button, getOptions());
            });
            list.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        popup = StringResources.createPopup(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(button);
    }

    ArrayList<StringResources.Option> getOptions() {
        ArrayList<StringResources.Option> options = new ArrayList<StringResources.Option>();
        for (int i = 0; i < chosen.length; i++) {
            // Example: with groups keyed a and b and chosen [null, "x"], the list holds one
            // Option, for b with value x.
            if (chosen[i] != null)
                options.add(new StringResources.Option(menus.get(i).title, menus.get(i).key, chosen[i]));
        }
        return options;
    }

    TextView createText(String text) {
        TextView t = new TextView(getContext());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(text);
        return t;
    }
}
