/*
 * Pager activity that shows one detail page per item name. createViewPager wraps the incoming
 * names as pages. For each page, ItemInfoPageViewPager builds an ItemInfoView, which queries the
 * wdsj_hecheng row with that exact name, fills an ItemData through ItemLoadCallback, and shows it
 * as a row above the item's type_info text. Page objects must be Strings, because both
 * createPageView and getTitle cast them; ItemListView's onItemClick passes a list of names, which
 * satisfies this.
 */
package com.jalletia.wdsj.item;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalletia.chat.ShareLink;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.StringResources;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.wdsj.R;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemInfoViewPagerActivity extends MyViewPagerActivity{

    public static class ItemInfoView extends MyCommentView{

        public ItemInfoView(Context context) {
            super(context);
            // itemList and infoText are field initializers, so they already exist here: Java runs
            // them after super(context) returns and before this body.
            infoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int dp10 = StringResources.getDimensionPixel(R.dimen.dp10);
            infoText.setPadding(dp10, dp10, dp10, dp10);
            addView(itemList, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            StringResources.addFullView(this,infoText);
        }
        public void loadItem(String itemName){
            String sql = "select * from wdsj_hecheng where name = "+ MyDBManager.quote(itemName);
            ItemListView.ItemData item = new ItemListView.ItemData();
            MyDBManager.query(sql, new ItemLoadCallback(this,item));
            // bind and setText read item as soon as query returns, so they show only what the rows
            // delivered by then have set. With no matching row, every field stays null and iconRes
            // stays 0, which bind treats as no picture.
            itemList.bind(item);
            infoText.setText(item.typeInfo);
            setLinkInfo(new ShareLink.LinkInfo(itemName,"item_"+itemName));
        }
        ItemListView.ItemRowView itemList = new ItemListView.ItemRowView(getContext());
        TextView infoText = (TextView)StringResources.inflate(R.layout.textview_normal_font);
    }

    class ItemInfoPageViewPager extends MyPageViewPager{
        public ItemInfoPageViewPager(Context context) {
            super(context);
        }
        @Override
        public View createPageView(Object page) {
            ItemInfoView itemPage = new ItemInfoView(getContext());
            String itemName = (String)page;
            itemPage.loadItem(itemName);
            return itemPage;
        }
        @Override
        public String getTitle(Object page) {
            return (String)page;
        }
    }
    @Override
    public MyPageViewPager createViewPager(FragmentManager fragmentManager,
            ArrayList<? extends Serializable> dataList, int dataIndex) {
        // Copies the elements unchanged into an Object list, the type that setPages takes.
        ArrayList<Object> itemNames = new ArrayList<>();
        for(Serializable data:dataList){
            itemNames.add(data);
        }
        ItemInfoPageViewPager viewPager = new ItemInfoPageViewPager(this);
        viewPager.setPages(fragmentManager, itemNames, dataIndex);
        return viewPager;
    }

}
