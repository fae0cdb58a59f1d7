/*
 * Streams 16-bit PCM sample arrays to output until dispose releases it.
 */
package com.belvalix.framework;

public interface AudioDevice {
	public void writeSamples(short[] samples, int offset, int numSamples);

	public void dispose();
}
