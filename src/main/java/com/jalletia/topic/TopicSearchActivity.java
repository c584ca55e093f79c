package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

/**
 * Search results of a site: the subclass's SearchAdapter turns the searched words (the id extra)
 * into a search URL and lists the results page by page.
 */
public abstract class TopicSearchActivity extends MyPageActivity {

    public abstract SearchAdapter createAdapter();

    /**
     * A search box: searching starts searchActivity under title with the typed words (the game
     * name when nothing is typed).
     */
    public static View createSearchBar(final Context ctx, final String title, final String gameName,
            final Class<?> searchActivity) {
        MyEditText bar = new MyEditText(ctx);
        bar.setAutoFocus(false);
        bar.setOnSearchListener(new MyEditText.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                Bundle b = createBundle(title);
                b.putString(StringResources.getString(R.string.id), text.trim().length() == 0 ? gameName : text);
                StringResources.startActivity(ctx, searchActivity, b);
            }
        });
        return bar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchAdapter adapter = createAdapter();
        setContentView(adapter);
        adapter.loadUrl(adapter.buildSearchUrl(getIntent().getStringExtra(StringResources.getString(R.string.id))));
    }

    /** The list of search results. */
    public static abstract class SearchAdapter extends TopicListView {

        public SearchAdapter(Context context) {
            super(context);
        }

        public abstract String buildSearchUrl(String searchContent);
    }
}
