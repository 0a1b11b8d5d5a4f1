package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.msdk.consts.EPlatform;

import java.util.UUID;

/**
 * Stand-in for Tencent MSDK sign-in. WGLogin signs in at once on the asked platform, with an open
 * id and tokens made for that login; failNextLogin, a test's own call, makes the next login fail.
 */
public class WGPlatform {
    public static final String TAG = "MSDK";
    /** The intent extra that tells the game hall launched the game. */
    public static final String EXTRA_FROM_HALL = "msdk.fromHall";
    private static WGPlatformObserver observer;
    private static LoginRet failure;

    public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
        Log.i(TAG, "Initialized qq " + baseInfo.qqAppId + " wx " + baseInfo.wxAppId + " offer " + baseInfo.offerId);
    }

    public static void WGSetPermission(int permissions) {
        Log.i(TAG, "WGSetPermission " + permissions);
    }

    public static void WGSetObserver(WGPlatformObserver platformObserver) {
        observer = platformObserver;
    }

    public static boolean handleCallback(Intent intent) {
        Log.i(TAG, "handleCallback " + intent);
        return true;
    }

    public static boolean wakeUpFromHall(Intent intent) {
        return intent.getBooleanExtra(EXTRA_FROM_HALL, false);
    }

    public static void WGLogin(EPlatform platform) {
        LoginRet ret = failure != null ? failure : new LoginRet();
        failure = null;
        ret.platform = platform.val();
        if (ret.flag == LoginRet.SUCCESS) {
            ret.open_id = newToken();
            ret.access_token = newToken();
            ret.pf = "stub_" + platform.name();
            ret.pf_key = newToken();
        }
        Log.i(TAG, "WGLogin " + platform + " flag " + ret.flag + " open_id " + ret.open_id);
        observer.OnLoginNotify(ret);
    }

    public static void failNextLogin(int flag, String desc) {
        failure = new LoginRet();
        failure.flag = flag;
        failure.desc = desc;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}
