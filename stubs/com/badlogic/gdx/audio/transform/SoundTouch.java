// Stand-in for libgdx's SoundTouch wrapper (native in the real library), written in plain Java: raises the pitch by
// resampling with linear interpolation and sets the length by repeating or dropping short blocks.
package com.badlogic.gdx.audio.transform;

import java.util.Arrays;

public class SoundTouch {
	private int channels = 1;
	private int blockFrames = 441;
	private float tempo = 1;
	private float pitch = 1;
	private short[] input = new short[0];
	private int inputFrames;
	private int outputFrames;

	public void setChannels(int channels) {
		this.channels = channels;
	}

	public void setSampleRate(int sampleRate) {
		// blocks of 10 ms
		blockFrames = Math.max(1, sampleRate / 100);
	}

	public void setTempo(float tempo) {
		this.tempo = tempo;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public void clear() {
		inputFrames = 0;
		outputFrames = 0;
	}

	public void putSamples(short[] samples, int offset, int numSamples) {
		int needed = inputFrames * channels + numSamples;
		if (needed > input.length)
			input = Arrays.copyOf(input, Math.max(needed, input.length * 2));
		System.arraycopy(samples, offset, input, inputFrames * channels, numSamples);
		inputFrames += numSamples / channels;
	}

	/** Hands out up to maxSamples of the processed sound; returns how many, 0 when nothing is left. */
	public int receiveSamples(short[] samples, int offset, int maxSamples) {
		int count = 0;
		while (count + channels <= maxSamples) {
			// each output block starts where the tempo puts it and is read at the pitch's rate
			int block = outputFrames / blockFrames;
			// Blocks are joined end to end, without the overlap and crossfade SoundTouch uses, so
			// block edges can click.
			double position = (double) block * blockFrames * tempo + (outputFrames - block * blockFrames) * pitch;
			int frame = (int) position;
			if (frame >= inputFrames)
				break;
			int next = Math.min(frame + 1, inputFrames - 1);
			double weight = position - frame;
			for (int c = 0; c < channels; c++) {
				double value = input[frame * channels + c] * (1 - weight) + input[next * channels + c] * weight;
				samples[offset + count++] = (short) Math.round(value);
			}
			outputFrames++;
		}
		return count;
	}
}
