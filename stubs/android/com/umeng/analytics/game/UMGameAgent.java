/*
 * Logs each game analytics call with its arguments, space-separated, as one line under tag
 * UMGameAgent, while Umeng's agent records such events for its analytics service.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/** Small replacement for Umeng's game analytics: logs each event with its values under one tag. */
public class UMGameAgent {
    public static final String TAG = "UMGameAgent";

    private static void log(String event, Object... values) {
        StringBuilder line = new StringBuilder(event);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.i(TAG, line.toString());
    }

    public static void init(Context context) {
        log("init", context.getPackageName());
    }

    public static void onResume(Context context) {
        log("onResume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause", context.getClass().getSimpleName());
    }

    public static void startLevel(String level) {
        log("startLevel", level);
    }

    public static void failLevel(String level) {
        log("failLevel", level);
    }

    public static void finishLevel(String level) {
        log("finishLevel", level);
    }

    public static void pay(double cash, double coin, int source) {
        log("pay", cash, coin, source);
    }

    public static void pay(double cash, String item, int amount, double price, int source) {
        log("pay", cash, item, amount, price, source);
    }

    public static void buy(String item, int amount, double price) {
        log("buy", item, amount, price);
    }

    public static void use(String item, int amount, double price) {
        log("use", item, amount, price);
    }

    public static void bonus(double coin, int trigger) {
        log("bonus", coin, trigger);
    }

    public static void bonus(String item, int amount, double price, int trigger) {
        log("bonus", item, amount, price, trigger);
    }

    public static void setPlayerInfo(String id, int age, int sex, String source) {
        log("setPlayerInfo", id, age, sex, source);
    }

    public static void setPlayerLevel(String level) {
        log("setPlayerLevel", level);
    }
}
