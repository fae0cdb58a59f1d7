/*
 * Wraps a microphone AudioRecord producing 16-bit PCM. Callers size their arrays from getBuffSize,
 * call startRecord once, then read into those arrays; dispose stops and releases the recorder.
 */
package com.belvalix.framework.impl;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.belvalix.framework.AudioRecorder;

public class AndroidAudioRecorder implements AudioRecorder {
	AudioRecord recorder;
	int buffSize;

	public AndroidAudioRecorder(int samplingRate, boolean isMono) {
		int channelConfig = isMono ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
		// getMinBufferSize reports bytes, so the stored value is the platform minimum in bytes,
		// not samples.
		buffSize = AudioRecord.getMinBufferSize(samplingRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
		//每次读 buffSize 个 16 位样本
		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, samplingRate, channelConfig,
				AudioFormat.ENCODING_PCM_16BIT, buffSize * 2);
	}

	@Override
	public int getBuffSize() {
		return buffSize;
	}

	@Override
	public void startRecord() {
		recorder.startRecording();
	}

	@Override
	public void read(short[] samples, int offset, int numSamples) {
		// The sample count AudioRecord returns is not passed on to the caller.
		recorder.read(samples, offset, numSamples);
	}

	@Override
	public void dispose() {
		recorder.stop();
		recorder.release();
	}
}
