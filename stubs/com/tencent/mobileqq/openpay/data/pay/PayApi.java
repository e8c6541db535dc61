package com.tencent.mobileqq.openpay.data.pay;

/** Stand-in for QQ wallet's open pay API (not served): the pay request. */
public class PayApi {

    public String appId;
    public String serialNumber;
    public String callbackScheme;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
}
