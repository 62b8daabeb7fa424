/*
 * Collects the details for a paper invoice on one order and sends them as one signed request.
 * newInstance stores the amount and order id as arguments. onCreateView reads them back before
 * initViews, which shows the amount and picks the payment hint from it. The two header icons
 * switch invoiceType between "0" and "1" and relabel the tax field. The apply button runs
 * submitApply, which sends the request only after validateInput has copied every field into the
 * string members and passed all checks. loadNetData matches the button's id as the request id and,
 * on code "10000", swaps the form for the empty view and posts "apply_invoice_back".
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.StatusBean;
import com.dalribex.template.model.ApplyInvoiceModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.DateUtils;
import com.dalribex.template.utils.SignUtil;
import com.dalribex.template.widget.MaterialRippleLayout;
import com.zalleria.library.fragment.BaseFragment;
import com.zalleria.library.view.ClearableEditText;
import com.zalleria.library.view.NoDataView;

import commonlibrary.network.NetDataListener;
import commonlibrary.util.EditTextLimitWatcher;
import commonlibrary.event.EventBus;
import commonlibrary.volley.RequestMap;

public class PaperInvoiceFragment extends BaseFragment implements View.OnClickListener, NetDataListener {
    ClearableEditText findPwdEdit;

    MaterialRippleLayout applyButton;

    ClearableEditText emailEdit;
    ClearableEditText zipCodeEdit;
    ClearableEditText mobileEdit;
    ClearableEditText contactManEdit;
    ClearableEditText invoiceNameEdit;
    ClearableEditText taxNumberEdit;

    private TextView amountText;
    private TextView taxLabelText;
    private TextView paymentTypeText;
    private ScrollView contentScroll;
    private NoDataView noDataView;

    private String amount;
    private String orderId;

    private ImageView companyIcon;
    private ImageView personalIcon;
    /**
     * Starts as "0", the value the personal icon sets, so a form sent without tapping either icon
     * is validated and sent as the personal type.
     */
    private String invoiceType = "0";

    /**
     * These hold the form text as of the last validateInput call; submitApply reads them straight
     * after it. address is taken from emailEdit.
     */
    private String mobile;
    private String contacts;
    private String address;
    private String taxNumber;
    private String zipCode;
    private String invoiceName;


    /**
     * Both values go into the arguments under the keys onCreateView reads. amount must parse as a
     * double, or building the view throws in initViews.
     */
    public static PaperInvoiceFragment newInstance(String amount, String orderId) {
        PaperInvoiceFragment fragment = new PaperInvoiceFragment();
        Bundle args = new Bundle();
        args.putString("fapiao_jine", amount);
        args.putString("orderid", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paper_invoice, container, false);
        Bundle bundle = getArguments();
        // Read before initViews, because initViews writes amount into amountText and parses it for
        // the payment hint.
        amount = bundle.getString("fapiao_jine");
        orderId = bundle.getString("orderid");
        initViews(view);
        // Attached after initViews, since the edit texts are only bound there. Each field gets its
        // own number: 50, 100 and 10.
        invoiceNameEdit.addTextChangedListener(new EditTextLimitWatcher(getActivity(), invoiceNameEdit, null,50, null));
        emailEdit.addTextChangedListener(new EditTextLimitWatcher(getActivity(), emailEdit, null,100, null));
        contactManEdit.addTextChangedListener(new EditTextLimitWatcher(getActivity(), contactManEdit, null,10, null));
        return view;
    }


    @Override
    public void onClick(View view) {
        // Both icons are cleared first, so after a tap on either one exactly one shows as
        // selected.
        resetTypeSelection();
        if (view == companyIcon) {
            // 公司
            companyIcon.setImageResource(R.drawable.icon_selected);
            // For "1" the tax field takes a tax number, which validateInput only requires to be
            // non-empty.
            invoiceType = "1";
            taxLabelText.setText("纳税编号");
            taxNumberEdit.setHint("请填写纳税编号");
        } else if (view == personalIcon) {
            // 个人
            personalIcon.setImageResource(R.drawable.icon_selected);
            // "0" is the only type whose tax field validateInput also passes through
            // DateUtils.isIdCard.
            invoiceType = "0";
            taxLabelText.setText("身份证号");
            taxNumberEdit.setHint("请填写身份证号");
        }
    }

    private void resetTypeSelection() {
        companyIcon.setImageResource(R.drawable.icon_unselected);
        personalIcon.setImageResource(R.drawable.icon_unselected);
    }

    /**
     * When validateInput returns false, its toast has already been shown and nothing is sent.
     */
    public void submitApply() {
        if (validateInput()) {
            String userId = UserPrefs.getUserIdDefault();
            RequestMap requestMap = new RequestMap();
            // The network dialog is tied to the current activity for this request.
            requestMap.setShowNetDialog(getActivity());
            requestMap.put("customerid", userId);
            requestMap.put("orderId", orderId);
            Log.e("TAG", "strOrderId=" + orderId);
            requestMap.put("address", address);
            requestMap.put("contacts", contacts);
            requestMap.put("inname", invoiceName);
            requestMap.put("itin", taxNumber);
            // The invoice content is fixed here and does not come from the form.
            requestMap.put("invioceContent", "租车费");
            requestMap.put("mobile", mobile);
            requestMap.put("money", amount);
            // This throws if "billAmount" is missing or not numeric.
            double billAmount = Double.parseDouble(UserPrefs.getDataField("billAmount"));
            double money = Double.parseDouble(amount);
            // payType is "0" (free postage) when the invoice amount reaches the bill amount, as
            // the hint shows. For example, 100 against 100 gives "0", and 80 against 100 gives "1".
            if (money >= billAmount) {
                requestMap.put("payType", "0");
            } else {
                requestMap.put("payType", "1");
            }
            requestMap.put("inviocetype", invoiceType);
            requestMap.put("postalCode", zipCode);
            requestMap.put("openInvoiceType", "0");
            // 传递签名
            requestMap.put("token", SignUtil.signRequest("/customerInvoice/invoiceAdd", requestMap));
            // The apply button's id is passed as the request id that loadNetData checks, with this
            // fragment as the NetDataListener.
            new ApplyInvoiceModel(this, requestMap, R.id.ripple_findpwd_confrim);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: amount, invoice
     * name, tax number (an ID-card check for type "0"), contact, address, zip code present then
     * well-formed, mobile present then well-formed. For example, an empty zip code with everything
     * before it valid shows the zip-code toast and returns false. The members are overwritten on
     * every call, even when the call fails.
     */
    private boolean validateInput() {
        boolean validated = false;
        invoiceName = invoiceNameEdit.getText().toString();
        contacts = contactManEdit.getText().toString();
        address = emailEdit.getText().toString();
        zipCode = zipCodeEdit.getText().toString();
        mobile = mobileEdit.getText().toString();
        taxNumber = taxNumberEdit.getText().toString();
        if (!TextUtils.isEmpty(amount)) {
            if (!TextUtils.isEmpty(invoiceName)) {
                if (!TextUtils.isEmpty(taxNumber)) {
                    // For type "1" this is skipped, so any non-empty tax number passes.
                    if ("0".equals(invoiceType) && !DateUtils.isIdCard(taxNumber)) {
                        showToast("请输入正确的身份证号码");
                    } else {
                        if (!TextUtils.isEmpty(contacts)) {
                            if (!TextUtils.isEmpty(address)) {
                                if (!TextUtils.isEmpty(zipCode)) {
                                    if (DateUtils.isZipCode(zipCode)) {
                                        if (!TextUtils.isEmpty(mobile)) {
                                            if (DateUtils.isPhoneNumber(mobile)) {
                                                validated = true;
                                            } else {
                                                showToast("请输入正确的电话");
                                            }
                                        } else {
                                            showToast("请输入联系人电话");
                                        }
                                    } else {
                                        showToast("请输入正确的邮编");
                                    }
                                } else {
                                    showToast("请输入邮编");
                                }
                            } else {
                                showToast("请输入快递地址");
                            }
                        } else {
                            showToast("请输入联系人");
                        }

                    }
                } else {
                    // The message follows the current type. This file only ever sets "0" or "1",
                    // so one of the two toasts shows.
                    if ("0".equals(invoiceType)) {
                        showToast("请输入身份证号");
                    } else if ("1".equals(invoiceType)) {
                        showToast("请输入纳税编号");
                    }
                }
            } else {
                showToast("请输入开票公司");
            }
        } else {
            showToast("请输入发票金额");
        }
        return validated;
    }

    @Override
    public void loadNetData(Object data, int reqId) {
        // Responses with any other request id are ignored.
        if (reqId == R.id.ripple_findpwd_confrim) {
            StatusBean bean = (StatusBean) data;
            // Any code other than "10000" leaves the form visible and shows no message.
            if (bean.getCode().equals("10000")) {
                showToast("申请成功");
                applyButton.setVisibility(View.GONE);
                contentScroll.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                // Other screens can listen for this string on the event bus to learn that the
                // application succeeded.
                EventBus.getDefault().post("apply_invoice_back");
            }
        }
    }

    /**
     * Runs inside onCreateView after amount has been read, which the amount text and the payment
     * hint both need.
     */
    public void initViews(View view) {
        invoiceNameEdit = (ClearableEditText) view.findViewById(R.id.et_invoice_name);

        findPwdEdit = (ClearableEditText) view.findViewById(R.id.et_findpwd_inputpwd);
        emailEdit = (ClearableEditText) view.findViewById(R.id.et_email_adress);
        zipCodeEdit = (ClearableEditText) view.findViewById(R.id.et_zipcode);
        contactManEdit = (ClearableEditText) view.findViewById(R.id.et_contact_man);
        mobileEdit = (ClearableEditText) view.findViewById(R.id.et_mobile);

        contentScroll = (ScrollView) view.findViewById(R.id.sc_apply_invoice_content);
        noDataView = (NoDataView) view.findViewById(R.id.ndv_invoice_nodata);
        applyButton = (MaterialRippleLayout) view.findViewById(R.id.ripple_findpwd_confrim);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked before validation, so an offline tap only shows the
                // unavailable message.
                if (!isNetworkAvailable(getActivity().getApplicationContext())) {
                    showToast(getActivity().getResources().getString(R.string.comm_net_unavailable));
                } else {
                    submitApply();
                }
            }
        });

        amountText = (TextView) view.findViewById(R.id.txt_fapiao_jine);
        amountText.setText(amount);

        companyIcon = (ImageView) view.findViewById(R.id.img_gongsi_taitou);
        personalIcon = (ImageView) view.findViewById(R.id.img_geren_taitou);
        companyIcon.setOnClickListener(this);
        personalIcon.setOnClickListener(this);

        // The payment hint compares the same two values as submitApply: an amount below the bill
        // amount is cash on delivery, an equal or higher one free postage.
        double billAmount = Double.parseDouble(UserPrefs.getDataField("billAmount"));
        double money = Double.parseDouble(amount);

        paymentTypeText = (TextView) view.findViewById(R.id.txt_fapiao_fukuanfangshi);
        // With amount "80" and billAmount "100", 80 < 100 shows the cash-on-delivery text. With
        // "100" against "100" the free-postage text shows.
        if (money < billAmount) {
            paymentTypeText.setText("货到付款");
        } else {
            paymentTypeText.setText("免邮");
        }

        // Bound last. onClick writes to both of these, and it can only run once the view exists.
        taxLabelText = (TextView) view.findViewById(R.id.tv_invoice_nashuibianhao);
        taxNumberEdit = (ClearableEditText) view.findViewById(R.id.et_invoice_nashuibianhao);

    }
}
