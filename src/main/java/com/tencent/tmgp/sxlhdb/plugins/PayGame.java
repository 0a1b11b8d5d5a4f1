/*
 * Starts a Midas payment for a product and reports the result back to the game. Pay builds the
 * request from the session fields held statically on UnityPlayerNativeActivity. The Midas callback
 * hands the result code and message to SendMsg, which wraps them as JSON for GlobalPanel.PayOver.
 */
package com.tencent.tmgp.sxlhdb.plugins;

import android.app.Activity;
import android.util.Log;

import com.tencent.midas.api.APMidasGameRequest;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.tmgp.sxlhdb.UnityPlayerNativeActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class PayGame {
    /**
     * Launches a Midas pay of the product msg for the logged-in player, and sends Midas' answer to
     * the game.
     */
    public static void Pay(Activity mActivity,String msg)
    {
        APMidasGameRequest request = new APMidasGameRequest();
        // These values are read at call time. offerId is set in onCreate; the other fields must
        // already hold the current session's values, otherwise the request carries whatever they
        // last held, or null if they were never assigned.
        request.offerId = UnityPlayerNativeActivity.offerId;
        request.openId = UnityPlayerNativeActivity.openId;
        request.openKey = UnityPlayerNativeActivity.openKey;
        request.sessionId = UnityPlayerNativeActivity.sessionId;
        request.sessionType = UnityPlayerNativeActivity.sessionType;
        request.pf = UnityPlayerNativeActivity.pf;
        request.pfKey = UnityPlayerNativeActivity.pfKey;
        // msg is used unchanged as the product id.
        request.productId = msg;
        APMidasPayAPI.launchPay(mActivity, request, new IAPMidasPayCallBack() {
            @Override
            public void MidasPayCallBack(APMidasResponse response) {
                SendMsg(response.resultCode, response.resultMsg);
            }
        });
    }

    public static void SendMsg(int Code,String msg)
    {
        Log.e("BSFB",msg);
        // Str stays "" if building the JSON fails, so PayOver then receives an empty string.
        // Otherwise, for example, code 0 with message "ok" sends {"Code":0,"message":"ok"}.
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
