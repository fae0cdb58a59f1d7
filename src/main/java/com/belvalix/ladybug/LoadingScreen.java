/*
 * Shows a logo for about three seconds. By then its constructor has synchronously loaded every
 * image, sound and audio device into Assets, recorded animation frame counts and durations, and
 * computed button geometry into Consts. GameScreen's hit tests and drawing read those Consts
 * values, so this screen must run first. update then replaces it with a new GameScreen, after
 * setCurrAnimId(0) has reset the shared animation state.
 */
package com.belvalix.ladybug;

import android.app.Activity;

import com.badlogic.gdx.audio.transform.SoundTouch;
import com.belvalix.framework.Game;
import com.belvalix.framework.Graphics;
import com.belvalix.framework.Screen;

public class LoadingScreen extends Screen {
	float logoTime;
	Activity context;

	public LoadingScreen(Game game, Activity context) {
		super(game);
		this.context = context;
		// All loading finishes before the first present, so the logo appears only once everything
		// is in memory.
		init();
	}

	public void init() {
		Graphics g = game.getGraphics();
		loadBg(g);
		Assets.logo = g.newPixmap("logo.png", Graphics.PixmapFormat.RGB565);
		Assets.bScenceSwitch = g.newPixmap("buttons/scenceSwitch.png", Graphics.PixmapFormat.RGB565);
		Assets.bScenceSwitchPressed = g.newPixmap("buttons/scenceSwitchPressed.png", Graphics.PixmapFormat.RGB565);
			Assets.bScenceBg = g.newPixmap("buttons/scenceBg.png", Graphics.PixmapFormat.RGB565);
		Assets.bHelp = g.newPixmap("buttons/helpB.png", Graphics.PixmapFormat.RGB565);
		Assets.imgHelp = g.newPixmap("help.png", Graphics.PixmapFormat.RGB565);
		Assets.bQuit = g.newPixmap("buttons/quit.png", Graphics.PixmapFormat.RGB565);

		loadAnimButton(g);
		
		// Each call records an animation's frame count and total duration; listening is given a
		// literal 5 frames.
		loadArrayData(Consts.BLINK, Consts.blinkNum);

		loadArrayData(Consts.BELLY, Consts.bellyNum);
		loadArrayData(Consts.HEAD, Consts.headNum);
		loadArrayData(Consts.MOUTH, Consts.mouthNum);
		loadArrayData(Consts.LEFT_FACE, Consts.leftFaceNum);
		loadArrayData(Consts.RIGHT_FACE, Consts.rightFaceNum);
		loadArrayData(Consts.LEFT_FOOT, Consts.leftFootNum);
		loadArrayData(Consts.RIGHT_FOOT, Consts.rightFootNum);
		loadArrayData(Consts.DANCE, Consts.danceNum);
		loadArrayData(Consts.FLY, Consts.flyNum);
		loadArrayData(Consts.STARS, Consts.starsNum);
		loadArrayData(Consts.FLING, Consts.flingNum);
		loadArrayData(Consts.START_LISTEN, Consts.startListenNum);
		loadArrayData(Consts.LISTENING, 5);
		loadArrayData(Consts.END_LISTEN, Consts.endListenNum);
		loadArrayData(Consts.TALK, Consts.talkNum);
		loadArrayData(Consts.EATLEAF, Consts.eatLeafNum);
		loadArrayData(Consts.HEART, Consts.heartNum);
		
		// Load the sounds
		Assets.headSound       = game.getAudio().newMusic("sounds/head.wav");
		Assets.mouthSound      = game.getAudio().newMusic("sounds/mouth.wav");
		Assets.bellySound      = game.getAudio().newMusic("sounds/belly.wav");
		Assets.leftFaceSound   = game.getAudio().newMusic("sounds/leftFace.wav");
		Assets.rightFaceSound  = game.getAudio().newMusic("sounds/rightFace.wav");
		Assets.leftFootSound   = game.getAudio().newMusic("sounds/leftFoot.wav");
		Assets.rightFootSound  = game.getAudio().newMusic("sounds/rightFoot.wav");
		Assets.danceSound      = game.getAudio().newMusic("sounds/dance.wav");
		Assets.flySound        = game.getAudio().newMusic("sounds/fly.wav");
		Assets.starsSound      = game.getAudio().newMusic("sounds/stars.wav");
		Assets.flingSound      = game.getAudio().newMusic("sounds/fling.wav");
		Assets.eatLeafSound    = game.getAudio().newMusic("sounds/eatLeaf.wav");
		Assets.heartSound      = game.getAudio().newMusic("sounds/heart.wav");

		Assets.device = game.getAudio().newAudioDevice(44100, true);
		Assets.recorder = game.getAudio().newAudioRecorder(44100, true);
		Assets.soundTouch = new SoundTouch();
		
		System.loadLibrary("gdx");
		
		// The scene switch sits 15 px in from the right edge and 5 px from the top. Its background
		// panel is right-aligned directly below it.
		Consts.bScenceSwitchX = g.getWidth() - Assets.bScenceSwitch.getWidth() - 15;
		Consts.bScenceSwitchY = 5;
		Consts.bScenceSwitchW = Assets.bScenceSwitch.getWidth();
		Consts.bScenceSwitchH = Assets.bScenceSwitch.getHeight();
		
		Consts.bScenceBgX     = g.getWidth() - Assets.bScenceBg.getWidth();
		Consts.bScenceBgY = Consts.bScenceSwitchY + Consts.bScenceSwitchH;
		
		Consts.bHelpW         = Assets.bHelp.getWidth();
		Consts.bHelpH         = Assets.bHelp.getHeight();
	
		Consts.bQuitW         = Assets.bQuit.getWidth();
		Consts.bQuitH 		  = Assets.bQuit.getHeight();
		// The quit button sits 5 px from the right edge and the top; updatePaused hit-tests
		// against these values.
		Consts.bQuitX         = g.getWidth() - Consts.bQuitW - 5;
		Consts.bQuitY         = 5;
		
		// Resets the shared animation id, timer and finished flag before GameScreen starts.
		GameScreen.setCurrAnimId(0);
	}
	private void loadAnimButton(Graphics g) {
		// Ten images are loaded. Indexes 0 to 4 are the normal buttons; 5 to 9 are the pressed
		// ones that GameScreen selects by specAnimButtonId.
		for(int i = 0 ;i < 10 ; i++){
			Assets.animButton[i] = g.newPixmap("buttons/animB" + i + ".png", Graphics.PixmapFormat.RGB565);
		}
		
		// Every button is sized from the first image.
		Consts.animButtonW = Assets.animButton[0].getWidth();
		Consts.animButtonH = Assets.animButton[0].getHeight();
		
		// The gap is a quarter of the button height.
		Consts.bInterval = Consts.animButtonH >> 2;
		
		//五个按钮在右侧垂直居中排列
		for(int i = 0 ;i < GameScreen.animButtonSwitch.length ;i++){
			// Buttons are flush with the right edge.
			Consts.animButtonX[i] = g.getWidth() - Consts.animButtonW;
			// Centres the stack of five buttons and four gaps vertically, then adds 5 px. For
			// example, height 48 gives gap 12 and a stack of 288. On a 480 px screen, (480 - 288)
			// >> 1 = 96, plus 5 = 101, so buttons start at y 101, 161, 221, 281 and 341.
			Consts.animButtonY[i] = ((g.getHeight() - (Consts.animButtonH * 5 + Consts.bInterval * 4)) >> 1) + 5 
				+ (Consts.animButtonH + Consts.bInterval) * i;
		}
	}

	private void loadBg(Graphics g) {
		// Loads Consts.BG_NUM backgrounds, which bounds the scenceId GameScreen may draw.
		for(int i = 0 ;i < Consts.BG_NUM ;i++){
			Assets.bg[i] = g.newPixmap("animations/bg/bg"+ i + ".png", Graphics.PixmapFormat.RGB565);
		}
	}

	/**
	 * 动画框架的核心数据
	 * @param i 动画ID
	 * @param j 帧数
	 */
	private void loadArrayData(int i, int j) {
		// The total time is frames × FRAME_DURATION; for example, 10 frames at 0.1 s give 1 s.
		Consts.frameNum[i] = j;
		Consts.time[i] = j * Consts.FRAME_DURATION;
	}

	@Override
	public void update(float deltaTime) {
		// 定时器，只在这里用到，要根据具体情况改
		logoTime += deltaTime;
		// logoTime counts from construction. Once it passes 3 s, update swaps in a GameScreen,
		// whose constructor starts the audio thread.
		if (logoTime > 3) {
			game.setScreen(new GameScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		// Nothing is drawn while Assets.logo is null.
		if (Assets.logo != null) {
			g.drawPixmap(Assets.logo, 0, 0);
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
