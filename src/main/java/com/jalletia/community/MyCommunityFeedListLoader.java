package com.jalletia.community;

/** The community feed's loader options; only the find type is used. */
public class MyCommunityFeedListLoader {
    /** How the feed is found: FETCH reads the tag's posts from the social service. */
    public enum FeedFindType {
        FETCH
    }
}
