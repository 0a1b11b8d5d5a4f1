package com.tencent.midas.api;

/** Stand-in for Tencent Midas pay: the answer to a pay. */
public class APMidasResponse {
    public static final int PAYRESULT_SUCC = 0;
    public static final int PAYRESULT_CANCEL = 2;
    public int resultCode;
    public String resultMsg;
}
