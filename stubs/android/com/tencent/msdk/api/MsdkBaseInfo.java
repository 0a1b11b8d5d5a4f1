package com.tencent.msdk.api;

/** Stand-in for Tencent MSDK: the app's ids and keys that WGPlatform.Initialized takes. */
public class MsdkBaseInfo {
    public String qqAppId;
    public String qqAppKey;
    public String wxAppId;
    public String wxAppKey;
    public String offerId;
}
