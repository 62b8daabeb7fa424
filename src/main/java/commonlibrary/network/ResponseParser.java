/*
 * Base for response parsers: it leaves parserData to subclasses and offers helpers that read a
 * JSON Status field and bind JSON to a class. It also carries per-response state: the requesting
 * Activity, a ResultBean, and an error message, URL and action id, which setError fills with the
 * same three values ActionErrorListener.onActionError delivers.
 */
package commonlibrary.network;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalleria.library.bean.ResultBean;

import org.json.JSONObject;

public abstract class ResponseParser<Data> implements DataParser {
    private final static String ENCODING="UTF-8";
    /**
     * Error text and URL start empty and the action id starts at 0 until set.
     */
    private String errorMsg="";
    private String errorUrl="";
    private int errorActionId;
    private ResultBean resultBean;
    /** The screen whose request this answers; null when no screen sent it. */
    private Activity requester;

    public Activity getRequester() {
        return requester;
    }

    public void setRequester(Activity requester) {
        this.requester = requester;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public void setErrorUrl(String errorUrl) {
        this.errorUrl = errorUrl;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorActionId() {
        return errorActionId;
    }

    public void setErrorActionId(int errorActionId) {
        this.errorActionId = errorActionId;
    }

    /**
     * Stores all three error fields, replacing earlier values.
     */
    public void setError(String actionErrorMsg,String actionErrorUrl,int actionErrorActionId){
        errorMsg = actionErrorMsg;
        errorUrl = actionErrorUrl;
        errorActionId = actionErrorActionId;
    }

    /** 获取解析后的返回状态 **/
    public String getStatus(String data) {
        // Any parse failure or a missing Status key leaves the empty string; for {"Status":"1"}
        // the result is "1".
        String status = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            status = jsonObject.getString("Status");
        } catch (Exception e) {
        }
        return status;
    }

    /** 获取解析后的对象 **/
    public Object getBean(String data, Class classData) {
        // Returns null for null or empty data and for any fastjson failure, so callers must check
        // for null.
        Object bean = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                bean = JSON.parseObject(data,classData);
            } catch (Exception e) {

            }
        }
        return bean;
    }
}
