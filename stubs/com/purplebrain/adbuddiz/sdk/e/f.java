// AdBuddiz SDK stand-in (an ad service): download settings.
package com.purplebrain.adbuddiz.sdk.e;

import java.io.File;

public final class f {
	/** The folder that downloaded ad resources are kept in. */
	public File a;
}
