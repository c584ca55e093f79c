package com.jalletia.wdsj;

import android.content.Context;

import com.jalletia.wdsj.video.VideoParserTypeActivity;

/**
 * The commentators list of ShiPinActivity: the same entries VideoTypeTabListener puts in the 解说 tab; a tap
 * opens that commentator's videos and albums.
 */
class VideoExplainList extends VideoParserTypeActivity.VideoParserTypeList {

    VideoExplainList(Context context, ShiPinActivity activity) {
        super(context);
    }

    /** Fills the list as VideoTypeTabListener fills the tab titled title at index when it is selected. */
    void setup(String title, int index) {
        new VideoTypeTabListener(null).onTabSelected(this, index, true);
    }
}
