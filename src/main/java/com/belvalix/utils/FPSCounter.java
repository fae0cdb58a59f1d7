/*
 * Counts frames per one-second window and exposes the last complete count. Call updateFPS once per
 * frame. drawFPS walks the digits of that count, advancing x0 per character.
 */
package com.belvalix.utils;

import com.belvalix.framework.Graphics;

/**
 * A simple class for counting the framerate.
 * 
 */
public class FPSCounter {
    long        startTime    = System.nanoTime();        //本次计数开始的时间
    int          frames           = 0;
    int          displayFrames  = 0;

    public void updateFPS() {
        frames++;
        // After 60 calls within 1.0 s, displayFrames becomes 60 and the window restarts. Until the
        // first window ends, it stays 0.
        if(System.nanoTime( ) - startTime >= 1000000000) {       //当现在的时间与上一次执行该方法的时间超过1秒，重置帧数，并把现在
           									// 的时间变成上一次执行该方法的时间,
        	displayFrames = frames;
            frames = 0;
            startTime = System.nanoTime();
        }
    }

    public void drawFPS(Graphics g, int x0, int y0) {
        //display是帧数
        String fps = displayFrames + "";
        int len = fps.length();                                 //返回此字符串的长度
        for(int i = 0; i < len; i++) {
            char character = fps.charAt(i);
            if(character == ' ')
                x0 += 20;
            else if(character == '.')
                x0 += 10;
            else {
                // Digit '7' gives srcX 140, its 20-pixel column offset.
                int srcX = (character - '0') * 20;
                int srcWidth = 20;

                x0 += srcWidth;
            }
        }
    }
}
