/*
 * Shows the topic index for one subject. The subject comes from the intent extra keyed by the
 * R.string.id text, is loaded through ItemGroup.loadGroups and is rendered with a
 * TopicIndexClickListener, so a tap opens the item's content page.
 */
package com.jalletia.wdsj.special_topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import java.util.ArrayList;

/**
 * 专题索引页
 */
public class TopicIndexActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ArrayList<SpecialTopicListView.ItemGroup> gs = 
                SpecialTopicListView.ItemGroup.loadGroups(getIntent().getStringExtra(StringResources.getString( R.string.id)), 
                		R.drawable.resource, R.drawable.listview_arrow);
        SpecialTopicListView v = new SpecialTopicListView(this);
        v.showGroups(gs, new TopicIndexClickListener(this));
        
        setContentView(v);
    }
    

}
