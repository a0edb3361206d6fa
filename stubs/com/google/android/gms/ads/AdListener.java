// Google Mobile Ads stand-in (an ad service): hears an ad's load.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
