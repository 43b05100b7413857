/*
 * Runs a background thread that reads 16-bit mono microphone audio at 44100 Hz and toggles the
 * camera torch when a buffer's peak amplitude rises above CLAP_THRESHOLD after a buffer that did
 * not. onStartCommand opens the camera and starts the thread once. The thread owns the
 * AudioRecord, and setLight updates the shared camera and lightOn. onDestroy clears running and
 * waits for the thread to end before it turns the torch off and releases the camera, so the
 * listener never touches a released camera.
 */
package com.evrivik.flashlightonclap.free;

import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.IBinder;

/**
 * Started and stopped by HomePgFlashClap. While it runs, a thread listens on the microphone and
 * each clap switches the camera flashlight on or off.
 */
public class FlashLightService extends Service implements Runnable {

	/** A buffer whose peak amplitude passes this, after a buffer that stayed under it, is a clap. */
	static final int CLAP_THRESHOLD = 20000;
	private static final int SAMPLE_RATE = 44100;

	Camera camera;
	boolean lightOn;
	private Thread listener;
	private volatile boolean running;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A repeated start while the thread exists does nothing, so the camera is opened only
		// once; START_STICKY asks the system to recreate the service if it is killed.
		if (listener == null) {
			camera = Camera.open();
			running = true;
			listener = new Thread(this);
			listener.start();
		}
		return START_STICKY;
	}

	@Override
	public void run() {
		int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		// getMinBufferSize counts bytes and each 16-bit sample takes two, so a 3584-byte minimum
		// gives a 1792-sample buffer.
		short[] buffer = new short[size / 2];
		boolean loud = false;
		recorder.startRecording();
		while (running) {
			int read = recorder.read(buffer, 0, buffer.length);
			int peak = 0;
			// Bounded by read, not buffer.length; a negative error code from read skips the loop
			// and leaves peak at 0, which counts as quiet.
			for (int k = 0; k < read; k++) {
				peak = Math.max(peak, Math.abs(buffer[k]));
			}
			// Only a rising edge toggles: for CLAP then CLAP, the second buffer finds loud already
			// true, so the torch changes once; another clap needs a buffer at or under the
			// threshold first.
			if (peak > CLAP_THRESHOLD && !loud) {
				setLight(!lightOn);
			}
			loud = peak > CLAP_THRESHOLD;
		}
		recorder.stop();
		recorder.release();
	}

	/**
	 * Called from the listener thread, and from onDestroy only after join, so the two calls never
	 * overlap; the parameters are set before the preview is started for the torch or stopped for
	 * off.
	 */
	private void setLight(boolean on) {
		Camera.Parameters params = camera.getParameters();
		params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(params);
		if (on) {
			camera.startPreview();
		} else {
			camera.stopPreview();
		}
		lightOn = on;
	}

	@Override
	public void onDestroy() {
		// Cleared before join so the loop ends after its current read, and the recorder is stopped
		// and released on its own thread.
		running = false;
		try {
			listener.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		setLight(false);
		camera.release();
		super.onDestroy();
	}
}
