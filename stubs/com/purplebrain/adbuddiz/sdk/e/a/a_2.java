// AdBuddiz SDK stand-in (an ad service): an ad.
package com.purplebrain.adbuddiz.sdk.e.a;

public class a_2 {
	public final String a;

	public a_2(String id) {
		this.a = id;
	}
}
