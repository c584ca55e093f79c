package com.jalletia.wdsj.tiezi;

/**
 * Reads the video id of an object node the way YXGVideoSidResolver does.
 */
class YXWObjectVideoHandler extends YXGVideoSidResolver {
	YXWObjectVideoHandler(YXWTopicContentActivity activity) {
		super(null);
	}
}
