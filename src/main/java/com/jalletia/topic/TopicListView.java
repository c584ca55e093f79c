package com.jalletia.topic;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.UMNetworkImageView;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.util.UrlPageLoadder;

import java.util.ArrayList;

/**
 * A list of web topics (Items), loaded page by page by UrlListLoadder from the subclass's
 * loadPage. Paging also stops once the items reach the site's total (setTotalCount), and a
 * PageListener hears "page n of total" after each page.
 */
public abstract class TopicListView extends UrlListLoadder {

    /** One topic of a list: its article url, title and the optional lines under it. */
    public static class Item {
        public String url;
        public String title;
        public String date;
        public String summary;
        public String info;
        public String imageUrl;
    }

    int totalCount, loaded, pages, firstPageSize;
    UrlPageLoadder.PageListener pageListener;

    public TopicListView(Context context) {
        super(context);
    }

    /** Lists always page on; the callers pass true. */
    public void setPaging(boolean paging) {
    }

    /** The number of topics the site has in all; callable from loadPage. */
    public void setTotalCount(int count) {
        totalCount = count;
    }

    public void setPageListener(UrlPageLoadder.PageListener l) {
        pageListener = l;
    }

    /** url up to (not including) its last '/'. */
    public static String getBaseUrl(String url) {
        return url.substring(0, url.lastIndexOf('/'));
    }

    @Override
    public void loadUrl(String url) {
        totalCount = loaded = pages = 0;
        super.loadUrl(url);
    }

    @Override
    public ArrayList<Object> toList(Object pageResult) {
        ArrayList<Object> list = super.toList(pageResult);
        if (pages++ == 0)
            firstPageSize = list.size();
        loaded += list.size();
        if (totalCount > 0 && loaded >= totalCount)
            setNoMorePages();
        if (pageListener != null && firstPageSize > 0)
            pageListener.onPageChanged(pages - 1, (totalCount + firstPageSize - 1) / firstPageSize);
        return list;
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater inflater) {
        Row row = convertView != null ? (Row) convertView : new Row(getContext());
        row.bind((Item) getItem(position));
        return row;
    }

    /** A row: the thumbnail (when there is one) beside title, date or info, and summary. */
    static class Row extends LinearLayout {
        final UMNetworkImageView image;
        final TextView title, line, summary;

        Row(Context context) {
            super(context);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            image = new UMNetworkImageView(context);
            addView(image, new LayoutParams(pad * 10, pad * 7));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            line = new TextView(context);
            summary = new TextView(context);
            summary.setMaxLines(2);
            texts.addView(title);
            texts.addView(line);
            texts.addView(summary);
        }

        void bind(Item item) {
            image.setVisibility(item.imageUrl == null ? GONE : VISIBLE);
            image.setImageUrl(item.imageUrl);
            title.setText(item.title);
            String text = item.date != null ? item.date : item.info;
            line.setVisibility(text == null ? GONE : VISIBLE);
            line.setText(text);
            summary.setVisibility(item.summary == null ? GONE : VISIBLE);
            summary.setText(item.summary);
        }
    }
}
