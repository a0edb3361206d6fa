// AdBuddiz SDK stand-in (an ad service): the MRAID controller, which holds
// the ad, its WebView, the bridge and what was last sent into the page.
package com.purplebrain.adbuddiz.sdk.f;

import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.WebView;

public final class c {
	public final com.purplebrain.adbuddiz.sdk.e.a.i a;
	public WebView b;
	public a c;
	/** The MRAID state. */
	public m d;
	/** ready was sent. */
	public boolean e;
	/** The page was told it is visible. */
	public boolean f;
	/** The max size last sent, in dp. */
	public Point g = new Point();
	public g h;
	public h i_2;

	public c(com.purplebrain.adbuddiz.sdk.e.a.i ad) {
		this.a = ad;
	}

	/** The ad shows over the activity, without scroll bars. */
	public static void a(WebView webView) {
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
	}

	/** Ads keep their cookies. */
	public static void a() {
		CookieManager.getInstance().setAcceptCookie(true);
	}

	/** Sets the state and tells the page, with a stateChange event once ready was sent. */
	public void a(m state) {
		this.d = state;
		this.c.a("_setState", state);
		if (this.e) {
			this.c.a(i.STATE_CHANGE, state);
		}
	}

	public DisplayMetrics b() {
		return this.b.getResources().getDisplayMetrics();
	}
}
