package com.purplebrain.adbuddiz.sdk.a;

import android.net.Uri;

/**
 * Hands the page's open and playVideo requests to the displayer.
 */
final class n implements com.purplebrain.adbuddiz.sdk.f.h {

	private final ABMRAIDAdDisplayer displayer;

	n(ABMRAIDAdDisplayer displayer) {
		this.displayer = displayer;
	}

	@Override
	public final void a(Uri uri) {
		this.displayer.openUri(uri);
	}

	@Override
	public final void b(Uri uri) {
		this.displayer.playVideo(uri);
	}
}
