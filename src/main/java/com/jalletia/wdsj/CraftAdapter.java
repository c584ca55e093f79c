package com.jalletia.wdsj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyGridView;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.wdsj.hecheng.HeChengViewPagerActivity;

import java.util.ArrayList;

/**
 * The grid of CraftItems in {@code HeChengActivity}. A tap opens the recipe pager over all the
 * category names, on the tapped one.
 */
class CraftAdapter extends MyGridView {

    CraftAdapter(Context context, HeChengActivity activity) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        // Each CraftItem is its own cell.
        return (View) getItem(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            names.add(((CraftItem) getItem(i)).name);
        }
        MyViewPagerActivity.start(getContext(), HeChengViewPagerActivity.class, new MyViewPagerActivity.PageData(names, position));
    }
}
