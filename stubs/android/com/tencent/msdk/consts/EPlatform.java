package com.tencent.msdk.consts;

/** Stand-in for Tencent MSDK: the platforms a player signs in on. */
public enum EPlatform {
    ePlatform_Weixin(1), ePlatform_QQ(2);

    private final int value;

    EPlatform(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
