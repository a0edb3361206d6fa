// AdBuddiz SDK stand-in (an ad service): the SDK's state, which holds the
// config that the ad server would send.
package com.purplebrain.adbuddiz.sdk.d;

import com.purplebrain.adbuddiz.sdk.e.b;

public final class i {
	private static final i STATE = new i();
	private final b config = new b();

	public static i a() {
		return STATE;
	}

	public b b() {
		return config;
	}
}
