/*
 * List of ItemData rows, each drawn by a reusable ItemRowView, used by both the search screen and
 * the per-type pages. Tapping a row collects the names of every item in the list, in list order,
 * and opens ItemInfoViewPagerActivity with those names and the tapped position. The detail pager
 * therefore starts on the tapped item and can page through its neighbours.
 */
package com.jalletia.wdsj.item;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.StringResources;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

public class ItemListView extends MyListView{

    public static class ItemData{
        public String name;
        public String nopicInfo;
        public String type;
        public String typeInfo;
        public String material;
        /**
         * Drawable resource id read from the icon column; bind treats any value above 0 as having
         * a picture.
         */
        int iconRes;
        /**
         * Full load used by the detail page: the base columns plus type_info, which the lists
         * never show.
         */
        public void loadFromCursor(Cursor c){
            loadBaseFromCursor(c);
            typeInfo = MyDBManager.getString(c, "type_info");
        }
        public void loadBaseFromCursor(Cursor c){
            name = MyDBManager.getString(c,"name");
            nopicInfo = MyDBManager.getString(c, "nopic_info");
            // material is read from the column named metrial; this key must match the table's
            // column name exactly.
            material = MyDBManager.getString(c, "metrial");
            type = MyDBManager.getString(c,"type");
            iconRes = MyDBManager.getInt(c, "icon");
        }
    }
    public ItemListView(Context context){
        super(context);
        int dp10 = StringResources.getDimensionPixel(R.dimen.dp10);
        setSpacing(dp10);
    }
    @Override
    public View getItemView(int position,View contentView, LayoutInflater inflater){
        ItemRowView row;
        // Reuses a recycled row when one is given. The cast assumes every recycled view came from
        // this method, so other view types must not be mixed into this list.
        if (contentView == null) {
            row = new ItemRowView(getContext());
        }else{
            row = (ItemRowView)contentView;
        }
        ItemData item = (ItemData)getItem(position);
        row.bind(item);
        return row;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View convertView, int position, long itemId){
        ArrayList<String> names = new ArrayList<>();
        // The raw-type cast assumes getData holds only ItemData. Each index in the name list
        // equals the adapter position, which the pager uses as its start page.
        for(ItemData item:(ArrayList<ItemData>)(ArrayList)getData()){
            names.add(item.name);
        }
        MyViewPagerActivity.PageData pageData = new MyViewPagerActivity.PageData(names,position);
        ItemInfoViewPagerActivity.start(getContext(), ItemInfoViewPagerActivity.class, pageData);
    }
    public static class ItemRowView extends MyLinearLayout{
        public ItemRowView(Context context){
            super(context);
            setContentLayout(R.layout.item_list_item);
            setOrientation(LinearLayout.HORIZONTAL);
            setBackgroundResource(R.drawable.white_border_gray);
            nameView = findViewById(R.id.name);
            infoView = findViewById(R.id.info);
            picView = findViewById(R.id.hecheng_pic);
        }
        public void bind(ItemData item){
            nameView.setText(item.name);
            // Example: iconRes 0 hides the picture and shows nopicInfo; a positive id shows that
            // drawable and the material after a fixed label.
            if(item.iconRes > 0){
                StringResources.setGone(picView, false);
                picView.setBackgroundResource(item.iconRes);
                infoView.setText("材料："+item.material);
            }else{
                StringResources.setGone(picView, true);
                infoView.setText(item.nopicInfo);
            }
        }
        TextView nameView;
        TextView infoView;
        ImageView picView;
    }
}
