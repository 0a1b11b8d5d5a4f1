package com.umeng.update;

import android.content.Context;
import android.util.Log;

/**
 * Small replacement for Umeng's update. No update server is reachable, so update finds no update
 * and shows no dialog; the dialog listener is kept, and clickDialogButton stands for a press on
 * one of the dialog's buttons.
 */
public class UmengUpdateAgent {
    public static final String TAG = "UmengUpdateAgent";
    private static UmengDialogButtonListener dialogListener;

    public static void update(Context context) {
        Log.i(TAG, "update: no update for " + context.getPackageName());
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        Log.i(TAG, "setUpdateOnlyWifi " + onlyWifi);
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void clickDialogButton(int status) {
        dialogListener.onClick(status);
    }
}
