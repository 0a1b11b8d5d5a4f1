/*
 * Starts a platform login for an action code, and reports login results to the game's GlobalPanel
 * as JSON.
 */
package com.tencent.tmgp.sxlhdb.plugins;

import android.app.Activity;
import android.util.Log;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginGame {

    public static void loginGame(Activity mActivity,int actionCode)
    {
        // 3002 starts a Weixin login and 3003 a QQ login; any other code, including the 3001 the
        // processor forwards here, does nothing.
        switch (actionCode)
        {
            case 3002 :
                // 微信登陆
                WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);
                break;
            case 3003 :
                // QQ登陆
                WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
                break;
            default :
                break;
        }
    }


    /**
     * Sends a login's result to GlobalPanel.LoginMsg3rd: Code is 200 on success and the login's
     * flag on failure.
     */
    public static void Sendlogin(int code, String errorStr, String openId, String accessToken)
    {
        // Through is serialised to a string and stored inside the outer object, so the receiver
        // has to parse twice. For example, code 200 with openId "a" gives
        // {"Code":200,"ErrorStr":...,"Through":"{\"openid\":\"a\",...}"}.
        JSONObject Through = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            Through.put("openid", openId);
            Through.put("nickename", "");
            Through.put("accesstoken", accessToken);

            json.put("Code", code);
            json.put("ErrorStr", errorStr);
            json.put("Through", Through.toString());
        }
        catch (JSONException e)
        {
            // If a put fails, the message is still sent with whatever keys were added before the
            // failure.
            e.printStackTrace();
        }

        // 回调登陆消息
        Log.e("BSFB",json.toString());
        UnityPlayer.UnitySendMessage("GlobalPanel","LoginMsg3rd",json.toString());


    }
}
