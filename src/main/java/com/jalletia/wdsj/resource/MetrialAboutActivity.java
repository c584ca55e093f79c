/*
 * Resource list screen for category 材质包, with three filter menus: type, version and clarity.
 * MetrialAboutPage maps each chosen label to a code string through getTypeCode, getVersionCode and
 * getClarityCode, returning 0 for unlisted text, and leaves bindItemView empty. onCreate shows the
 * page and wires its single action bar item to MetrialAboutMenuListener.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

public class MetrialAboutActivity extends MyPageActivity{

    class MetrialAboutPage extends ResourceListView{

        public MetrialAboutPage(Context context){
            super(context);
        }

        @Override
        public void bindItemView(ResourceItemView itemView) {}

        @Override
        public String getTypeCode(String type) {
            // Exact text match against the type menu labels. Anything else, including a label
            // renamed only in getMenus, yields 0, and null throws.
            if(type.equals("真实"))return "49";
            if(type.equals("动漫"))return "55";
            if(type.equals("唯美"))return "52";
            if(type.equals("其它"))return "130";
            return "0";
        }

        @Override
        public String getVersionCode(String version) {
            // Example: 1.7.10 must match in full and gives 262; 1.7 on its own matches nothing and
            // gives 0.
            if(version.equals("1.6.2"))return "268";
            if(version.equals("1.6.4"))return "265";
            if(version.equals("1.7.2"))return "259";
            if(version.equals("1.7.10"))return "262";
            if(version.equals("1.8"))return "256";
            return "0";
        }

        @Override
        public String getClarityCode(String clarity) {
            if(clarity.equals("16x"))return "481";
            if(clarity.equals("32x"))return "484";
            if(clarity.equals("64x"))return "487";
            if(clarity.equals("128x"))return "490";
            if(clarity.equals("256x"))return "493";
            if(clarity.equals("512x"))return "496";
            return "0";
        }

        @Override
        public ArrayList<MyMenu.MenuGroup> getMenus(){
            ArrayList<MyMenu.MenuGroup> menus = new ArrayList<>();
            // The null first entry comes before the groups, the layout every resource page here
            // builds; each group also ends with a null item.
            menus.add(null);

            MyMenu.MenuGroup menu = new MyMenu.MenuGroup("类型","类型");
            menu.addItem("真实");
            menu.addItem("动漫");
            menu.addItem("唯美");
            menu.addItem("其它");
            menu.addItem(null);
            menus.add(menu);

            menu = new MyMenu.MenuGroup("版本","版本");
            menu.addItem("1.6.2");
            menu.addItem("1.6.4");
            menu.addItem("1.7.2");
            menu.addItem("1.7.10");
            menu.addItem("1.8");
            menu.addItem(null);
            menus.add(menu);

            // This third group feeds getClarityCode, so its labels must equal the strings tested
            // there.
            menu = new MyMenu.MenuGroup("清晰度","清晰度");
            menu.addItem("16x");
            menu.addItem("32x");
            menu.addItem("64x");
            menu.addItem("128x");
            menu.addItem("256x");
            menu.addItem("512x");
            menu.addItem(null);
            menus.add(menu);

            return menus;
        }
        @Override
        public String getCategory() {
            return "材质包";
        }
    }

    PopupWindow popupWindow = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MetrialAboutPage page = new MetrialAboutPage(this);
        setContentView(page);
        ActionBarItem actionBarItem = new ActionBarItem(this);
        MetrialAboutMenuListener listener = new MetrialAboutMenuListener(this);
        addActionBarItem(actionBarItem);
        actionBarItem.setText("教程");
        actionBarItem.setOnClickListener(listener);
    }
}
