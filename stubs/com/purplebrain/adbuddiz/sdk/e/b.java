// AdBuddiz SDK stand-in (an ad service): the config from the ad server.
package com.purplebrain.adbuddiz.sdk.e;

public final class b {
	/** Milliseconds an MRAID ad shows before its impression is sent; 0 with w 0: at once. */
	public int v;
	/** Least milliseconds an ad shows before its impression is sent. */
	public int w;
	/** Milliseconds before an ad may be closed; null: at once. */
	public Long t;
}
