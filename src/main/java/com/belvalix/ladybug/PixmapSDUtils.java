package com.belvalix.ladybug;

import com.belvalix.framework.Graphics;
import com.belvalix.framework.Pixmap;

public class PixmapSDUtils{	
	
	/**
	 * 从资产目录加载图片文件
	 * @param g 画布
	 * @param dName 文件夹名
	 * @param resName 图片名（不含扩展名）
	 * @return
	 */
	public static Pixmap loadPngFromSD(Graphics g, String dName, String resName) {
		// ("blink", "3") loads "animations/blink/3.png".
		return g.newPixmap( "animations/" + dName + "/" + resName + ".png", Graphics.PixmapFormat.RGB565);
	}	
}
