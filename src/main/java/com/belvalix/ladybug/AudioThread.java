/*
 * Runs a record-and-replay voice loop on a background thread: it reads microphone buffers and
 * measures their level in decibels. A loud buffer while the idle BLINK animation shows starts
 * feeding audio into SoundTouch until the input stays quiet; the faster, higher result is then
 * played back under the talk animation. Static flags and GameScreen's animation id coordinate it
 * with the game, and stopThread ends the loop, after which the recorder and device are disposed.
 */
package com.belvalix.ladybug;

import android.content.Context;

import com.badlogic.gdx.audio.transform.SoundTouch;
import com.belvalix.framework.AudioDevice;
import com.belvalix.framework.AudioRecorder;

import java.math.BigDecimal;

public class AudioThread extends Thread {

	/**
	 * Calibrated level above which input counts as voice: it starts a capture, refreshes the quiet
	 * countdown and selects TALK during replay.
	 */
	private static final double SPL_REC = 98.0;
	private static final double SPL_1 = 105.0;
	private static final double SPL_2 = 110.0;
	private static final double SPL_3 = 115.0;
	/**
	 * Reference value for the decibel ratio and also its floor, so a silent buffer gives 0 dB
	 * before calibration.
	 */
	private static final double P0 = 0.000002;
	private static final int CALIB_DEFAULT = -80;
	/**
	 * Number of consecutive quiet buffers allowed before a capture ends.
	 */
	private static int REC_DEL_TIME = 20;
	
	public static boolean isJimmyPlaying = false;
	public static boolean recordSwitch = true;
	public static boolean isAnySoundPlaying = false;

	
	private volatile int BUFFSIZE = 0;
	private int caliberationValue = CALIB_DEFAULT;
	private int recordDelayTimer = REC_DEL_TIME;
	private boolean isStartRecord = false;

	private volatile boolean isRunning;
	
	AudioRecorder recorder = null;
	AudioDevice device = null;
	SoundTouch soundTouch;
	Context mContext  = null;

	String PREFS_NAME = "SPLMETER";

	public AudioThread() {
		caliberationValue = CALIB_DEFAULT;
		isRunning = true;
		recorder = Assets.recorder;
		device = Assets.device;

		soundTouch = Assets.soundTouch;
		// Mono 44.1 kHz input, with tempo and pitch both scaled by 1.5, so replay is faster and
		// higher than the recorded voice.
		soundTouch.setChannels(1);
		soundTouch.setSampleRate(44100);
		soundTouch.setTempo(1.5f);
		soundTouch.setPitch(1.5f);
		
		BUFFSIZE = recorder.getBuffSize();
	}
	public void startThread()
	{
		isRunning = true;
		this.start();
	}
	public void stopThread()
	{
		isRunning = false;
	}

	public void run() {


		try {
			recorder.startRecord();
			// process data
			while (isRunning)
			{
				// wait while a sound is playing or help is shown
				if(isAnySoundPlaying || GameScreen.state == GameScreen.GameState.Help){
					// Polls every 400 ms; capture resumes only once isAnySoundPlaying is false
					// again, which this class never sets.
					sleep(400);
				}
				else
				{

					// Snapshot of the volatile size so that one pass uses a single buffer length.
					final int SIZE = BUFFSIZE;

					// capture sound
					short[] tempBuffer = new short[SIZE];
					recorder.read(tempBuffer, 0, SIZE);

					double splValue = getSPL(tempBuffer, SIZE);

					// Only the idle BLINK state can start a capture; for example, a buffer
					// measuring 101 dB switches to START_LISTEN and arms the countdown.
					if(GameScreen.getCurrAnimId() == Consts.BLINK && splValue > SPL_REC){
						isStartRecord = true;
						recordDelayTimer = REC_DEL_TIME;
						GameScreen.setCurrAnimId(Consts.START_LISTEN);
					}

					// Drops samples left from an earlier pass so replay holds only this capture.
					soundTouch.clear();

					while(isStartRecord && recordSwitch){
						// stop recording as soon as another sound starts playing
						if (isAnySoundPlaying) {
							recordDelayTimer = 0;
							isStartRecord = false;
							break;
						}
						
						// The current buffer is queued before the next read, so the loud buffer
						// that triggered capture is kept.
						soundTouch.putSamples(tempBuffer, 0, SIZE);

						recorder.read(tempBuffer, 0, SIZE);

						// Each loud buffer restores the full count of 20, and each quiet one
						// subtracts 1, so capture ends after 20 quiet buffers in a row.
						if(getSPL(tempBuffer, SIZE) > SPL_REC)
							recordDelayTimer = REC_DEL_TIME;
						else
							--recordDelayTimer;

						if(recordDelayTimer <= 0){
							isStartRecord = false;
							isJimmyPlaying = false;
						}
					}
					
					boolean isFinishPlayBack = false;
					while (true) {
						int readSamplesCount = soundTouch.receiveSamples(tempBuffer, 0, SIZE);

						// Replay stops when SoundTouch has no more output, or when isJimmyPlaying
						// is set or recordSwitch is cleared.
						if (readSamplesCount <= 0 || isJimmyPlaying || !recordSwitch) {
							break;
						}
						
						//Change Jimmy Talk by the dB of user's Voice
						setTalkBySPL(getSPL(tempBuffer, SIZE));

						device.writeSamples(tempBuffer, 0, readSamplesCount);
						isFinishPlayBack = true;
					}
					// Returns to the idle animation only if at least one block was played.
					if(isFinishPlayBack)
						GameScreen.setCurrAnimId(Consts.BLINK);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reached after the loop ends or an exception escapes it; release happens on this thread.
		if(recorder != null){
			recorder.dispose();
			device.dispose();
		}
	}
	/**
	 * Rounds half up using the decimal string form: 98.005 to 2 places gives 98.01.
	 */
	public double round(double value, int decimalPlace)
	{
		BigDecimal bd = new BigDecimal(Double.toString(value));
		return bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Takes the root-mean-square of the samples, converts it to decibels against P0, adds the
	 * calibration offset of -80 and rounds to two places. For example, RMS 1000 gives
	 * 20*log10(1000/0.000002) ≈ 173.98, which becomes 93.98 after the offset and stays below
	 * SPL_REC.
	 */
	private double getSPL(short data[], int size)
	{
		double pressure = 0;
		for (int i = 0; i < size-1; i ++) {
			// The square is computed in int; 32768 squared still fits.
			pressure += data[i] * data[i];
		}
		pressure = Math.sqrt(pressure / size);
		double db = 20 * Math.log10(Math.max(pressure, P0) / P0);
		db += caliberationValue;
		db = round(db, 2);
		return db;
	}

	/**
	 * Only loud replayed blocks switch to TALK; quieter ones leave the current id unchanged.
	 */
	private void setTalkBySPL(double spl){
		if(spl > SPL_REC) 
			GameScreen.setCurrAnimId(Consts.TALK);
	}

	public static void setRecordSwitch(boolean rs) {
		recordSwitch = rs;
	}


}
