// AdBuddiz SDK stand-in (an ad service): reports an ad's impression.
package com.purplebrain.adbuddiz.sdk.c;

import com.purplebrain.adbuddiz.sdk.e.a.a_2;

public interface b {
	void a(a_2 ad, String zone, boolean later);
}
