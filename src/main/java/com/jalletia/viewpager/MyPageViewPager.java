package com.jalletia.viewpager;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager with one page per object (kept in memory, so any object will do): the page's view comes
 * from createPageView and its title, shown in the tab strip on top, from getTitle.
 */
public abstract class MyPageViewPager extends ViewPager {

    public MyPageViewPager(Context context) {
        super(context);
        LayoutParams lp = new LayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        addView(new PagerTabStrip(context), lp);
    }

    public abstract View createPageView(Object page);

    public String getTitle(Object page) {
        return String.valueOf(page);
    }

    /** Shows the pages, starting on index; the FragmentManager is not needed by these view pages. */
    public void setPages(FragmentManager fm, final List<?> pages, int index) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = createPageView(pages.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getTitle(pages.get(position));
            }
        });
        setCurrentItem(index, false);
    }
}
