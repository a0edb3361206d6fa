// AdBuddiz SDK stand-in (an ad service): the bridge into the page's
// mraid object, called through javascript: URLs.
package com.purplebrain.adbuddiz.sdk.f;

import android.webkit.WebView;

import org.json.JSONObject;

public final class a {
	private final WebView webView;

	public a(WebView webView) {
		this.webView = webView;
	}

	/** The bridge runs JavaScript in the page. */
	public static void a(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
	}

	/** Calls mraid.name(args): numbers and booleans as they are, all else as JS strings. */
	public void a(String name, Object... args) {
		StringBuilder js = new StringBuilder("javascript:mraid.").append(name).append('(');
		for (int k = 0; k < args.length; k++) {
			Object arg = args[k];
			js.append(k > 0 ? "," : "").append(arg instanceof Number || arg instanceof Boolean ? arg : JSONObject.quote(String.valueOf(arg)));
		}
		this.webView.loadUrl(js.append(')').toString());
	}

	/** Fires an MRAID event in the page. */
	public void a(i event, Object... args) {
		Object[] all = new Object[args.length + 1];
		all[0] = event;
		System.arraycopy(args, 0, all, 1, args.length);
		a("_fireEvent", all);
	}
}
