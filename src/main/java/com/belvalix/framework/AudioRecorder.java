/*
 * Captures 16-bit samples: query buffer size, start recording, read repeatedly, then dispose.
 */
package com.belvalix.framework;

public interface AudioRecorder {
	public int getBuffSize();

	public void startRecord();

	public void read(short[] samples, int offset, int numSamples);

	public void dispose();
}
