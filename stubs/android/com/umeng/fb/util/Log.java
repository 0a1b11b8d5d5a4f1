package com.umeng.fb.util;

/** Small replacement for Umeng's log helper: hands on to Android's Log. */
public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
