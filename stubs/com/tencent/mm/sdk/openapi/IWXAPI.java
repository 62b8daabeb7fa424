// Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk is not served by any registry here).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    /**
     * @return whether the app id was registered with the installed WeChat
     */
    boolean registerApp(String appId);

    /**
     * @return the API level of the installed WeChat, 0 when none is installed
     */
    int getWXAppSupportAPI();

    /**
     * @return whether the request reached WeChat
     */
    boolean sendReq(PayReq request);
}
