// Stand-in for the WeChat SDK's PayReq (com.tencent.mm.sdk is not served by any registry here).
package com.tencent.mm.sdk.modelpay;

/**
 * 微信支付请求参数
 */
public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
