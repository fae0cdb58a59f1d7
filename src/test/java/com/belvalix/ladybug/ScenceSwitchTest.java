package com.belvalix.ladybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Job 6: the scene switch pane. */
public class ScenceSwitchTest extends GameTestCase {

	void pressSwitch() {
		press(Consts.bScenceSwitchX + Consts.bScenceSwitchW / 2, Consts.bScenceSwitchY + Consts.bScenceSwitchH / 2);
		idle(10);
	}

	/** Touches a view of the pane along the given y, 10 ms apart. */
	static void touchView(View view, float... ys) {
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < ys.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(now, now + 10 * i, action, 10, ys[i], 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void switchOpensThePaneAndATapPicksTheScene() {
		toGameScreen();
		pressSwitch();
		assertTrue(GameScreen.isScenceSwitchOpen);
		assertEquals(View.VISIBLE, Ladybug.scrollRelative.getVisibility());
		assertEquals(Ladybug.contentView.getPaddingTop(), Ladybug.scrollView.getScrollY());

		touchView(Ladybug.imageButton3, 20, 20);
		idle(10);
		assertEquals(3, GameScreen.scenceId);
		assertFalse(GameScreen.isScenceSwitchOpen);
		assertEquals(View.INVISIBLE, Ladybug.scrollRelative.getVisibility());
		frames(1);
	}

	@Test
	public void switchClosesThePaneAndADragPagesIt() {
		toGameScreen();
		pressSwitch();
		pressSwitch();
		assertFalse(GameScreen.isScenceSwitchOpen);
		assertEquals(View.INVISIBLE, Ladybug.scrollRelative.getVisibility());

		pressSwitch();
		// the pane scrolls with the drag, then the pager moves it towards a page
		touchView(Ladybug.scrollView, 250, 150, 50, 50);
		int dragged = Ladybug.scrollView.getScrollY();
		// the pager reposts itself each step until its scroll ends: let time pass a frame a step
		for (int frame = 0; frame < 100; frame++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertNotEquals(dragged, Ladybug.scrollView.getScrollY());
		assertEquals(0, GameScreen.scenceId);
		assertTrue(GameScreen.isScenceSwitchOpen);
	}
}
