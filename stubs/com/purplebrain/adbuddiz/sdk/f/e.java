// AdBuddiz SDK stand-in (an ad service): the MRAID WebView's chrome
// client, with WebView's own handling of dialogs and progress.
package com.purplebrain.adbuddiz.sdk.f;

import android.webkit.WebChromeClient;

public final class e extends WebChromeClient {
	public e(c controller) {
	}
}
