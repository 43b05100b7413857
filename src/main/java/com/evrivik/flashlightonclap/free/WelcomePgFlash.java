/*
 * Runs a hub screen that links out to other parts of the app and to store pages. One button opens
 * HomePgFlashClap and finishes this screen. Another opens a developer page over https, and six
 * tiles each open one app's store page through a market URI. The tiles share a zoom-in animation.
 * The screen also loads a banner and a Facebook interstitial that shows on load, falling back to a
 * MobileCore interstitial on error. Back leads to RecommendedAppsActivity instead of leaving.
 */
package com.evrivik.flashlightonclap.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;

public class WelcomePgFlash extends Activity implements InterstitialAdListener{
	
    public static final String interstitialIDFB = "YOUR_FB_PLACEMENT_ID";
	/**
	 * Bound once in onCreate; after that they are only used there to attach animations and click
	 * listeners.
	 */
	LinearLayout app1_uninstaller_rfa,app2_timetable_rfa,app3_mathtricks_rfa,
	app4_animalsounds_rfa,app5_mynameringtone_ka,app6_passwordmanager_rfa,select_flash,recomm_apps;
	/**
	 * One Animation instance is set on all six tiles, so they share its timing.
	 */
	Animation zoomin;
	/**
	 * Fades from fully opaque (1) to 0.2 and plays on the recommended-apps button when it is
	 * tapped.
	 */
	private AlphaAnimation buttonClickeffect;
	AdRequest adRequest;
	
	 private InterstitialAd interstitialAd_fb;

	    /**
	     * Each call replaces the field with a new ad whose callbacks come back to this activity.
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
		setContentView(R.layout.welcome_pg);
		loadInterstitialAdFB();
		
		select_flash=findViewById(R.id.btnflashid);
		recomm_apps =findViewById(R.id.recomm_apps_id); 
		
		app1_uninstaller_rfa = findViewById(R.id.layot_s1);
		app2_timetable_rfa =  findViewById(R.id.layot_s2);
		app3_mathtricks_rfa = findViewById(R.id.layot_s3);
		app4_animalsounds_rfa = findViewById(R.id.layot_s4);
		app5_mynameringtone_ka = findViewById(R.id.layot_s5);
		app6_passwordmanager_rfa = findViewById(R.id.layot_s6);
		
		zoomin =AnimationUtils.loadAnimation(this, R.anim.zoomin);
		app1_uninstaller_rfa.setAnimation(zoomin);
		app2_timetable_rfa.setAnimation(zoomin);
		app3_mathtricks_rfa.setAnimation(zoomin);
		app4_animalsounds_rfa.setAnimation(zoomin);
		app5_mynameringtone_ka.setAnimation(zoomin);
		app6_passwordmanager_rfa.setAnimation(zoomin);
		
		buttonClickeffect =new AlphaAnimation(1F, 0.2F);
		
		AdView adView =findViewById(R.id.am_1_clapflash_1);
        // Kept in a field like the other screen's request, though only the banner here uses it.
        adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		 
		 select_flash.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Finishing keeps this screen off the back stack; HomePgFlashClap's back handler
				// returns here by starting it anew.
				Intent ingo = new Intent(getApplicationContext(),HomePgFlashClap.class);
				startActivity(ingo);
				finish();
					
				 
				
			}
		});
		
			 
		 recomm_apps.setOnClickListener(new View.OnClickListener() {
			 
				@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
		    	   // A web URL, so the ACTION_VIEW intent is answered by whatever app handles
		    	   // https links.
		    	   Uri web_rfa_app = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer");
                   Intent intent_rfa_web = new Intent(Intent.ACTION_VIEW,web_rfa_app);
				
                   startActivity(intent_rfa_web);
				}
			});
		
		 
			 // Each tile opens its app's store page. With no app store to open it, the tap does nothing.
			 app1_uninstaller_rfa.setOnClickListener(new View.OnClickListener() {
			 
				@Override
			public void onClick(View v) {
				
                   // The market scheme targets an app store directly, which is why the start is
                   // wrapped for the no-store case.
                   Intent intent_rfa = new Intent(Intent.ACTION_VIEW,
		                    Uri.parse("market://details?id=com.evrivik.multiappuninstaller"));
		            try { startActivity(intent_rfa); } catch (ActivityNotFoundException noStore) { }
		            
			       }
			});
		
			 
			 app2_timetable_rfa.setOnClickListener(new View.OnClickListener() {
				 
					@Override
				public void onClick(View v) {
					
	                   Intent intent_rfa = new Intent(Intent.ACTION_VIEW,
			                    Uri.parse("market://details?id=com.evrivik.timetable"));
			            try { startActivity(intent_rfa); } catch (ActivityNotFoundException noStore) { }
			            
				       }
				});
			 
			 app3_mathtricks_rfa.setOnClickListener(new View.OnClickListener() {
				 
					@Override
				public void onClick(View v) {
					
	                   Intent intent_rfa = new Intent(Intent.ACTION_VIEW,
			                    Uri.parse("market://details?id=com.evrivik.mathtricks"));
			            try { startActivity(intent_rfa); } catch (ActivityNotFoundException noStore) { }
			            
				       }
				});
			 app4_animalsounds_rfa.setOnClickListener(new View.OnClickListener() {
				 
					@Override
				public void onClick(View v) {
					
	                   Intent intent_rfa = new Intent(Intent.ACTION_VIEW,
			                    Uri.parse("market://details?id=com.evrivik.animalsoundsfun"));
			            try { startActivity(intent_rfa); } catch (ActivityNotFoundException noStore) { }
			            
				       }
				});
			 app5_mynameringtone_ka.setOnClickListener(new View.OnClickListener() {
				 
					@Override
				public void onClick(View v) {
					
	                   Intent intent_rfa = new Intent(Intent.ACTION_VIEW,
			                    Uri.parse("market://details?id=com.ka.mynameringtone"));
	                   try { startActivity(intent_rfa); } catch (ActivityNotFoundException noStore) { }
			            
				       }
				});
			 app6_passwordmanager_rfa.setOnClickListener(new View.OnClickListener() {
				 
					@Override
				public void onClick(View v) {
					
	                   Intent intent_rfa = new Intent(Intent.ACTION_VIEW,
			                    Uri.parse("market://details?id=com.evrivik.accountspasswordmanager"));
			            try { startActivity(intent_rfa); } catch (ActivityNotFoundException noStore) { }
			            
				       }
				});
	}
	
	  @Override
    public void onBackPressed() {
       
        // Back sends the user to RecommendedAppsActivity and finishes this screen.
        Intent inrec = new Intent(getApplicationContext(),RecommendedAppsActivity.class);
        startActivity(inrec);
        finish();
     super.onBackPressed();
    }

	@Override
	protected void onDestroy() {
		// Releases the Facebook ad created in onCreate.
		interstitialAd_fb.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onAdClicked(Ad arg0) {
		
	}

	@Override
	public void onAdLoaded(Ad arg0) {
		// Shows the interstitial as soon as it arrives.
		interstitialAd_fb.show();
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		 // fall back to a MobileCore interstitial when the Facebook ad fails
		 MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,
     	        MobileCore.AD_UNITS.INTERSTITIAL);
     	        MobileCore.showInterstitial(this, null);
	}
	
	@Override
	public void onInterstitialDismissed(Ad arg0) {
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
		
	}



}
