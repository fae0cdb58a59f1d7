/*
 * Data carriers for key and touch events, plus polling methods that hand screens their pending
 * events.
 */
package com.belvalix.framework;

import java.util.List;

public interface Input {
	public static class KeyEvent {
		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		//类型 0 为按下，类型 3 为甩动
		public int type;
		public int x, y;
	}

	public List<KeyEvent> getKeyEvents();

	public List<TouchEvent> getTouchEvents();
}
