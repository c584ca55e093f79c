/*
 * Extracts a video id from an embedded player: it reads the value of the movie param and returns
 * the text between "sid/" and the following "/", so "p/sid/abc123/v.swf" gives "abc123".
 */
package com.jalletia.wdsj.tiezi;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Element;

class YXGVideoSidResolver implements TopicContentActivity.VideoIdParser {
	final YXGTopicContentActivity activity;
	YXGVideoSidResolver(YXGTopicContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public String parseVideoId(Element div) {
		Element param = 
				div.select("param[name=movie]").first();
		String val = param.attr("value");
		return StringUtil.substringBetween(val, "sid/", "/");
	}

}
