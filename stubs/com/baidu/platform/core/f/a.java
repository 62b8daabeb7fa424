// Stand-in for the Baidu search SDK's suggestion search interface com.baidu.platform.core.f.a (the SDK is not served by any registry here).
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 * 地址输入联想检索
 */
public interface a {

    void a();

    void a(OnGetSuggestionResultListener listener);

    boolean a(SuggestionSearchOption option);
}
