/*
 * Collects invoice details for one order and submits them as an invoice request. onCreate reads
 * the amount and order id from the intent, binds the views and caps the length of three inputs;
 * the confirm button then runs submitInvoice, which calls validateInput to copy and check every
 * field before building a signed RequestMap and starting ApplyInvoiceModel. The reply comes back
 * through loadNetData, matched by the confirm layout's id, and a success code swaps the form for
 * the empty-data view. Both back paths post "apply_invoice_back" on EventBus and open
 * InvoiceActivity2.
 */
package com.dalribex.template.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.base.BaseActivity;
import com.dalribex.template.bean.StatusBean;
import com.dalribex.template.model.ApplyInvoiceModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.DateUtils;
import com.dalribex.template.utils.SignUtil;
import com.dalribex.template.widget.MaterialRippleLayout;
import com.zalleria.library.Activity.SPIBaseActivity;
import com.zalleria.library.view.ClearableEditText;
import com.zalleria.library.view.NoDataView;

import commonlibrary.event.EventBus;
import commonlibrary.network.NetDataListener;
import commonlibrary.util.EditTextLimitWatcher;
import commonlibrary.volley.RequestMap;

public class ApplyInvoiceActivity extends BaseActivity implements View.OnClickListener, NetDataListener {

    ClearableEditText invoiceNameInput;
    ClearableEditText passwordInput;
    ClearableEditText addressInput;
    ClearableEditText zipcodeInput;
    ClearableEditText contactInput;
    ClearableEditText mobileInput;
    MaterialRippleLayout confirmLayout;
    private ScrollView contentScroll;
    private NoDataView noDataView;
    private ImageView backButton;
    private TextView titleText;
    private String invoiceAmount;
    private TextView amountText;
    private TextView payTypeText;
    private String orderId;
    /**
     * invoiceType is "0" for a personal title, which needs a valid ID card number, and "1" for a
     * company, which needs a tax number; it starts as personal.
     */
    private String invoiceType = "0";
    private ImageView companyCheck;
    private ImageView personalCheck;
    private TextView taxLabel;
    ClearableEditText taxNumberInput;
    /**
     * These six fields are filled only by validateInput and read by submitInvoice right after it.
     */
    private String invoiceName;
    private String contacts;
    private String address;
    private String postalCode;
    private String mobile;
    private String taxNumber;

    @Override
    public void bindView(View view) {
        invoiceNameInput = (ClearableEditText) findViewById(R.id.et_invoice_name);
        passwordInput = (ClearableEditText) findViewById(R.id.et_findpwd_inputpwd);
        addressInput = (ClearableEditText) findViewById(R.id.et_email_adress);
        zipcodeInput = (ClearableEditText) findViewById(R.id.et_zipcode);
        contactInput = (ClearableEditText) findViewById(R.id.et_contact_man);
        mobileInput = (ClearableEditText) findViewById(R.id.et_mobile);
        contentScroll = (ScrollView) findViewById(R.id.sc_apply_invoice_content);
        noDataView = (NoDataView) findViewById(R.id.ndv_invoice_nodata);
        confirmLayout = (MaterialRippleLayout) findViewById(R.id.ripple_findpwd_confrim);
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the network before submitting, so an offline tap only shows a toast and
                // sends nothing.
                if (!SPIBaseActivity.isNetworkAvailable(getApplicationContext())) {
                    toast(R.string.comm_net_unavailable);
                } else {
                    submitInvoice();
                }
            }
        });
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts "apply_invoice_back" and opens InvoiceActivity2 after finish, the same
                // steps onBackPressed takes.
                finish();
                EventBus.getDefault().post("apply_invoice_back");
                gotoActivity(InvoiceActivity2.class);
            }
        });
        titleText = (TextView) findViewById(R.id.tv_title_top);
        titleText.setText("发票");

        amountText = (TextView) findViewById(R.id.txt_fapiao_jine);
        // invoiceAmount must already be set here, which is why onCreate reads the intent extras
        // before calling bindView.
        amountText.setText(invoiceAmount);

        companyCheck = (ImageView) findViewById(R.id.img_gongsi_taitou);
        personalCheck = (ImageView) findViewById(R.id.img_geren_taitou);
        companyCheck.setOnClickListener(this);
        personalCheck.setOnClickListener(this);

        // Both values are parsed as doubles, so a missing or non-numeric billAmount or amount
        // extra makes parseDouble throw while binding. With billAmount 200, an amount of 150 shows
        // 货到付款 and an amount of 200 or more shows 免邮.
        double billAmount = Double.parseDouble(UserPrefs.getDataField("billAmount"));
        double money = Double.parseDouble(invoiceAmount);
        payTypeText = (TextView) findViewById(R.id.txt_fapiao_fukuanfangshi);
        if (money < billAmount) {
            payTypeText.setText("货到付款");
        } else {
            payTypeText.setText("免邮");
        }

        taxLabel = (TextView) findViewById(R.id.tv_invoice_nashuibianhao);

        taxNumberInput = (ClearableEditText) findViewById(R.id.et_invoice_nashuibianhao);
    }

    @Override
    public void onClick(View view) {
        // Clears both marks first so exactly one ends up selected; the tax label and its hint then
        // follow the chosen type.
        resetCheckBoxes();
        if (view == companyCheck) {
            companyCheck.setImageResource(R.drawable.icon_selected);
            invoiceType = "1";
            taxLabel.setText("纳税编号");
            taxNumberInput.setHint("请填写纳税编号");
        } else if (view == personalCheck) {
            personalCheck.setImageResource(R.drawable.icon_selected);
            invoiceType = "0";
            taxLabel.setText("身份证号");
            taxNumberInput.setHint("请填写身份证号");
        }
    }

    private void resetCheckBoxes() {
        companyCheck.setImageResource(R.drawable.icon_unselected);
        personalCheck.setImageResource(R.drawable.icon_unselected);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_invoice);
        setToolBarVisible(View.GONE);
        invoiceAmount = getIntent().getStringExtra("fapiao_jine");
        orderId = getIntent().getStringExtra("orderid");
        bindView(null);
        // Attaches EditTextLimitWatcher to the name, address and contact inputs with 50, 100 and
        // 10 respectively.
        invoiceNameInput.addTextChangedListener(new EditTextLimitWatcher(this, invoiceNameInput, null, 50, null));
        addressInput.addTextChangedListener(new EditTextLimitWatcher(this, addressInput, null, 100, null));
        contactInput.addTextChangedListener(new EditTextLimitWatcher(this, contactInput, null, 10, null));
    }

    public void submitInvoice() {
        // validateInput also copies the inputs into the fields read below, so it must run first;
        // when it returns false nothing is sent.
        if (validateInput()) {
            String customerId = UserPrefs.getUserIdDefault();
            RequestMap map = new RequestMap();
            map.setShowNetDialog(this);
            map.put("customerid", customerId);
            map.put("orderId", orderId);
            map.put("address", address);
            map.put("contacts", contacts);
            map.put("inname", invoiceName);
            map.put("itin", taxNumber);
            // The invoice content is a fixed value, not taken from any input.
            map.put("invioceContent", "租车费");
            map.put("mobile", mobile);
            map.put("money", invoiceAmount);
            double billAmount = Double.parseDouble(UserPrefs.getDataField("billAmount"));
            double money = Double.parseDouble(invoiceAmount);
            // payType is "0" (free shipping) when money reaches billAmount, the same split as the
            // display check above; a lower amount sends "1".
            if (money >= billAmount) {
                map.put("payType", "0");
            } else {
                map.put("payType", "1");
            }
            map.put("inviocetype", invoiceType);
            map.put("postalCode", postalCode);

            // The token is added only after every other field has been put, so signRequest
            // receives the complete map along with the invoice path.
            map.put("token", SignUtil.signRequest("/customerInvoice/invoiceAdd", map));
            // The model is not kept: the reply arrives in loadNetData, matched by the same
            // confirm-layout id passed here as the request code.
            new ApplyInvoiceModel(this, map, R.id.ripple_findpwd_confrim);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then posts the same event and opens
        // InvoiceActivity2 as the back button does.
        super.onBackPressed();
        EventBus.getDefault().post("apply_invoice_back");
        gotoActivity(InvoiceActivity2.class);
    }

    /**
     * Copies every input into its field, then checks them in a fixed order: amount, invoice name,
     * tax or ID number, contact, address, postcode and its format, mobile and its format. The
     * first failure shows its message and the method returns false; only passing every check
     * returns true. The postcode and mobile must also pass DateUtils.isZipCode and
     * DateUtils.isPhoneNumber.
     */
    private boolean validateInput() {
        boolean flag = false;
        invoiceName = invoiceNameInput.getText().toString();
        contacts = contactInput.getText().toString();
        address = addressInput.getText().toString();
        postalCode = zipcodeInput.getText().toString();
        mobile = mobileInput.getText().toString();
        taxNumber = taxNumberInput.getText().toString();

        if ((!TextUtils.isEmpty(invoiceAmount))) {
            if (!TextUtils.isEmpty(invoiceName)) {
                if (!TextUtils.isEmpty(taxNumber)) {
                    // Only the personal type checks the number as an ID card; a company tax number
                    // just has to be non-empty.
                    if ("0".equals(invoiceType) && !DateUtils.isIdCard(taxNumber)) {
                        toast("请输入正确的身份证号码");
                    } else {
                        if (!TextUtils.isEmpty(contacts)) {
                            if (!TextUtils.isEmpty(address)) {
                                if (!TextUtils.isEmpty(postalCode)) {
                                    if (DateUtils.isZipCode(postalCode)) {
                                        if (!TextUtils.isEmpty(mobile)) {
                                            if (DateUtils.isPhoneNumber(mobile)) {
                                                flag = true;
                                            } else {
                                                toast("请输入正确的电话");
                                            }
                                        } else {
                                            toast("请输入联系人电话");
                                        }
                                    } else {
                                        toast("请输入正确的邮编");
                                    }
                                } else {
                                    toast("请输入邮编");
                                }
                            } else {
                                toast("请输入快递地址");
                            }
                        } else {
                            toast("请输入联系人");
                        }
                    }
                } else {
                    // The empty-number message depends on the type, so a user who picked company
                    // is asked for a tax number instead.
                    if ("0".equals(invoiceType)) {
                        toast("请输入身份证号");
                    } else if ("1".equals(invoiceType)) {
                        toast("请输入纳税编号");
                    }
                }
            } else {
                toast("请输入开票公司");
            }
        } else {
            toast("请输入发票金额");
        }

        return flag;
    }

    @Override
    public void loadNetData(Object tag, int viewId) {
        // Handles only the reply tagged with the confirm layout's id and reads it as a StatusBean.
        if (viewId == R.id.ripple_findpwd_confrim) {
            StatusBean statusBean = (StatusBean) tag;
            String code = statusBean.getCode();
            // Only code "10000" counts as success; it hides the form and button, shows the
            // empty-data view and posts "apply_invoice_back". Any other code leaves the screen
            // unchanged.
            if (code.equals("10000")) {
                toast("申请成功");
                confirmLayout.setVisibility(View.GONE);
                contentScroll.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("apply_invoice_back");
            }
        }
    }
}
