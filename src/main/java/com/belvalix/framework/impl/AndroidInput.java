/*
 * Touch-downs and qualifying flings are scaled to frame-buffer coordinates and appended to
 * touchEventsBuffer, and key events go to keyEventsBuffer. The getters, called from the game loop,
 * copy a buffer into a reused list and empty it. They hold the same lock that the listeners use to
 * append.
 */
package com.belvalix.framework.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.belvalix.framework.Input;
import com.belvalix.ladybug.Consts;

import java.util.ArrayList;
import java.util.List;

/**
 * 把渲染视图上的触摸和按键换算到帧缓冲坐标，交给游戏线程
 */
public class AndroidInput extends GestureDetector.SimpleOnGestureListener
		implements Input, View.OnTouchListener, View.OnKeyListener {
	public static final int TOUCH_DOWN = 0;
	public static final int FLING = 3;

	GestureDetector gestureDetector;
	View view;
	int frameWidth;
	int frameHeight;
	/**
	 * Each kind has a buffer that listeners fill and a list handed to the game; the returned list
	 * is reused, so it holds only until the next getter call.
	 */
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(Context context, View view, int frameWidth, int frameHeight) {
		gestureDetector = new GestureDetector(context, this);
		this.view = view;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector sees every event so it can recognise flings. Returning true consumes the
		// gesture, so the later move and up events keep arriving.
		gestureDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			addTouchEvent(toFrame(TOUCH_DOWN, event));
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		//只有从虫子身上开始的甩动才算
		TouchEvent start = toFrame(FLING, e1);
		// A start point counts only if FLING_X < x <= FLING_X + FLING_W and FLING_Y < y <= FLING_Y
		// + FLING_H, in frame-buffer coordinates.
		if (start.x > Consts.FLING_X && start.x <= Consts.FLING_X + Consts.FLING_W
				&& start.y > Consts.FLING_Y && start.y <= Consts.FLING_Y + Consts.FLING_H) {
			addTouchEvent(start);
			return true;
		}
		return false;
	}

	private synchronized void addTouchEvent(TouchEvent touchEvent) {
		touchEventsBuffer.add(touchEvent);
	}

	private TouchEvent toFrame(int type, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.type = type;
		// Scales view pixels to the frame buffer; e.g. x 540 on a 1080-pixel-wide view gives 540 *
		// 320 / 1080 = 160.
		touchEvent.x = (int) (event.getX() * frameWidth / view.getWidth());
		touchEvent.y = (int) (event.getY() * frameHeight / view.getHeight());
		return touchEvent;
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.type = event.getAction();
		keyEvent.keyCode = keyCode;
		synchronized (this) {
			keyEventsBuffer.add(keyEvent);
		}
		// Returning false leaves the key to normal handling, such as Back.
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		return drain(touchEventsBuffer, touchEvents);
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		return drain(keyEventsBuffer, keyEvents);
	}

	//把缓冲里的事件交给游戏线程，缓冲清空
	private static <T> List<T> drain(List<T> buffer, List<T> events) {
		events.clear();
		events.addAll(buffer);
		buffer.clear();
		return events;
	}
}
