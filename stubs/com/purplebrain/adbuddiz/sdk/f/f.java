// AdBuddiz SDK stand-in (an ad service): the MRAID WebView's client. The
// page's mraid://open?url=, mraid://playVideo?url= and mraid://close requests, and plain links, go
// to the controller's listeners.
package com.purplebrain.adbuddiz.sdk.f;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class f extends WebViewClient {
	private final c controller;

	public f(c controller) {
		this.controller = controller;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String request = uri.getHost();
		if (!"mraid".equals(uri.getScheme())) {
			this.controller.i_2.a(uri);
		} else if ("close".equals(request)) {
			this.controller.h.a();
		} else if ("open".equals(request)) {
			this.controller.i_2.a(Uri.parse(uri.getQueryParameter("url")));
		} else if ("playVideo".equals(request)) {
			this.controller.i_2.b(Uri.parse(uri.getQueryParameter("url")));
		}
		return true;
	}
}
