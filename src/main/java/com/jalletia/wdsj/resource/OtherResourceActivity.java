/*
 * Static link list. onCreate builds four entries, each with a title, a link string, and two
 * drawables shared by all entries. It shows them in a SpecialTopicListView.ItemListView and hands
 * item clicks to OtherResourceItemListener.
 */
package com.jalletia.wdsj.resource;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.wdsj.R;
import com.jalletia.wdsj.special_topic.SpecialTopicListView;

import java.util.ArrayList;

public class OtherResourceActivity extends MyPageActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<SpecialTopicListView.ListItem> items = new ArrayList<SpecialTopicListView.ListItem>();
        // Entries are shown in the order they are added here; a new entry needs only another
        // ListItem with the same two drawables.
        items.add(new SpecialTopicListView.ListItem("《我的世界》各版本下载", "http://pan.baidu.com/s/1c0uGrfE#path=%252FMinecraft",R.drawable.resource,R.drawable.listview_arrow));
        items.add(new SpecialTopicListView.ListItem("《我的世界》启动器各版本下载", "http://www.mcbbs.net/forum.php?mod=viewthread&tid=38297&page=1#pid547821",R.drawable.resource,R.drawable.listview_arrow));
        items.add(new SpecialTopicListView.ListItem("Forge API各版本下载", "http://pan.baidu.com/s/1pJpAozx#path=%252FForge",R.drawable.resource,R.drawable.listview_arrow));
        items.add(new SpecialTopicListView.ListItem("JAVA下载", "http://pan.baidu.com/s/1dDjjaUX#path=%252FJAVA7",R.drawable.resource,R.drawable.listview_arrow));
        SpecialTopicListView.ItemListView listView = new SpecialTopicListView.ItemListView(this);
        // The list is set as content before showItems fills it, so it is already attached when the
        // items and listener arrive.
        setContentView(listView);
        OtherResourceItemListener listener = new OtherResourceItemListener(this);
        listView.showItems(items, listener);
    }

}
