package com.jalletia.wdsj.item;

import com.jalletia.util.MyEditText;

class ItemSearchTextListener implements MyEditText.OnSearchListener{
    final ItemSearchActivity.ItemSearchView view;
    ItemSearchTextListener(ItemSearchActivity.ItemSearchView view){
        this.view = view;
    }
    @Override
    public void onSearch(String text) {
        // double quotes are doubled so the input stays inside the SQL string literal
        String escaped = text == null ? null : text.replace("\"", "\"\"");
        String sql = String.format("select * from wdsj_hecheng where name like \"%%%s%%\" or name_py like \"%%%s%%\"",escaped,escaped);
        view.itemList.loadQuery(sql, new ItemCursorMapper(this));
    }

}
