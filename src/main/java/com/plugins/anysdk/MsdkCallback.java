/*
 * Copies a successful MSDK login into UnityPlayerNativeActivity's static login fields, then
 * reports every result to the game through LoginGame.Sendlogin. A failed login leaves those fields
 * as they were, so pay keeps using the last successful login.
 */
package com.plugins.anysdk;

import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.tmgp.sxlhdb.UnityPlayerNativeActivity;
import com.tencent.tmgp.sxlhdb.plugins.LoginGame;

/**
 * MSDK's observer. A successful login fills the player's login fields, which pay reads; every
 * login result is then sent to the game.
 */
public class MsdkCallback implements WGPlatformObserver {
    @Override
    public void OnLoginNotify(LoginRet ret) {
        boolean succeeded = ret.flag == LoginRet.SUCCESS;
        if (succeeded) {
            boolean qq = ret.platform == EPlatform.ePlatform_QQ.val();
            UnityPlayerNativeActivity.loginType = ret.platform;
            UnityPlayerNativeActivity.openId = ret.open_id;
            UnityPlayerNativeActivity.openKey = ret.access_token;
            UnityPlayerNativeActivity.pf = ret.pf;
            UnityPlayerNativeActivity.pfKey = ret.pf_key;
            // QQ logins get the session names openid/kp_actoken; every other platform gets
            // hy_gameid/wc_actoken.
            UnityPlayerNativeActivity.sessionId = qq ? "openid" : "hy_gameid";
            UnityPlayerNativeActivity.sessionType = qq ? "kp_actoken" : "wc_actoken";
        }
        // A success goes to the game as code 200, not LoginRet.SUCCESS; a failure passes its own
        // flag, e.g. 1002.
        LoginGame.Sendlogin(succeeded ? 200 : ret.flag, ret.desc, ret.open_id, ret.access_token);
    }
}
