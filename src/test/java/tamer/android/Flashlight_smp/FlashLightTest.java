/*
 * Robolectric tests for the flashlight activity and the compass it opens. They cover startup (ads,
 * dialogs, orientation, keep-screen-on), screen-light mode on a device without a flash, the torch
 * path with its click sound and camera release, the failure toasts and the compass heading.
 * drawable resolves a drawable id by name, and background reads the resource id a view's
 * background was created from, so the two can be compared. startWithFlash declares a camera flash
 * before the activity is built, and the torch tests depend on that.
 */
package tamer.android.Flashlight_smp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashLightTest {

	private static int drawable(String name) {
		Context context = RuntimeEnvironment.getApplication();
		// getIdentifier returns 0 when no drawable has that name, and an assertion against it
		// would then fail.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static ActivityController<FlashLight> startWithFlash() {
		// The feature must be declared before the activity is built and set up, or its startup
		// sees a device without a flash.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		return Robolectric.buildActivity(FlashLight.class).setup();
	}

	@Test
	public void startShowsMainScreenAndInterstitialOnce() {
		FlashLight activity = Robolectric.setupActivity(FlashLight.class);
		// Idling runs the interstitial's load completion, which is posted to the main looper, so
		// the full-screen dialog is counted below.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(activity.findViewById(R.id.buttonFlashlight).isShown());
		assertTrue(activity.findViewById(R.id.btnCompass).isShown());
		assertTrue(((ViewGroup) activity.findViewById(R.id.GoogleLinearLayout)).getChildAt(0) instanceof AdView);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The no-flash notice, then the interstitial.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
	}

	@Test
	public void screenLightShowsNoticeOnceAndToggles() {
		FlashLight activity = Robolectric.setupActivity(FlashLight.class);
		// No flash feature is declared here, so the notice dialog appears and the newStart
		// preference is set to 1.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(1, activity.getSharedPreferences("DataPrefs", Context.MODE_PRIVATE).getInt("newStart", 0));

		View button = activity.findViewById(R.id.buttonFlashlight);
		View layout = activity.findViewById(R.id.relativeLayout1);
		// The first click switches to screen light (white background, full brightness); the second
		// switches back with brightness 0.3.
		button.performClick();
		assertEquals(drawable("w_screen_on"), background(button));
		assertEquals(Color.WHITE, ((ColorDrawable) layout.getBackground()).getColor());
		assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
		button.performClick();
		assertEquals(drawable("w_screen_off"), background(button));
		assertEquals(drawable("background"), background(layout));
		assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0f);

		// A second launch shares the preferences, where newStart is already 1, so the test expects
		// no notice this time.
		ShadowAlertDialog.reset();
		Robolectric.setupActivity(FlashLight.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void torchTogglesWithClickSoundAndReleasesCamera() {
		final List<Object> played = new ArrayList<Object>();
		// Every data source the click player opens is recorded and given a duration of 100 ms, so
		// played.size counts the clicks that played a sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
		ActivityController<FlashLight> controller = startWithFlash();
		// camera and player are private fields of the activity, read through reflection.
		Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
		View button = controller.get().findViewById(R.id.buttonFlashlight);
		assertEquals(drawable("w_led_off"), background(button));

		button.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(drawable("w_led_on"), background(button));
		MediaPlayer click = ReflectionHelpers.getField(controller.get(), "player");
		// Once the 100 ms sound has finished, the click player is expected to be in the END state,
		// that is, released.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
		button.performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertFalse(shadowOf(camera).isPreviewing());
		assertEquals(drawable("w_led_off"), background(button));
		// Two clicks give two sounds, one for turning on and one for turning off.
		assertEquals(2, played.size());
		assertNull(ShadowToast.getLatestToast());

		controller.pause().stop().destroy();
		// Taking the activity down to destroy is expected to release the camera.
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void torchFailureShowsToastsAndKeepsState() {
		// No media info: the click sound fails. No parameters: the camera call fails.
		ActivityController<FlashLight> controller = startWithFlash();
		ReflectionHelpers.setField(controller.get(), "parameters", null);
		Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
		View button = controller.get().findViewById(R.id.buttonFlashlight);

		button.performClick();
		// Both failures are shown as toasts: one for the sound and one for the camera, whose text
		// starts with "Open:".
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Open:"));
		// After the failure the preview has not started and the button still shows the off image.
		assertFalse(shadowOf(camera).isPreviewing());
		assertEquals(drawable("w_led_off"), background(button));
	}

	@Test
	public void compassButtonOpensCompassThatShowsHeading() {
		FlashLight activity = Robolectric.setupActivity(FlashLight.class);
		activity.findViewById(R.id.btnCompass).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Compass.class.getName(), started.getComponent().getClassName());

		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		@SuppressWarnings("deprecation")
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		// setup runs create, start and resume, so the listener is registered before the event is
		// sent.
		Compass compass = Robolectric.buildActivity(Compass.class, started).setup().get();
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(orientation, new float[] {90.2f, 0f, 0f}).build());

		// 90.2 rounds to 90, so the text shows 90 degrees and the image turns to -90.
		assertEquals("Heading: 90\u00B0", ((TextView) compass.findViewById(R.id.txtHeading)).getText().toString());
		assertEquals(-90f, compass.findViewById(R.id.imageCompass).getRotation(), 0f);
	}
}
