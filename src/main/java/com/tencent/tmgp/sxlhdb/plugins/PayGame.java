package com.tencent.tmgp.sxlhdb.plugins;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class PayGame {
    public static void Pay(Activity mActivity,String msg)
    {
    }

    /**
     * Sends {"Code":..,"message":..} to GlobalPanel.PayOver. If building the JSON throws, an empty
     * string is sent instead.
     */
    public static void SendMsg(int Code,String msg)
    {
        Log.e("BSFB",msg);
        String Str = "";
        try {


            JSONObject json = new JSONObject();
            json.put("Code", Code);
            json.put("message", msg);

            Str = json.toString();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        Log.e("BSFB",Str);
        UnityPlayer.UnitySendMessage("GlobalPanel","PayOver",Str);
    }

}
