/*
 * Shows a resource's detail page. loadPage scrapes the info table, images and download link into a
 * ResourceDetail, and renderPage shows that HTML and adds a download button wired to
 * DownloadClickListener; the resource id comes from the intent filled by start.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.util.BtnAdd;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringUtil;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WEWSResourceDetailPageActivity extends UrlContentActivity
{
	/**
	 * DownloadClickListener reads this and ignores clicks while it is true.
	 */
	boolean downloading = false;
	String resourceId = null;
	public String getResourceId()
	{
		// Read lazily from the intent and cached. If the extra is missing it stays null and is
		// read again on the next call.
		if (resourceId == null)
			resourceId = getIntent().getStringExtra(StringResources.getString(R.string.id));
		return resourceId;
	}
	@Override
	public Object loadPage(String url, int page) {
		ResourceDetail result = new ResourceDetail();
		result.title = getPageTitle();
		Document body = new HtmlParser(url).parse();
		Element div = body.select("div.ZQ-title-wrap").first();
		// Taken from the first link whose text contains 下载安装. CR-LF pairs, tabs and spaces are
		// removed, so "a/ b.zip" becomes "a/b.zip".
		result.downloadUrl = div.select("a:contains(下载安装)").first().attr("href")
				.replace("\r\n", "").replace("\t", "").replace(" ", "");
		
		String html = div.select("table").first().html();
		// 修改表头文字
		html = html.replace("所属分类", "资源");
		html = html.replace("模组类型", "类型");
		html = html.replace("作者 /团队", "作者");
		html = html.replace("支持模式", "模式");
		html = html.replace("API支持", "API");
		html = html.replace("支持版本", "版本");
		html = html.replace("支持语言", "语言");
		// Drops the colon right after a tag close, so ">作者：" becomes ">作者".
		html = html.replace(">：", ">");
		
		Element imgs = body.select("div.ZQ-tab-cont").first();
		// The image tab's navigation block is removed before its HTML is appended after the table.
		imgs.select("div.ny-img-wrap-nav").remove();
		html += imgs.html();

		result.content = html;
		
		return result;
	}

	@Override
	public boolean renderPage(MyLinearLayout contentView, MyWebView webview, Object data) {
		if (data == null)
			return false;
		ResourceDetail detail = (ResourceDetail)data;
		webview.loadHtml(StringUtil.wrapHtml(detail.content));
		BtnAdd downloadBtn = new BtnAdd(this);
		downloadBtn.setOnClickListener(new DownloadClickListener(this, detail));
		downloadBtn.setText(getResourceId() + "下载");
		downloadBtn.setIcon(R.drawable.download);
		contentView.addView(downloadBtn, MyLinearLayout.LayoutParams.MATCH_PARENT, MyLinearLayout.LayoutParams.WRAP_CONTENT);
		return true;
	}
	
	/**
	 * Carries the scraped page from loadPage to renderPage and then on to DownloadClickListener.
	 */
	public static class ResourceDetail
	{
		public String title;
		public String content;
		public String downloadUrl = null;
	}
	
	public static void start(Context context, Class<?> newActivityClass, String title, String id, String url)
	{
		Bundle data = UrlContentActivity.createBundle(title);
		data.putString(StringResources.getString(R.string.url), url);
		data.putString(StringResources.getString(R.string.id), id);
		StringResources.startActivity(context, newActivityClass, data);
	}
}
