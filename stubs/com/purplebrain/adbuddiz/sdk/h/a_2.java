// AdBuddiz SDK stand-in (an ad service): finds an ad's downloaded
// resource of a kind, as <ad id>.<kind> in the download folder.
package com.purplebrain.adbuddiz.sdk.h;

import com.purplebrain.adbuddiz.sdk.e.a.a.c;
import com.purplebrain.adbuddiz.sdk.e.f;

import java.io.File;

public final class a_2 {
	public static com.purplebrain.adbuddiz.sdk.e.a.a.a a(com.purplebrain.adbuddiz.sdk.e.a.a_2 ad, c kind, f settings) {
		return new com.purplebrain.adbuddiz.sdk.e.a.a.a(new File(settings.a, ad.a + "." + kind));
	}
}
