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
				div.f("param[name=movie]").k();
		String val = param.H("value");
		return StringUtil.substringBetween(val, "sid/", "/");
	}

}
