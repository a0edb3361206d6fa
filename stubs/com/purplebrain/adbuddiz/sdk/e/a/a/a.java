// AdBuddiz SDK stand-in (an ad service): a downloaded ad resource.
package com.purplebrain.adbuddiz.sdk.e.a.a;

import java.io.File;

public final class a {
	public final File a;

	public a(File file) {
		this.a = file;
	}
}
