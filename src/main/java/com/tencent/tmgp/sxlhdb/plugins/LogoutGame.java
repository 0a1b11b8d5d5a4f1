/*
 * Tells the game to log out by sending an empty LOGOUT_GAME message to the object named
 * "GlobalPanel(Clone)".
 */
package com.tencent.tmgp.sxlhdb.plugins;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class LogoutGame
{
    public static void Logout(Activity mActivity)
    {
        UnityPlayer.UnitySendMessage("GlobalPanel(Clone)","LOGOUT_GAME","");
    }
}
