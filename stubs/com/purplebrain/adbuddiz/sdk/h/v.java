// AdBuddiz SDK stand-in (an ad service): reads a stream as UTF-8 text.
package com.purplebrain.adbuddiz.sdk.h;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class v {
	public static String a(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}
}
