/*
 * Runs a one-screen flashlight. On devices that report a camera flash, the button toggles torch
 * mode on an opened camera and plays a click sound; on other devices it toggles a white,
 * full-brightness screen. onCreate also sets up a banner ad, an interstitial that shows as soon as
 * it loads, and AdBuddiz caching. A preferences flag limits the no-flash notice to the first
 * launch. onDestroy cancels the timer, unregisters the battery receiver, shows an AdBuddiz ad and
 * releases the camera, ignoring errors from each step.
 */
package tamer.android.Flashlight_smp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.AdBuddizLogLevel;

import java.util.Timer;
import java.util.TimerTask;

public class FlashLight extends Activity{
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private AdView adView;
	/////For FullScreenAds
	private InterstitialAd interAd;
	
	private static final String InterstitialAd_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	final Handler handler = new Handler();
	Timer timer       = new Timer();
	TimerTask mTimerTask;
	 long timeInMilliseconds = 0L;
     long timeSwapBuff = 0L;
     long updatedTime = 0L;
     /**
      * Name of the private preferences file that holds the newStart flag.
      */
     static final String DATA_ThIEFCATCH="DataPrefs";
     SharedPreferences settings;
 	SharedPreferences.Editor prefEditor;
	private Button button;
	private RelativeLayout relativeLayout;
	private Camera camera;
	private Camera.Parameters parameters; 
	private MediaPlayer player;
	/**
	 * CamerFlash records whether the flash feature was reported, and this decides which click
	 * handler onCreate installs.
	 */
	private boolean CamerFlash,RunFlashCam;
	/**
	 * isLighOn tracks the torch state and isLighOnScreen the white-screen state; each click flips
	 * the one that applies.
	 */
	private boolean isLighOn = false,isLighOnScreen=false;
	final Activity activity = this;

	private boolean doTimer = false;
	private int counter = 0;
	// Creating the BatteryReceiver:
	private BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver()
	{
		private int resID;
		private String ImgFileName;
		@Override
		public void onReceive(Context context, Intent intent) 
		{
		   try
		   {
			    resID =getResources ().getIdentifier(ImgFileName, "drawable", getPackageName());

			    if(CamerFlash==false)
			    {
			    	if(isLighOnScreen){
			    	resID =getResources ().getIdentifier("time_light", "drawable", getPackageName());
			    	}else{
			    		resID =getResources ().getIdentifier("time", "drawable", getPackageName());
			    	}
			    }
		   }
		   catch (Exception e) {
		}
	}
};	
	@Override
	protected void onStop() {
		   
	    super.onStop();    	
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is fixed before the layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);
/////////////ads
	
		/* Ad request for banner ad */
		try {			
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		LinearLayout layout =  (LinearLayout) findViewById(R.id.GoogleLinearLayout);
		layout.addView(adView);
		// Requests from the emulator are marked as test requests.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		
	
		
		} catch (Exception e) {
		// A failure building the banner is only shown as a toast; the rest of onCreate still runs.
		Toast.makeText(FlashLight.this, e.toString(),
		Toast.LENGTH_LONG).show();

		}
		onInterAd();
		
		Button btnCompass = (Button) findViewById(R.id.btnCompass);
		btnCompass.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						Compass.class);
				startActivity(intent);
				
			}
		});
		////////
		try {
			
			
			AdBuddiz.setLogLevel(AdBuddizLogLevel.Info); // Choose between Info, Error or Off
			AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY"); // Required before the next method
			// Any AdBuddiz exception is swallowed so the flashlight setup below is not skipped.
			AdBuddiz.cacheAds(activity); // Call it as early as possible
		} catch (Exception e) {
			
		}
		
		// Keeps the display on while this window is shown, so the screen light does not time out.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		button =  (Button)findViewById(R.id.buttonFlashlight);
		relativeLayout=(RelativeLayout)findViewById(R.id.relativeLayout1);
        PackageManager pm = getPackageManager();  
		
		// newStart is 0 until the no-flash dialog has been shown, after which it is stored as 1.
		int newStart=getSharedPreferences(DATA_ThIEFCATCH, Context.MODE_PRIVATE).getInt("newStart", 0);
        // if this device has no camera flash  
        if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))  
        {  

        	  CamerFlash=false;
        	  // CamerFlash was just set false, so only newStart decides here; the
        	  // non-short-circuit & evaluates both sides.
        	  if ((newStart==0)&(!CamerFlash))
              { 
            	AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
      		    builder1.setMessage("It's detected your hardware does not support LED Cam light. Screen Brightness will be used to light up.");
      			builder1.setPositiveButton("Ok",
      		                new DialogInterface.OnClickListener() {
      		                    public void onClick(DialogInterface dialog, int id) {
      		                        dialog.cancel();
      		                    }
      		                });
      			 AlertDialog alert11 = builder1.create();
                 alert11.show();
                 int strt = 1;
                 settings = getSharedPreferences(DATA_ThIEFCATCH, Context.MODE_PRIVATE);                  
                 prefEditor = settings.edit();
                 prefEditor.putInt("newStart", strt); 
                 prefEditor.commit();     
                  
              }	
      		 int resID =getResources ().getIdentifier("w_screen_off", "drawable", getPackageName());
      		 button.setBackgroundResource(resID);
      		  button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				
					registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
					
					// Turning off restores the background drawable and drops brightness to 0.3;
					// turning on replaces it with plain white at full brightness.
					if(isLighOnScreen){
						
						 int resID =getResources ().getIdentifier("w_screen_off", "drawable", getPackageName());
					      button.setBackgroundResource(resID);
					      int bkID =getResources ().getIdentifier("background", "drawable", getPackageName());
							
						      relativeLayout.setBackgroundResource(bkID);
						   
								BrightnessLow();
						      isLighOnScreen = false;
					}else
					{
						
						 int resID =getResources ().getIdentifier("w_screen_on", "drawable", getPackageName());
						    button.setBackgroundResource(resID);
						    relativeLayout.setBackgroundResource(0);
						     relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
						      
								BrightnessFull();
						      isLighOnScreen = true;

					}
					
				}   		  
      					  });	
      	} else 
        {  
         	  CamerFlash=true;
         	 
			      int resID =getResources ().getIdentifier("w_led_off", "drawable", getPackageName());
			      button.setBackgroundResource(resID);
			      // The camera is held from here until release() in onDestroy; parameters are read
			      // once and reused on every toggle.
			      camera = Camera.open(); 
				  parameters = camera.getParameters();

				 button.setOnClickListener(new View.OnClickListener() 			
				 {
					@Override
					public void onClick(View v) 
					{
						registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
				    	 // The click sound plays on every press, before the torch state changes.
				    	 PlayNow();
			
							   // The image and isLighOn change only after the camera calls
							   // succeed; if one throws, the state is kept and the message is
							   // shown.
							   if(((counter==0)&(isLighOn)))
							{try {
								
								
								parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				 				camera.setParameters(parameters);
				 				camera.stopPreview();
				 				int resID =getResources ().getIdentifier("w_led_off", "drawable", getPackageName());
				 				button.setBackgroundResource(resID);
				 				 FlashLight.this.isLighOn = false;
				 				
				 				
							} catch (Exception e) {
								Toast.makeText(FlashLight.this, "Err: " + e.getMessage(),
										Toast.LENGTH_LONG).show();
								
							}
							}
							else if((!isLighOn & (counter==0)))
							{ try {
								
							
				 				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				 				camera.setParameters(parameters);
				 				camera.startPreview();
				 				int resID =getResources ().getIdentifier("w_led_on", "drawable", getPackageName());
				 				button.setBackgroundResource(resID);
				 				 FlashLight.this.isLighOn = true;
							} catch (Exception e) {
								Toast.makeText(FlashLight.this, "Open:" + e.getMessage(),
										Toast.LENGTH_LONG).show();
							}
							}
						
						
					}			 
				 });
        	}  
       
	}
protected void BrightnessFull() {
	WindowManager.LayoutParams layout = getWindow().getAttributes();
    // 1F is the top of the 0 to 1 window brightness range and overrides the system setting for
    // this window only.
    layout.screenBrightness = 1F;
    getWindow().setAttributes(layout);

}

protected void BrightnessLow() {
	// Fixed at 0.3 on the same scale; the brightness from before the screen light was turned on is
	// not restored.
	float BackLightValue = 0.3F;
	WindowManager.LayoutParams layout = getWindow().getAttributes();
    layout.screenBrightness = BackLightValue;
    getWindow().setAttributes(layout);
	
}
@SuppressWarnings("deprecation")
private void PlayNow()
{
try 
{

		
// AssetManager.openFd works only for assets stored uncompressed in the package; otherwise it
// throws and the toast shows the error.
String FileName="click.mp3";

AssetFileDescriptor afd = getAssets().openFd(FileName);
// A new player is created for each click and released by its own completion listener, so the field
// only points at the latest player.
player = new MediaPlayer();
player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
afd.close();
player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}
});
// prepare() is synchronous, so start() can follow at once.
player.prepare();
player.start();


} catch (Exception e) {
Toast.makeText(this,e.getMessage(),	Toast.LENGTH_LONG).show();
}

}
	private void onInterAd()
	{
		// The listener is attached after loadAd is called; when the ad loads, it is shown at once
		// over the flashlight screen.
		interAd = new InterstitialAd(this);
		interAd.setAdUnitId(InterstitialAd_UNIT_ID );
		AdRequest adRequestFull =new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interAd.loadAd(adRequestFull );

	////
		interAd.setAdListener(new AdListener(){

		@SuppressWarnings("deprecation")
		@Override
		public void onAdLoaded() {

		if(interAd.isLoaded()){

			interAd.show();


		}


		}

		});}
	@Override
	public void onDestroy()
	{
		// The timer is only cancelled here, which stops its thread.
		timer.cancel();
		try {
		// unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
		// which happens when the button was never pressed.
		unregisterReceiver(batteryInfoReceiver);
		} catch (IllegalArgumentException e) {
		}
		try {
		// An AdBuddiz ad is shown as the activity is destroyed, and AdBuddiz is then cleaned up.
		// On devices without a flash the camera stays null, and the exception from release() is
		// caught by the same block.
		AdBuddiz.showAd(activity);
		AdBuddiz.onDestroy();
		 camera.release();
		} catch (Exception e) {
		
		}	
		super.onDestroy();	
	}
}
