/*
 * Lets screens reach input, graphics and audio, and switch the active screen.
 */
package com.belvalix.framework;

public interface Game {
	public Input getInput();

	public Graphics getGraphics();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getStartScreen();
}
