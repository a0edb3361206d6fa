/*
 * Shows a compass while the activity is in front. onResume registers the activity for orientation
 * sensor events and onPause unregisters it, so events arrive only between those calls. Each event
 * rounds the first sensor value to whole degrees, writes it into the heading text and turns the
 * compass image by the negative of that angle.
 */
package tamer.android.Flashlight_smp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Compass activity. It listens to the orientation sensor while it is in front, shows the heading
 * in degrees and turns the needle so that it points north.
 */
public class Compass extends Activity implements SensorEventListener {
	private SensorManager sensorManager;
	private ImageView image;
	private TextView heading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.compass);
		image = (ImageView) findViewById(R.id.imageCompass);
		heading = (TextView) findViewById(R.id.txtHeading);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause keeps the pair balanced across every
		// resume and pause; SENSOR_DELAY_GAME asks for a fast update rate.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// For TYPE_ORIENTATION, values[0] is the azimuth in degrees; Math.round of a float gives
		// an int, so 90.2 becomes 90 and 359.6 becomes 360.
		int degree = Math.round(event.values[0]);
		heading.setText("Heading: " + degree + "\u00B0");
		// The image turns against the heading: a heading of 90 sets a rotation of -90.
		image.setRotation(-degree);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
