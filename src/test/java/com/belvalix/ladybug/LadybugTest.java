package com.belvalix.ladybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.view.View;

import org.junit.Test;

/** Launching the Ladybug activity through the loading screen into the game. */
public class LadybugTest extends GameTestCase {

	@Test
	public void startsLoadsArtAndReachesTheBlinkingGameScreen() throws Exception {
		assertTrue(renderView() instanceof SurfaceView);
		assertNotNull(Ladybug.scrollView);
		assertNotNull(Ladybug.contentView);
		assertNotNull(Ladybug.imageButton4);
		assertEquals(View.GONE, Ladybug.scrollRelative.getVisibility());

		LoadingScreen loading = (LoadingScreen) ladybug.getCurrentScreen();
		// The frame-buffer size, 320x480, that touch() maps from.
		assertEquals(320, Assets.bg[4].getWidth());
		assertEquals(480, Assets.logo.getHeight());
		assertNotNull(Assets.heartSound);
		assertEquals(27, Consts.frameNum[Consts.BLINK]);

		// the loop runs while the activity is resumed, and stops when it pauses
		float pausedAt = loading.logoTime;
		Thread.sleep(50);
		// While paused, 50 ms of real time must not move the logo timer.
		assertEquals(pausedAt, loading.logoTime, 0);
		controller.resume();
		// Once resumed, the loop runs by itself and moves it in real time.
		waitUntil(() -> loading.logoTime > pausedAt);
		controller.pause();

		toGameScreen();
		// the blink frames load from assets/animations/blink, 27 of them, then loop
		frames(Consts.blinkNum);
		assertTrue(GameScreen.isCurrAnimFinished);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());

		// finishing the activity disposes the screen, which stops its audio thread
		AudioThread audio = GameScreen.audioThread;
		assertTrue(audio.isAlive());
		// finish is called while resumed, so the pause below happens with the activity finishing.
		controller.resume();
		ladybug.finish();
		controller.pause();
		audio.join(5000);
		assertFalse(audio.isAlive());
	}
}
