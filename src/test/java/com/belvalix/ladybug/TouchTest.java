/*
 * Tests touches on the game screen. press and touch map frame-buffer points onto the render view
 * and then run one update; frames plays the animation on; idle lets the media player shadow report
 * each sound's start into played, and its end after SOUND_MS. Each test starts from the blink
 * animation with recording on.
 */
package com.belvalix.ladybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

/** Touching and flinging the ladybug, the five buttons, help. */
public class TouchTest extends GameTestCase {
	/**
	 * Points in the 320 by 480 frame buffer.
	 */
	static final int BELLY_X = 160, BELLY_Y = 283;
	static final int HEAD_X = 160, HEAD_Y = 136;

	/**
	 * Presses the centre of the i-th of the five animation buttons; button i shows up as
	 * specAnimButtonId 5 + i.
	 */
	void pressButton(int i) {
		press(Consts.animButtonX[i] + Consts.animButtonW / 2, Consts.animButtonY[i] + Consts.animButtonH / 2);
	}

	/** Plays the current animation to its end. */
	void playOut() {
		int anim = GameScreen.getCurrAnimId();
		// One frame past the animation's length, so it ends and the screen goes back to blinking,
		// as the callers then assert.
		frames(Consts.frameNum[anim] + 1);
	}

	@Test
	public void bellyPlaysItsAnimationAndSoundThenBlinksAndListensAgain() {
		toGameScreen();
		press(BELLY_X, BELLY_Y);
		assertEquals(Consts.BELLY, GameScreen.getCurrAnimId());
		// Recording is switched off while a touch animation plays and comes back on once it ends.
		assertFalse(AudioThread.recordSwitch);
		assertTrue(AudioThread.isAnySoundPlaying);
		// The shadow player logs the sound 1 ms into playback, so 10 ms is enough.
		idle(10);
		assertEquals(Arrays.asList("belly"), played);

		playOut();
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());
		assertTrue(AudioThread.recordSwitch);

		// the sound's end clears isAnySoundPlaying
		idle(SOUND_MS);
		assertFalse(AudioThread.isAnySoundPlaying);
		// and the sound plays again
		press(BELLY_X, BELLY_Y);
		idle(10);
		assertEquals(Arrays.asList("belly", "belly"), played);
	}

	@Test
	public void flingOnTheLadybugPlaysFling() {
		toGameScreen();
		// Three points, 60 pixels apart and moving down, starting on the ladybug: a down, a move
		// and an up.
		touch(160, 200, 160, 260, 160, 320);
		assertEquals(Consts.FLING, GameScreen.getCurrAnimId());
		assertFalse(AudioThread.recordSwitch);
		idle(10);
		assertEquals(Arrays.asList("fling"), played);
	}

	@Test
	public void eachButtonPlaysItsAnimationWithItsPressedImage() {
		toGameScreen();
		int[] anims = { Consts.RIGHT_FACE, Consts.EATLEAF, Consts.HEART, Consts.DANCE, Consts.FLY };
		String[] sounds = { "rightFace", "eatLeaf", "heart", "dance", "fly" };
		for (int i = 0; i < 5; i++) {
			pressButton(i);
			assertEquals(anims[i], GameScreen.getCurrAnimId());
			assertTrue(GameScreen.isPlayingSpecAnim);
			assertEquals(5 + i, GameScreen.specAnimButtonId);
			assertFalse(AudioThread.recordSwitch);
			idle(10);
			assertEquals(sounds[i], played.get(i));

			playOut();
			assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());
			assertFalse(GameScreen.isPlayingSpecAnim);
			assertTrue(AudioThread.recordSwitch);
			// Lets each button's sound end before the next button is pressed.
			idle(SOUND_MS);
		}
	}

	@Test
	public void helpOpensTheHelpScreenAndQuitClosesIt() {
		toGameScreen();
		press(Consts.bHelpX + Consts.bHelpW / 2, Consts.bHelpY + Consts.bHelpH / 2);
		assertEquals(GameScreen.GameState.Help, GameScreen.state);
		frames(1);
		// the ladybug can't be touched under the help screen
		press(BELLY_X, BELLY_Y);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());

		press(Consts.bQuitX + Consts.bQuitW / 2, Consts.bQuitY + Consts.bQuitH / 2);
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
	}

	@Test
	public void touchRules() {
		toGameScreen();
		// every fourth head poke plays stars
		for (int poke = 1; poke <= 4; poke++) {
			// playOut between pokes starts each poke from blink; the count still reaches four.
			press(HEAD_X, HEAD_Y);
			assertEquals(poke == 4 ? Consts.STARS : Consts.HEAD, GameScreen.getCurrAnimId());
			playOut();
		}

		// face tilt alternates right and left
		pressButton(0);
		assertEquals(Consts.RIGHT_FACE, GameScreen.getCurrAnimId());
		// Pressed again before the right tilt ends, the same button gives the left tilt.
		pressButton(0);
		assertEquals(Consts.LEFT_FACE, GameScreen.getCurrAnimId());
		playOut();

		// the belly ignores touches while it plays
		press(BELLY_X, BELLY_Y);
		frames(4);
		// 160, 225 is the mouth, as the later press shows; four frames into the belly animation it
		// is ignored.
		press(160, 225);
		assertEquals(Consts.BELLY, GameScreen.getCurrAnimId());
		playOut();
		press(160, 225);
		assertEquals(Consts.MOUTH, GameScreen.getCurrAnimId());
		playOut();

		// a fling that starts outside the ladybug's box is no fling
		touch(40, 200, 40, 260, 40, 320);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());
	}
}
