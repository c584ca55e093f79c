/*
 * Resource list screen for category 皮肤, with type and version filter menus. SkinAboutPage is the
 * one page here that adjusts rows: bindItemView resizes each row's icon. Label lookups match exact
 * text and return 0 otherwise. onCreate shows the page and routes action bar clicks to
 * SkinAboutMenuListener.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyMenu;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

public class SkinAboutActivity extends MyPageActivity{

    class SkinAboutPage extends ResourceListView{

        public SkinAboutPage(Context context){
            super(context);
        }
        @Override
        public void bindItemView(ResourceItemView itemView) {
            // The dimension is read again on every bind; it is used for both width and height, so
            // icons come out square.
            int dp70 = StringResources.getDimensionPixel(R.dimen.dp70);
            itemView.setIconSize(dp70, dp70);
        }
        @Override
        public String getTypeCode(String type) {
            // 披风 is listed second in the menu but is matched here by text, giving 187; unknown
            // labels give 0, and null throws.
            if(type.equals("恶搞"))return "40";
            if(type.equals("影视同人"))return "25";
            if(type.equals("动漫角色"))return "34";
            if(type.equals("游戏人物"))return "28";
            if(type.equals("MC相关"))return "37";
            if(type.equals("披风"))return "187";
            if(type.equals("其它"))return "46";
            return "0";
        }

        @Override
        public String getVersionCode(String version) {
            // Example: 1.7x gives 631, while 1.7.2 is not a label here and gives 0.
            if(version.equals("1.8x"))return "637";
            if(version.equals("1.7x"))return "631";
            if(version.equals("1.6x"))return "613";
            return "0";
        }

        @Override
        public ArrayList<MyMenu.MenuGroup> getMenus(){
            ArrayList<MyMenu.MenuGroup> menus= new ArrayList<>();
            // Same layout as the other resource pages: a null first entry, then the type and
            // version groups, each ending in a null item.
            menus.add(null);

            MyMenu.MenuGroup menu = new MyMenu.MenuGroup("类型","类型");
            menu.addItem("恶搞");
            menu.addItem("披风");
            menu.addItem("影视同人");
            menu.addItem("动漫角色");
            menu.addItem("游戏人物");
            menu.addItem("MC相关");
            menu.addItem("其它");
            menu.addItem(null);
            menus.add(menu);

            menu = new MyMenu.MenuGroup("版本","版本");
            menu.addItem("1.8x");
            menu.addItem("1.7x");
            menu.addItem("1.6x");
            menu.addItem(null);
            menus.add(menu);
            return menus;
        }

        @Override
        public String getCategory() {
            return "皮肤";
        }
    }
    PopupWindow popupWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinAboutPage page = new SkinAboutPage(this);
        setContentView(page);
        ActionBarItem actionBarItem = new ActionBarItem(this);
        SkinAboutMenuListener listener = new SkinAboutMenuListener(this);
        addActionBarItem(actionBarItem);
        actionBarItem.setText("教程");
        actionBarItem.setOnClickListener(listener);
    }
}
