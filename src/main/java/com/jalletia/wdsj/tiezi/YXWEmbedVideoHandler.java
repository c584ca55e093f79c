/*
 * Reads an embedded video's id from its src attribute: the part that StringUtil.substringBetween
 * finds between "sid/" and "/".
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Element;

class YXWEmbedVideoHandler implements TopicContentActivity.VideoIdParser {
	YXWEmbedVideoHandler(YXWTopicContentActivity activity) {
	}

	@Override
	public String parseVideoId(Element embed) {
		return StringUtil.substringBetween(embed.attr("src"), "sid/", "/");
	}
}
