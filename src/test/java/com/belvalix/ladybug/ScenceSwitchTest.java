/*
 * Tests the scene switch pane. A press at the centre of the switch button toggles
 * isScenceSwitchOpen and the pane's visibility. A tap on a pane button picks that scene and closes
 * the pane. A drag only scrolls the pane, and its pager then settles as the test steps the main
 * looper by hand.
 */
package com.belvalix.ladybug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The scene switch pane. */
public class ScenceSwitchTest extends GameTestCase {

	/**
	 * The centre of the button is given in frame-buffer coordinates; idling then runs the view
	 * changes posted to the main looper.
	 */
	void pressSwitch() {
		press(Consts.bScenceSwitchX + Consts.bScenceSwitchW / 2, Consts.bScenceSwitchY + Consts.bScenceSwitchH / 2);
		idle(10);
	}

	@Test
	public void switchOpensThePaneAndATapPicksTheScene() {
		toGameScreen();
		pressSwitch();
		assertTrue(GameScreen.isScenceSwitchOpen);
		assertEquals(View.VISIBLE, Ladybug.scrollRelative.getVisibility());
		// On opening, the pane is scrolled to the content's top padding.
		assertEquals(Ladybug.contentView.getPaddingTop(), Ladybug.scrollView.getScrollY());

		// A down and an up at the same point, in the button's own coordinates, make a tap; button
		// 3 picks scene 3.
		drag(Ladybug.imageButton3, 10, 20, 10, 20);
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
		drag(Ladybug.scrollView, 10, 250, 10, 150, 10, 50, 10, 50);
		int dragged = Ladybug.scrollView.getScrollY();
		// the pager reposts itself each step until its scroll ends: let time pass a frame a step
		for (int frame = 0; frame < 100; frame++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertNotEquals(dragged, Ladybug.scrollView.getScrollY());
		// Paging picks no scene and leaves the pane open.
		assertEquals(0, GameScreen.scenceId);
		assertTrue(GameScreen.isScenceSwitchOpen);
	}
}
