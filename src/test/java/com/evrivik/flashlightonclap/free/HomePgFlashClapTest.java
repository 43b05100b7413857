/*
 * Checks HomePgFlashClap's toggle button. Its background image shows whether FlashLightService is
 * listed as running when the screen opens. Taps start and stop the service only when RECORD_AUDIO
 * and CAMERA are both granted, and otherwise request them with code 11. Back returns to
 * WelcomePgFlash, and the AdMob interstitial loads after the Facebook one fails. The helpers read
 * back the services and activities Robolectric records, and each call to getNextStartedService
 * consumes one intent.
 */
package com.evrivik.flashlightonclap.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomePgFlashClapTest {

	/**
	 * The permissions the clap screen needs; FlashLightServiceTest also grants these before it
	 * starts the service.
	 */
	static final String[] BOTH = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

	static void assertImage(HomePgFlashClap screen, int image) {
		// Compares the resource id the button background was created from, so the check does not
		// depend on the drawable's contents.
		assertEquals(image, shadowOf(screen.b1.getBackground()).getCreatedFromResId());
	}

	static void assertStarted(HomePgFlashClap screen) {
		Intent started = shadowOf(screen).getNextStartedService();
		assertEquals(FlashLightService.class.getName(), started.getComponent().getClassName());
		assertImage(screen, R.drawable.service_on_img);
	}

	@Test
	public void opensOffOrOnWhenTheServiceRuns() {
		assertImage(Robolectric.setupActivity(HomePgFlashClap.class), R.drawable.service_off_img);

		// Listing the service in the shadow ActivityManager makes a newly created screen see it as
		// running and open with the on image.
		RunningServiceInfo running = new RunningServiceInfo();
		running.service = new ComponentName(RuntimeEnvironment.getApplication(), FlashLightService.class);
		ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(manager).setServices(Collections.singletonList(running));
		assertImage(Robolectric.setupActivity(HomePgFlashClap.class), R.drawable.service_on_img);
	}

	@Test
	public void withPermissionsTapsStartThenStopTheService() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		screen.b1.performClick();
		assertStarted(screen);
		screen.b1.performClick();
		// The second tap must stop the service and switch back to the off image.
		assertEquals(FlashLightService.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
		assertImage(screen, R.drawable.service_off_img);
	}

	@Test
	public void missingPermissionIsRequestedAndOnlyAGrantToggles() {
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		screen.b1.performClick();
		// Without grants, the tap only sends a request with code 11 and starts nothing.
		assertEquals(11, shadowOf(screen).getLastRequestedPermission().requestCode);
		assertNull(shadowOf(screen).getNextStartedService());

		// A result where either permission is denied starts nothing; only the third call, with
		// both granted, starts the service.
		screen.onRequestPermissionsResult(11, BOTH, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertNull(shadowOf(screen).getNextStartedService());
		screen.onRequestPermissionsResult(11, BOTH, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		assertNull(shadowOf(screen).getNextStartedService());
		screen.onRequestPermissionsResult(11, BOTH, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertStarted(screen);

		// With only RECORD_AUDIO granted, the next request leads with CAMERA, the permission still
		// missing.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		screen.b1.performClick();
		assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
	}

	@Test
	public void backReturnsToTheMenu() {
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		screen.onBackPressed();
		WelcomePgFlashTest.assertOpens(screen, WelcomePgFlash.class);
	}

	@Test
	public void facebookFailureLoadsTheAdMobInterstitial() {
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		// The Facebook stub answers loadAd with onError, and the test expects the screen to have
		// fallen back to AdMob, whose stub logs loadAd with the unit id.
		assertNotNull(screen.mInterstitialAd);
		assertEquals("loadAd " + screen.getString(R.string.interstitial_ad_unit_id_flashclap),
				ShadowLog.getLogsForTag("AdMob").get(0).msg);
	}
}
