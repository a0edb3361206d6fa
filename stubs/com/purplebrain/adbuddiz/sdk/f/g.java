// AdBuddiz SDK stand-in (an ad service): hears the page's close request.
package com.purplebrain.adbuddiz.sdk.f;

public interface g {
	void a();
}
