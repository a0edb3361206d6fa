/*
 * Robolectric tests for ABMRAIDAdDisplayer, driven the way the SDK's host drives it. The show
 * helper writes the ad's HTML where the resource lookup finds it, sets a 320x480 size, builds and
 * attaches the displayer's frame and idles the main looper. Results are read from the WebView
 * shadow (loaded data and the last javascript: URL), from impression lines logged under the
 * AdBuddiz tag, from the close control's enabled state and from whether the activity is finishing.
 * The SDK config is a process-wide singleton, so every test that changes it relies on resetConfig
 * afterwards.
 */
package com.purplebrain.adbuddiz.sdk.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.purplebrain.adbuddiz.sdk.e.a.i;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ABMRAIDAdDisplayerTest {
	/**
	 * The same config object is handed out on every call, so values set by one test would leak
	 * into the next without resetConfig.
	 */
	private final com.purplebrain.adbuddiz.sdk.e.b config = com.purplebrain.adbuddiz.sdk.d.i.a().b();
	private Activity activity;
	private ABMRAIDAdDisplayer displayer;
	private WebView webView;
	private View closeControl;
	private final i ad = new i("ad1");

	@After
	public void resetConfig() {
		config.v = 0;
		config.t = null;
	}

	/** Does what the SDK's host does: downloads the ad's media, displays it, lets layout run. */
	private void show(String html, Bundle savedState) throws IOException {
		// The resource lookup resolves an ad to "<ad id>.<kind>" in the download folder, so ad
		// "ad1" with kind MEDIA reads this file; mkdirs is needed because that folder may not
		// exist yet.
		File media = new File(com.purplebrain.adbuddiz.sdk.h.a.d.a().a, "ad1.MEDIA");
		media.getParentFile().mkdirs();
		Files.write(media.toPath(), html.getBytes(StandardCharsets.UTF_8));
		// Width 320 and height 480 give a ratio of 320/480 = 0.666…, which is why impressions()
		// matches the "ratio=0.66" prefix.
		ad.h_3 = 320;
		ad.g = 480;
		activity = Robolectric.setupActivity(Activity.class);
		displayer = new ABMRAIDAdDisplayer();
		ViewGroup frame = (ViewGroup) displayer.a(activity, savedState, ad, "zone1");
		activity.setContentView(frame);
		// The base class adds the ad view first and the close control second, so the frame's
		// children are found by index.
		webView = (WebView) frame.getChildAt(0);
		closeControl = frame.getChildAt(1);
		ShadowLooper.idleMainLooper();
	}

	private static long impressions() {
		// Counts impression log lines for ad1 in zone1, so a test can tell whether an impression
		// was sent and that it was sent only once.
		return ShadowLog.getLogsForTag("AdBuddiz").stream().filter(log -> log.msg.startsWith("impression ad1 in zone1: ratio=0.66")).count();
	}

	@Test
	public void showsAdSendsImpressionAndFiresReadyOnce() throws IOException {
		show("<p>ad</p>", null);
		assertEquals("<p>ad</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
		assertEquals(1, impressions());
		assertTrue(closeControl.isEnabled());
		// The bridge writes non-numeric arguments as JSON strings, so the ready event arrives as
		// mraid._fireEvent("ready").
		assertEquals("javascript:mraid._fireEvent(\"ready\")", shadowOf(webView).getLastLoadedUrl());

		webView.loadUrl("about:blank");
		webView.requestLayout();
		ShadowLooper.idleMainLooper();
		// A further layout must not fire ready again: the last URL is still the one this test
		// loaded.
		assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void sizeChangeCarriesNewSize() throws IOException {
		show("<p>ad</p>", null);
		ad.h_3 = 300;
		activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnGlobalLayout();
		// Width and height are Integers and pass through the bridge unquoted, giving 300,480 after
		// the width changes from 320 to 300.
		assertEquals("javascript:mraid._fireEvent(\"sizeChange\",300,480)", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void emptyContentIsReportedAndClosesAd() throws IOException {
		show("", null);
		// An empty ad file is expected to produce an IOException logged under the AdBuddiz tag and
		// to close the ad.
		assertTrue(ShadowLog.getLogsForTag("AdBuddiz").stream().anyMatch(log -> log.throwable instanceof IOException));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pageRequestsReachDisplayer() throws IOException {
		show("<p>ad</p>", null);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		client.shouldOverrideUrlLoading(webView, "mraid://playVideo?url=http%3A%2F%2Fa.example%2Fv.mp4");
		Intent video = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("video/mp4", video.getType());
		assertEquals("http://a.example/v.mp4", video.getDataString());
		// Starting the video is also expected to close the ad.
		assertTrue(activity.isFinishing());
		// Once closed, the ad opens nothing more.
		client.shouldOverrideUrlLoading(webView, "mraid://open?url=http%3A%2F%2Fa.example");
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A fresh display is needed for the close request, because the first activity is already
		// finishing.
		show("<p>ad</p>", null);
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mraid://close");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closeTimerImpressionTaskPauseAndSavedState() throws IOException {
		// With w left at 0, the impression task waits max(500, 0) = 500 ms, and the close control
		// stays disabled for 1000 ms.
		config.t = 1000L;
		config.v = 500;
		show("<p>ad</p>", null);
		Bundle saved = new Bundle();
		displayer.a(saved);
		// Before either delay runs out, the close control is off and the saved state still says
		// the impression has to be sent.
		assertFalse(closeControl.isEnabled());
		assertFalse(saved.getBoolean("canClose"));
		assertTrue(saved.getBoolean("MRAID_shouldSendImpression"));
		assertEquals(0, impressions());

		// Advancing one second passes both the 500 ms impression delay and the 1000 ms close
		// timer.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		displayer.a(saved);
		assertTrue(closeControl.isEnabled());
		assertTrue(saved.getBoolean("canClose"));
		assertFalse(saved.getBoolean("MRAID_shouldSendImpression"));
		assertEquals(1, impressions());

		displayer.j();
		assertTrue(shadowOf(webView).wasOnPauseCalled());
		// The page is told it is hidden through a stateChange event, which the controller sends
		// only after ready was sent.
		assertEquals("javascript:mraid._fireEvent(\"stateChange\",\"hidden\")", shadowOf(webView).getLastLoadedUrl());
		displayer.l();

		// Shown again from the saved state: closable at once, and the impression is not sent again.
		show("<p>ad</p>", saved);
		// Restored with canClose true, the ad may be closed at once. MRAID_shouldSendImpression
		// false makes the impression task start already done, so even after another second the
		// count stays at 1.
		assertTrue(closeControl.isEnabled());
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(1, impressions());
	}
}
