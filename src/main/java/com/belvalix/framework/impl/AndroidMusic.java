/*
 * Plays one asset through a MediaPlayer prepared synchronously in the constructor; any setup
 * failure becomes a RuntimeException. When playback ends it clears the shared
 * AudioThread.isAnySoundPlaying flag.
 */
package com.belvalix.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.belvalix.framework.Music;
import com.belvalix.ladybug.AudioThread;

public class AndroidMusic implements Music, OnCompletionListener {
	MediaPlayer mediaPlayer;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
					assetDescriptor.getStartOffset(), assetDescriptor.getLength());
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(this);
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load music", e);
		}
	}

	@Override
	public void play() {
		// A call while already playing does nothing, so repeated triggers do not restart the clip.
		if (!mediaPlayer.isPlaying())
			mediaPlayer.start();
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		//声音播完，录音线程可以继续听
		AudioThread.isAnySoundPlaying = false;
	}
}
