/*
 * Resource list screen for category 地图. MapAboutPage gives ResourceListView a category label, two
 * filter menus, and lookups that turn a chosen type or version label into a numeric code string,
 * with 0 for anything not listed. bindItemView leaves rows unchanged. onCreate shows the page and
 * adds an action bar item whose clicks go to MapAboutMenuListener.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

public class MapAboutActivity extends MyPageActivity{

    class MapAboutPage extends ResourceListView{

        public MapAboutPage(Context context){
            super(context);
        }

        @Override
        public void bindItemView(ResourceItemView itemView) {}

        @Override
        public String getTypeCode(String type) {
            // Matching is by exact label text, not by menu position. A label renamed in getMenus
            // must be renamed here too, or it maps to 0. A null type throws, since equals is
            // called on it.
            if(type.equals("综合地图"))return "22";
            if(type.equals("过山车"))return "19";
            if(type.equals("教学地图"))return "148";
            if(type.equals("解密地图"))return "16";
            if(type.equals("PVE地图"))return "217";
            if(type.equals("PVP地图"))return "13";
            if(type.equals("小游戏"))return "190";
            if(type.equals("塔防地图"))return "154";
            if(type.equals("生存地图"))return "10";
            if(type.equals("跑酷地图"))return "1";
            if(type.equals("建筑地图"))return "7";
            if(type.equals("象素艺术"))return "133";
            if(type.equals("红石科技"))return "172";
            if(type.equals("闯关地图"))return "4";
            return "0";
        }

        @Override
        public String getVersionCode(String version) {
            // Same exact-text lookup for the version menu: for example, 1.7x gives 514, and an
            // unlisted label such as 1.9x gives 0.
            if(version.equals("1.6x"))return "517";
            if(version.equals("1.7x"))return "514";
            if(version.equals("1.8x"))return "520";
            if(version.equals("各版通用"))return "529";
            return "0";
        }

        @Override
        public ArrayList<MyMenu.MenuGroup> getMenus(){
            // Each group ends with a null item, and the returned list starts with a null entry,
            // the same layout the other resource pages build. The order here is display order and
            // need not match the order in getTypeCode.
            ArrayList<MyMenu.MenuGroup> menus= new ArrayList<>();

            MyMenu.MenuGroup menu = new MyMenu.MenuGroup("类型", "类型");
            menu.addItem("闯关地图");
            menu.addItem("红石科技");
            menu.addItem("象素艺术");
            menu.addItem("建筑地图");
            menu.addItem("跑酷地图");
            menu.addItem("生存地图");
            menu.addItem("塔防地图");
            menu.addItem("PVP地图");
            menu.addItem("解密地图");
            menu.addItem("教学地图");
            menu.addItem("过山车");
            menu.addItem("综合地图");
            menu.addItem(null);
            menus.add(null);
            menus.add(menu);

            menu = new MyMenu.MenuGroup("版本","版本");
            menu.addItem("1.6x");
            menu.addItem("1.7x");
            menu.addItem("1.8x");
            menu.addItem("各版通用");
            menu.addItem(null);
            menus.add(menu);

            return menus;
        }

        @Override
        public String getCategory() {
            return "地图";
        }
    }

    PopupWindow popupWindow = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapAboutPage page = new MapAboutPage(this);
        setContentView(page);
        ActionBarItem actionBarItem = new ActionBarItem(this);
        MapAboutMenuListener listener = new MapAboutMenuListener(this);
        addActionBarItem(actionBarItem);
        actionBarItem.setText("教程");
        actionBarItem.setOnClickListener(listener);
    }
}
