/*
 * Draws into the shared frame buffer. The constructor wraps the buffer in a Canvas. newPixmap
 * decodes an asset as RGB565 into an AndroidPixmap, and drawPixmap copies that bitmap onto the
 * canvas at frame-buffer coordinates. The size queries report the frame buffer, not the screen.
 */
package com.belvalix.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;

import com.belvalix.framework.Graphics;
import com.belvalix.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		Options options = new Options();
		//格式只有 RGB565 一种
		options.inPreferredConfig = Config.RGB_565;

		Bitmap bitmap = null;
		try (InputStream in = assets.open(fileName)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
		// decodeStream returns null instead of throwing for data it cannot decode, so that case
		// gets the same exception.
		if (bitmap == null)
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
		return new AndroidPixmap(bitmap);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		// Only pixmaps made by newPixmap work here; any other Pixmap type fails the cast.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
