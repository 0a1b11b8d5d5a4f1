/*
 * Sends a fixed JSON message holding a serial and a server name to the GetUniqueSerialAndConnect
 * handler of the game's AndroidEvent object.
 */
package com.tencent.tmgp.sxlhdb.plugins;

import android.app.Activity;

import com.umeng.fb.util.Log;
import com.unity3d.player.UnityPlayer;

public class InitGame {
    public static void init(Activity mActivity)
    {
        Log.i("BSFB","initGame");
        String msg = "{\"UniqueSerial\":\"512345-005-130\",\"ServerName\":\"bsfb11\"}";
        UnityPlayer.UnitySendMessage("AndroidEvent","GetUniqueSerialAndConnect",msg);
    }
}
