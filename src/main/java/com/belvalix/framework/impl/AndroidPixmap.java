/*
 * Holds a decoded Bitmap; AndroidGraphics reads the package-visible bitmap field directly to draw
 * it.
 */
package com.belvalix.framework.impl;

import android.graphics.Bitmap;

import com.belvalix.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	Bitmap bitmap;

	public AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}
}
