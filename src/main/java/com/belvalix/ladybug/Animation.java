/*
 * Maps elapsed time to one of a fixed set of Pixmap frames, each shown for frameDuration seconds,
 * either stopping at the last frame or wrapping around.
 */
package com.belvalix.ladybug;

import com.belvalix.framework.Pixmap;

public class Animation {
	public static final int ANIMATION_LOOPING = 0;
	public static final int ANIMATION_NONLOOPING = 1;

	final float frameDuration;
	final Pixmap[] keyFrames;

	public Animation (float frameDuration, Pixmap... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public Pixmap getKeyFrame (float stateTime, int mode, int frameNum) {
		// Truncating division gives the frame index: for example, stateTime 0.30 with
		// frameDuration 0.13 gives frame 2.
		int frameNumber = (int)(stateTime / frameDuration);
		if (mode == ANIMATION_NONLOOPING) {
			// stop on the last frame
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		} else {
			// Wraps by the caller's frameNum rather than by the array length, so frameNum must not
			// exceed keyFrames.length.
			frameNumber = frameNumber % frameNum;
		}

		return keyFrames[frameNumber];
	}
}
