package com.tencent.midas.api;

/** Stand-in for Tencent Midas pay: what a pay asks for, and for whom. */
public class APMidasGameRequest {
    public String offerId;
    public String openId;
    public String openKey;
    public String sessionId;
    public String sessionType;
    public String pf;
    public String pfKey;
    public String productId;
}
