/*
 * Pager activity with one page per item type. For each type string it queries wdsj_hecheng for
 * rows of that type and collects them into an ItemGroup through ItemGroupLoadCallback. Each group
 * is later shown as an ItemListView titled with its type.
 */
package com.jalletia.wdsj.item;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemViewPagerActvity extends MyViewPagerActivity{

    class ItemGroup{
        String typeName;
        ArrayList<ItemListView.ItemData> items = new ArrayList<>();
    }
    class ItemGroupPageViewPager extends MyPageViewPager{
        public ItemGroupPageViewPager(Context context) {
            super(context);
        }
        @Override
        public View createPageView(Object page) {
            ItemGroup itemGroup = (ItemGroup)page;
            ItemListView itemList = new ItemListView(getContext());
            itemList.setData(itemGroup.items);
            return itemList;
        }
        @Override
        public String getTitle(Object page) {
            ItemGroup itemGroup = (ItemGroup)page;
            return itemGroup.typeName;
        }
    }

    @Override
    public MyPageViewPager createViewPager(FragmentManager fragmentManager,
            ArrayList<? extends Serializable> dataList, int pageIndex) {
        ArrayList<String> types = toStringList(dataList);
        ArrayList<Object> itemGroups = new ArrayList<>();
        for(String type:types){
            ItemGroup itemGroup = new ItemGroup();
            // Groups are added in the order of the type list and before their query runs, so page
            // positions match the incoming list and pageIndex picks the start page. A type with no
            // rows still gets an empty page.
            itemGroups.add(itemGroup);
            itemGroup.typeName = type;
            String sql = "select * from wdsj_hecheng where type = "+ MyDBManager.quote(type);
            MyDBManager.query(sql, new ItemGroupLoadCallback(this,itemGroup));
        }
        ItemGroupPageViewPager viewPager = new ItemGroupPageViewPager(this);
        viewPager.setPages(fragmentManager, itemGroups, pageIndex);
        return viewPager;
    }

}
