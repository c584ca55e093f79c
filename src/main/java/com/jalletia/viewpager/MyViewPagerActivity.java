/*
 * Starts a page activity with a serializable list of page keys and a start index, and in onCreate
 * builds the subclass's pager from them. start and onCreate use the same R.string.activity_data
 * extra key, so the PageData must be stored under it before the activity opens.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Page activity showing a pager over the PageData it was started with, opened on its index.
 */
public abstract class MyViewPagerActivity extends MyPageActivity {

    /** The page keys and the page to open. */
    public static class PageData implements Serializable {
        /**
         * Each element is a page key and must be Serializable to travel in the intent extras.
         */
        public final ArrayList<? extends Serializable> list;
        public final int index;

        public PageData(ArrayList<? extends Serializable> list, int index) {
            this.list = list;
            this.index = index;
        }
    }

    public static void start(Context context, Class<?> activityClass, PageData data) {
        Bundle b = new Bundle();
        b.putSerializable(StringResources.getString(R.string.activity_data), data);
        StringResources.startActivity(context, activityClass, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageData data = (PageData) getIntent().getSerializableExtra(StringResources.getString(R.string.activity_data));
        setContentView(createViewPager(getSupportFragmentManager(), data.list, data.index));
    }

    public abstract MyPageViewPager createViewPager(FragmentManager fm, ArrayList<? extends Serializable> data, int index);

    /**
     * Turns each key into its String.valueOf text, keeping the order; a null element becomes the
     * text "null".
     */
    protected ArrayList<String> toStringList(ArrayList<? extends Serializable> data) {
        ArrayList<String> list = new ArrayList<String>();
        for (Serializable s : data) {
            list.add(String.valueOf(s));
        }
        return list;
    }
}
