/*
 * Activity whose whole content is a search layout: a hint text, an ItemListView for results, and
 * an ItemSearchTextListener. The listener turns each search string into a name or name_py LIKE
 * query on wdsj_hecheng and loads the results into that list.
 */
package com.jalletia.wdsj.item;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyEditText;

public class ItemSearchActivity extends MyPageActivity{

    class ItemSearchView extends MyEditText.SearchLayout{
        ItemListView itemList = new ItemListView(getContext());
        public ItemSearchView(Context context){
            super(context);
            setup("物品搜索（输入名字或拼音首字母）",itemList,new ItemSearchTextListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItemSearchView view = new ItemSearchView(this);
        setContentView(view);
    }

}
