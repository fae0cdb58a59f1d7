package com.belvalix.ladybug;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Launches Ladybug as the host would, with a microphone and media the test controls. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	/**
	 * Each name must match an asset sounds/<name>.wav; launch opens them all and fails on a
	 * missing one.
	 */
	static final String[] SOUNDS = { "head", "mouth", "belly", "leftFace", "rightFace", "leftFoot", "rightFoot",
			"dance", "fly", "stars", "fling", "eatLeaf", "heart" };
	/**
	 * The length reported for every sound; waiting this long lets a started sound end.
	 */
	static final int SOUND_MS = 500;

	protected ActivityController<Ladybug> controller;
	protected Ladybug ladybug;
	/** Sounds whose playback started, by asset name. */
	protected final List<String> played = Collections.synchronizedList(new ArrayList<String>());
	protected final Mic mic = new Mic();

	/** Microphone: low noise (or digital silence), or a loud tone for as many reads as asked; counts its reads and the animations they saw. */
	static class Mic implements ShadowAudioRecord.AudioRecordSource {
		/**
		 * Set by the test thread and read where the recording runs, hence volatile.
		 */
		volatile int loudReads;
		volatile boolean silent;
		volatile int reads;
		final Set<Integer> anims = Collections.synchronizedSet(new HashSet<Integer>());

		@Override
		public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
			boolean loud = loudReads > 0;
			if (loud)
				loudReads--;
			for (int i = 0; i < size; i++)
				data[offset + i] = (short) (loud ? (i % 20 < 10 ? 12000 : -12000) : silent ? 0 : (i % 7) - 3);
			reads++;
			// Notes the animation current at each read, so tests can see START_LISTEN.
			anims.add(GameScreen.getCurrAnimId());
			try {
				// Paces reads at about 2 ms, so read counts grow steadily.
				Thread.sleep(2);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return size;
		}
	}

	@Before
	public void launch() throws Exception {
		// the host is told about the media: each sound is known by its place in the apk
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		// An apk asset is known by its start offset, which maps back to the sound's name.
		Map<Long, String> names = new HashMap<Long, String>();
		for (String sound : SOUNDS)
			try (AssetFileDescriptor fd = assets.openFd("sounds/" + sound + ".wav")) {
				names.put(fd.getStartOffset(), sound);
			}
		DataSource.setFileDescriptorTransform((fd, offset) -> names.get(offset));
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			MediaInfo info = new MediaInfo(SOUND_MS, 0);
			for (String sound : SOUNDS)
				if (DataSource.toDataSource(sound).equals(source))
					info.scheduleEventAtOffset(1, (player, shadow) -> played.add(sound));
			return info;
		});
		ShadowAudioRecord.setSource(mic);

		// These statics outlive a test; each test starts from the same state.
		GameScreen.state = GameScreen.GameState.Running;
		GameScreen.isScenceSwitchOpen = false;
		GameScreen.isPlayingSpecAnim = false;
		GameScreen.scenceId = 0;
		AudioThread.isAnySoundPlaying = false;
		AudioThread.recordSwitch = true;
		FrameCache.getInstance().currAnimId = -1;

		// started, then paused: the game loop stops and the test drives it
		controller = Robolectric.buildActivity(Ladybug.class).setup().pause();
		ladybug = controller.get();
	}

	@After
	public void stopAudio() throws InterruptedException {
		// Null when the test never reached the game screen.
		if (GameScreen.audioThread != null) {
			GameScreen.audioThread.stopThread();
			// Bounded, so a thread that does not stop cannot hang the suite.
			GameScreen.audioThread.join(5000);
		}
	}

	/** Runs the loading screen past its logo. */
	void toGameScreen() {
		// One 3.1-second update; the assert fails if the loading screen has not handed over.
		ladybug.getCurrentScreen().update(3.1f);
		assertTrue(ladybug.getCurrentScreen() instanceof GameScreen);
	}

	/** Runs the game loop for the given number of animation frames. */
	void frames(int count) {
		for (int i = 0; i < count; i++) {
			ladybug.getCurrentScreen().update(Consts.FRAME_DURATION);
			ladybug.getCurrentScreen().present(Consts.FRAME_DURATION);
		}
	}

	View renderView() {
		return ((ViewGroup) ladybug.findViewById(R.id.lunar)).getChildAt(0);
	}

	/** Touches a view along the given points in its own coordinates, 10 ms apart: down, moves, up. */
	static void drag(View view, float... xy) {
		long start = SystemClock.uptimeMillis();
		// Index of the last x; a trailing odd value is ignored.
		int last = xy.length - 2;
		for (int i = 0; i <= last; i += 2) {
			// A single point sends only ACTION_DOWN, with no up.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// i steps by 2, so points are 10 ms apart: the third point is at start + 20.
			MotionEvent event = MotionEvent.obtain(start, start + 5 * i, action, xy[i], xy[i + 1], 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** Touches the render view along the given frame-buffer points, then runs one update. */
	void touch(int... xy) {
		View view = renderView();
		float[] points = new float[xy.length];
		for (int i = 0; i < xy.length; i += 2) {
			// Maps the 320x480 frame buffer to view pixels at the pixel's centre: x 160 on a
			// 640-wide view gives 321.
			points[i] = (xy[i] + 0.5f) * view.getWidth() / 320;
			points[i + 1] = (xy[i + 1] + 0.5f) * view.getHeight() / 480;
		}
		drag(view, points);
		// One short update lets the screen handle the events just sent.
		ladybug.getCurrentScreen().update(0.01f);
	}

	/** A press and release at one frame-buffer point. */
	void press(int x, int y) {
		touch(x, y, x, y);
	}

	/** Runs the main looper for the given time. */
	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Polls the wall clock, for conditions set by real threads the looper does not drive.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}
}
