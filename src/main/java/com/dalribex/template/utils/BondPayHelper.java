/*
 * Requests the deposit amount from the server and, on a success code, shows a dialog asking the
 * user to pay it. requestDepositVerify and requestDeposit each store the caller's Context in the
 * shared context field and queue the same POST to AppConfig.Urls.GET_PAY_VALUE. The form body is
 * built through addCommonParams and encodeParams. On code "10000", each method copies
 * UserPrefs.getDataField("deposit") into AppConfig.depositAmount, sets bondPaid and shows a
 * dialog. The first method's dialog leads to BondPayActivity and the second's to
 * MemberPayActivity. A network error or a failed parse shows a toast.
 */
package com.dalribex.template.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dalribex.template.MyApplication;
import com.dalribex.template.R;
import com.dalribex.template.bean.GetPayValueBean;
import com.dalribex.template.config.AppConfig;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.ui.activity.BondPayActivity;
import com.dalribex.template.ui.activity.MemberPayActivity;
import com.dalribex.template.widget.CommonOrderDialog;
import com.zalleria.library.util.JsonUtils;
import com.zalleria.library.util.LogUtil;
import com.zalleria.library.util.StringEncryptor;
import com.zalleria.library.util.SystemInfo;

import commonlibrary.application.BaseApplication;
import commonlibrary.util.ToastUtil;
import commonlibrary.volley.AuthFailureError;
import commonlibrary.volley.RequestManager;
import commonlibrary.volley.RequestMap;
import commonlibrary.volley.Response;
import commonlibrary.volley.StringRequest;
import commonlibrary.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理用户交保证金逻辑
 *
 */
public class BondPayHelper {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static BondPayHelper instance = null;
    /**
     * Set to true when either request gets the success code; nothing in this class sets it back to
     * false.
     */
    public static boolean bondPaid = false;

    public static BondPayHelper getInstance() {
        if(null == instance) {
            instance = new BondPayHelper();
        }
        return instance;
    }



    /**
     * Each request method writes this field before queueing its request, and the dialogs read it
     * later inside the response callback. A second request made before the first response arrives
     * therefore replaces the Context that the first response will use.
     */
    Context context;
    private void showBondDialog(String message) {
        // The left button opens BondPayActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
        // instance on the back stack is reused and the activities above it are finished. No
        // right-button listener is set on this dialog.
        final CommonOrderDialog dialog = new CommonOrderDialog(context);
        dialog.setImageAndTitleVisible(false, true, R.drawable.icon_user_token_tips);
        dialog.setRightButtonTextColor(context
                .getResources().getColor(R.color.main_color));
        dialog.setLeftButtonTextColor(context
                .getResources().getColor(R.color.main_color));
        dialog.setLeftButtonText("交保证金");
        dialog.setRightButtonText("我再想想");
        dialog.setLeftClickListener(
                new CommonOrderDialog.LeftClickListener() {

                    @Override
                    public void onLeftClick() {
                        Intent intent = new Intent(context, BondPayActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                });

        dialog.setContentText(message);
        dialog.show();



    }
    /**
     * Starts MemberPayActivity with FLAG_ACTIVITY_CLEAR_TOP from the given Context.
     */
    public void startMemberPayActivity(Context context,  Class<?> cls) {

        Intent member = new Intent(context, MemberPayActivity.class);
        member.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(member);

    }
    /**
     * Adds the common fields to the map first. When requestMap.isAes() is true, the URL params are
     * serialised to JSON and passed through StringEncryptor.encrypt; otherwise the result is an
     * empty string.
     */
    protected String encodeParams(RequestMap params) throws AuthFailureError {
        RequestMap requestMap = addCommonParams(params);
        String json = "";


        if (requestMap.isAes()) {
            json = StringEncryptor.encrypt(JsonUtils.toJson(requestMap.getUrlParams()));
        }


        return json;
    }
    /**
     * Puts the imei, version, platform, ch, app_id and client_id entries into the given map and
     * returns that same map.
     */
    public RequestMap addCommonParams(RequestMap params) {

        params.put("imei", SystemInfo.getImei(BaseApplication.getInstance()));
        params.put("version", "" + SystemInfo.getVersionCode(BaseApplication.getInstance()));
        params.put("platform", "1");
        params.put("ch", SystemInfo.getChannel(BaseApplication.getInstance()));
        params.put("app_id",  "217");
        params.put("client_id", 	"1217");
        return params;
    }

    public void requestDepositVerify(Context context) {
        this.context = context;
        // Method 1 corresponds to POST in Volley's Request.Method constants.
        StringRequest stringRequest = new StringRequest(1, AppConfig.Urls.GET_PAY_VALUE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                LogUtil.log("ODBReader", response);
                try {
                    GetPayValueBean bean = JSON.parseObject(response, GetPayValueBean.class);

                    // Only the response code is checked; the amount shown comes from the stored
                    // "deposit" value, not from the response. A null code or an unparsable body
                    // throws into the catch, which shows the failure toast. Any other code ends
                    // with no dialog and no toast.
                    if (bean.getCode().equals("10000")) {
                        AppConfig.depositAmount = UserPrefs.getDataField("deposit");
                        bondPaid = true;
                        showBondDialog(" 您的信征认证通过啦！只需要交纳\n" +
                                "¥ " + AppConfig.depositAmount + "保证金就可以使用我们的服务啦！");
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().show(MyApplication.getInstance(), "获取保证金金额失败");
                }


            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.getInstance().show(MyApplication.getInstance(), "获取保证金金额失败");

            }

        }) {


            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The form body carries a single "Param" field holding the encoded string. The
                // queue calls getParams when it builds the body, after add.
                String param = encodeParams(getRequestMap(new RequestMap()));
                params.put("Param", param);
                return params;
            }


        };
        // Queued on the shared request queue; the callbacks run later and read context at that
        // point.
        RequestManager.getInstance().getRequestQueue().add(stringRequest);
    }
    /**
     * Sends the same request as requestDepositVerify; only the dialog differs, which here is
     * showMemberPayDialog with the app name in the message.
     */
    public void requestDeposit(Context context) {
        this.context = context;

        StringRequest stringRequest = new StringRequest(1, AppConfig.Urls.GET_PAY_VALUE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }

            public void handleResponse(String response) {
                LogUtil.log("ODBReader", response);
                try {
                    GetPayValueBean bean = JSON.parseObject(response, GetPayValueBean.class);

                    if (bean.getCode().equals("10000")) {
                        AppConfig.depositAmount = UserPrefs.getDataField("deposit");
                        bondPaid = true;
                        showMemberPayDialog("您还没交纳" + context.getResources().getString(R.string.app_name) + "保证金，只需要交纳¥"+ AppConfig.depositAmount +"元保证金就可以使用我们的服务啦！");
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().show(MyApplication.getInstance(), "获取保证金金额失败");
                }


            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.getInstance().show(MyApplication.getInstance(), "获取保证金金额失败");

            }

        }) {


            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String param = encodeParams(getRequestMap(new RequestMap()));
                params.put("Param", param);
                return params;
            }


        };
        RequestManager.getInstance().getRequestQueue().add(stringRequest);
    }

    /**
     * The left button calls startMemberPayActivity with the stored context, and the right listener
     * does nothing of its own.
     */
    private void showMemberPayDialog(String message) {
        final CommonOrderDialog dialog = new CommonOrderDialog(context);
        dialog.setImageAndTitleVisible(false, true, R.drawable.icon_user_token_tips);
        dialog.setRightButtonTextColor(context
                .getResources().getColor(R.color.main_color));
        dialog.setLeftButtonTextColor(context
                .getResources().getColor(R.color.main_color));
        dialog.setLeftButtonText("交保证金");
        dialog.setRightButtonText("我再想想");
        dialog.setLeftClickListener(
                new CommonOrderDialog.LeftClickListener() {

                    @Override
                    public void onLeftClick() {
                        startMemberPayActivity(context, MemberPayActivity.class);
                    }
                });

        dialog.setRightClickListener(new CommonOrderDialog.RightClickListener() {
            @Override
            public void onRightClick() {

            }

        });
        dialog.setContentText(message);
        dialog.show();
    }
}
