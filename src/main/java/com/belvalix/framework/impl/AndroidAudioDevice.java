/*
 * Plays 16-bit PCM through a streaming AudioTrack started in the constructor, so samples are heard
 * as soon as writeSamples passes them on; dispose stops and releases the track.
 */
package com.belvalix.framework.impl;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.belvalix.framework.AudioDevice;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AndroidAudioDevice implements AudioDevice {
	AudioTrack track;

	public AndroidAudioDevice(int samplingRate, boolean isMono) {
		int channelConfig = isMono ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
		// The track gets the smallest buffer the platform allows for this rate and channel layout,
		// keeping playback latency low.
		int minSize = AudioTrack.getMinBufferSize(samplingRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
		track = new AudioTrack(AudioManager.STREAM_MUSIC, samplingRate, channelConfig,
				AudioFormat.ENCODING_PCM_16BIT, minSize, AudioTrack.MODE_STREAM);
		track.play();
	}

	@Override
	public void writeSamples(short[] samples, int offset, int numSamples) {
		//16 位样本按本机字节序写出
		ByteBuffer bytes = ByteBuffer.allocate(numSamples * 2).order(ByteOrder.nativeOrder());
		bytes.asShortBuffer().put(samples, offset, numSamples);
		// The length is in bytes, two per sample; e.g. 512 samples become a 1024-byte write.
		track.write(bytes.array(), 0, numSamples * 2);
	}

	@Override
	public void dispose() {
		track.stop();
		track.release();
	}
}
