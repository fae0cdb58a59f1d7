/*
 * Base activity that wires the framework together. onCreate builds one 320x480 RGB565 frame buffer
 * that both the render view and the graphics object share. It points input at the render view and
 * takes the first screen from the subclass. Lifecycle callbacks drive the render thread and the
 * current screen.
 */
package com.belvalix.framework.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belvalix.framework.Audio;
import com.belvalix.framework.Game;
import com.belvalix.framework.Graphics;
import com.belvalix.framework.Input;
import com.belvalix.framework.Screen;
import com.belvalix.ladybug.R;

public abstract class AndroidGame extends Activity implements Game {
	//帧缓冲大小，触摸坐标都换算到这个大小
	public static final int FRAME_WIDTH = 320;
	public static final int FRAME_HEIGHT = 480;

	AndroidFastRenderView renderView;
	Graphics graphics;
	Audio audio;
	Input input;
	Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Config.RGB_565);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		((ViewGroup) findViewById(R.id.lunar)).addView(renderView);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		input = new AndroidInput(this, renderView, FRAME_WIDTH, FRAME_HEIGHT);
		audio = new AndroidAudio(this);
		screen = getStartScreen();
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		// The screen resumes before the loop thread starts, so the first update sees a resumed
		// screen.
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The loop thread is joined before the screen pauses, so no update runs on a paused
		// screen.
		renderView.pause();
		screen.pause();

		// Only a finishing activity disposes its screen; an ordinary pause keeps it.
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");

		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		// The new screen runs once with zero elapsed time before the loop thread sees it.
		screen.update(0);
		this.screen = screen;
	}

	public Screen getCurrentScreen() {
		return screen;
	}
}
