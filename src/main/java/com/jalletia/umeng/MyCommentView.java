package com.jalletia.umeng;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalletia.chat.ShareLink;

import stubs.SocialService;

/**
 * A page's content with a comment area under it: the comments filed under the page's link id (kept by the
 * social stand-in) and a box + button to add one. The content is set by setContent(View) or added by a
 * subclass with addView; either way it goes above the comment area. The board holds the entries (comments
 * here; chat and community screens take messages and posts).
 */
public class MyCommentView extends LinearLayout {
    private final LinearLayout entries;
    private final ScrollView entryScroll;
    private final EditText input;
    private final SocialService.Board board;
    private ShareLink.LinkInfo linkInfo;

    public MyCommentView(Context context) {
        this(context, SocialService.COMMENTS);
    }

    public MyCommentView(Context context, SocialService.Board board) {
        super(context);
        this.board = board;
        setOrientation(VERTICAL);
        entries = new LinearLayout(context);
        entries.setOrientation(VERTICAL);
        entryScroll = new ScrollView(context);
        entryScroll.addView(entries);
        input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        LinearLayout row = new LinearLayout(context);
        row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(send);
        super.addView(entryScroll, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(row, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Children added without a position go above the comment area. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index < 0 ? indexOfChild(entryScroll) : index, params);
    }

    public void setContent(View content) {
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Shows the entries filed under link's id; new ones are filed there too. */
    public void setLinkInfo(ShareLink.LinkInfo link) {
        linkInfo = link;
        refresh();
    }

    /** Adds the box's text (an empty one is not sent) and shows it. */
    void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        board.add(linkInfo.id, text);
        input.setText("");
        refresh();
    }

    void refresh() {
        entries.removeAllViews();
        for (SocialService.Entry e : board.get(linkInfo.id)) {
            TextView t = new TextView(getContext());
            t.setText(e.text + "\n" + DateFormat.format("yyyy-MM-dd HH:mm", e.time));
            t.setPadding(0, 8, 0, 8);
            entries.addView(t);
        }
    }
}
