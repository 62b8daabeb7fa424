/*
 * Starts an input-suggestion search and sends its SuggestionResult to one listener. a(option) puts
 * a new c in the inherited field a, attaches a callback that forwards the result only if a
 * listener is set, sets the search type, and returns the inherited a(...) outcome for a d built
 * from the option. a() clears the listener, so later results are dropped.
 */
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.platform.base.SearchType;

/**
 * 发起地址输入联想检索请求、获取联想检索结果、注册联想检索结果监听者
 */
public class b extends com.baidu.platform.base.a implements a {

    /**
     * Result listener; null drops the results.
     */
    private OnGetSuggestionResultListener listener = null;

    /**
     * 销毁Sug实例的方法
     */
    @Override
    public void a() {
        listener = null;
    }

    /**
     * 设置sug检索结果监听，多次设置以最新设置为准
     *
     * @param listener 位置联想检索结果监听者
     */
    @Override
    public void a(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * 发起检索
     *
     * @param option sug检索参数
     * @return 是否调用成功
     */
    @Override
    public boolean a(SuggestionSearchOption option) {
        a = new c();
        a.a(new com.baidu.platform.base.b<SuggestionResult>() {
            @Override
            public void a(SuggestionResult result) {
                if (b.this.listener != null)
                    b.this.listener.onGetSuggestionResult(result);
            }

        });

        a.a(SearchType.SUGGESTION_SEARCH_TYPE);
        return a(new d(option));
    }
}
