package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.util.Log;

/** Small replacement for Umeng's feedback: logs the sync and the feedback screen it opens. */
public class FeedbackAgent {
    public static final String TAG = "FeedbackAgent";
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void sync() {
        Log.i(TAG, "sync " + context.getPackageName());
    }

    public void startFeedbackActivity() {
        Log.i(TAG, "startFeedbackActivity " + context.getPackageName());
    }
}
