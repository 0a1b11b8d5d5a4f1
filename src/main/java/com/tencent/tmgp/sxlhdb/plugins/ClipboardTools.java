/*
 * Copies text to, and reads text from, the system clipboard for the game. The static clipboard
 * field is filled only by Init or copyTextToClipboard, and getTextFromClipboard reads through that
 * field, so one of those two must run first.
 */
package com.tencent.tmgp.sxlhdb.plugins;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

public class ClipboardTools {
    public static ClipboardManager clipboard = null;
    public static void Init(Context context)
    {
        // A Looper is prepared on a calling thread that has none, before the clipboard service is
        // fetched on that thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("data", "");
        // Init leaves an empty plain-text clip on the clipboard, so a read before any copy returns
        // "" rather than older content.
        clipboard.setPrimaryClip(clipData);
    }
    //复制
    public static void copyTextToClipboard(Context context,String getStr)
    {
        Log.d("bsfbCopy",getStr);
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("data", getStr);
        clipboard.setPrimaryClip(clipData);
    }
    //获取
    public static  String getTextFromClipboard()
    {
        String  getStr = "";
        // Returns "" when there is no clip or the clip is not plain text; only the first item of a
        // clip is read.
        if (clipboard.hasPrimaryClip())
        {
            if(clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
            {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                Log.d("bsfbGetText", item.getText().toString());
                getStr = item.getText().toString();
            }

        }
       return getStr;
    }
}
