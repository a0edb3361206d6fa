// AdBuddiz SDK stand-in (an ad service): an impression's parameters.
package com.purplebrain.adbuddiz.sdk.c;

public final class a {
	private Double ratio;

	/** The ad's width/height ratio. */
	public void a(Double ratio) {
		this.ratio = ratio;
	}

	@Override
	public String toString() {
		return "ratio=" + ratio;
	}
}
