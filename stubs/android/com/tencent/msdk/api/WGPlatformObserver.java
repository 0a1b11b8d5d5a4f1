package com.tencent.msdk.api;

/** Stand-in for Tencent MSDK: the observer that WGPlatform.WGSetObserver takes. */
public interface WGPlatformObserver {
    void OnLoginNotify(LoginRet ret);
}
