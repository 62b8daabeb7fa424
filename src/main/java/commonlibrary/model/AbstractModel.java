/*
 * Base for a network request model: the constructor wires itself to a listener and params, then
 * either reports an offline error or posts itself through EventBus with postModel. The listener
 * may be an Activity or a Fragment, which supplies the context and requester, and may also
 * implement ErrorCallback or ActionErrorListener to receive failures. getApi packs the URL from
 * the getUrl chain, the params, cache flag, resolved mode and request code into an ApiRequest. In
 * onSuccess or onError a fresh parser from the createResponse chain is tagged with the requester,
 * given the result or error, and posted on EventBus except for silent codes and empty bodies;
 * onSuccess also hands parsed data to the listener.
 */
package commonlibrary.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.zalleria.library.AppConfig;
import com.zalleria.library.AppResources;
import com.zalleria.library.Activity.SPIBaseActivity;
import com.zalleria.library.bean.ResultBean;

import commonlibrary.network.NetDataListener;
import commonlibrary.network.ResponseParser;
import commonlibrary.request.ActionErrorListener;
import commonlibrary.request.ApiRequest;
import commonlibrary.request.ErrorCallback;
import commonlibrary.request.RequestConfig;
import commonlibrary.application.BaseApplication;
import commonlibrary.util.NetworkUtils;
import commonlibrary.util.ToastUtil;
import commonlibrary.event.EventBus;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.UpLoaderParam;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractModel<Res extends ResponseParser> implements RequestModel {
    private String tag = "AbstractModel";

    /**
     * Becomes the ApiRequest body; a RequestMap here supplies the activity for the loading dialog,
     * and a RequestMap with an activity or an UpLoaderParam enables the offline toast.
     */
    protected Object params;

    /**
     * Passed to ApiRequest, echoed back in every callback, and matched against silentCodes in
     * onSuccess.
     */
    protected int requestCode;
    private NetDataListener dataListener;

    private Context context;
    private ActionErrorListener errorListener;
    private ErrorCallback callback;

    /**
     * Both defaults go into ApiRequest through getApi; requestMode first passes through
     * resolveMode.
     */
    protected boolean shouldCache = false;
    protected int requestMode = 1;

    public Res response;

    /**
     * Taken from a RequestMap param; when it is an SPIBaseActivity its dialog is shown before
     * posting and dismissed in onSuccess.
     */
    private Activity netActivity;
    /** The screen whose request this is, told to the parser so only that screen handles the result. */
    private Activity requester;

    // 请求码在此列表中时，解析结果不通过EventBus分发
    Integer[] silentCodes = {632678, 401, 402, 403, 404,40000};

    /**
     * Failure kinds given to onError and ErrorCallback; the constructor itself reports
     * NetworkError when offline.
     */
    static public enum HttpError {
        AuthFailureError,
        NetworkError,
        ParseError,
        ServerError,
        TimeoutError
    }

    /**
     * A Fragment listener supplies its own context, which can be null; a null context skips the
     * network check and the model is posted anyway, as with a null listener.
     */
    public AbstractModel(NetDataListener dataListener, Object params, int requestCode) {
        this.params = params;
        this.requestCode = requestCode;
        this.dataListener = dataListener;
        if (dataListener != null) {
            if (dataListener instanceof Activity) {
                context = ((Activity) dataListener).getApplicationContext();
                requester = (Activity) dataListener;
            } else if (dataListener instanceof Fragment) {
                context = ((Fragment) dataListener).getContext();
                requester = ((Fragment) dataListener).getActivity();
            }
        }

        if (dataListener instanceof ErrorCallback) {
            this.setCallback((ErrorCallback) dataListener);
        }
        if (dataListener instanceof ActionErrorListener) {
            this.errorListener = (ActionErrorListener) dataListener;
        }

        // Offline branch only reports and logs: postModel is not called, so this model is never
        // sent.
        if (context != null && !NetworkUtils.isNetworkAvailable(context)) {
            String tips = context.getResources().getString(AppResources.string.spi_comm_net_unavailable);
            // The toast appears only for a RequestMap that names an activity, or for any
            // UpLoaderParam.
            if ((params instanceof RequestMap && (((RequestMap) params).getNetActivity() != null)) || params instanceof UpLoaderParam) {
                ToastUtil.getInstance().showToast(context, tips);
            }

            if (callback != null) {
                callback.onErrorCallBack(HttpError.NetworkError, tips, null, requestCode);
            }


            if (AppConfig.debugEnabled) {
                RequestConfig api = getApi();
                if (api != null) {
                    Object body = api.getBody();
                    String param = null;
                    if (body != null && body instanceof RequestMap) {
                        try {
                            param = ((RequestMap) body).getUrlParams().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Log.d("bj_url", "  >> [" + api.getRequestCode() + "] " + api.getUrl() + " " + param);

                }
            }
        } else {
            if (params instanceof RequestMap) {
                netActivity = ((RequestMap) params).getNetActivity();
                // A requester taken from the listener wins; the RequestMap activity is only a
                // fallback.
                if (requester == null) {
                    requester = netActivity;
                }
                if (netActivity != null && netActivity instanceof SPIBaseActivity) {
                    SPIBaseActivity spiBaseActivity = (SPIBaseActivity) netActivity;
                    spiBaseActivity.showDialog(spiBaseActivity, true);

                }
            }
            postModel();
        }
    }


    @Override
    public RequestConfig getApi() {
        // A new ApiRequest is built on each call, so getUrl and resolveMode overrides are read at
        // that moment.
        return new ApiRequest(getUrl(), params, shouldCache, resolveMode(requestMode), requestCode) {
        };
    }

    /**
     * 子类重写getUrl、getPath或getUrlPath中的一个
     */
    public String getUrl() {
        // With nothing overridden the chain ends at getUrlPath and the URL is null.
        return getPath();
    }

    public String getPath() {
        return getUrlPath();
    }

    public String getUrlPath() {
        return null;
    }

    public int resolveMode(int mode) {
        return mode;
    }

    @Override
    public void onRequest() {

    }

    @Override
    public void onSuccess(String result, Map headers, String url, int requestCode) {
        if (AppConfig.debugEnabled) {
            Log.w("bj_url", "<< [" + requestCode + "] " + url + " " + result);
        }

        // Each outcome creates a fresh parser, replacing any earlier one held in response.
        response = createResponse();
        if (netActivity != null && netActivity instanceof SPIBaseActivity) {
            ((SPIBaseActivity) netActivity).dismissDialog();

        }
        if (response != null) {
            response.setRequester(requester);

            if (!TextUtils.isEmpty(result)) {
                String code = "";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ResultBean res = new ResultBean();


                    // org.json getString coerces numbers, so a numeric code such as 70000 still
                    // compares equal to the string "70000" below.
                    if (jsonObject.has("code")) {
                        res.setCode(jsonObject.getString("code"));
                        code = jsonObject.getString("code");
                    }

                    if (jsonObject.has("message")) {
                        res.setMessage(jsonObject.getString("message"));
                    }

                    response.setResultBean(res);
                    // requestCode is boxed and compared by value; for example 401 is in
                    // silentCodes, so its parsed response is not posted.
                    if (!Arrays.asList(silentCodes).contains(requestCode)) {
                        EventBus.getDefault().post(response);
                    }
                } catch (JSONException e) {
                    // Malformed JSON still posts the response carrying the error, even for a
                    // silent code, and parserData below still runs on the raw text.
                    e.printStackTrace();
                    response.setError(e.toString(), url, requestCode);
                    EventBus.getDefault().post(response);
                }

                // The EventBus post above happens before parserData runs on the same result.
                Object data = response.parserData(result);

                // A null result from parserData, or no listener, means no listener is called.
                if (data != null) {

                    // For code "70000" dataListener is not called; without a code field, code
                    // stays "" and the normal listener path runs.
                    if (code.equals("70000")) {
                        //清除用户数据 1 内存中的 2 本地保存的
                        BaseApplication.getInstance().userInfo = null;
                        // The preference clear runs on its own thread, keeping the blocking commit
                        // off the caller's thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences userData = BaseApplication.getInstance().getSharedPreferences("user_data", Context.MODE_PRIVATE);
                                userData.edit().clear().commit();//同步提交
                            }
                        }).start();
                    } else if (dataListener != null) {
                        dataListener.loadNetData(data, requestCode);
                    }

                }


            } else {
                // An empty body only records the error: nothing is posted and no listener is
                // called.
                response.setError("数据为空", url, requestCode);
            }

        } else {
            // Reached when none of createResponse, createParser or getParser returns a parser.
            throw new IllegalArgumentException("您还没有实例化解析类");
        }

    }


    /**
     * 子类重写createResponse、createParser或getParser中的一个
     */
    public Res createResponse() {
        return createParser();
    }

    public Res createParser() {
        return getParser();
    }

    public Res getParser() {
        return null;
    }


    @Override
    public void onError(HttpError httpError, String failTips, String url, int requestCode) {
        if (AppConfig.debugEnabled) {
            Log.e("bj_url", "<< [" + requestCode + "] " + url + " " + httpError + " " + failTips);
        }

        if (errorListener != null) {
            errorListener.onActionError(failTips, url, requestCode);
        }

        if (callback != null) {
            callback.onErrorCallBack(httpError, failTips, url, requestCode);
        }
        response = createResponse();
        if (response != null) {
            response.setRequester(requester);

            response.setError(failTips, url, requestCode);
            EventBus.getDefault().post(response);
        }

    }


    /**
     * The constructor calls this only when online or when no context is known.
     */
    public void postModel() {
        EventBus.getDefault().postModel(this);
    }

    /**
     * Set only by the constructor, when the listener also implements ErrorCallback.
     */
    private void setCallback(ErrorCallback callback) {
        this.callback = callback;
    }
}
