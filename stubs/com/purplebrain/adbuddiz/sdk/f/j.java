// AdBuddiz SDK stand-in (an ad service): the impression task. It sends the
// impression once, j milliseconds after it is started; f stays true until then, and the saved
// MRAID_shouldSendImpression restores it.
package com.purplebrain.adbuddiz.sdk.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.purplebrain.adbuddiz.sdk.c.b;
import com.purplebrain.adbuddiz.sdk.e.a.a_2;

public final class j {
	private final a_2 ad;
	private final String zone;
	private final b reporter;
	public final long j;
	public boolean f;

	public j(a_2 ad, String zone, b reporter, Bundle savedInstanceState) {
		this.ad = ad;
		this.zone = zone;
		this.reporter = reporter;
		com.purplebrain.adbuddiz.sdk.e.b config = com.purplebrain.adbuddiz.sdk.d.i.a().b();
		this.j = Math.max(config.v, config.w);
		this.f = savedInstanceState == null || savedInstanceState.getBoolean("MRAID_shouldSendImpression", true);
	}

	/** Sends the impression now, or after delay milliseconds. */
	public void a(boolean now, long delay) {
		Runnable send = new Runnable() {
			@Override
			public void run() {
				if (f) {
					f = false;
					reporter.a(ad, zone, false);
				}
			}
		};
		if (now) {
			send.run();
		} else {
			new Handler(Looper.getMainLooper()).postDelayed(send, delay);
		}
	}
}
