package com.jalletia.video_topic;

/** Video topics; only the type of embedded video nodes is used (by TopicContentActivity.replaceVideoNodes). */
public class VideoTopicContentActivity {
    /** The player/site an embedded video node belongs to. */
    public enum VideoNodeType {
        TYPE_YOUKU
    }
}
