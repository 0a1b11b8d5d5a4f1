package com.tencent.midas.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Tencent Midas pay, a billing service that can't be had here. Every pay is answered
 * unpaid; only payNextPaid, a test's own call, makes the next one answer paid.
 */
public class APMidasPayAPI {
    public static final String TAG = "Midas";
    public static final String VERSION = "stub";
    private static boolean nextPaid;

    public static void init(Activity activity) {
        Log.i(TAG, "init");
    }

    public static void setEnv(String env) {
        Log.i(TAG, "setEnv " + env);
    }

    public static void setLogEnable(boolean enable) {
        Log.i(TAG, "setLogEnable " + enable);
    }

    public static String getMidasPluginVersion() {
        return VERSION;
    }

    public static String getMidasCoreVersion(Activity activity) {
        return VERSION;
    }

    public static void launchPay(Activity activity, APMidasGameRequest request, IAPMidasPayCallBack callBack) {
        Log.i(TAG, "launchPay " + request.productId + " offer " + request.offerId + " openId " + request.openId
                + " session " + request.sessionId + "/" + request.sessionType + " pf " + request.pf);
        APMidasResponse response = new APMidasResponse();
        response.resultCode = nextPaid ? APMidasResponse.PAYRESULT_SUCC : APMidasResponse.PAYRESULT_CANCEL;
        response.resultMsg = nextPaid ? "paid" : "not paid";
        nextPaid = false;
        callBack.MidasPayCallBack(response);
    }

    public static void payNextPaid() {
        nextPaid = true;
    }
}
