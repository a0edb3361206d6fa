// AdBuddiz SDK stand-in (an ad service): the kinds of ad resources.
package com.purplebrain.adbuddiz.sdk.e.a.a;

public enum c {
	MEDIA
}
