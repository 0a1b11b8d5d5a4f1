/*
 * Asks the game to quit by sending an empty QIHOO_360QUIT message to the object named
 * "GlobalPanel(Clone)".
 */
package com.tencent.tmgp.sxlhdb.plugins;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class QuitGame
{
    public static void Quit(Activity mActivity) {
        UnityPlayer.UnitySendMessage("GlobalPanel(Clone)", "QIHOO_360QUIT", "");
    }
}
