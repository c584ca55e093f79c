/*
 * Base for pages loaded from one URL. onCreate reads the URL from the intent, and a UrlPageLoadder
 * drives an inner UrlContentView whose load and onLoaded calls forward to the subclass's loadPage
 * and renderPage.
 */
package com.jalletia.wdsj.resource;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyWebView;
import com.jalletia.util.UrlPageLoadder;
import com.jalletia.util.StringResources;
import com.jalletia.wdsj.R;

public abstract class UrlContentActivity extends MyPageActivity
{
	/**
	 * Set as the activity's content view right after loading starts, with the UrlContentView as
	 * its page handler.
	 */
	public UrlPageLoadder pageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String url = getIntent().getStringExtra(StringResources.getString(R.string.url));
		UrlContentView contentView = new UrlContentView(this);
		pageLoader = new UrlPageLoadder(this);
		pageLoader.setPageHandler(contentView);
		pageLoader.load(url);
		setContentView(pageLoader);
	}
	
	public abstract Object loadPage(String url, int page);
	
	/**
	 * Returns false when rendering fails. WEWSResourceDetailPageActivity returns false for null
	 * data.
	 */
	public abstract boolean renderPage(MyLinearLayout contentView, MyWebView webview, Object data);
	
	public static void start(Context context, Class<?> newActivityClass, String title, String url)
	{
		Bundle data = createBundle(title);
		data.putString(StringResources.getString(R.string.url), url);
		StringResources.startActivity(context, newActivityClass, data);
	}
	
	/**
	 * Holds a full-size web view that renderPage fills. Subclasses may add further views to this
	 * layout, as the download button is added.
	 */
	public class UrlContentView extends MyLinearLayout implements UrlPageLoadder.PageHandler
	{
		MyWebView webView = new MyWebView(getContext());

		public UrlContentView(Context context) {
			super(context);
			StringResources.addFullView(this, webView);
		}

		@Override
		public boolean onLoaded(Object data) {
			return renderPage(this, this.webView, data);
		}

		@Override
		public Object load(String url, int page) throws Exception {
			return loadPage(url, page);
		}

		@Override
		public boolean isSinglePage() {
			return true;
		}
		
	}
}
