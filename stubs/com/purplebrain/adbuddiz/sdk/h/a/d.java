// AdBuddiz SDK stand-in (an ad service): the download settings, with the
// app's temporary folder (its cache folder on Android) as the download folder.
package com.purplebrain.adbuddiz.sdk.h.a;

import com.purplebrain.adbuddiz.sdk.e.f;

import java.io.File;

public final class d {
	public static f a() {
		f settings = new f();
		settings.a = new File(System.getProperty("java.io.tmpdir"), "adbuddiz");
		return settings;
	}
}
