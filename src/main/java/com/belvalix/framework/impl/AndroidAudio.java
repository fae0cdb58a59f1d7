/*
 * Android backend for Audio. The constructor keeps the activity's asset manager. newMusic opens an
 * asset file descriptor and gives it to AndroidMusic. The device and recorder factories construct
 * the matching Android wrappers.
 */
package com.belvalix.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;

import com.belvalix.framework.Audio;
import com.belvalix.framework.AudioDevice;
import com.belvalix.framework.AudioRecorder;
import com.belvalix.framework.Music;

import java.io.IOException;

public class AndroidAudio implements Audio {
	AssetManager assets;

	public AndroidAudio(Activity activity) {
		// Hardware volume keys then adjust the music stream while this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
	}

	@Override
	public Music newMusic(String fileName) {
		// The descriptor is closed when the try block ends, after AndroidMusic has handed it to
		// the player, and a missing asset becomes an unchecked exception naming the file.
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
		}
	}

	@Override
	public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
		return new AndroidAudioDevice(samplingRate, isMono);
	}

	@Override
	public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
		return new AndroidAudioRecorder(samplingRate, isMono);
	}
}
