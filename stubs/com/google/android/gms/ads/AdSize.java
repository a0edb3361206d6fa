// Google Mobile Ads stand-in (an ad service): the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
	/** As wide as the screen, as high as the screen's size class gives. */
	public static final AdSize SMART_BANNER = new AdSize();
}
