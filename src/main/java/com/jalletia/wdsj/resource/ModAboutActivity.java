/*
 * Resource list screen for category MOD, with type and version filter menus. ModAboutPage maps
 * each chosen label to a code string by exact text, returning 0 otherwise, and adds no per-row
 * styling. onCreate shows the page and sends clicks on its one action bar item to
 * ModAboutMenuListener.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

public class ModAboutActivity extends MyPageActivity{

    class ModAboutPage extends ResourceListView{

        public ModAboutPage(Context context){
            super(context);
        }
        @Override
        public void bindItemView(ResourceItemView itemView) {}
        @Override
        public String getTypeCode(String type) {
            // The order of the checks does not matter because the labels are distinct; only exact
            // text counts, so 物品类 gives 67 whatever its menu position.
            if(type.equals("地图类")) return "58";
            if(type.equals("物品类")) return "67";
            if(type.equals("美化类")) return "64";
            if(type.equals("趣味类")) return "70";
            if(type.equals("RPG类")) return "73";
            if(type.equals("工具类")) return "61";
            return "0";
        }

        @Override
        public String getVersionCode(String version) {
            // The versions appear in the same order as in the menu, but matching is still by text:
            // 1.8 gives 673, and an unlisted label gives 0.
            if(version.equals("1.7.2"))return "289";
            if(version.equals("1.8"))return "673";
            if(version.equals("1.6.4"))return "298";
            if(version.equals("1.7.10"))return "295";
            if(version.equals("1.6.2"))return "322";
            return "0";
        }

        @Override
        public ArrayList<MyMenu.MenuGroup> getMenus(){
            ArrayList<MyMenu.MenuGroup> menus= new ArrayList<>();
            MyMenu.MenuGroup menu;
            // The list starts with a null entry and each group ends with a null item, as on the
            // other resource pages; groups appear in the order they are added.
            menus.add(null);

            menu = new MyMenu.MenuGroup("类型","类型");
            menu.addItem("物品类");
            menu.addItem("地图类");
            menu.addItem("美化类");
            menu.addItem("趣味类");
            menu.addItem("RPG类");
            menu.addItem("工具类");
            menu.addItem(null);
            menus.add(menu);

            menu = new MyMenu.MenuGroup("版本","版本");
            menu.addItem("1.7.2");
            menu.addItem("1.8");
            menu.addItem("1.6.4");
            menu.addItem("1.7.10");
            menu.addItem("1.6.2");
            menu.addItem(null);
            menus.add(menu);

            return menus;
        }

        @Override
        public String getCategory() {
            return "MOD";
        }
    }

    PopupWindow popupWindow = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModAboutPage page = new ModAboutPage(this);
        setContentView(page);
        ActionBarItem actionBarItem = new ActionBarItem(this);
        ModAboutMenuListener listener = new ModAboutMenuListener(this);
        addActionBarItem(actionBarItem);
        actionBarItem.setText("教程");
        actionBarItem.setOnClickListener(listener);
    }
}
