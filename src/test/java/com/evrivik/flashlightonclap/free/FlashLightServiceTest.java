/*
 * Runs the service against a Robolectric microphone source that fills every read with the current
 * level, then plays a sequence of levels and checks the camera's flash mode after each. play sets
 * level, which the service thread's reads pick up, and waits until whole buffers of it have been
 * handled. The service is built from the intent HomePgFlashClap sends when its button is tapped
 * with both permissions granted. Destroying the service must leave the torch off and the camera
 * released.
 */
package com.evrivik.flashlightonclap.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class FlashLightServiceTest {

	/**
	 * NOISE sits one below the threshold, so it counts as quiet, while CLAP is above it.
	 */
	static final short QUIET = 0, NOISE = FlashLightService.CLAP_THRESHOLD - 1, CLAP = 30000;

	volatile short level = QUIET;
	final AtomicInteger reads = new AtomicInteger();

	/** Plays the level until the service has read and handled whole buffers of it. */
	void play(short sound) {
		level = sound;
		// Three reads are needed: the first may have been filled before level changed, and the
		// third only begins after the service has handled the second, which was filled entirely
		// with the new level.
		int until = reads.get() + 3;
		long deadline = System.currentTimeMillis() + 5000;
		while (reads.get() < until) {
			if (System.currentTimeMillis() > deadline) {
				fail("the service stopped reading the microphone");
			}
			LockSupport.parkNanos(1_000_000);
		}
	}

	@Test
	public void clapsToggleTheTorchAndStoppingTurnsItOff() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
				Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, level);
				reads.incrementAndGet();
				// The pause paces the service loop the way a blocking read would.
				LockSupport.parkNanos(1_000_000);
				return sizeInShorts;
			}
		});
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomePgFlashClapTest.BOTH);
		HomePgFlashClap screen = Robolectric.setupActivity(HomePgFlashClap.class);
		screen.b1.performClick();
		ServiceController<FlashLightService> controller =
				Robolectric.buildService(FlashLightService.class, shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
		Camera camera = controller.get().camera;

		// The torch toggles only on a CLAP after QUIET or NOISE: the second CLAP changes nothing,
		// NOISE does not toggle, and NOISE then CLAP turns it off.
		short[] sounds = {QUIET, CLAP, CLAP, QUIET, NOISE, CLAP, QUIET, CLAP};
		boolean[] torchAfter = {false, true, true, true, true, false, false, true};
		for (int k = 0; k < sounds.length; k++) {
			play(sounds[k]);
			assertEquals("after sound " + k, torchAfter[k],
					Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()));
		}

		controller.destroy();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isReleased());
	}
}
