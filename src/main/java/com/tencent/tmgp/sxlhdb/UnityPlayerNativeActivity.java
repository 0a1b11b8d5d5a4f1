/*
 * Hosts the Unity player in a native activity and sets up the login, payment and analytics SDKs
 * around it. onCreate configures WGPlatform and APMidasPayAPI, hands the activity to the
 * ElleVelEventProcessor singleton, then builds the UnityPlayer view. Later lifecycle callbacks and
 * input events are forwarded to that player and processor. Static session fields hold login and
 * payment values that PayGame copies into each pay request. executePulginsEvent passes
 * '#'-separated event strings from the game on to the processor.
 */
package com.tencent.tmgp.sxlhdb;

import android.app.NativeActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.plugins.anysdk.MsdkCallback;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.unity3d.player.UnityPlayer;

import org.ellevel.main.ElleVelEventProcessor;

public class UnityPlayerNativeActivity extends NativeActivity
{
	public static int loginType = -1;
	/**
	 * These are process-wide statics, and PayGame reads them at the moment of each pay, so
	 * whatever values they hold then go into the request.
	 */
	public static String pf;
	public static String pfKey;
	public static String openId;
	public static String openKey;
	public static String offerId;
	public static String productId;
	public static String sessionId;
	public static String sessionType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before any content view is set, so it runs ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题栏
		super.onCreate(savedInstanceState);

		// SDK初始化
		Log.e("测试","初始化ing");
		MsdkBaseInfo baseInfo = new MsdkBaseInfo();
		baseInfo.qqAppId 	= "YOUR_QQ_APP_ID"; 		// 这里替换为应用的QQ AppID
		baseInfo.qqAppKey 	= "YOUR_QQ_APP_KEY";        // 这里替换为应用的QQ AppKey
		baseInfo.wxAppId 	= "YOUR_WX_APP_ID";		// 这里替换为应用的微信 AppID
		baseInfo.wxAppKey 	= "YOUR_WX_APP_KEY";  // 这里替换为应用的微信 AppKey

		// 米大师支付使用的offerId
		baseInfo.offerId    = "YOUR_QQ_APP_ID";

		// The same offer id is kept in this static field as well as in baseInfo, so PayGame can
		// put it on every pay request.
		offerId = "YOUR_QQ_APP_ID";

		// 初始化SDK
		WGPlatform.Initialized(this, baseInfo);
		WGPlatform.WGSetPermission(16777215);
		// 设置Observer
		WGPlatform.WGSetObserver(new MsdkCallback());

		// 判断是否大厅拉起的游戏应用
		if (WGPlatform.wakeUpFromHall(getIntent())) {
			Log.e("测试", "LoginPlatform is Hall");
		}
		else {
			Log.e("测试", "LoginPlatform is not Hall");
			// 处理QQ空间跳转微信和微信终端QQ空间登陆
			WGPlatform.handleCallback(getIntent());
		}

		// Midas must be initialised with this activity before PayGame launches a pay through it.
		APMidasPayAPI.init(this);
		APMidasPayAPI.setEnv("release");
		//当前为现网环境。 当为沙箱环境使用"test"
		APMidasPayAPI.setLogEnable(true);
		//setLogEnable = true;表示输出日志， = false; 无日志输出

		//获取SDK插件版本号
		APMidasPayAPI.getMidasPluginVersion();

		//获取SDK核心库版本号
		//参数：当前环境上下文Activity
		APMidasPayAPI.getMidasCoreVersion(this);

		Log.e("测试", "初始化完成");

		// The processor is initialised here, before the first onResume, because onPause and
		// onResume call into it and its events use the activity stored by init.
		processor=ElleVelEventProcessor.getInstance();
		processor.init(this);

		// Passing null stops NativeActivity from taking the window surface itself, which leaves
		// rendering to the UnityPlayer view added below.
		getWindow().takeSurface(null);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mUnityPlayer = new UnityPlayer(this);
		// The "hide_status_bar" setting defaults to true, so the window goes fullscreen unless the
		// setting is present and false.
		if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();


	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Intents delivered to an already running instance get the same hall-or-callback handling
		// as the launch intent in onCreate.
		super.onNewIntent(intent);

		// 判断是否大厅拉起的游戏应用
		if(WGPlatform.wakeUpFromHall(intent))
		{
			Log.e("测试", "LoginPlatform is Hall");
		}
		else
		{
			Log.e("测试", "LoginPlatform is not Hall");
			// 处理QQ空间跳转微信和微信终端QQ空间登陆
			WGPlatform.handleCallback(intent);
		}


	}


	@Override protected void onDestroy ()
	{
		// The player is shut down before super.onDestroy tears down the activity.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	@Override protected void onPause()
	{
		super.onPause();
		// On pause, the player and analytics are paused after the activity; onResume resumes them
		// in the same order.
		mUnityPlayer.pause();
		processor.onPause();
	}

	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
		processor.onResume();
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events carry repeated or multi-character input and are injected straight
		// into the player. All other key events take the normal dispatch path, which ends in the
		// onKeyDown and onKeyUp overrides below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	private ElleVelEventProcessor processor;
	/**
	 * Takes a '#'-separated event string such as "2001#name" and passes it unchanged to the
	 * processor set up in onCreate.
	 */
	public void executePulginsEvent(String parameters)
	{
		processor.executePulginsEvent(parameters);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Every key and motion event reaching these handlers goes to the player, and its return
		// value tells Android whether the event was consumed.
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	protected UnityPlayer mUnityPlayer;
}
