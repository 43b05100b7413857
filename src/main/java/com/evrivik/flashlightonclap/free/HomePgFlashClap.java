/*
 * Runs a screen that turns a background FlashLightService on and off from one button, keeping the
 * field serviceState (0 off, 1 on) and the button image in step. onCreate scans the running
 * services for that class so the button shows the real state when the screen opens. A tap first
 * makes sure RECORD_AUDIO and CAMERA are granted. If a grant dialog is needed, the toggle happens
 * in onRequestPermissionsResult instead of in the click. Alongside this it loads a banner and a
 * Facebook interstitial that shows as soon as it loads, with an AdMob interstitial as the fallback
 * on error.
 */
package com.evrivik.flashlightonclap.free;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomePgFlashClap extends Activity  implements InterstitialAdListener{
	
    /**
     * Placement ID handed to each Facebook interstitial this screen creates.
     */
    public static final String interstitialIDFB = "YOUR_FB_PLACEMENT_ID";
	/**
	 * Holds 0 until onCreate finds the service running; it is set to 1 there or by a start, and
	 * back to 0 by a stop.
	 */
	int serviceState;
  	Button b1;
		 TextView t1;
		 /**
		  * Built in onCreate for the banner and reused by the AdMob fallback in onError.
		  */
		 AdRequest adRequest;
		 
		 private InterstitialAd interstitialAd_fb;
		 com.google.android.gms.ads.InterstitialAd mInterstitialAd;  // admob
   
		    /**
		     * Each call replaces the field with a new ad. Registering this activity as the
		     * listener makes onAdLoaded and onError below decide what happens next.
		     */
		    private void loadInterstitialAdFB() {
		        // Instantiate an InterstitialAd object.
		        interstitialAd_fb = new InterstitialAd(getApplicationContext(), interstitialIDFB);

		        // Connect the InterstitialAdListener to the InterstitialAd.
		        interstitialAd_fb.setAdListener(this);

		        // Request an ad
		        interstitialAd_fb.loadAd();
		    }
		 
		 @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.home_pg_flashclap);
			// The load finishes later through the listener callbacks, so nothing below waits on
			// it.
			loadInterstitialAdFB();
			 b1 = findViewById(R.id.button1);
			 
			 
			 // Starts with the off image; the loop below switches it when the service is found.
			 b1.setBackgroundResource(R.drawable.service_off_img);

			    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			    // Integer.MAX_VALUE keeps the list from being cut short. The match is on the fully
			    // qualified class name string, so moving or renaming the service class breaks this
			    // detection.
			    for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			        if ("com.evrivik.flashlightonclap.free.FlashLightService".equals(service.service.getClassName())) {
			            // Service is running
			        	b1.setBackgroundResource(R.drawable.service_on_img);
			        	serviceState=1;
			        }
			    }
			 
			    t1 =findViewById(R.id.textView1);
				
				AdView adView =findViewById(R.id.am_1_clapflash_2);
		        adRequest=new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
			
				
			   b1.setOnClickListener(new View.OnClickListener() {
			
			            @Override
			            public void onClick(View v) {
			            	
			            	 // RECORD_AUDIO is checked first, and if it is missing both
			            	 // permissions are asked for in one dialog. CAMERA is checked alone
			            	 // only once audio is granted, so the toggle runs here only when both
			            	 // are already held.
			            	 if (ActivityCompat.checkSelfPermission(getApplicationContext(),
					                    Manifest.permission.RECORD_AUDIO)
					                    != PackageManager
					                    .PERMISSION_GRANTED) {
					                ActivityCompat.requestPermissions(HomePgFlashClap.this,
					                        new String[]{Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA},
					                        11);
					            } else {
					                // if already permition granted
					            	
					            	if (ActivityCompat.checkSelfPermission(getApplicationContext(),
								                    Manifest.permission.CAMERA)
								                    != PackageManager
								                    .PERMISSION_GRANTED) {
								                // Uses the same request code 11, so
								                // onRequestPermissionsResult handles this dialog and
								                // the one above alike.
								                ActivityCompat.requestPermissions(HomePgFlashClap.this,
								                        new String[]{Manifest.permission.CAMERA},
								                        11);
								            } else
					            		
							   			    {
							   
							
			            // When serviceState is 0 a tap starts the service; any other value stops it. The
			            // button image and serviceState change together.
			            if(serviceState==0)
			            {
			             b1.setBackgroundResource(R.drawable.service_on_img);
			             Intent i = new Intent(HomePgFlashClap.this,FlashLightService.class);
			             // onRequestPermissionsResult starts the service with the same extra, so
			             // change both places together.
			             i.putExtra("name", "SurvivingwithAndroid");
			             startService(i);
			             serviceState=1;
			              
			              
			            }
			            else
			             {
			              b1.setBackgroundResource(R.drawable.service_off_img);
			              Intent i = new Intent(HomePgFlashClap.this,FlashLightService.class);
			              stopService(i);
			              serviceState=0;
									   }
			           
						            }
			            }
			    }
			});

		}
		
		
		  @Override
		    public void onBackPressed() {
		       
		        // Back opens WelcomePgFlash and finishes this screen rather than returning to
		        // whatever lay below it.
		        Intent inrec = new Intent(getApplicationContext(),WelcomePgFlash.class);
		        startActivity(inrec);
		        finish();
		     super.onBackPressed();
		    }

		@Override
		protected void onDestroy() {
			// Releases the Facebook ad created by loadInterstitialAdFB in onCreate.
			interstitialAd_fb.destroy();
			super.onDestroy();
		}
		
		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		    switch (requestCode) {

		        // Code 11 comes from both requests in the click handler: RECORD_AUDIO and CAMERA
		        // first, CAMERA alone second. Each must be granted, so the last result decides too.
		        case 11: {
		            // If request is cancelled, the result arrays are empty.
		            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
		                    && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
		            	 // Repeats the click handler's toggle, so a tap that opened a dialog still
		            	 // flips the service once access is granted. Example: serviceState is 0, a
		            	 // tap finds audio missing and the dialog opens. If both are allowed,
		            	 // grantResults is [GRANTED, GRANTED], so the service starts and
		            	 // serviceState becomes 1. If camera is denied, the last entry fails and
		            	 // nothing changes.
		            	 if(serviceState==0)
		            	 {
		                 b1.setBackgroundResource(R.drawable.service_on_img);
		                 Intent i = new Intent(HomePgFlashClap.this,FlashLightService.class);
		                 i.putExtra("name", "SurvivingwithAndroid");
		                 startService(i);
		                 serviceState=1;
		                  
		                  
		                }
		                else
		                 {
		                  b1.setBackgroundResource(R.drawable.service_off_img);
		                  Intent i = new Intent(HomePgFlashClap.this,FlashLightService.class);
		                  stopService(i);
		                  serviceState=0;
		               
		                }

		            }
		            return;
		        }
		    }
		}
		

		@Override
		public void onAdClicked(Ad arg0) {
			
		}

		@Override
		public void onAdLoaded(Ad arg0) {
			// Shows the ad as soon as it loads, so it can appear over the screen at any moment
			// after onCreate.
			interstitialAd_fb.show();
		}

		@Override
		public void onError(Ad arg0, AdError arg1) {
			  // fall back to an AdMob interstitial when the Facebook ad fails
			mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
			// set the ad unit ID
			mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id_flashclap));

			// Load ads into Interstitial Ads
			mInterstitialAd.loadAd(adRequest);

			// The fallback shows itself from its own load callback, the same way the Facebook ad
			// does.
			mInterstitialAd.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {
				super.onAdLoaded();
				// Show ads on main screen
				mInterstitialAd.show();
			  }
			});
		}
		
		@Override
		public void onInterstitialDismissed(Ad arg0) {
		}

		@Override
		public void onInterstitialDisplayed(Ad arg0) {
			
		}

}
