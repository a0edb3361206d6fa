// AdBuddiz SDK stand-in (an ad service): the close timer. After config t
// milliseconds it enables the close control.
package com.purplebrain.adbuddiz.sdk.f;

import android.os.CountDownTimer;

import com.purplebrain.adbuddiz.sdk.a.d;

public final class b extends CountDownTimer {
	private final d closeControl;
	private boolean finished;

	private b(long millis, d closeControl) {
		super(millis, millis);
		this.closeControl = closeControl;
	}

	public static b a(d closeControl) {
		return new b(com.purplebrain.adbuddiz.sdk.d.i.a().b().t, closeControl);
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		this.finished = true;
		this.closeControl.a(true);
	}

	/** True once the ad may be closed. */
	public boolean a() {
		return this.finished;
	}
}
