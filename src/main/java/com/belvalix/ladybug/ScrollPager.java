/*
 * Turns a drag on a scroll view into a snap toward a page boundary and a tap into a scene choice.
 * Every touch first cancels any running snap animation. ACTION_DOWN records the finger's y. An
 * ACTION_UP at that same y counts as a tap: it sets GameScreen.scenceId from the touched view's
 * id, then sends message 0 to Ladybug.mHandler. Any other ACTION_UP starts an overshooting
 * Scroller animation that the posted task replays.
 */
package com.belvalix.ladybug;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ScrollView;
import android.widget.Scroller;

public class ScrollPager implements View.OnTouchListener {
	private Scroller scroller;
	private ScrollView mScrollView;
	private ViewGroup mContentView;
	private Runnable task;
	private float keyDownY;// 记录按下时的y坐标

	public ScrollPager(ScrollView scrollView, ViewGroup contentView) {
		mScrollView = scrollView;
		mContentView = contentView;
		scroller = new Scroller(mScrollView.getContext(),
				new OvershootInterpolator());
		// Each run moves the scroll view to the scroller's current y and reposts itself until the
		// animation finishes.
		task = new Runnable() {

			@Override
			public void run() {
				scroller.computeScrollOffset();
				mScrollView.scrollTo(0, scroller.getCurrY());
				if (!scroller.isFinished()) {
					mScrollView.post(this);
				}
			}
		};
	}
	
	public ScrollPager() {}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Stopping the animation and its pending step keeps the scroller from fighting the finger.
		scroller.forceFinished(true);
		mScrollView.removeCallbacks(task);
		boolean flag=false;
		
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			//按下时，记录坐标
			keyDownY=event.getY();
			
		}
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Exact equality is required, so even a one-pixel move is treated as a drag.
			if(event.getY()==keyDownY){
				flag=true;
				//单击场景
				switch (v.getId()) {
				case R.id.bg0: GameScreen.scenceId=0;break;
				case R.id.bg1: GameScreen.scenceId=1;break;
				case R.id.bg2: GameScreen.scenceId=2;break;
				case R.id.bg3: GameScreen.scenceId=3;break;
				case R.id.bg4: GameScreen.scenceId=4;break;
				}
				Ladybug.mHandler.sendEmptyMessage(0);

			}else{
				int startY = mScrollView.getHeight();
				int scrollHeight = mContentView.getHeight()
						- mContentView.getPaddingBottom();
				int topPosition = mContentView.getPaddingTop();
				// 拖动到最下面的时需要将y更新到底部
				int bottomPosition = scrollHeight - startY;
				int scrollY = mScrollView.getScrollY();
				// Adding half a page before dividing rounds to the nearest page: page 800, top 0,
				// scroll 1300 gives 1700/800 = index 2, target 1600.
				scrollY += (startY / 2 - topPosition);
				int index = scrollY / startY;
				int y = Math.min(bottomPosition, topPosition + index * startY);
				y = Math.max(y, topPosition);
				scrollY = y - mScrollView.getScrollY();
	
				// 将滚动距离缩小为三分之一
				scrollY = scrollY / 3;
	
				// With the 1300 example, the move of 300 is cut to 100, so the view animates from
				// 1300 to 1400 over 500 ms.
				scroller.startScroll(0, mScrollView.getScrollY(), 0, scrollY, 500);
				mScrollView.post(task);
				flag=true;
			}
		}
		// Only ACTION_UP is consumed; down and move events return false.
		return flag;
	}

}
