// AdBuddiz SDK stand-in (an ad service): MRAID events, by their JS names.
package com.purplebrain.adbuddiz.sdk.f;

public enum i {
	READY("ready"), SIZE_CHANGE("sizeChange"), VIEWABLE_CHANGE("viewableChange"), STATE_CHANGE("stateChange");

	private final String js;

	i(String js) {
		this.js = js;
	}

	@Override
	public String toString() {
		return this.js;
	}
}
