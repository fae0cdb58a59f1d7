/*
 * Creates music, PCM output devices and microphone recorders for the game.
 */
package com.belvalix.framework;

public interface Audio {
	public Music newMusic(String fileName);

	public AudioDevice newAudioDevice(int samplingRate, boolean isMono);

	public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono);
}
