// AdBuddiz SDK stand-in (an ad service): the close control of a
// displayed ad. Once enabled, a click closes the ad.
package com.purplebrain.adbuddiz.sdk.a;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public final class d extends Button {
	d(Context context, final e displayer) {
		super(context);
		setText("Close");
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayer.g();
			}
		});
	}

	public void a(boolean enabled) {
		setEnabled(enabled);
		setVisibility(enabled ? VISIBLE : INVISIBLE);
	}
}
