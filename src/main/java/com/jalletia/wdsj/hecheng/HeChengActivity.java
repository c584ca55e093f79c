/*
 * Category screen: onCreate fills items with eleven named categories and their icons, hands them
 * to a TypeGridView inside a search layout, and adds an action bar item that starts the game.
 * HeChengSearchCallback handles searches typed into the layout. Tapping a category opens
 * HeChengViewPagerActivity with every category name and the tapped index, and that activity builds
 * one page per name.
 */
package com.jalletia.wdsj.hecheng;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyGridView;
import com.jalletia.util.StringResources;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

public class HeChengActivity extends MyMainSubActvity {
    /**
     * Categories in display order; grid positions index into this list, and onItemClick reads it
     * again to collect every name.
     */
    ArrayList<TypeItem> items;
    TypeGridView adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        items.add(new TypeItem("建筑方块", R.drawable.jcpf));
        items.add(new TypeItem("方块合成", R.drawable.scpf));
        items.add(new TypeItem("工具合成", R.drawable.gjpf));
        items.add(new TypeItem("武器合成", R.drawable.wqpf));
        items.add(new TypeItem("防具合成", R.drawable.kjpf));
        items.add(new TypeItem("道具合成", R.drawable.zzpf));
        items.add(new TypeItem("食物合成", R.drawable.swpf));
        items.add(new TypeItem("染料合成", R.drawable.rlpf));
        items.add(new TypeItem("羊毛合成", R.drawable.ympf));
        items.add(new TypeItem("炼金合成", R.drawable.fmhlzpf));
        items.add(new TypeItem("其它合成", R.drawable.zxpf));
        adapter = new TypeGridView(this);
        adapter.setData(items, 3);
        MyEditText.SearchLayout edit = new MyEditText.SearchLayout(this);
        setContentView(edit);
        // The search layout is the content view; the hint, the grid and the search callback all go
        // to it in one call, and the callback keeps the layout so it can read the typed text.
        edit.setup("要合成物品的部分名字或全名", adapter, new HeChengSearchCallback(this, edit));
        // Create a game menu item.
        ActionBarItem gameItem = ActionBarItem.create(this, "游戏");
        gameItem.setOnClickListener(new GameMenuClickListener(this));
        addActionBarItem(gameItem);
    }

    /**
     * Grid adapter over items: getItemView builds or reuses a cell for each position, and
     * onItemClick opens the pager.
     */
    class TypeGridView extends MyGridView {
        public TypeGridView(Context context) {
            super(context);
        }

        @Override
        public View getItemView(int position, View view, LayoutInflater inflater) {
            // A new cell is inflated only when no view is passed in for reuse; the holder is
            // stored as the view's tag, so a reused view gives back its ImageText without a
            // lookup.
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                holder.imageText = (ImageText) StringResources.inflate(R.layout.hecheng_leixing_item);
                holder.imageText.setTag(holder);
                view = holder.imageText;
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Text and image are both set on every call, because a reused cell still shows the
            // item it held before.
            TypeItem item = (TypeItem) getItemAtPosition(position);
            holder.imageText.setText(item.name);
            holder.imageText.setImageRes(item.imageResId);
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Names are collected in the order of items, so position points at the same category
            // in the list the pager receives; tapping the fourth cell passes index 3.
            ArrayList<String> names = new ArrayList<>();
            for (TypeItem item : items) {
                names.add(item.name);
            }
            MyViewPagerActivity.PageData b = new MyViewPagerActivity.PageData(names, position);
            HeChengViewPagerActivity.start(getContext(), HeChengViewPagerActivity.class, b);
        }
    }

    class ViewHolder {
        ImageText imageText;
    }

    /**
     * Label and drawable resource id for one category.
     */
    class TypeItem {
        String name;
        int imageResId;

        public TypeItem(String name, int imageResId) {
            this.name = name;
            this.imageResId = imageResId;
        }
    }
}
