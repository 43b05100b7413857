/*
 * Checks the WelcomePgFlash menu: its six app tiles share one zoom animation, the flash button
 * opens the clap screen, the recommended-apps button fades and opens the developer page, each tile
 * opens its store listing, and Back opens RecommendedAppsActivity. assertOpens and assertViews
 * each take the next started activity intent, so every call consumes one; HomePgFlashClapTest
 * reuses assertOpens. The ad fallback is checked through the MobileCore stub's log.
 */
package com.evrivik.flashlightonclap.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WelcomePgFlashTest {

	static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Sample+Developer";

	static final int[] TILES = {R.id.layot_s1, R.id.layot_s2, R.id.layot_s3, R.id.layot_s4, R.id.layot_s5, R.id.layot_s6};

	/**
	 * JUnit creates a new instance for each test, so every test gets a freshly set-up menu.
	 */
	WelcomePgFlash menu = Robolectric.setupActivity(WelcomePgFlash.class);

	static void assertOpens(Activity from, Class<?> to) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), next.getComponent().getClassName());
		// Opening another screen must also finish the one it came from.
		assertTrue(from.isFinishing());
	}

	static void assertViews(Activity from, String uri) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals(uri, next.getDataString());
	}

	@Test
	public void opensWithSixTilesSharingOneZoom() {
		// Built only through onCreate, where the test expects zoomin to be set on every tile.
		WelcomePgFlash opening = Robolectric.buildActivity(WelcomePgFlash.class).create().get();
		assertNotNull(opening.zoomin);
		for (int id : TILES) {
			// assertSame requires a single Animation object on all six tiles, not six equal ones.
			assertSame(opening.zoomin, opening.findViewById(id).getAnimation());
		}
	}

	@Test
	public void facebookFailureTriesMobileCore() {
		// The Facebook stub answers with onError, and the test expects the menu to then call the
		// MobileCore stub, which logs showInterstitial.
		assertEquals("showInterstitial", ShadowLog.getLogsForTag("MobileCore").get(0).msg);
	}

	@Test
	public void flashButtonOpensClapScreen() {
		menu.findViewById(R.id.btnflashid).performClick();
		assertOpens(menu, HomePgFlashClap.class);
	}

	@Test
	public void recommendedAppsButtonFadesAndOpensDeveloperPage() {
		menu.findViewById(R.id.recomm_apps_id).performClick();
		assertNotNull(menu.findViewById(R.id.recomm_apps_id).getAnimation());
		assertViews(menu, DEVELOPER_PAGE);
	}

	@Test
	public void tilesOpenTheirStorePagesOrStayWithoutAStore() {
		String[] apps = {"com.evrivik.multiappuninstaller", "com.evrivik.timetable", "com.evrivik.mathtricks",
				"com.evrivik.animalsoundsfun", "com.ka.mynameringtone", "com.evrivik.accountspasswordmanager"};
		for (int k = 0; k < TILES.length; k++) {
			menu.findViewById(TILES[k]).performClick();
			assertViews(menu, "market://details?id=" + apps[k]);
		}
		// checkActivities(true) makes a start with no matching activity throw, so the second round
		// of clicks passes only if the tiles handle a device without a store.
		shadowOf(menu.getApplication()).checkActivities(true);
		for (int id : TILES) {
			menu.findViewById(id).performClick();
		}
	}

	@Test
	public void backOpensRecommendedApps() {
		menu.onBackPressed();
		assertOpens(menu, RecommendedAppsActivity.class);
	}

	@Test
	public void recommendedAppsTileOpensDeveloperPage() {
		RecommendedAppsActivity recommended = Robolectric.setupActivity(RecommendedAppsActivity.class);
		recommended.findViewById(R.id.dev_page_id).performClick();
		assertViews(recommended, DEVELOPER_PAGE);
	}
}
