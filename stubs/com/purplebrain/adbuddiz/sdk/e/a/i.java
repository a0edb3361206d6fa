// AdBuddiz SDK stand-in (an ad service): an MRAID ad, with its declared
// width (h_3) and height (g) in dp, or none.
package com.purplebrain.adbuddiz.sdk.e.a;

public final class i extends a_2 {
	public Integer h_3;
	public Integer g;

	public i(String id) {
		super(id);
	}
}
