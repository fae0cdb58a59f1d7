/*
 * Central constants for the app: animation ids used as switch labels and as array indices, frame
 * counts per animation, timing values in seconds, and screen layout values. The time and frameNum
 * arrays are sized by animNum and hold zeros until filled. The layout fields that lack final are
 * mutable and keep their defaults here.
 */
package com.belvalix.ladybug;

public class Consts {
	public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";

	/**
	 * The ids double as indexes into time and frameNum, so they must stay contiguous from 0 to
	 * animNum - 1 (17).
	 */
	public static final int BLINK = 0;
	public static final int BELLY = 1;
	public static final int HEAD = 2;
	public static final int MOUTH = 3;
	public static final int LEFT_FACE = 4;
	public static final int RIGHT_FACE = 5;
	public static final int LEFT_FOOT = 6;
	public static final int RIGHT_FOOT = 7;

	public static final int DANCE = 8;
	public static final int FLY = 9;
	public static final int STARS = 10;
	public static final int FLING = 11;
	/**
	 * START_LISTEN is the id AudioThread sets on loud input, and TALK the one it sets during loud
	 * replay.
	 */
	public static final int START_LISTEN = 12;
	public static final int LISTENING = 13;
	public static final int END_LISTEN = 14;
	public static final int TALK = 15;
	public static final int EATLEAF = 16;
	public static final int HEART = 17;
	
	public static final int FLING_W = 150;
	public static final int FLING_H = 240;
	public static final int FLING_X = 86;
	public static final int FLING_Y = 111;

	/**
	 * Seconds per frame; Animation and FrameCache divide elapsed time by a value like this to get
	 * a frame index.
	 */
	public static final float FRAME_DURATION = 0.13f;
	public static final float TALK_FRAME_DURATION = 0.10f;
	public static final int AD_TIME = 15;
	public static final float BELLY_START_NOTOUCH = 0.390f;
	public static final float BELLY_END_NOTOUCH = 8.320f;
	public static final float HEAD_START_NOTOUCH = 0.13f;
	public static final float HEAD_END_NOTOUCH = 3.9f;

	/**
	 * Must equal the number of animation ids (18), since each id indexes time and frameNum.
	 */
	public static final int animNum = 18;
	public static final float time[] = new float[animNum];
	/**
	 * All zero here; FrameCache loads no frames for an animation whose entry is still 0, because
	 * it stops loading at this count.
	 */
	public static final int frameNum[] = new int[animNum];

	/**
	 * Per-animation frame counts, listed in id order.
	 */
	public static final int blinkNum = 27;
	
	public static final int bellyNum = 33;
	
	public static final int headNum = 25;

	public static final int mouthNum = 21;
	
	public static final int leftFaceNum = 17;
	
	public static final int rightFaceNum = 17;
	
	public static final int leftFootNum = 18;
	
	public static final int rightFootNum = 18;
	
	public static final int danceNum = 27;
	
	public static final int flyNum = 17;

	public static final int starsNum = 42;

	public static final int flingNum = 25;
	
	public static final int startListenNum = 5;

	public static final int listeningNum = 20;
	
	public static final int endListenNum = 10;
		
	public static final int talkNum = 5;
	
	public static final int eatLeafNum = 72;
	
	public static final int heartNum = 56;

	/**
	 * Mutable layout values, 0 until assigned.
	 */
	public static int bScenceBgX;
	public static int bScenceBgY;
	public static int bScenceSwitchW;
	public static int bScenceSwitchH;
	public static int bScenceSwitchX;
	public static int bScenceSwitchY;
	public static int bQuitX;
	public static int bQuitY;
	public static int bQuitW;
	public static int bQuitH;
	public static int bHelpW;
	public static int bHelpH;

	/**
	 * Positions for up to five animation buttons.
	 */
	public static int[] animButtonX = new int[5];
	public static int[] animButtonY = new int[5];
	public static int animButtonW;
	public static int animButtonH;
	public static int bInterval = 20;
	public static int bHelpX = 5;
	public static int bHelpY = 5;
	/**
	 * Also sizes Assets.bg.
	 */
	public static final int BG_NUM = 5;

	public static final int PERSENT_LEVEL = 10000;
	public static final int PERSENT = 3;
	
}
