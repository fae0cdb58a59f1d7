/*
 * Hosts the game activity. It starts analytics and ad views, wires the scene-selection scroll
 * panel and its five buttons, and returns LoadingScreen as the first screen. Static fields publish
 * the context, the Flurry AppCircle and a main-thread Handler so screens can reach them.
 * GameScreen sends message 1 to open the scene panel and 0 to close it; the Handler then updates
 * both the panel's visibility and GameScreen.isScenceSwitchOpen.
 */
package com.belvalix.ladybug;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.flurry.android.AppCircle;
import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;
import com.millennialmedia.android.MMAdView;
import com.mobclick.android.MobclickAgent;
import com.belvalix.ads.RedAdListener;
import com.belvalix.framework.Screen;
import com.belvalix.framework.impl.AndroidGame;

public class Ladybug extends AndroidGame {
	Bitmap bp;
	private RedAdListener redListener = new RedAdListener();
	
	public static Context context;
	//用来添加按钮图标的上下滚动框架！替换界面框架
	public static ViewGroup contentView;
	//上下滚动条
	public static ScrollView scrollView;
	//滚动按钮框架
	public static RelativeLayout scrollRelative;
	//左右两边的按钮
	public static ImageButton imageButton0;
	public static ImageButton imageButton1;
	public static ImageButton imageButton2;
	public static ImageButton imageButton3;
	public static ImageButton imageButton4;
	
	public static Handler mHandler;
	public static AppCircle appCircle;
	public static MMAdView adMMView;
	public static IMAdView  adIMView;
	public static IMAdRequest mAdRequest;
	public static AdView adMobView;
	

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		MobclickAgent.onError(this);
		MobclickAgent.update(this);
		
		initAdsView();
		
		//初始化控件
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		contentView = (ViewGroup) findViewById(R.id.content);
		scrollRelative = (RelativeLayout) findViewById(R.id.scrollRelative);
		// The scroll view and each button get their own ScrollPager over the same scrollView and
		// contentView, so touches on a button go through the same paging logic as the panel.
		scrollView.setOnTouchListener(new ScrollPager(scrollView, contentView));
		//先让最开始不显示
		scrollRelative.setVisibility(View.GONE);
		//初始化滚动按钮！
		imageButton0 = (ImageButton) findViewById(R.id.bg0);
		imageButton1 = (ImageButton) findViewById(R.id.bg1);
		imageButton2 = (ImageButton) findViewById(R.id.bg2);
		imageButton3 = (ImageButton) findViewById(R.id.bg3);
		imageButton4 = (ImageButton) findViewById(R.id.bg4);
		
		//把按钮的触摸事件交给底下的滚动框架
		imageButton0.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton1.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton2.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton3.setOnTouchListener(new ScrollPager(scrollView, contentView));
		imageButton4.setOnTouchListener(new ScrollPager(scrollView, contentView));
	
		// Created in onCreate, so handleMessage runs on the main thread whichever thread sends.
		// Message codes other than 0 and 1 are ignored.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if(msg.what == 0){
					GameScreen.isScenceSwitchOpen = false;
					scrollRelative.setVisibility(View.INVISIBLE);
				}else if(msg.what == 1){
					GameScreen.isScenceSwitchOpen = true;
					scrollRelative.setVisibility(View.VISIBLE);
					// scrollTo is posted so it runs after this message is handled, once the
					// now-visible panel is laid out; it scrolls to contentView's top padding.
					scrollView.post(new Runnable() {
						@Override
						public void run() {
							scrollView.scrollTo(0, contentView.getPaddingTop());
							
						}
					});
				}
			}
		};
	};
	
	/**
	 * Only the AdMob view requests an ad here. The Millennial Media and InMobi views receive the
	 * shared listener and start invisible.
	 */
	private void initAdsView() {
		adMobView = (AdView) findViewById(R.id.adView);
		adMobView.setAdListener(redListener);
		AdRequest req = new AdRequest();
		adMobView.loadAd(req);
	
			
		adMMView = (MMAdView) findViewById(R.id.mmadView);
		adMMView.setListener(redListener);
		adMMView.setVisibility(View.INVISIBLE);
		
		adIMView = (IMAdView) findViewById(R.id.imAdview);
		adIMView.setIMAdListener(redListener);
		mAdRequest = new IMAdRequest();
		mAdRequest.setTestMode(false);
		adIMView.setIMAdRequest(mAdRequest);
		adIMView.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.enableAppCircle();
		FlurryAgent.onStartSession(this, Consts.FLURRY_ID);
		// appCircle is refreshed on every start; GameScreen uses it to open the catalog.
		appCircle = FlurryAgent.getAppCircle();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	//Flurry
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public Screen getStartScreen() {
		// The activity is passed both as the Game and as the Activity.
		return new LoadingScreen(this, this);
	}
}
