// Google Mobile Ads stand-in (an ad service): a full-screen ad. With no ad
// server, loadAd completes later on the main thread, as a network load would, and show() puts up
// a blank full-screen dialog once.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public void show() {
		if (loaded) {
			loaded = false;
			new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
		}
	}
}
