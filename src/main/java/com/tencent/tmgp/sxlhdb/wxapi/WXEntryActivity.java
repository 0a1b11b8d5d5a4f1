package com.tencent.tmgp.sxlhdb.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

// 微信终端回调入口
public class WXEntryActivity  extends BaseWXEntryActivity {
}
