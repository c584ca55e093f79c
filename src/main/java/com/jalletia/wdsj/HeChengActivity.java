/*
 * Shows a searchable list of eleven crafting categories, each a CraftItem pairing a label with a
 * drawable, through a CraftAdapter placed inside a search layout. The search field is made
 * non-editable and given a NameInputListener, and an action-bar button labelled for the game gets
 * a CraftClickListener.
 */
package com.jalletia.wdsj;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.ActionBarItem;

import java.util.ArrayList;

public class HeChengActivity extends MyMainSubActvity
{
    MyEditText nameEditText;
    CraftAdapter craftAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ArrayList<CraftItem> datas = new ArrayList<>();
        datas.add(new CraftItem(this, "基本合成", R.drawable.jcpf));
        datas.add(new CraftItem(this, "方块合成", R.drawable.scpf));
        datas.add(new CraftItem(this, "工具合成", R.drawable.gjpf));
        datas.add(new CraftItem(this, "武器合成", R.drawable.wqpf));
        datas.add(new CraftItem(this, "防具合成", R.drawable.kjpf));
        datas.add(new CraftItem(this, "道具合成", R.drawable.zzpf));
        datas.add(new CraftItem(this, "食物合成", R.drawable.swpf));
        datas.add(new CraftItem(this, "染料合成", R.drawable.rlpf));
        datas.add(new CraftItem(this, "羊毛合成", R.drawable.ympf));
        datas.add(new CraftItem(this, "炼金合成", R.drawable.fmhlzpf));
        datas.add(new CraftItem(this, "其它合成", R.drawable.zxpf));
        craftAdapter = new CraftAdapter(this, this);
        craftAdapter.setData(datas, 3);

        MyEditText.SearchLayout panel = new MyEditText.SearchLayout(this);
        // The panel becomes the content view before setup gives it the hint text, the adapter and
        // a null third argument.
        setContentView(panel);
        panel.setup("要合成物品的部分名字或全名", craftAdapter, null);
        // The edit text is taken from the panel after setup, so the listeners below attach to the
        // panel's own field.
        nameEditText = panel.getEditText();
        nameEditText.setEditable(false);
        nameEditText.setOnSearchListener(new NameInputListener(this));

        ActionBarItem button = ActionBarItem.create(this, "游戏");
        button.setOnClickListener(new CraftClickListener(this));
        addActionBarItem(button);
    }
}
