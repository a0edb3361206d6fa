// AdBuddiz SDK stand-in (an ad service). There is no ad server: cacheAds
// finds no ad and showAd shows none.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {
	private static AdBuddizLogLevel logLevel = AdBuddizLogLevel.Info;
	private static String publisherKey;

	public static void setLogLevel(AdBuddizLogLevel level) {
		logLevel = level;
	}

	public static void setPublisherKey(String key) {
		publisherKey = key;
	}

	public static void cacheAds(Activity activity) {
		if (publisherKey == null) {
			throw new IllegalStateException("setPublisherKey must come before cacheAds");
		}
		log("no ad server: no ad cached");
	}

	public static void showAd(Activity activity) {
		log("no ad cached: none shown");
	}

	public static void onDestroy() {
	}

	private static void log(String message) {
		if (logLevel == AdBuddizLogLevel.Info) {
			Log.i("AdBuddiz", message);
		}
	}
}
