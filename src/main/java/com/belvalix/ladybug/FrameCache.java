/*
 * Streams animation frames from image files rather than loading a whole animation at once. A
 * singleton keeps a small queue of decoded pixmaps, refills it from animations/<dName>/<n>.png,
 * and hands out the head of the queue. After Consts.frameNum frames are consumed, it flags the
 * animation finished and restarts numbering.
 */
package com.belvalix.ladybug;

import com.belvalix.framework.Graphics;
import com.belvalix.framework.Pixmap;
import com.belvalix.utils.Array;

public class FrameCache {
	private static FrameCache instance;
	public static final Array<Pixmap> preloadQueue= new Array<Pixmap>();
	int CACHE_NUM = 1;
	int ONCE_LOAD_NUM = 1;
	int loadedNum = 0;
	int drawedNum = 0;
	int frameId = 0;

	int currAnimId = 0;
	
	public static synchronized FrameCache getInstance(){
		if(instance == null)
			instance = new FrameCache();
		return instance;
	}
	
	public Pixmap getFrame(Graphics g, String dName, float animTime, float frameDuration, int animId){
		// Switching to another animation resets the counters and drops any queued frames.
		if(currAnimId != animId){
			currAnimId = animId;
			drawedNum = 0;
			loadedNum = 0;
			preloadQueue.clear();
		}
		if(preloadQueue.size < CACHE_NUM){

			int i = 0;
			Pixmap tmpImg = null;
			
			for(i=0; i<ONCE_LOAD_NUM && loadedNum + i < Consts.frameNum[animId]; ++i){
				tmpImg = g.newPixmap("animations/"+dName+"/"+(loadedNum+i) + ".png", Graphics.PixmapFormat.RGB565);
				FrameCache.preloadQueue.add(tmpImg);
			}
			loadedNum += i;
		}
		int tmpFrameId = (int) (animTime / frameDuration);
		Pixmap img = null;
		// A new time-based index consumes the head of the queue; the same index returns it again.
		if(frameId != tmpFrameId){
			frameId = tmpFrameId;
			++drawedNum;
			img = FrameCache.preloadQueue.removeIndex(0);
		}
		else img = FrameCache.preloadQueue.get(0);
		
		if(drawedNum == Consts.frameNum[animId])
		{
			drawedNum = 0;
			loadedNum = 0;
			GameScreen.isCurrAnimFinished = true;
		}
		return img;
	}

}
