// AdBuddiz SDK stand-in (an ad service): MRAID states; the JS name is the
// name in lower case.
package com.purplebrain.adbuddiz.sdk.f;

import java.util.Locale;

public enum m {
	LOADING, DEFAULT, HIDDEN;

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ROOT);
	}
}
