package com.purplebrain.adbuddiz.sdk.a;

/**
 * Hands the page's close request to the displayer.
 */
final class o implements com.purplebrain.adbuddiz.sdk.f.g {

	private final ABMRAIDAdDisplayer displayer;

	o(ABMRAIDAdDisplayer displayer) {
		this.displayer = displayer;
	}

	@Override
	public final void a() {
		this.displayer.g();
	}
}
