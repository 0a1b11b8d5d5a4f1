package com.tencent.midas.api;

/** Stand-in for Tencent Midas pay: gets the answer to a pay. */
public interface IAPMidasPayCallBack {
    void MidasPayCallBack(APMidasResponse response);
}
