/*
 * Single-method handle for playing a loaded sound or music clip.
 */
package com.belvalix.framework;

public interface Music {
	public void play();
}
