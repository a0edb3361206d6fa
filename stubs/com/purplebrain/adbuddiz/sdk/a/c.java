// AdBuddiz SDK stand-in (an ad service): hears a display error.
package com.purplebrain.adbuddiz.sdk.a;

public interface c {
	void a(Exception exception);
}
