/*
 * Runs the main interactive screen. Each update drains touch input and hit-tests it against the
 * right-hand animation buttons, the scene-switch and help buttons, and fixed regions of the
 * character, then restarts the matching animation and sound through setCurrAnimId. When a
 * non-looping animation reports it has finished, play falls back to the idle blink. present draws
 * the background chosen by scenceId, the current frame fetched from FrameCache at animTime, and
 * the buttons on top. Animation id, timer, finished flag and state are static, so other classes
 * reach them without an instance; Help shows a help image until its quit button is tapped.
 */
package com.belvalix.ladybug;

import android.content.res.AssetManager;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.belvalix.framework.Game;
import com.belvalix.framework.Graphics;
import com.belvalix.framework.Input;
import com.belvalix.framework.Pixmap;
import com.belvalix.framework.Screen;

import java.util.List;
import java.util.Random;

/**
 * 核心
 */
public class GameScreen extends Screen {

	/**
	 * 场景切换开关和动画按钮开关。
	 * 按钮动画的播放由 isPlayingSpecAnim 控制。
	 */
	public static boolean isScenceSwitchOpen = false;
	/**
	 * Its length sets how many animation buttons LoadingScreen lays out and drawAnimButtons draws.
	 */
	public static boolean[] animButtonSwitch = new boolean[5];
	//是否为按钮动画播放
	public static boolean isPlayingSpecAnim = false;
	//是否当前动画播放完毕
	public static boolean isCurrAnimFinished = false;
	//请注意这个 id 的值，和 assets 里的 bg数组的下标一样的用法 
	public static int scenceId = 0;
	//开屏id，默认第一屏
	
	private static int currAnimId = 0;
	/**
	 * Seconds since setCurrAnimId last started an animation. FrameCache uses it to pick the frame,
	 * and isInNoTouchFrames compares it to the belly no-touch window.
	 */
	private static float animTime = 0; 
	//关键时间参数
	private static float adTime = 0;
	//广告计时，15秒后打开应用推荐目录
	public static int specAnimButtonId; 
	//按钮动画id
	
	AssetManager assets;
	
	public static Graphics g;
	private Random random;
	/**
	 * Stays true until the catalog has been opened once. Clearing it stops adTime from growing, so
	 * the catalog opens a single time per GameScreen instance.
	 */
	private boolean isAdShow = true;
	/**
	 * Flipped before each face-button press. Starting at true, the first press plays the
	 * right-face animation, and later presses alternate.
	 */
	private boolean isLeftFace = true;
	//判断点击虫子脸部时是否向左歪头
	private int pokeHeadTimes = 0;

	//滑动框架
	public static ScrollView scrollView;
	public static ViewGroup contentView;
	//左右两边的按钮
	public static ImageButton imageButton0;
	public static ImageButton imageButton1;
	public static ImageButton imageButton2;
	public static ImageButton imageButton3;
	public static ImageButton imageButton4;
	public static FrameCache frameCache;
	public static AudioThread audioThread;

	enum GameState {
		Running, Paused, Help
	}

	/**
	 * Static, so the Running/Help state outlives any one GameScreen instance. Paused has no update
	 * or draw branch and freezes the screen.
	 */
	public static GameState state = GameState.Running;
	

	public GameScreen(Game game) {
		super(game);

		g = game.getGraphics();
		// The audio thread starts with the screen and is stopped only in dispose.
		audioThread = new AudioThread();
		audioThread.startThread();
		frameCache = FrameCache.getInstance();
		random = new Random();
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Help)
			updatePaused(touchEvents);
	}

	private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {
		animTime += deltaTime;
		// adTime grows only while isAdShow is true. Once it passes Consts.AD_TIME, it is reset,
		// isAdShow is cleared and the catalog opens, so this fires once.
		if(isAdShow){
			adTime += deltaTime;
		}
		//十五秒后打开应用推荐目录
		if(adTime > Consts.AD_TIME){
			adTime = 0;
			isAdShow = false;
			// Uses the AppCircle that Ladybug fetches in onStart, so onStart must have run before
			// the timer expires.
			Ladybug.appCircle.openCatalog(Ladybug.context, Consts.FLURRY_ID);
		}

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			//类型 3 的触摸事件播放 fling 动画
			if(event.type == 3){
				Assets.playMusic(Consts.FLING);
				setCurrAnimId(Consts.FLING);
				AudioThread.setRecordSwitch(false);
			}
			
			//按下
			if (event.type == 0) {
				touchButton(event);
				if(!isInNoTouchFrames()){
					touchActor(event);
				}
			}
		}
		
		// Input is handled before this check. A press above has just cleared isCurrAnimFinished
		// through setCurrAnimId, so its fresh animation is not cut short in the same frame.
		switch (currAnimId) {
		//循环播放的动画
		case Consts.BLINK:
		case Consts.LISTENING:
		case Consts.END_LISTEN:
		case Consts.TALK:
			break;
		
		//按钮动画播完后回到待机
		case Consts.LEFT_FACE:
		case Consts.RIGHT_FACE:
		case Consts.DANCE:
		case Consts.FLY:
		case Consts.EATLEAF:
		case Consts.HEART:
			// Clearing isPlayingSpecAnim stops drawAnimButtons from drawing the pressed image.
			if(isCurrAnimFinished){
				isPlayingSpecAnim = false;
				setCurrAnimId(Consts.BLINK);
				AudioThread.setRecordSwitch(true);
			}
			break;
		
		//倾听虫子播音
		case Consts.START_LISTEN:
			// START_LISTEN chains into LISTENING without changing the record switch.
			if(isCurrAnimFinished){
				setCurrAnimId(Consts.LISTENING);
			}
			break;
			
		//其他都播完回到定时闪动
		default:
			if(isCurrAnimFinished){
				setCurrAnimId(Consts.BLINK);
				AudioThread.setRecordSwitch(true);
			}
			break;
			
		}
	}

	private void updatePaused(List<Input.TouchEvent> touchEvents) {

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == 0) {
				// Hit tests here and elsewhere exclude the left and top edges and include the
				// right and bottom ones. For example, x 100 with width 40 accepts x in (100, 140].
				if (event.x > Consts.bQuitX && event.x <= Consts.bQuitX + Consts.bQuitW) {
					if (event.y > Consts.bQuitY && event.y <= Consts.bQuitY + Consts.bQuitH) {
						// Only a tap on the quit button leaves Help; every other touch is ignored.
						state = GameState.Running;
					}
				}
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		if (state == GameState.Running)
			drawRunningUI();

		if (state == GameState.Help)
			drawPausedUI();
	}
	
	private void drawRunningUI() {
		Graphics g = game.getGraphics();

		// Drawing runs back to front: background, character frame, then buttons. scenceId must be
		// a valid index into Assets.bg.
		g.drawPixmap(Assets.bg[scenceId] ,0 ,0);
		
		//先把主图添加进去
		g.drawPixmap(getFrame(currAnimId), 0, 0);
		//添加动画按钮
		drawAnimButtons();

		if(isScenceSwitchOpen){
			g.drawPixmap(Assets.bScenceSwitchPressed ,Consts.bScenceSwitchX ,Consts.bScenceSwitchY);
		}else{
			g.drawPixmap(Assets.bScenceSwitch ,Consts.bScenceSwitchX ,Consts.bScenceSwitchY);
		}

		g.drawPixmap(Assets.bHelp , Consts.bHelpX ,Consts.bHelpY);
	} 


	private void drawAnimButtons() {
		for(int i = 0 ;i < GameScreen.animButtonSwitch.length ;i++){
			g.drawPixmap(Assets.animButton[i] ,Consts.animButtonX[i] ,Consts.animButtonY[i]);
			//正在播放按钮动画时，画按下状态的按钮
			if(isPlayingSpecAnim){
				// Pressed images sit at indexes 5 to 9 of Assets.animButton and are drawn over
				// slot specAnimButtonId - 5. For example, the eat-leaf button sets id 6, so image
				// 6 covers slot 1.
				g.drawPixmap(Assets.animButton[specAnimButtonId] ,Consts.animButtonX[specAnimButtonId - 5]
				                               ,Consts.animButtonY[specAnimButtonId - 5]);
			}
		}
	}

	/**
	 * 画帮助界面
	 */
	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.imgHelp ,0 ,0);
		g.drawPixmap(Assets.bQuit ,Consts.bQuitX ,Consts.bQuitY);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Stops the thread started in the constructor.
		audioThread.stopThread();
	}
	
	/**
	 * 获取当前动画的帧
	 * @param animId 动画ID
	 * @return 当前帧，未知ID返回 null
	 */
	private Pixmap getFrame(int animId){
		Pixmap frame = null;
		// Each id maps to its frame folder name. Talk, eat-leaf and heart advance at
		// TALK_FRAME_DURATION; the rest use FRAME_DURATION.
		switch (animId) {
		case Consts.BLINK:
			frame = frameCache.getFrame(g, "blink", animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.BELLY:
			frame = frameCache.getFrame(g, "belly", animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.HEAD:
			frame = frameCache.getFrame(g, "head", animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.MOUTH:
			frame = frameCache.getFrame(g, "mouth", animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.LEFT_FACE:
			frame = frameCache.getFrame(g, "leftFace", animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.RIGHT_FACE:
			frame = frameCache.getFrame(g, "rightFace", animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.LEFT_FOOT:
			frame = frameCache.getFrame(g, "leftFoot",  animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.RIGHT_FOOT:
			frame = frameCache.getFrame(g, "rightFoot", animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.DANCE:
			frame = frameCache.getFrame(g, "dance",     animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.FLY:
			frame = frameCache.getFrame(g, "fly",       animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.STARS:
			frame = frameCache.getFrame(g, "stars",     animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.FLING:
			frame = frameCache.getFrame(g, "fling",     animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.START_LISTEN:
			frame = frameCache.getFrame(g, "startListen",    animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.LISTENING:
			frame = frameCache.getFrame(g, "listening",      animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.END_LISTEN:
			frame = frameCache.getFrame(g, "endListen",      animTime, Consts.FRAME_DURATION,currAnimId);break;
		case Consts.TALK:
			frame = frameCache.getFrame(g, "talk",      animTime, Consts.TALK_FRAME_DURATION,currAnimId);break;
		case Consts.EATLEAF:
			frame = frameCache.getFrame(g, "eatLeaf",      animTime, Consts.TALK_FRAME_DURATION,currAnimId);break;
		case Consts.HEART:
			frame = frameCache.getFrame(g, "heart",      animTime, Consts.TALK_FRAME_DURATION,currAnimId);break;
		}
		return frame;
	}
	
	/**
	 * 切换当前动画，从头开始播放
	 * @param animId 动画ID
	 */
	public static void setCurrAnimId(int animId) {
		// Resetting the timer and clearing the finished flag together keeps updateRunning from
		// treating the new animation as already done.
		currAnimId = animId;
		animTime = 0;
		isCurrAnimFinished = false;
		
	}
	
	/**
	 * 获取当前动画Id
	 * @return
	 */
	public static int getCurrAnimId() {
		
		return currAnimId;
	}
	
	private boolean isInNoTouchFrames() {
		// Belly blocks character taps only between its two no-touch times. Head blocks them for
		// its whole run, so repeated head pokes cannot restart it.
		if(currAnimId == Consts.BELLY) return (animTime >Consts.BELLY_START_NOTOUCH && animTime <Consts.BELLY_END_NOTOUCH);
		if(currAnimId == Consts.HEAD) return true;
		return false;
	}
	
	private void touchButton(Input.TouchEvent event) {
		// Each rectangle is tested independently, not with else-if. A point inside two overlapping
		// areas triggers both, and the later setCurrAnimId wins.
		if(event.x > Consts.animButtonX[0] && event.x <= Consts.animButtonX[0] + Consts.animButtonW){
			if(event.y > Consts.animButtonY[0] && event.y <= Consts.animButtonY[0] + Consts.animButtonH){
				// specAnimButtonId values 5 to 9 pair with buttons 0 to 4 and select their pressed
				// image.
				isPlayingSpecAnim = true;
				specAnimButtonId = 5;
				//左右歪头交替
				isLeftFace = !isLeftFace;
				if(isLeftFace){
					Assets.playMusic(Consts.LEFT_FACE);
					setCurrAnimId(Consts.LEFT_FACE);
				}else{
					Assets.playMusic(Consts.RIGHT_FACE);
					setCurrAnimId(Consts.RIGHT_FACE);
				}
				// Every touch-triggered animation turns the record switch off. updateRunning turns
				// it back on when play returns to blink.
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > Consts.animButtonX[1] && event.x <= Consts.animButtonX[1] + Consts.animButtonW){
			if(event.y > Consts.animButtonY[1] && event.y <= Consts.animButtonY[1] + Consts.animButtonH){
				isPlayingSpecAnim = true;
				specAnimButtonId = 6;
				Assets.playMusic(Consts.EATLEAF);
				setCurrAnimId(Consts.EATLEAF);
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > Consts.animButtonX[2] && event.x <= Consts.animButtonX[2] + Consts.animButtonW){
			if(event.y > Consts.animButtonY[2] && event.y <= Consts.animButtonY[2] + Consts.animButtonH){
				isPlayingSpecAnim = true;
				specAnimButtonId = 7;
				Assets.playMusic(Consts.HEART);
				setCurrAnimId(Consts.HEART);
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > Consts.animButtonX[3] && event.x <= Consts.animButtonX[3] + Consts.animButtonW){
			if(event.y > Consts.animButtonY[3] && event.y <= Consts.animButtonY[3] + Consts.animButtonH){
				isPlayingSpecAnim = true;
				specAnimButtonId = 8;
				Assets.playMusic(Consts.DANCE);
				setCurrAnimId(Consts.DANCE);
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > Consts.animButtonX[4] && event.x <= Consts.animButtonX[4] + Consts.animButtonW){
			if(event.y > Consts.animButtonY[4] && event.y <= Consts.animButtonY[4] + Consts.animButtonH){
				isPlayingSpecAnim = true;
				specAnimButtonId = 9;
				Assets.playMusic(Consts.FLY);
				setCurrAnimId(Consts.FLY);
				AudioThread.setRecordSwitch(false);
			}
		}
		
		if(event.x > Consts.bScenceSwitchX && event.x <= Consts.bScenceSwitchX + Consts.bScenceSwitchW){
			if(event.y > Consts.bScenceSwitchY && event.y <= Consts.bScenceSwitchY + Consts.bScenceSwitchH){
				// The flag is not flipped here. Ladybug's Handler sets isScenceSwitchOpen when it
				// handles message 1 (open) or 0 (close).
				if(!isScenceSwitchOpen){
					Ladybug.mHandler.sendEmptyMessage(1);
				}else{
					Ladybug.mHandler.sendEmptyMessage(0);
				}
			}
		}
		
		if(event.x > Consts.bHelpX && event.x <= Consts.bHelpX + Consts.bHelpW){
			if (event.y > Consts.bHelpY && event.y <= Consts.bHelpY + Consts.bHelpH){
				// The rest of this event batch is still processed by the running logic; Help takes
				// effect from the next update.
				state = GameState.Help;
			}
		}
		
	}

	private void touchActor(Input.TouchEvent event) {
		// Character regions are fixed pixel coordinates, unlike the buttons, whose positions
		// LoadingScreen derives from screen size.
		if(event.x > 124 && event.x <= 197){
			if(event.y > 267 && event.y <= 299){
				setCurrAnimId(Consts.BELLY);
				Assets.playMusic(Consts.BELLY);
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > 117 && event.x <= 202){
			if(event.y > 114 && event.y <= 159){
				//每第四次戳头播放 stars 动画
				if(pokeHeadTimes++ > 2){
					Assets.playMusic(Consts.STARS);
					setCurrAnimId(Consts.STARS);
					pokeHeadTimes = 0;
				}else{
					Assets.playMusic(Consts.HEAD);
					setCurrAnimId(Consts.HEAD);
				}
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > 133 && event.x <= 198){
			if(event.y > 213 && event.y <= 237){
				Assets.playMusic(Consts.MOUTH);
				setCurrAnimId(Consts.MOUTH);
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > 135 && event.x <= 152){
			if(event.y > 316 && event.y <= 351){
				Assets.playMusic(Consts.LEFT_FOOT);
				setCurrAnimId(Consts.LEFT_FOOT);
				AudioThread.setRecordSwitch(false);
			}
		}
		if(event.x > 166 && event.x <= 184){
			if(event.y > 318 && event.y <= 348){
				Assets.playMusic(Consts.RIGHT_FOOT);
				setCurrAnimId(Consts.RIGHT_FOOT);
				AudioThread.setRecordSwitch(false);
			}
		}
	}
}
