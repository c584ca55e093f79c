package com.jalletia.chat;

import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import stubs.SocialService;

/**
 * The chat room tab: lists the messages of the room whose id is under the R.string.id key and sends the
 * text box's text to it.
 */
public class ChatActivity extends MyMainSubActvity {

    /** A Bundle with the title under the same key as MyPageActivity's. */
    public static Bundle createBundle(String title) {
        return MyPageActivity.createBundle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        MyCommentView room = new MyCommentView(this, SocialService.MESSAGES);
        room.setLinkInfo(new ShareLink.LinkInfo(intent.getStringExtra(StringResources.getString(R.string.page_title)),
                intent.getStringExtra(StringResources.getString(R.string.id))));
        setContentView(room);
    }
}
