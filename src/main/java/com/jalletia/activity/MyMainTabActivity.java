/*
 * Hosts every tab screen in this one window. onCreate builds a content frame over a bottom tab
 * strip, and setTabs then fills the strip from a TabBuilder. Each tab's MyMainSubActvity is built
 * by reflection the first time setCurrentTab reaches it, and its view is stacked in the frame.
 * Later switches only change which indicator is selected and which built view is visible. setTabs
 * must run after onCreate and before any other tab call, since tabs and screens stay null until
 * then.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The app's root: a content frame over a tab strip. Each tab's screen is created when its tab is
 * first shown and lives in this activity's window; tab 0 is shown at start.
 */
public class MyMainTabActivity extends Activity {
    ArrayList<TabActivityHelper.TabBuilder.Tab> tabs;
    MyMainSubActvity[] screens;
    FrameLayout content;
    LinearLayout strip;

    public MyMainTabActivity(ListBuilderHelper.AppConfig config) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(this);
        // Height 0 with weight 1 lets the frame take all the height that the strip, added below it
        // at wrap height, leaves over.
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        strip = new LinearLayout(this);
        strip.setBackgroundColor(0xfff2f2f2);
        root.addView(strip, -1, -2);
        setContentView(root);
    }

    /** Builds one indicator per tab, in order, and shows tab 0. */
    protected void setTabs(TabActivityHelper.TabBuilder builder) {
        tabs = builder.tabs;
        // One slot per tab, each null until that tab is first shown; setCurrentTab treats null as
        // not yet built.
        screens = new MyMainSubActvity[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            TextView indicator = new TextView(this);
            indicator.setGravity(Gravity.CENTER);
            indicator.setText(tabs.get(i).title);
            // Only the top drawable is set, so the icon sits above the title; a selector resource
            // follows the selected state that setCurrentTab sets.
            indicator.setCompoundDrawablesWithIntrinsicBounds(0, tabs.get(i).iconRes, 0, 0);
            final int index = i;
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            // Width 0 with weight 1 gives each indicator an equal share of the strip, and strip
            // child i stays tab i.
            strip.addView(indicator, new LinearLayout.LayoutParams(0, -2, 1));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        if (screens[index] == null) {
            TabActivityHelper.TabBuilder.Tab tab = tabs.get(index);
            MyMainSubActvity screen;
            try {
                // Needs a public no-argument constructor on the screen class; any reflection
                // failure surfaces as a RuntimeException.
                screen = (MyMainSubActvity) tab.screenClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Intent intent = new Intent(this, tab.screenClass);
            if (tab.extras != null) {
                intent.putExtras(tab.extras);
            }
            // attach has to come before onCreate, because onCreate builds its PageLayout on this
            // context and shows the title stored by attach.
            screen.attach(this, intent, tab.title);
            screens[index] = screen;
            screen.onCreate(null);
            content.addView(screen.getView(), -1, -1);
        }
        // Screens not yet built are skipped, so they keep no view until their tab is first chosen.
        for (int i = 0; i < screens.length; i++) {
            strip.getChildAt(i).setSelected(i == index);
            if (screens[i] != null) {
                screens[i].getView().setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public String getTabTitle(int index) {
        return tabs.get(index).title;
    }

    /** The tab's screen, or null while its tab has not been shown. */
    public Object getTabScreen(int index) {
        return screens[index];
    }
}
