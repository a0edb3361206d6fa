// AdBuddiz SDK stand-in (an ad service): opens a downloaded resource.
package com.purplebrain.adbuddiz.sdk.d;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class k {
	public static InputStream a(com.purplebrain.adbuddiz.sdk.e.a.a.a resource) throws IOException {
		return new FileInputStream(resource.a);
	}
}
