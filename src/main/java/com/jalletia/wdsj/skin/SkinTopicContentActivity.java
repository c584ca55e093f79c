/*
 * Loads a skin topic page and extracts the downloadable skin image URL and the rest of the content
 * HTML. It renders that content in the web view with a download button and saves the image on
 * request. loadPage builds a TopicContent, and renderPage displays it. saveImage marks the page
 * busy and passes the download to SkinSaveCallback, which clears the busy state.
 */
package com.jalletia.wdsj.skin;

import com.jalletia.topic.ElementImage;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageDownloader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringUtil;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;
import com.jalletia.wdsj.resource.UrlContentActivity;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SkinTopicContentActivity extends UrlContentActivity {

	public static class TopicContent {
		String title;
		/**
		 * Remains null unless loadPage finds an image; SkinSaveClickListener skips saving when it
		 * is empty.
		 */
		String imageUrl = null;
		String content;
	}
	
	ImageDownloader imageDownloader = new ImageDownloader(0);

	/**
	 * True while a download runs. SkinSaveClickListener checks it to ignore repeat taps, and
	 * SkinSaveCallback resets it.
	 */
	boolean saving = false;
	
	@Override
	public Object loadPage(String url, int index) {
		TopicContent content = new TopicContent();
		content.title = getPageTitle();
		
		Document doc = new HtmlParser(url).parse();
		Element contentGroup = doc.select("div.cont").first();
		
		Element contentImageElement = null;
		
		// This is the direct child of the content block that contains the skin download label. The
		// image is read from the element that follows it.
		Element skinDownloadElement = contentGroup.select("> :has(:contains(皮肤下载))").first();
		
		if (skinDownloadElement != null) {
			contentImageElement = skinDownloadElement.nextElementSibling();
			content.imageUrl = ElementImage.getUrl(contentImageElement);
		}
		else {
			// Fallback is the first link wrapping a .gif image, whose href is the image URL. If
			// neither is found, loadPage returns null, which renderPage rejects.
			contentImageElement = contentGroup.select("a:has(img[src$=.gif])").first();
			if (contentImageElement == null)
				return null;
			content.imageUrl = contentImageElement.attr("href");
		}
		// page html without the download image element
		content.content = contentGroup.outerHtml();
		content.content = StringUtil.remove(content.content, contentImageElement.outerHtml());
		content.content = StringUtil.formatHtml(content.content);
		
		return content;
	}

	@Override
	public boolean renderPage(MyLinearLayout widgetLayout, MyWebView webView,
			Object output) {
		// A null result means no skin image was found, so the page reports failure instead of
		// rendering.
		if (output == null)
			return false;
		
		TopicContent content = (TopicContent) output;
		
		webView.loadContent(content.content);
		
		BtnAdd dwnBtn = new BtnAdd(this);
		// The listener keeps this TopicContent, so it saves the image URL and title parsed for
		// this page.
		dwnBtn.setOnClickListener(new SkinSaveClickListener(this, content));
		dwnBtn.setText("皮肤下载");
		dwnBtn.setIcon(R.drawable.download);
		widgetLayout.addView(dwnBtn, MyLinearLayout.LayoutParams.MATCH_PARENT, MyLinearLayout.LayoutParams.WRAP_CONTENT);
		
		return true;
	}
	
	public void saveImage(String url, String dir, String saveName) {
		try {
			// The busy state is set before the download starts, so repeat taps are ignored. If
			// download throws right away, the catch resets it.
			saving = true;
			pageLoader.setBusy(saving);
			
			imageDownloader.download(url, new SkinSaveCallback(this, dir, saveName));
			
		} catch (Exception e) {
			e.printStackTrace();
			StringResources.log("saveImage_error : " + saveName);
			saving = false;
			pageLoader.setBusy(saving);
			
		}
	}

}
