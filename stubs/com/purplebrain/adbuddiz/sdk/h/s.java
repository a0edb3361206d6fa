// AdBuddiz SDK stand-in (an ad service): logs an error.
package com.purplebrain.adbuddiz.sdk.h;

import android.util.Log;

public final class s {
	public static void a(String where, Throwable throwable) {
		Log.e("AdBuddiz", where, throwable);
	}
}
