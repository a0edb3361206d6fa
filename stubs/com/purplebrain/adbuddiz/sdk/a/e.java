// AdBuddiz SDK stand-in (an ad service): the base of the ad displayers.
// The SDK's host creates a displayer, calls a(activity, state, ad, zone) and shows the view it gives
// in the ad's own activity; closing the ad finishes that activity.
package com.purplebrain.adbuddiz.sdk.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.purplebrain.adbuddiz.sdk.c.b;
import com.purplebrain.adbuddiz.sdk.e.a.a_2;
import com.purplebrain.adbuddiz.sdk.h.s;

public abstract class e {
	protected Activity b_3;
	protected a_2 c_3;
	protected d h_3;

	/** Sends an impression with m()'s parameters; later, on the main thread, when asked to. */
	protected final b i_2 = new b() {
		@Override
		public void a(final a_2 ad, final String adZone, boolean later) {
			Runnable send = new Runnable() {
				@Override
				public void run() {
					Log.i("AdBuddiz", "impression " + ad.a + " in " + adZone + ": " + m());
				}
			};
			if (later) {
				new Handler(Looper.getMainLooper()).post(send);
			} else {
				send.run();
			}
		}
	};

	/** Logs a display error and closes the ad. */
	protected final c l_2 = new c() {
		@Override
		public void a(Exception exception) {
			s.a("Cannot display ad " + c_3.a, exception);
			g();
		}
	};

	public View a(Activity activity, Bundle savedInstanceState, a_2 ad, String adZone) {
		this.b_3 = activity;
		this.c_3 = ad;
		FrameLayout frame = new FrameLayout(activity);
		View view = b();
		frame.addView(view, a(view));
		this.h_3 = new d(activity, this);
		frame.addView(this.h_3, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		return frame;
	}

	protected abstract ViewGroup.LayoutParams a(View view);

	public abstract void a(Bundle bundle);

	protected abstract View b();

	/** True while the ad is open. */
	public final boolean f() {
		return !this.b_3.isFinishing();
	}

	/** Closes the ad. */
	public final void g() {
		this.b_3.finish();
	}

	/** The host's activity pauses. */
	protected void j() {
	}

	public abstract void l();

	protected com.purplebrain.adbuddiz.sdk.c.a m() {
		return new com.purplebrain.adbuddiz.sdk.c.a();
	}
}
