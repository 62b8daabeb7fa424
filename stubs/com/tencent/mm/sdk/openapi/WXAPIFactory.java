// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk is not served by any registry here).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * WeChat is never installed here: registering fails, the API level is 0 and no request is sent,
 * so nothing is paid.
 */
public class WXAPIFactory {

    /**
     * Ignores both arguments, unlike the WeChat SDK's factory.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean sendReq(PayReq request) {
                return false;
            }
        };
    }
}
