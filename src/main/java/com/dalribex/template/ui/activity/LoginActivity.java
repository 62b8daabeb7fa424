/*
 * Logs in with a phone number and a password. The login button checks both fields, builds a signed
 * RequestMap and hands it to LoginModel, and the answer comes back in loadNetData, where the
 * request code picks out this login. A response code of "10000" saves the user through UserPrefs
 * and closes the screen, and any other code shows the server's message.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.bean.LoginedBean;
import com.dalribex.template.model.LoginModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.CommonUtils;
import com.dalribex.template.utils.SignUtil;

import commonlibrary.network.NetDataListener;
import commonlibrary.volley.RequestMap;

/**
 * 登录：手机号加密码，成功后保存用户信息并回到进入前的页面。
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, NetDataListener {

    private ImageView backButton;
    private TextView titleView;
    private EditText mobileEdit;
    private EditText passwordEdit;
    private Button loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setToolBarVisible(View.GONE);
        bindView(null);
    }

    @Override
    public void bindView(View view) {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title_top);
        titleView.setText("登录");
        mobileEdit = (EditText) findViewById(R.id.et_login_mobile);
        passwordEdit = (EditText) findViewById(R.id.et_login_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == loginButton) {
            login();
        }
    }

    private void login() {
        // Only the phone is trimmed; the password is sent exactly as typed, spaces included.
        String mobile = getEditTextString(mobileEdit).trim();
        String password = getEditTextString(passwordEdit);
        // The phone is checked first, so with both fields wrong only the phone message shows, and
        // either failure returns before any request is built.
        if (!CommonUtils.isValidPhone(mobile)) {
            toast("请输入正确的手机号");
            return;
        }
        if (!isNotEmpty(password)) {
            toast("请输入密码");
            return;
        }
        RequestMap map = new RequestMap();
        map.setShowNetDialog(this);
        map.put("mobile", mobile);
        map.put("password", password);
        // The token covers only the parameters put before it.
        map.put("token", SignUtil.signRequest("/customer/login", map));
        // The layout id serves as the request code that loadNetData compares against, and this
        // activity, a NetDataListener, is the first argument.
        new LoginModel(this, map, R.layout.activity_login);
    }

    @Override
    public void loadNetData(Object data, int requestCode) {
        // Responses that carry any other request code are ignored here.
        if (requestCode == R.layout.activity_login) {
            LoginedBean loginedBean = (LoginedBean) data;
            if ("10000".equals(loginedBean.getCode())) {
                UserPrefs.saveLoginInfo(loginedBean);
                // Finishing returns to the screen that opened login.
                finish();
            } else {
                // On failure the fields keep their text so the user can try again.
                toastErr(loginedBean.getMessage());
            }
        }
    }
}
