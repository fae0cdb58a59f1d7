/*
 * Holds the app's shared media in static fields: background and button pixmaps, one Music clip per
 * touchable animation, and the audio device, recorder and SoundTouch processor that AudioThread
 * copies in its constructor. playMusic maps an animation id from Consts to its clip and raises the
 * flag that pauses voice capture. Apart from the arrays, every field starts null and must be
 * assigned before playMusic or AudioThread uses it.
 */
package com.belvalix.ladybug;

import com.badlogic.gdx.audio.transform.SoundTouch;
import com.belvalix.framework.AudioDevice;
import com.belvalix.framework.AudioRecorder;
import com.belvalix.framework.Music;
import com.belvalix.framework.Pixmap;
import com.belvalix.framework.Sound;

public class Assets {

	/**
	 * Sized by Consts.BG_NUM (5); its slots start null.
	 */
	public static Pixmap[] bg = new Pixmap[Consts.BG_NUM];
	
	public static Pixmap bScenceBg;
	public static Pixmap bScenceSwitch;
	public static Pixmap bScenceSwitchPressed;
	public static Pixmap imgHelp;
	public static Pixmap bHelp;
	public static Pixmap bQuit;
	public static Pixmap logo;
	
	/**
	 * Ten slots, each null until assigned.
	 */
	public static Pixmap[] animButton = new Pixmap[10];
	
	public static Music bellySound;
	public static Music headSound;
	public static Music mouthSound;
	public static Music leftFaceSound;
	public static Music rightFaceSound;
	public static Music leftFootSound;
	public static Music rightFootSound;
	public static Music danceSound;
	public static Music flySound;
	public static Music starsSound;
	public static Music flingSound;
	
	public static Music eatLeafSound;
	public static Music heartSound;

	/**
	 * AudioThread's constructor reads these three, so they must be non-null before that thread is
	 * built.
	 */
	public static AudioDevice device;
	public static AudioRecorder recorder;
	public static SoundTouch soundTouch;
	
	public static void playSound(Sound sound){
		sound.play(1f);
	}
	
	/**
	 * Sets isAnySoundPlaying before starting the clip, so AudioThread's loop sleeps instead of
	 * recording the app's own playback. Ids with no clip (BLINK, the three listen states and TALK)
	 * still set the flag but play nothing.
	 */
	public static void playMusic(int animId){
		AudioThread.isAnySoundPlaying=true;
		switch (animId)
		{

			case Consts.BELLY :
				bellySound.play();
				break;

			case Consts.HEAD :
				headSound.play();
				break;

			case Consts.MOUTH :
				mouthSound.play();
				break;

			case Consts.LEFT_FACE :
				leftFaceSound.play();
				break;

			case Consts.RIGHT_FACE :
				rightFaceSound.play();
				break;

			case Consts.LEFT_FOOT :
				leftFootSound.play();
				break;

			case Consts.RIGHT_FOOT :
				rightFootSound.play();
				break;

			case Consts.DANCE :
				danceSound.play();
				break;

			case Consts.FLY :
				flySound.play();
				break;

			case Consts.STARS :
				starsSound.play();
				break;

			case Consts.FLING :
				flingSound.play();
				break;

			case Consts.EATLEAF :
				eatLeafSound.play();
				break;
				
			case Consts.HEART :
				heartSound.play();
				break;

			default :
				break;

		}
	}
}
