package com.plugins.anysdk;

import android.app.Activity;

import com.tencent.tmgp.sxlhdb.plugins.PayGame;

/** The billing entry the event processor calls: hands each pay on to the channel's pay. */
public class DoBillingSDK {
    public static void pay(Activity mActivity, String productCode)
    {
        PayGame.Pay(mActivity, productCode);
    }
}
