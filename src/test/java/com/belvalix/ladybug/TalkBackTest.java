package com.belvalix.ladybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The ladybug repeats what it hears. */
public class TalkBackTest extends GameTestCase {

	@Test
	public void aLoudSoundIsRecordedAndPlayedBackHigherAndFaster() throws Exception {
		List<Integer> animsWhilePlaying = Collections.synchronizedList(new ArrayList<Integer>());
		List<Integer> bytesPlayed = Collections.synchronizedList(new ArrayList<Integer>());
		// Runs for each write to an AudioTrack, noting the animation then current and the bytes
		// written.
		ShadowAudioTrack.addAudioDataListener((track, audioData, format) -> {
			animsWhilePlaying.add(GameScreen.getCurrAnimId());
			bytesPlayed.add(audioData.length);
		});
		toGameScreen();
		// Recording must already be running before the loud reads are queued.
		waitUntil(() -> mic.reads > 0);

		mic.loudReads = 3;
		waitUntil(() -> !bytesPlayed.isEmpty() && GameScreen.getCurrAnimId() == Consts.BLINK);

		assertTrue(mic.anims.contains(Consts.START_LISTEN));
		assertTrue(animsWhilePlaying.contains(Consts.TALK));
		// the 3 loud reads and the 19 quiet ones kept before the 20th stops it, 1.5 times faster, in 16-bit samples
		int recorded = 22 * Assets.recorder.getBuffSize();
		// Bytes to 16-bit samples.
		int played = bytesPlayed.stream().mapToInt(Integer::intValue).sum() / 2;
		// The delta allows two blocks of SoundTouch's default 441 frames.
		assertEquals(recorded / 1.5, played, 2 * 441);
	}

	@Test
	public void listeningRules() throws Exception {
		toGameScreen();
		// nothing starts while a sound plays or help shows
		AudioThread.isAnySoundPlaying = true;
		// Gives the recording thread time to see the flag before loud input arrives.
		Thread.sleep(100);
		// At about 2 ms a read, 500 ms takes some 250 reads, so 1000 outlast the wait.
		mic.loudReads = 1000;
		Thread.sleep(500);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());
		GameScreen.state = GameScreen.GameState.Help;
		AudioThread.isAnySoundPlaying = false;
		Thread.sleep(500);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());

		// quiet input never starts it
		mic.loudReads = 0;
		GameScreen.state = GameScreen.GameState.Running;
		int reads = mic.reads;
		waitUntil(() -> mic.reads > reads + 20);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());

		// digital silence neither, and it goes on listening
		mic.silent = true;
		int silentReads = mic.reads;
		waitUntil(() -> mic.reads > silentReads + 20);
		assertEquals(Consts.BLINK, GameScreen.getCurrAnimId());
		mic.loudReads = 3;
		waitUntil(() -> mic.anims.contains(Consts.START_LISTEN));
	}
}
