package com.tencent.msdk.api;

/** Stand-in for Tencent MSDK: the result of a login, handed to the observer. */
public class LoginRet {
    public static final int SUCCESS = 0;
    public int flag = SUCCESS;
    public String desc = "";
    public int platform;
    public String open_id = "";
    public String access_token = "";
    public String pf = "";
    public String pf_key = "";
}
