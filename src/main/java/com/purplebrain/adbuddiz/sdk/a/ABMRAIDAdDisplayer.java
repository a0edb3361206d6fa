/*
 * Shows an MRAID-style HTML ad in a full-screen WebView and keeps the ad's script told about its
 * size and visibility. a(...) either sends the impression at once or hands it to an impression
 * task, then builds the view through the superclass, registers this object as a global layout
 * listener and may start a close timer that blocks closing. b() creates the controller, its
 * WebView clients and the script bridge, then loads the ad's HTML media resource as a string.
 * onGlobalLayout pushes changed sizes and visibility to the page, and on its first pass sets the
 * initial zoom, moves to DEFAULT and fires READY once. j() hides and pauses the ad, and l()
 * removes the listener that a(...) added.
 */
package com.purplebrain.adbuddiz.sdk.a;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.purplebrain.adbuddiz.sdk.e.a.a_2;

import java.io.IOException;
import java.io.InputStream;

public final class ABMRAIDAdDisplayer extends e implements ViewTreeObserver.OnGlobalLayoutListener {

	private com.purplebrain.adbuddiz.sdk.f.c       controller;
	/**
	 * Null unless config t is set when a(...) runs; the saved-state method reads it to record
	 * whether closing is already allowed.
	 */
	com.purplebrain.adbuddiz.sdk.f.b       closeTimer;
	/**
	 * Stays null when config v and w are both zero, because the impression is then reported
	 * directly.
	 */
	com.purplebrain.adbuddiz.sdk.f.j impressionTask = null;


	/**
	 * Acts only when f() is true. It launches an ACTION_VIEW for the URI, logs instead of
	 * rethrowing if the launch fails, and calls g() whether or not the launch worked.
	 */
	final void openUri(Uri uri) {
		if (this.f()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				this.b_3.startActivity(intent);
			}
			catch (Exception exception) {
				com.purplebrain.adbuddiz.sdk.h.s.a("ABMRAIDAdDisplayer.openUri()", exception);
			}
			this.g();
		}
	}

	final void playVideo(Uri uri) {
		if (this.f()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// setDataAndType replaces the data set by the constructor and adds the video/mp4 type,
			// so a video-capable app is chosen.
			intent.setDataAndType(uri, "video/mp4");
			try {
				this.b_3.startActivity(intent);
			}
			catch (Exception exception) {
				com.purplebrain.adbuddiz.sdk.h.s.a("ABMRAIDAdDisplayer.playVideo()", exception);
			}
			this.g();
		}
	}

	@Override
	public final View a(Activity activity, Bundle savedInstanceState, a_2 ad, String adZone) {
		com.purplebrain.adbuddiz.sdk.e.b config = com.purplebrain.adbuddiz.sdk.d.i.a().b();

		// With v and w both zero the impression goes straight through i_2; otherwise an impression
		// task is built from savedInstanceState, so its state can survive recreation.
		if (config.v == 0 && config.w == 0) {
			i_2.a(ad, adZone, true);
		}
		else {
			this.impressionTask = new com.purplebrain.adbuddiz.sdk.f.j(ad, adZone, i_2, savedInstanceState);
			this.impressionTask.a(false, this.impressionTask.j);
		}

		View view = super.a(activity, savedInstanceState, ad, adZone);

		// Added on the activity's content view; l() removes it from the same view, so both must
		// run.
		activity.findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(this);

		h_3.a(true);

		// Closing is allowed first, then disabled and handed to a timer only if config t is set
		// and the saved state did not already record canClose, so recreation after the delay does
		// not restart the timer.
		if (com.purplebrain.adbuddiz.sdk.d.i.a().b().t != null && (savedInstanceState == null || !savedInstanceState.getBoolean("canClose", false))) {
			h_3.a(false);
			this.closeTimer = com.purplebrain.adbuddiz.sdk.f.b.a(this.h_3);
			this.closeTimer.start();
		}

		return view;
	}

	@Override
	protected final ViewGroup.LayoutParams a(View view) {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public final void a(Bundle bundle) {
		// True when there is no timer or the timer reports done; a(...) reads this key back to
		// skip the timer.
		bundle.putBoolean("canClose", this.closeTimer == null || this.closeTimer.a());

		if (this.impressionTask != null) {
			bundle.putBoolean("MRAID_shouldSendImpression", this.impressionTask.f);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	protected final View b() {
		// The controller starts in LOADING with its ready flag (e) and viewable flag (f) false;
		// onGlobalLayout flips both later.
		WebView webView = new WebView(this.b_3);

		this.controller= new com.purplebrain.adbuddiz.sdk.f.c((com.purplebrain.adbuddiz.sdk.e.a.i)this.c_3);
		this.controller.h = this.eventListener;
		this.controller.i_2 = this.uriListener;

		com.purplebrain.adbuddiz.sdk.f.c controller = this.controller;
		controller.d = com.purplebrain.adbuddiz.sdk.f.m.LOADING;
		controller.e = false;
		controller.f = false;

		controller.b = webView;

		webView.setWebViewClient(new com.purplebrain.adbuddiz.sdk.f.f(controller));
		webView.setWebChromeClient(new com.purplebrain.adbuddiz.sdk.f.e(controller));

		com.purplebrain.adbuddiz.sdk.f.c.a(webView);
		com.purplebrain.adbuddiz.sdk.f.c.a();

		controller.c = new com.purplebrain.adbuddiz.sdk.f.a(webView);
		com.purplebrain.adbuddiz.sdk.f.a.a(webView);

		// Inline video support is announced to the page only on API 18 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			controller.c.a("_setSupportFor", "inlineVideo", "true");
		}

		try {
			com.purplebrain.adbuddiz.sdk.e.f config = com.purplebrain.adbuddiz.sdk.h.a.d.a();
			com.purplebrain.adbuddiz.sdk.e.a.a.a  resource = com.purplebrain.adbuddiz.sdk.h.a_2.a(controller.a, com.purplebrain.adbuddiz.sdk.e.a.a.c.MEDIA, config);

			InputStream inputStream = null;

			try {
				inputStream = com.purplebrain.adbuddiz.sdk.d.k.a(resource);
				String adContent = com.purplebrain.adbuddiz.sdk.h.v.a(inputStream);
				// Empty content becomes an IOException so it reaches the same handler as read
				// failures; the WebView is still returned without content.
				if (adContent == null || adContent.length() <= 0) {
					throw new IOException("Cannot read ad content from resource.");
				}
				controller.b.loadDataWithBaseURL(null, adContent, "text/html", "UTF-8", null);
			}
			finally {
				try {
					inputStream.close();
				}
				catch (Throwable ex) {
					/* Ignore */
				}
			}
		}
		catch (IOException exception) {
			l_2.a(exception);
		}

		return webView;
	}

	@Override
	protected final void j() {
		super.j();

		// Tells the page it is hidden, pauses the WebView on API 11 and above where
		// WebView.onPause exists, then stops any close timer.
		this.controller.a(com.purplebrain.adbuddiz.sdk.f.m.HIDDEN);

		com.purplebrain.adbuddiz.sdk.f.c controller = this.controller;

		if (controller.b != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			controller.b.onPause();
		}

		if (this.closeTimer != null) {
			this.closeTimer.cancel();
		}
	}

	@Override
	public final void l() {
		this.b_3.findViewById(android.R.id.content).getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@Override
	protected final com.purplebrain.adbuddiz.sdk.c.a m() {
		com.purplebrain.adbuddiz.sdk.e.a.i mraidAd = (com.purplebrain.adbuddiz.sdk.e.a.i)this.c_3;

		com.purplebrain.adbuddiz.sdk.c.a impressionParameters = super.m();

		if (mraidAd.h_3 != null && mraidAd.g != null) {
			// Adds the width-to-height ratio of the ad, e.g. 320 by 480 gives about 0.667; skipped
			// unless both dimensions are known.
			impressionParameters.a(mraidAd.h_3 / (double) mraidAd.g);
		}

		return impressionParameters;
	}


	/**
	 * Field initializers run when the object is constructed, so both listeners exist before b()
	 * copies them into the controller.
	 */
	private com.purplebrain.adbuddiz.sdk.f.h uriListener = new n(this);
	private com.purplebrain.adbuddiz.sdk.f.g       eventListener = new o(this);


	@Override
	public final void onGlobalLayout() {
		com.purplebrain.adbuddiz.sdk.f.c controller = this.controller;

		// False until a non-zero max size has been stored, so only the first pass that finds a
		// size runs the one-time setup below.
		boolean shouldSendSizeChange = controller.g.x != 0 || controller.g.y != 0;

		DisplayMetrics metrics = controller.b();

		Point newMaxSize = new Point();

		if (controller.a.h_3 != null && controller.a.g != null) {
			newMaxSize.x = controller.a.h_3;
			newMaxSize.y = controller.a.g;
		}
		else {
			// Without fixed ad dimensions the WebView's pixel size is converted to
			// density-independent units, e.g. 1080 px at density 3.0 gives 360.
			newMaxSize.x = (int) Math.floor(controller.b.getWidth() / metrics.density);
			newMaxSize.y = (int) Math.floor(controller.b.getHeight() / metrics.density);
		}

		// Sizes are sent only when they change, and SIZE_CHANGE only after READY has fired.
		if (newMaxSize.x != controller.g.x || newMaxSize.y != controller.g.y) {
			controller.c.a("_setMaxSize", newMaxSize.x, newMaxSize.y);
			controller.c.a("_setScreenSize", newMaxSize.x, newMaxSize.y);

			if (controller.e) {
				controller.c.a(com.purplebrain.adbuddiz.sdk.f.i.SIZE_CHANGE, newMaxSize.x, newMaxSize.y);
			}

			controller.g = newMaxSize;
		}

		boolean viewable = controller.b.getVisibility() == View.VISIBLE;

		if (controller.f != viewable) {
			controller.f = viewable;
			controller.c.a("_setVisible", viewable);
			if (controller.e) {
				controller.c.a(com.purplebrain.adbuddiz.sdk.f.i.VIEWABLE_CHANGE, viewable);
			}
		}

		if (!shouldSendSizeChange) {
			if (controller.a.g != null && controller.a.h_3 != null) {
				DisplayMetrics newMetrics = controller.b();

				int liveWidth  = controller.a.h_3;
				int liveHeight = controller.a.g;

				// Fits a fixed-size ad into the view: a 320x480 ad at density 2 needs 640x960 px;
				// in a 1080x1920 view the factors are 1.6875 and 2.0, and 1.6875 × 2 × 100 rounds
				// to an initial scale of 338 percent.
				double ratioLiveWidth  = (double) liveWidth  * newMetrics.density;
				double ratioLiveHeight = (double) liveHeight * newMetrics.density;

				double scaleFactorWidth  = controller.b.getWidth() / ratioLiveWidth;
				double scaleFactorHeight = controller.b.getHeight() / ratioLiveHeight;

				double zoom = Math.min(scaleFactorWidth, scaleFactorHeight) * newMetrics.density * 100;

				controller.b.setInitialScale((int) Math.round(zoom));
			}

			this.controller.a(com.purplebrain.adbuddiz.sdk.f.m.DEFAULT);

			// The ready flag makes READY fire only once, even though later passes can reach here
			// while the stored size is still zero.
			if (!controller.e) {
				controller.e = true;
				controller.c.a(com.purplebrain.adbuddiz.sdk.f.i.READY);
			}
		}
	}
}
