// AdBuddiz SDK stand-in (an ad service): hears the page's open (a) and
// playVideo (b) requests.
package com.purplebrain.adbuddiz.sdk.f;

import android.net.Uri;

public interface h {
	void a(Uri uri);

	void b(Uri uri);
}
