/*
 * Decodes '#'-separated event strings from the game and dispatches them to billing, analytics,
 * feedback, login, clipboard and network-status code. A single lazily created instance keeps the
 * activity passed to init, and the handlers use it, so init must run before any event or lifecycle
 * call. The first field of an event is a numeric id that chooses the action, and the remaining
 * fields are its arguments. Results going back to the game are sent with
 * UnityPlayer.UnitySendMessage.
 */
package org.ellevel.main;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.plugins.anysdk.DoBillingSDK;
import com.tencent.tmgp.sxlhdb.plugins.ClipboardTools;
import com.tencent.tmgp.sxlhdb.plugins.InitGame;
import com.tencent.tmgp.sxlhdb.plugins.LoginGame;
import com.tencent.tmgp.sxlhdb.plugins.LogoutGame;
import com.tencent.tmgp.sxlhdb.plugins.QuitGame;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.unity3d.player.UnityPlayer;

public class ElleVelEventProcessor {

	private static ElleVelEventProcessor instance = null;
	private Activity mActivity = null;
	private FeedbackAgent feedbackAgent = null;
	private ElleVelEventProcessor()
	{
		
	}
	
	public static ElleVelEventProcessor getInstance()
	{
		// The instance is created on the first call, and every later call returns the same object.
		if(instance == null)
		{
			instance = new ElleVelEventProcessor();
		}
		return instance;
	}
	
	public void init(Activity activity)
	{
		mActivity = activity;
		UMGameAgent.init(mActivity);
		UmengUpdateAgent.update(mActivity);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// 更新对话框任一按钮点击后都关闭当前界面
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
			@Override
			public void onClick(int status) {
				switch (status) {
				case 5:
					mActivity.finish();
					break;
				default:
					mActivity.finish();
					break;
				}
			}
		});
		
		feedbackAgent = new FeedbackAgent(mActivity);
		// feedbackAgent is created only here, so event 2010 depends on init having run.
		feedbackAgent.sync();
		
		
	}
	public void onResume() {
		UMGameAgent.onResume(mActivity);
	}
	
	public void onPause() {
		UMGameAgent.onPause(mActivity);
	}
	
	
	public void executePulginsEvent(String parameters)
	{
		// Strings that are null or contain no '#' are ignored. A bare "3000" therefore does
		// nothing and must be sent as "3000#".
		if(parameters != null && parameters.contains("#"))
		{
			Log.i("BSFB", "### Event parameters:"+parameters);
			// split drops trailing empty fields, so "3000#" yields just {"3000"}, and len counts
			// fields only up to the last non-empty one.
			final String[] temps = parameters.split("#");
			int len = temps.length;
			// A non-numeric id makes Integer.valueOf throw NumberFormatException out of this
			// method. A numeric id that matches no case does nothing.
			int eventID = Integer.valueOf(temps[0]);
			
			switch (eventID) {
			case 1001:
				{
					// 支付
					String productCode =temps[1];
					DoBillingSDK.pay(mActivity, productCode);
				}
				break;
			case 2001:
				// 玩家进入某个关卡
				// param：该关卡/任务的名字
				UMGameAgent.startLevel(temps[1]);
				break;
				
			case 2002:
				// 某一关卡或任务失败
				// param：该关卡/任务的名字
				UMGameAgent.failLevel(temps[1]);
				break;
			case 2003:
				// 某一关卡或任务成功完成
				// param：该关卡/任务的名字
				UMGameAgent.finishLevel(temps[1]);
				break;
			// The field count picks the overload. "2004#6#60#1" has four fields and calls pay(6.0,
			// 60.0, 1), six fields call the item form, and any other count records nothing.
			case 2004:
				// 玩家充值
				// param : 支付的现金
				// param : 兑换的游戏币数量
				// param : 支付渠道来源
				
				if(len == 4)
				  {
				    double cash = Double.valueOf(temps[1]);
				    double coin = Double.valueOf(temps[2]);
				    int source = Integer.valueOf(temps[3]);
				    UMGameAgent.pay(cash, coin, source);
				  }
				
				
				// 玩家充值并购买道具
				// param : 支付的现金
				// param : 道具名称或ID
				// param : 道具数量
				// param : 道具单价
				// param : 支付渠道来源
				if(len == 6)
				{
				   double cash = Double.valueOf(temps[1]);
				   String productName = temps[2];
				   int productNum = Integer.valueOf(temps[3]);
				   double productCost = Double.valueOf(temps[4]);
				   int source = Integer.valueOf(temps[5]);
				   UMGameAgent.pay(cash, productName, productNum, productCost, source);
				}
				
				
				break;
			// Cases 2005, 2006 and 2008 read fixed positions without checking len, so their
			// strings need at least 4, 4 and 5 fields respectively.
			case 2005:
				// 玩家使用游戏币在游戏内购买游戏道具
				// param ： 道具名称或ID。
				// param ： 道具购买的数量。
				// param ： 购买道具当时的单价。单位为游戏币。
				String productName = temps[1];
				int productNum = Integer.valueOf(temps[2]);
				double productCost = Double.valueOf(temps[3]);
				UMGameAgent.buy(productName, productNum, productCost);
				
				
				break;
			case 2006:
				// 玩家在游戏内使用游戏道具
				// param ： 道具名称或ID。
				// param ： 道具使用的数量。
				// param ： 道具单价。单位为游戏币。
				String product = temps[1];
				int productNumber = Integer.valueOf(temps[2]);
				double productPrice = Double.valueOf(temps[3]);
				UMGameAgent.use(product, productNumber, productPrice);
				
				
				break;
			// Three fields call the coin bonus, so "2007#100#3" gives bonus(100.0, 3); five fields
			// call the item bonus; any other count does nothing.
			case 2007:
				// Bonus指的是给玩家的免费赠送
				// 游戏赠送用户虚拟币:
				// param：赠送的虚拟币.
				// param：触发奖励的事件ID
				// 游戏赠送用户道具:
				// param：赠送的道具名称或ID.
				// param ：赠送的道具个数
				// param：赠送的道具单价
				// param：触发奖励的事件ID
				 if(len == 3)
				   {
				     double coin = Double.valueOf(temps[1]);
				     int trigger = Integer.valueOf(temps[2]);
				     UMGameAgent.bonus(coin, trigger);
				   }
				 
				 if(len == 5)
				   {
				     String item = temps[1];
				     int amount = Integer.valueOf(temps[2]);
				     double price = Double.valueOf(temps[3]);
				     int trigger = Integer.valueOf(temps[4]);
				     UMGameAgent.bonus(item, amount, price, trigger);
				   }
				
				
				
				break;
			case 2008:
				// 设置玩家信息
				// param : 玩家id
				// param : 年龄
				// param : 性别
				// param : 来源渠道
				
				String id = temps[1];
				int age = Integer.valueOf(temps[2]);
				int sex = Integer.valueOf(temps[3]);
				String source = temps[4];
				UMGameAgent.setPlayerInfo(id, age, sex, source);
				
				
				break;
			case 2009:
				// 标记游戏等级
				// param：游戏等级
				String level = temps[1];
				UMGameAgent.setPlayerLevel(level);
				
				
				break;
			case 2010:
				// 意见反馈
				feedbackAgent.startFeedbackActivity();
				break;
				
			// 渠道SDK相关
			case 3000:
				// 启动游戏
				InitGame.init(mActivity);
				// The clipboard is set up at game start, so a later 8002 read has a clipboard to
				// query.
				ClipboardTools.Init(mActivity);
                break;
			// 渠道SDK相关
			case 3001:
			// 3001 also reaches loginGame, whose switch has no case for it.
			case 3002:
			case 3003:
				// 渠道登陆
				LoginGame.loginGame(mActivity,eventID);
				break;
			case 4000:
				// 个人中心退出
				LogoutGame.Logout(mActivity);
				break;
			case 4002:
				// 游戏退出
				QuitGame.Quit(mActivity);
				break;
			case 5001:
				// 返回链接状态
				getDeviceNetworkState();
				break;
			case 6001:
				// webServer SDK使用
				webServiceClass ws = new webServiceClass();
				String resultStr = ws.getWebService(temps);
				Log.d("BSFBWEBSERVICE",resultStr);
				UnityPlayer.UnitySendMessage("GlobalPanel", "AndroidServiceBallCall",resultStr);

				break;
			case 8001:
				//复制房间号到剪贴板
				ClipboardTools.copyTextToClipboard(mActivity,temps[1]);
				break;
			case 8002:
				// The plain text on the clipboard, or "" when there is none, is sent to
				// GlobalPanel.GetRoomNum.
				String roomNum =  ClipboardTools.getTextFromClipboard();
				Log.d("BSFBGetText",roomNum);
				UnityPlayer.UnitySendMessage("GlobalPanel", "GetRoomNum",roomNum);
				break;
			}
		}
	}
	
	
    /**
     * 获取连接状态并通知Unity
     */
	public void getDeviceNetworkState() {
		 
		// "1" is sent to the "UI Root" object only when an active network exists and reports
		// itself available. A missing activity, no active network or an unavailable network all
		// fall through to "0".
		if(mActivity != null)
		{
			 ConnectivityManager mConnectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		     NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			 if (mNetworkInfo != null) {
	            if(mNetworkInfo.isAvailable())
	            {
	            	UnityPlayer.UnitySendMessage("UI Root", "isConnectByAndroid","1");
	            	return ;
	            }
			 } 
		}
		UnityPlayer.UnitySendMessage("UI Root", "isConnectByAndroid","0");
	}
}
