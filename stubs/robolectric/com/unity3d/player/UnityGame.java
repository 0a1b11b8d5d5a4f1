package com.unity3d.player;

import com.tencent.tmgp.sxlhdb.UnityPlayerNativeActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Stand-in for the Unity game, and the project's start. It launches UnityPlayerNativeActivity under
 * Robolectric from the manifest, hands each line of standard input to executePulginsEvent as the
 * game does, and prints what reached Unity and the stand-ins, Log lines included. At the end of
 * input it pauses and destroys the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGame {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(UnityGame.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<UnityPlayerNativeActivity> game =
                Robolectric.buildActivity(UnityPlayerNativeActivity.class).create().start().resume();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            game.get().executePulginsEvent(line);
        }
        game.pause().stop().destroy();
    }
}
