package com.jalletia.community;

import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ShareLink;
import com.jalletia.umeng.MyCommentView;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import stubs.SocialService;

/** The community tab: lists the feed of a tag and posts the text box's text to it. */
public class MyCommunityMainSubActivity extends MyMainSubActvity {

    /** The title, and the tag under the R.string.id key; FETCH (the only find type) reads the tag's posts. */
    public static Bundle createFeedBundle(String title, MyCommunityFeedListLoader.FeedFindType findType, String tag) {
        Bundle b = MyPageActivity.createBundle(title);
        b.putString(StringResources.getString(R.string.id), tag);
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        MyCommentView feed = new MyCommentView(this, SocialService.POSTS);
        feed.setLinkInfo(new ShareLink.LinkInfo(intent.getStringExtra(StringResources.getString(R.string.page_title)),
                intent.getStringExtra(StringResources.getString(R.string.id))));
        setContentView(feed);
    }
}
