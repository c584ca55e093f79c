package com.jalletia.wdsj.tiezi;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Element;

class YXWObjectVideoHandler implements TopicContentActivity.VideoIdParser {
	final YXWTopicContentActivity activity;
	YXWObjectVideoHandler(YXWTopicContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public String parseVideoId(Element div) {
		String val = div.select("param[name=movie]").first().attr("value");
		return StringUtil.substringBetween(val, "sid/", "/");
	}
}
