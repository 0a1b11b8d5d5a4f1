/*
 * Drives UnityPlayerNativeActivity under Robolectric and checks its work by the lines the stub
 * libraries log, read back from ShadowLog by tag. launch builds a fresh activity before every
 * test. send clears the log, feeds events through executePulginsEvent and returns the
 * UnitySendMessage lines. The activity's static login fields and the stubs' static flags outlive a
 * single call, so tests that pay log in first.
 */
package com.tencent.tmgp.sxlhdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sun.net.httpserver.HttpServer;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.sxlhdb.wxapi.WXEntryActivity;
import com.umeng.update.UmengUpdateAgent;
import com.unity3d.player.UnityPlayer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each job of the game, through the activity as Android starts it and the events as the game sends them. */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
    /**
     * Kept so tests can drive further lifecycle steps, such as pause, configuration change and new
     * intent, on the same activity.
     */
    private ActivityController<UnityPlayerNativeActivity> controller;
    private UnityPlayerNativeActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start, postCreate, resume and visible, so the SDK init lines
        // checked below are already logged.
        controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns only the message text of each line logged under tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Hands the events to the activity as the game does; returns what they sent to Unity. */
    private List<String> send(String... events) {
        // Clearing empties every tag, not just UnitySendMessage, so lists read after a send hold
        // only what those events caused.
        ShadowLog.clear();
        for (String event : events) {
            activity.executePulginsEvent(event);
        }
        return logs("UnitySendMessage");
    }

    /**
     * Checks that the first message sent is addressed to target ("Object.Method") and parses the
     * rest as JSON; for "GlobalPanel.PayOver", 19 characters, the JSON starts at index 21.
     */
    private JSONObject sentJson(String event, String target) throws Exception {
        String sent = send(event).get(0);
        assertTrue(sent, sent.startsWith(target + ": "));
        return new JSONObject(sent.substring(target.length() + 2));
    }

    @Test
    public void startSetsUpTheSdksAndShowsUnityFullscreen() {
        // The offer id the activity hands MSDK is its QQ app id.
        assertTrue(logs("MSDK").contains("Initialized qq YOUR_QQ_APP_ID wx YOUR_WX_APP_ID offer YOUR_QQ_APP_ID"));
        assertTrue(logs("Midas").contains("init"));
        assertTrue(logs("UMGameAgent").contains("init com.tencent.tmgp.sxlhdb"));
        assertTrue(logs("FeedbackAgent").contains("sync com.tencent.tmgp.sxlhdb"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void lifecycleAndInputReachUnity() {
        // Drops the launch's lines, so the Unity list below starts with this pause.
        ShadowLog.clear();
        controller.pause().resume();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, the number in the expected "configurationChanged 2".
        controller.configurationChange(landscape);
        controller.windowFocusChanged(false);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // This constructor makes an ACTION_MULTIPLE event carrying "ab"; it must also reach Unity
        // as one injected KeyEvent.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "ab", 0, 0)));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1, 1, 0);
        // A mouse source makes the scroll a generic motion event, the second MotionEvent expected.
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        activity.dispatchGenericMotionEvent(scroll);
        // stop adds nothing to either list; destroy ends with Unity's quit.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("pause", "resume", "configurationChanged 2", "windowFocusChanged false",
                "injectEvent KeyEvent", "injectEvent KeyEvent", "injectEvent KeyEvent", "injectEvent MotionEvent",
                "injectEvent MotionEvent", "pause", "quit"), logs("Unity"));
        // Umeng sees only pause and resume, one line each: two pauses, one resume.
        assertEquals(Arrays.asList("onPause UnityPlayerNativeActivity", "onResume UnityPlayerNativeActivity",
                "onPause UnityPlayerNativeActivity"), logs("UMGameAgent"));
        // Both back presses went to Unity, so the activity must not have called finish.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void analyticsEventsReachUmengWithTheirValues() {
        // Each event is an id and '#'-separated fields, and numbers are parsed as doubles, so
        // "2004#6#60#1" logs "pay 6.0 60.0 1". 2004 and 2007 pick their overload by field count,
        // and a trailing '#' as in "2001#l1#" changes nothing.
        send("2001#l1#", "2002#l1", "2003#l1", "2004#6#60#1", "2004#6#gem#2#3#1", "2005#gem#2#3", "2006#gem#1#3",
                "2007#50#7", "2007#gem#1#3#7", "2008#p1#20#1#qq", "2009#5", "2010#");
        assertEquals(Arrays.asList("startLevel l1", "failLevel l1", "finishLevel l1", "pay 6.0 60.0 1",
                "pay 6.0 gem 2 3.0 1", "buy gem 2 3.0", "use gem 1 3.0", "bonus 50.0 7", "bonus gem 1 3.0 7",
                "setPlayerInfo p1 20 1 qq", "setPlayerLevel 5"), logs("UMGameAgent"));
        // The launch's sync line was cleared by send, so only 2010's feedback screen remains.
        assertEquals(Arrays.asList("startFeedbackActivity com.tencent.tmgp.sxlhdb"), logs("FeedbackAgent"));
    }

    @Test
    public void gameEventsAnswerTheGame() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("data", "old"));
        // 3000 answers a fixed serial and server name. With "old" on the clipboard, 8002 still
        // answers an empty room number before any 8001, so its answer is not the clip's text.
        assertEquals(Arrays.asList("AndroidEvent.GetUniqueSerialAndConnect: {\"UniqueSerial\":\"512345-005-130\","
                + "\"ServerName\":\"bsfb11\"}", "GlobalPanel.GetRoomNum: "), send("3000#", "8002#"));
        // 8001 stores the room number that a later 8002 sends back.
        assertEquals(Arrays.asList("GlobalPanel.GetRoomNum: 1234"), send("8001#1234", "8002#"));
        assertEquals(Arrays.asList("GlobalPanel(Clone).LOGOUT_GAME: ", "GlobalPanel(Clone).QIHOO_360QUIT: ",
                "UI Root.isConnectByAndroid: 1"), send("4000#", "4002#", "5001#"));
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, 5001 answers 0 instead of 1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("UI Root.isConnectByAndroid: 0"), send("5001#"));
    }

    @Test
    public void eventsWithoutHashAndLogin3001DoNothing() {
        // Events without '#' send nothing, and 3001 neither answers nor reaches MSDK.
        assertEquals(Arrays.asList(), send("5001", "4000", "3001#"));
        assertTrue(logs("MSDK").isEmpty());
    }

    @Test
    public void loginFillsThePlayerAndTellsTheGame() throws Exception {
        // 3002 logs in on WeChat, platform 1. Success reaches the game as code 200, and "Through"
        // is a JSON string nested inside the message.
        JSONObject login = sentJson("3002#", "GlobalPanel.LoginMsg3rd");
        assertEquals(200, login.getInt("Code"));
        JSONObject through = new JSONObject(login.getString("Through"));
        assertEquals(UnityPlayerNativeActivity.openId, through.getString("openid"));
        assertEquals(UnityPlayerNativeActivity.openKey, through.getString("accesstoken"));
        // The stub's login makes the open id from a UUID with its dashes removed, giving 32
        // characters.
        assertEquals(32, UnityPlayerNativeActivity.openId.length());
        assertEquals(1, UnityPlayerNativeActivity.loginType);
        assertEquals("hy_gameid", UnityPlayerNativeActivity.sessionId);
        assertEquals("wc_actoken", UnityPlayerNativeActivity.sessionType);

        // 3003 logs in on QQ, but this login fails; the session type stays wc_actoken because only
        // a successful login writes the fields.
        WGPlatform.failNextLogin(1002, "cancelled");
        login = sentJson("3003#", "GlobalPanel.LoginMsg3rd");
        assertEquals(1002, login.getInt("Code"));
        assertEquals("cancelled", login.getString("ErrorStr"));
        assertEquals("wc_actoken", UnityPlayerNativeActivity.sessionType);
    }

    @Test
    public void payAnswersUnpaidUnlessMidasIsSetPaid() throws Exception {
        // A successful QQ login here sets the session names and pf that launchPay logs below.
        send("3003#");
        JSONObject pay = sentJson("1001#coins60", "GlobalPanel.PayOver");
        // Unless payNextPaid was called, Midas answers PAYRESULT_CANCEL, and the activity passes
        // its code and message on to PayOver.
        assertEquals(APMidasResponse.PAYRESULT_CANCEL, pay.getInt("Code"));
        assertEquals("not paid", pay.getString("message"));
        assertEquals("launchPay coins60 offer YOUR_QQ_APP_ID openId " + UnityPlayerNativeActivity.openId
                + " session openid/kp_actoken pf stub_ePlatform_QQ", logs("Midas").get(0));
        // Affects only the next launchPay, which clears the flag again.
        APMidasPayAPI.payNextPaid();
        assertEquals(APMidasResponse.PAYRESULT_SUCC, sentJson("1001#coins60", "GlobalPanel.PayOver").getInt("Code"));
    }

    @Test
    public void webServicePostsTheFieldsAndSendsItsAnswer() throws Exception {
        // Port 0 lets the system pick a free port. The server echoes the body, with status 200
        // only for a form post to /svc and 500 otherwise.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean form = "application/x-www-form-urlencoded".equals(exchange.getRequestHeaders().getFirst("Content-Type"));
            exchange.sendResponseHeaders(form && exchange.getRequestURI().getPath().equals("/svc") ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each field is split at its first '=' and encoded, so "a b&c" becomes "a+b%26c". The 500
        // from /fail makes getWebService return "", which the game receives as an empty message.
        assertEquals(Arrays.asList("GlobalPanel.AndroidServiceBallCall: room=12&name=a+b%26c",
                "GlobalPanel.AndroidServiceBallCall: "), send("6001#" + address + "/svc#room=12#name=a b&c",
                "6001#" + address + "/fail#room=1"));
        server.stop(0);
        // With the server stopped the connection fails, and the game again receives an empty
        // message.
        assertEquals(Arrays.asList("GlobalPanel.AndroidServiceBallCall: "), send("6001#" + address + "/svc#room=1"));
    }

    @Test
    public void relaunchAndWeChatReachMsdk() {
        ShadowLog.clear();
        // Creating alone hands the launch intent to MSDK's handleCallback exactly once.
        Robolectric.buildActivity(UnityPlayerNativeActivity.class, new Intent("login")).create();
        assertEquals(1, Collections.frequency(logs("MSDK"),
                "handleCallback Intent { act=login cmp=com.tencent.tmgp.sxlhdb/.UnityPlayerNativeActivity }"));
        ShadowLog.clear();
        controller.newIntent(new Intent("relaunch"));
        // A relaunch intent goes to handleCallback. One carrying EXTRA_FROM_HALL does not, and is
        // logged as a hall launch instead.
        controller.newIntent(new Intent("hall").putExtra(WGPlatform.EXTRA_FROM_HALL, true));
        // WXEntryActivity hands its intent to MSDK and finishes itself.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent("wechat")).setup().get();
        assertEquals(Arrays.asList("handleCallback Intent { act=relaunch }",
                "handleCallback Intent { act=wechat cmp=com.tencent.tmgp.sxlhdb/.wxapi.WXEntryActivity }"),
                logs("MSDK"));
        assertTrue(logs("测试").contains("LoginPlatform is Hall"));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void updateDialogButtonFinishesTheActivity() {
        // Presses button 5 through the listener the activity registered with the update agent;
        // that press must finish the activity.
        UmengUpdateAgent.clickDialogButton(5);
        assertTrue(activity.isFinishing());
    }
}
