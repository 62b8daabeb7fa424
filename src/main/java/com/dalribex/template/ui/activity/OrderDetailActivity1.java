/*
 * Shows one rental order and lets the user control the car and pay for it. onCreate reads the
 * stored Bluetooth settings, binds the views and requests the order detail; onResume starts a
 * 30-second silent poll that onPause stops. Each server reply arrives in loadNetData, keyed by
 * request tag, and bindOrderDetail either sends the user to another screen or lays the page out
 * through updateOrderViews. The submit button's tag holds the current status code that every click
 * handler reads, and it is -1 until detail arrives. Unlock and lock go over the network or over
 * Bluetooth LE: a scan finds the car by stored MAC or name, the handler sends the stored command
 * through BleSender, and UnlockPopup's bleOverTime callback resends over the network. The outcome
 * of each Bluetooth attempt is kept in two OpBleLogsBean objects, which onStop saves.
 */
package com.dalribex.template.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.model.LatLng;
import com.dalribex.template.MyApplication;
import com.dalribex.template.R;
import com.dalribex.template.ble.BleSender;
import com.dalribex.template.base.HomeBaseActivity;
import com.dalribex.template.bean.CancelOrderBean;
import com.dalribex.template.bean.ControlOrderCarBean;
import com.dalribex.template.bean.CouponListBean;
import com.dalribex.template.bean.MemberUserInfoBean;
import com.dalribex.template.bean.OpBleLogsBean;
import com.dalribex.template.bean.OrderDetailBean;
import com.dalribex.template.bean.OrderPayMentBean;
import com.dalribex.template.bean.PayResult;
import com.dalribex.template.bean.ReletWeekOrderBean;
import com.dalribex.template.panel.PanelController;
import com.dalribex.template.fragment.CouponListDialogFragment;
import com.dalribex.template.model.CancelOrderModel;
import com.dalribex.template.model.ControlOrderCarModel;
import com.dalribex.template.model.CouponCountListModel;
import com.dalribex.template.model.MemberManagermentModel;
import com.dalribex.template.model.OrderDetailModel;
import com.dalribex.template.model.OrderPayMentModel;
import com.dalribex.template.model.PayCompanyModel;
import com.dalribex.template.model.ReletWeekOrderModel;
import com.dalribex.template.session.UserPrefs;
import com.dalribex.template.utils.CommonUtils;
import com.dalribex.template.utils.DateUtils;
import com.dalribex.template.utils.SignUtil;
import com.dalribex.template.utils.ToastHelper;
import com.dalribex.template.utils.UnlockPopup;
import com.dalribex.template.widget.CommonOrderDialog;
import com.dalribex.template.widget.RightMenuPanelView;
import com.bumptech.glide.Glide;
import com.zalleria.library.dialog.ConfirmDialog;
import com.zalleria.library.util.ActivityUtils;
import com.zalleria.library.util.JsonUtils;
import com.zalleria.library.util.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import commonlibrary.model.AbstractModel;
import commonlibrary.network.NetDataListener;
import commonlibrary.request.ApiRequest;
import commonlibrary.request.ErrorCallback;
import commonlibrary.volley.RequestMap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 订单详情页，可以进行控车、支付等操作
 */
@TargetApi(18)
public class OrderDetailActivity1 extends HomeBaseActivity implements CouponListDialogFragment.OnCouponSetListener, UnlockPopup.UnlockListener,
        RightMenuPanelView.OnMenuItemSelectedListener, ErrorCallback, NetDataListener {

    private static final String TAG = OrderDetailActivity1.class.getSimpleName();

    private Toolbar toolbar;
    private RightMenuPanelView rightMenuPanel;
    private LinearLayout shadowLayout;
    private ImageView menuImage;
    private LinearLayout companyAccountLayout;
    private ImageView companySelectedImage;
    TextView timingText;
    ImageView detailCostImage;
    ScrollView mainScroll;
    ImageView carImage;
    ImageView carStatusImage;
    TextView carModelText;
    TextView orderTimeText;
    TextView getCarTimeText;
    TextView returnTimeText;
    TextView intervalText;
    TextView rentalMoneyText;
    private LinearLayout getCarStatusLayout;
    TextView chargingStatusText;
    TextView totalCostText;
    TextView minPriceText;
    ImageButton whistleButton;
    ImageButton openButton;
    ImageButton closeButton;
    private RelativeLayout returnPointLayout;
    ImageButton giveBackButton;
    private Button submitButton;
    LinearLayout carControlOneLayout;
    LinearLayout carControlTwoLayout;
    LinearLayout payOptionLayout;
    LinearLayout couponLayout;
    LinearLayout weixinPayLayout;
    LinearLayout alipayLayout;
    TextView couponMoneyText;
    LinearLayout cardPayLayout;

    TextView carAddressText;
    RelativeLayout priceLayout;
    LinearLayout passwordLayout;
    TextView passwordText;
    ImageView selectedImage;
    TextView searchCarText;
    TextView openLockText;
    TextView lockText;
    TextView giveBackText;
    LinearLayout accountPayLayout;
    TextView priceText;
    TextView actContentText;
    TextView mileageText;
    TextView timeText;
    TextView evAccountMoneyText;
    TextView cancelViewText;
    TextView couponTipsText;
    TextView weixinTipsText;
    TextView alipayTipsText;
    TextView payTipsText;
    private LinearLayout mainLayout;
    private TextView bluetoothGuideText;

    //是否显示 可续租选项
    private boolean goOrderVisible = false;
    private OrderDetailBean.DataEntity orderDetail;
    private Menu optionsMenu;
    private CouponListBean couponBean;
    private MyApplication app;
    //地图坐标点
    LatLng currentLocation;
    private int payType = -1;//1 微信 2 支付宝 3银行卡 4余额 5企业账户
    private List<LinearLayout> payOptionLayouts = new ArrayList<>();
    private boolean pendingFlag = false;
    /**
     * Operation code handed to handleControlState and sendControlRequest: 1 unlock, 2 lock, 4
     * whistle (3 return is used only there). It is a different numbering from
     * MyApplication.controlAction, where 1 is whistle, 2 unlock and 3 lock.
     */
    private int lockOperation = 0;
    /**
     * Order id taken from the detail reply, and only when that reply carries a status. The fault
     * report, feedback, return-car and payment screens receive this value rather than
     * currentOrderId.
     */
    private String orderNumber;
    //车辆坐标
    private String carLat;
    private String carLon;
    /**
     * Starts empty and is filled from the intent extra, then overwritten by every detail reply and
     * by a renewal reply. refreshOrderDetail sends nothing while it is empty, so a screen opened
     * without an id never loads.
     */
    private String currentOrderId = "";
    private String vehicleId = "";
    private String placeholderText = "--";
    private String totalMoney;
    private String payMoney;
    //是否由外部传入订单id
    private boolean fromIntent = false;
    /**
     * Shared by the return-point row, the give-back button and side menu item 3. The first tap of
     * any of them in this activity shows the explanatory dialog, and later taps open the
     * return-area map directly.
     */
    private boolean firstClickFlag = true;
    private String photoFlag;
    private String speakType;
    private String speakTypeState;
    /**
     * Private handler message codes. 227 carries the Alipay result map, 555 asks for the Bluetooth
     * command once a scan has found the car, and 556 ends a scan.
     */
    private final int msgPayResult = 227;
    private final int msgLockOperation = 555;
    private final int msgScanTimeout = 556;
    /**
     * A scan runs at most 6000 ms, that is 6 seconds, before message 556 stops it.
     */
    private final int scanTimeoutMillis = 6000;
    /**
     * Company-account price from the last detail reply. It is copied to UserPrefs when non-empty
     * so the company button label can show it even after a reply without it.
     */
    private String enterpriseOrderPrice;
    private String orderPrice;
    private IWXAPI wxApi;
    private String customerId;
    private String lockFlag;

    private boolean backPressed;
    private ConfirmDialog dialog;
    private PanelController panelController;
    /**
     * Increased by 1000 each time timerTask runs and never reset in this class.
     */
    private long elapsedMillis;
    /**
     * Set by a cancel reply or a status-40 layout. Once set, the pick-up time row shows the
     * placeholder instead of the server time.
     */
    private boolean cancelled = false;

    //蓝牙相关

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Bluetooth choice state. 0 means the phone's Bluetooth was off at start and the user has not
     * chosen yet, so the choice dialog is shown. 1 means network: the user declined, or the
     * receiver saw Bluetooth turning off. 2 means Bluetooth is used.
     */
    private int bleState;
    private BluetoothStateReceiver bleStateReceiver;
    private BleSender bleSender;
    /**
     * Command payloads and matching keys are copied from UserPrefs once in onCreate and sent
     * unchanged. A later change to those prefs, such as the clearing after a return, does not
     * alter these fields in this instance.
     */
    private String unlockData;
    private String lockData;
    private String deviceAddress;
    private String bleName;
    /**
     * When non-empty, scan results are matched by this MAC address, and bleName is used only when
     * it is empty.
     */
    private String bleMac;
    /**
     * Set when message 556 fires and cleared by startScan. While it is true, leScanCallback
     * ignores every result, so a device seen after the 6-second limit cannot trigger a command.
     */
    private boolean scanTimedOut;
    private UnlockPopup loadingHelper;

    /**
     * Built with the no-argument Handler constructor during activity construction, so it runs on
     * the main thread's Looper. The scan callback and the Alipay worker thread post here so that
     * views are touched only on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted 2000 ms after the first back press. It re-arms the double-press exit, so
                // a second press after that window shows the toast again.
                case 102:
                    backPressed = false;
                    break;
                // Drives the poll. refreshTask sends 225 after each request, and this case
                // schedules the next run 30 000 ms later until onPause removes both the task and
                // pending 225 messages.
                case 225:
                    handler.postDelayed(refreshTask, 1000 * 30);
                    break;
                // Keeps timerTask running once a second, the same way 225 keeps the poll running.
                case 226:
                    handler.postDelayed(timerTask, 1000);
                    break;
                case msgPayResult:
                    // payV2 on the worker thread produced this map, and PayResult reads its status
                    // out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as paid, which opens the success screen and closes
                    // this one. Every other status, including a user cancel, shows the failure
                    // toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        EvrentalPaySucceedActivity.open(OrderDetailActivity1.this, true, currentOrderId);
                        finish();
                    } else {
                        toast("支付失败");
                    }
                    break;
                case msgLockOperation://555
                    // MyApplication.controlAction holds the last control action the user tapped: 2
                    // for unlock and 3 for lock (set in onViewClick). The found device gets the
                    // matching command. Other values send nothing.
                    if (MyApplication.controlAction == 3) {
                        sendLockCommand();
                        LogUtil.d("ccc", "发送锁门操作" + deviceAddress);
                    } else if (MyApplication.controlAction == 2) {
                        //2表示开锁
                        sendUnlockCommand();
                        LogUtil.d("ccc", "发送开锁操作" + deviceAddress);
                    }
                    break;
                // Stops the scan and only marks the timeout. If no device matched, deviceAddress
                // stays empty and no command is sent from here.
                case msgScanTimeout:
                    scanTimedOut = true;
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    LogUtil.d("ccc", "蓝牙扫描超时，用时6000毫秒");

                    break;
                default:

                    break;
            }
        }
    };

    //定时刷新订单详情
    Runnable refreshTask = new Runnable() {
        // Each run sends one silent detail request and then message 225, which re-posts this task
        // 30 seconds later. Calls from onResume, coupon selection and SendMessageValue also start
        // such a chain.
        public void run() {
            refreshOrderDetail(false);
            Message msg = handler.obtainMessage();
            msg.what = 225;
            handler.sendMessage(msg);
        }
    };
    //计时
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // One second is added per tick. Message 226 then re-posts this task a second later.
            elapsedMillis = elapsedMillis + 1000;
            Message msg = Message.obtain();
            msg.what = 226;
            handler.sendMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the polling loop, again after onPause stopped it, and fetches fresh detail at once.
        refreshTask.run();
    }

    /**
     * Looks up every view and wires the listeners. The parameter is not read, and onCreate passes
     * null.
     */
    @Override
    public void bindView(View view) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rightMenuPanel = (RightMenuPanelView) findViewById(R.id.mRightMenuPanelView);
        shadowLayout = (LinearLayout) findViewById(R.id.ll_shadow);
        menuImage = (ImageView) findViewById(R.id.iv_menu);
        // Toggles the right-hand menu panel and swaps the icon. The shadow overlay appears 500 ms
        // after the panel opens, but it is hidden at once on close.
        menuImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.i(TAG, "onClick. " + rightMenuPanel.getLeft() + ", " + rightMenuPanel.getTop() + ", " + rightMenuPanel.getRight() + ", "
                        + rightMenuPanel.getBottom());
                if (rightMenuPanel.isOpen()) {
                    menuImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_caidan));
                    shadowLayout.setVisibility(View.GONE);
                    rightMenuPanel.close();
                } else {
                    menuImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_guanbi));
                    rightMenuPanel.open();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            shadowLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            }
        });
        // Tapping the dim overlay closes the menu the same way as the icon does.
        shadowLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_caidan));
                shadowLayout.setVisibility(View.GONE);
                rightMenuPanel.close();
            }
        });
        // The cancel item of the side menu is always hidden on this screen.
        rightMenuPanel.setItemQuxiaoVisibility(View.GONE);
        rightMenuPanel.setOnMenuItemSelectedListener(this);
        companyAccountLayout = (LinearLayout) findViewById(R.id.layout_pay_company_account);
        companySelectedImage = (ImageView) findViewById(R.id.iv_company_selected);
        // The company-account payment row exists only for users whose stored company flag is "1".
        if ("1".equals(UserPrefs.getIsCompany())) {
            companyAccountLayout.setVisibility(View.VISIBLE);
        } else {
            companyAccountLayout.setVisibility(View.GONE);
        }

        timingText = (TextView) findViewById(R.id.tv_timing);
        detailCostImage = (ImageView) findViewById(R.id.iv_detail_cost);
        mainScroll = (ScrollView) findViewById(R.id.scroll_main);
        carImage = (ImageView) findViewById(R.id.iv_car);
        carStatusImage = (ImageView) findViewById(R.id.iv_car_status);
        carModelText = (TextView) findViewById(R.id.tv_car_model);
        orderTimeText = (TextView) findViewById(R.id.tv_order_time);
        getCarTimeText = (TextView) findViewById(R.id.tv_get_car_time);
        returnTimeText = (TextView) findViewById(R.id.tv_return_time);
        intervalText = (TextView) findViewById(R.id.tv_interval);
        rentalMoneyText = (TextView) findViewById(R.id.tv_rental_money);
        getCarStatusLayout = (LinearLayout) findViewById(R.id.ll_getCar_status);
        chargingStatusText = (TextView) findViewById(R.id.tv_charging_status);
        totalCostText = (TextView) findViewById(R.id.tv_total_cost);
        minPriceText = (TextView) findViewById(R.id.minPrice);
        whistleButton = (ImageButton) findViewById(R.id.tv_whistle);
        openButton = (ImageButton) findViewById(R.id.tv_open);
        closeButton = (ImageButton) findViewById(R.id.tv_close);
        returnPointLayout = (RelativeLayout) findViewById(R.id.rl_return_point);
        giveBackButton = (ImageButton) findViewById(R.id.tv_give_back);
        submitButton = (Button) findViewById(R.id.btn_submit);

        carControlOneLayout = (LinearLayout) findViewById(R.id.layout_car_controll_one);
        carControlTwoLayout = (LinearLayout) findViewById(R.id.layout_car_controll_two);
        payOptionLayout = (LinearLayout) findViewById(R.id.layout_pay_option);
        couponLayout = (LinearLayout) findViewById(R.id.layout_coupon);
        weixinPayLayout = (LinearLayout) findViewById(R.id.layout_pay_weixin);
        alipayLayout = (LinearLayout) findViewById(R.id.layout_pay_alipay);
        couponMoneyText = (TextView) findViewById(R.id.tv_coupon_money);
        cardPayLayout = (LinearLayout) findViewById(R.id.layout_pay_card);

        carAddressText = (TextView) findViewById(R.id.tv_car_adress);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_onclick_price);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_password);
        passwordText = (TextView) findViewById(R.id.tv_password);
        selectedImage = (ImageView) findViewById(R.id.iv_selected);
        searchCarText = (TextView) findViewById(R.id.tv_xunche_text);
        openLockText = (TextView) findViewById(R.id.tv_open_lock_text);
        lockText = (TextView) findViewById(R.id.tv_lock_text);
        giveBackText = (TextView) findViewById(R.id.tv_gave_text);
        accountPayLayout = (LinearLayout) findViewById(R.id.layout_pay_account);
        priceText = (TextView) findViewById(R.id.tv_price);
        actContentText = (TextView) findViewById(R.id.tv_act_content);
        mileageText = (TextView) findViewById(R.id.tv_gongli);
        timeText = (TextView) findViewById(R.id.tv_time);
        evAccountMoneyText = (TextView) findViewById(R.id.tv_evaccount_money);
        cancelViewText = (TextView) findViewById(R.id.tv_cancel_view);
        couponTipsText = (TextView) findViewById(R.id.tv_coupon_tips);
        weixinTipsText = (TextView) findViewById(R.id.tv_wechat_tips);
        alipayTipsText = (TextView) findViewById(R.id.tv_alipay_tips);
        payTipsText = (TextView) findViewById(R.id.tv_pay_tips);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        // The guide-tip check below reads bluetoothAdapter, which onCreate assigns before it calls
        // bindView.
        bluetoothGuideText = (TextView) findViewById(R.id.txt_use_bluetooth_guide_tip_new);

        // The guide tip is shown only when phone Bluetooth is off and a vehicle Bluetooth name is
        // stored, meaning the car supports Bluetooth control; a phone without Bluetooth gets none.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled() && !TextUtils.isEmpty(UserPrefs.getBleName())) {
            bluetoothGuideText.setVisibility(View.VISIBLE);
        } else {
            bluetoothGuideText.setVisibility(View.GONE);
        }


        bluetoothGuideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuideClick(v);
            }
        });


        // Company payment is handled apart from the four options in payOptionLayouts. It sets
        // payType 5, greys out and disables the coupon row, since a coupon is not used here, and
        // clears the other options' check marks.
        companyAccountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag(R.id.layout_pay_company_account);
                companySelectedImage.setVisibility(View.VISIBLE);
                couponLayout.setClickable(false);
                payType = 5;
                // With no enterprise price in the latest reply, the label falls back to the amount
                // saved earlier. For example, a saved "12.50" gives "企业账户支付 ¥12.50".
                if (!TextUtils.isEmpty(enterpriseOrderPrice))
                    UserPrefs.saveCompanyPayMoney(enterpriseOrderPrice);

                submitButton.setText("企业账户支付 ¥" + UserPrefs.getCompanyPayMoney());
                resetPaySelection();
                couponTipsText.setTextColor(Color.parseColor("#CCCCCC"));
                couponMoneyText.setTextColor(Color.parseColor("#CCCCCC"));
            }
        });
        // Each option sets payType and then calls btnPaySelect, which may set payType again from
        // the option's position in payOptionLayouts: 1 WeChat, 2 Alipay, 3 card, 4 account
        // balance.
        accountPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 4;
                btnPaySelect(v);
            }
        });
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                btnPaySelect(v);
            }
        });
        cardPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 3;
                btnPaySelect(v);
            }
        });
        weixinPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                btnPaySelect(v);
            }
        });

        // All car-control buttons route through onViewClick, which first drops repeated taps on
        // the same view id.
        whistleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        returnPointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the order status code, and it is -1 until a detail reply has set
                // it. The unboxing cast relies on onCreate setting the tag before any tap can
                // arrive.
                int statusCode = (int) submitButton.getTag();
                if (statusCode == -1) {
                    toast("暂无订单");
                } else if (firstClickFlag) {
                    // From here on, taps skip the explanatory dialog.
                    firstClickFlag = false;
                    showReturnAreaDialog();
                } else if (isNotEmpty(currentOrderId) && isNotEmpty(carLat) && isNotEmpty(carLon)) {
                    // Car coordinates are passed only when the order id and both coordinates are
                    // known; otherwise the map opens with empty strings.
                    ReturnAreaActivity.open(OrderDetailActivity1.this, carLat, carLon, vehicleId);
                } else {
                    ReturnAreaActivity.open(OrderDetailActivity1.this, "", "", "");
                }
            }
        });
        giveBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 4 leaves MyApplication.controlAction outside 2 and 3. A later scan match
                // then sends no Bluetooth command, and startScan starts no scan.
                MyApplication.controlAction = 4;
                onViewClick(v);
            }
        });
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(v);
            }
        });
    }

    /**
     * The guide tip lets the user switch the phone's Bluetooth on or choose not to use it.
     */
    void onGuideClick(View v) {
        showBluetoothDialog();
    }

    /**
     * status: true 显示限时特惠标签
     * status: false 不显示限时特惠标签
     */
    public void setChargingStatus(boolean status) {
        // A true value shows the red limited-offer badge with its own text. A false value only
        // turns it grey, so the caller sets the text, "待取" or "计费".
        if (status) {
            chargingStatusText.setBackgroundResource(R.drawable.curve_angle_red);
            chargingStatusText.setTextColor(getResources().getColor(R.color.white));
            priceText.setTextColor(getResources().getColor(R.color.black));
            actContentText.setTextColor(getResources().getColor(R.color.black));
            chargingStatusText.setText("限时特惠");
        } else {
            chargingStatusText.setBackgroundResource(R.drawable.curve_angle_gray);
            chargingStatusText.setTextColor(getResources().getColor(R.color.black));
            priceText.setTextColor(getResources().getColor(R.color.black));
            actContentText.setTextColor(getResources().getColor(R.color.black));
        }
    }


    /**
     * Stops the poll and the timer. The pending 225 and 226 messages are removed as well, since
     * either one would post its task again after the pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshTask);
        handler.removeMessages(225);
        handler.removeCallbacks(timerTask);
        handler.removeMessages(226);
    }

    /**
     * A back press without repeat is handled here, and super is not called. The left panel closes
     * first, then the right menu, and otherwise the double-press exit runs; every other key goes
     * to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (panelController.isOpen()) {
                panelController.close();
                result = false;
            } else if (rightMenuPanel.isOpen()) {
                menuImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_caidan));
                shadowLayout.setVisibility(View.GONE);
                rightMenuPanel.close();
            } else {
                handleBackPress();
                result = false;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * 处理后退按钮
     */
    private void handleBackPress() {
        // A second back press within 2000 ms exits the whole app through ActivityUtils. The first
        // press only shows a toast and schedules message 102 to clear the flag.
        if (backPressed) {
            ActivityUtils.getInstance().exitApp(this);
        } else {
            ToastHelper.showToast(getApplication(), "再按一次返回键退出");
            backPressed = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(102);
                }
            }, 2000);
        }
    }

    /**
     * Starts this screen for an order id. readIntentExtras picks the id up and sets fromIntent,
     * which later changes how coupon and price labels are filled.
     */
    public static final void open(Activity from, String orderid, boolean isShowCoupon) {
        Intent intent = new Intent(from, OrderDetailActivity1.class);
        intent.putExtra("orderId", orderid);
        intent.putExtra("show_coupon", isShowCoupon);
        from.startActivity(intent);
    }

    /**
     * The order of steps matters here. The receiver is registered, the Bluetooth prefs are read
     * and the adapter and bleState are set before bindView reads them. The tag becomes -1 before
     * any request, and the intent id is read before the first detail request, which needs it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SetStatusBarColor();
        }
        dialog = new ConfirmDialog(this);

        setContentView(R.layout.activity_order_detail1);

        //用来监听蓝牙状态
        bleStateReceiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Listens for the phone's Bluetooth being switched on or off. onDestroy unregisters it.
        registerReceiver(bleStateReceiver, filter);

        app = (MyApplication) getApplication();

        //判断当前手机是否支持低功耗蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // A phone without Bluetooth LE only gets this toast. The screen still runs and uses
            // the network for control.
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
        }
        //获取蓝牙的name，mac地址，车辆的开关门数据
        bleName = UserPrefs.getBleName();
        // The MAC address, if any, makes scan matching use the address instead of the advertised
        // name.
        bleMac = UserPrefs.getBtMac();
        Log.e("ble", "获取的mac地址" + bleMac);
        // The unlock and lock payloads stored for this car are sent as they are by
        // sendUnlockCommand and sendLockCommand.
        unlockData = UserPrefs.getBleOpenDoor();
        lockData = UserPrefs.getBondCloseDoor();

        LogUtil.d("ble", "获取的名称是" + bleName);

        //获得本设备的蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter returns null on a phone without Bluetooth, so several later checks test for
        // null before use.
        bluetoothAdapter = bluetoothManager.getAdapter();
        //初始化bleSender
        bleSender = new BleSender(getApplicationContext(), new BleResultListener());

        //根据手机蓝牙是否开启设置蓝牙状态（没有蓝牙的手机按未开启）
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // Starting state: 2 (use Bluetooth) when it is already on, otherwise 0 so that the
            // first unlock or lock asks the user.
            bleState = 2;
        } else {
            bleState = 0;

        }

        // bindView runs after the adapter is set, because the guide-tip visibility depends on it.
        bindView(null);
        // The popup shows progress, success and failure for control actions. This activity is
        // passed to it as listener on each showProgress call and receives cancel, retry and
        // bleOverTime.
        loadingHelper = new UnlockPopup(getApplicationContext());
        // The left panel that the toolbar home button opens.
        panelController = new PanelController(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle(null);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(DateUtils.getMenuIcon());
        // Default position until onEventMainThread supplies a newer one. Control requests send it
        // as lat and lng.
        currentLocation = app.defaultLocation;
        // -1 means no order is known yet, so control and submit taps only toast until a detail
        // reply sets a real status.
        submitButton.setTag(-1);
        // 读取外部动态传递的订单id
        readIntentExtras();
        // The first request shows the network dialog. onResume's refreshTask then sends a second,
        // silent request at once and starts the 30-second loop.
        refreshOrderDetail(true);


        // The order in which the options are added decides which payType selectPayOption assigns.
        initPayOptions();

        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTotalConsumption();
            }
        });

        customerId = UserPrefs.getUserId();
    }

    /**
     * 设置控制按钮是否可点击， true:可点击,false:不可点击
     */
    public void setControlButtonsEnabled(boolean whistleStatus, boolean openStatus, boolean closeStatus, boolean giveBackStatus) {
        // Each of the first three flags enables or disables an icon button together with its text
        // label.
        if (whistleStatus) {
            whistleButton.setEnabled(true);
            searchCarText.setEnabled(true);
        } else {
            whistleButton.setEnabled(false);
            searchCarText.setEnabled(false);
        }

        if (openStatus) {
            openButton.setEnabled(true);
            openLockText.setEnabled(true);
        } else {
            openButton.setEnabled(false);
            openLockText.setEnabled(false);
        }

        if (closeStatus) {
            closeButton.setEnabled(true);
            lockText.setEnabled(true);
        } else {
            closeButton.setEnabled(false);
            lockText.setEnabled(false);
        }

        if (!giveBackStatus) {
            giveBackButton.setEnabled(true);
            giveBackText.setEnabled(true);
        } else {
            giveBackButton.setEnabled(true);
            giveBackText.setEnabled(true);
        }
    }

    // 读取外部动态传递的订单id
    private void readIntentExtras() {
        // Any extras bundle sets fromIntent. If orderId is missing, Bundle.getString returns null
        // and currentOrderId becomes null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentOrderId = extras.getString("orderId");
            fromIntent = true;
        }
    }

    /**
     * selectPayOption uses index + 1 as payType, so this order must stay WeChat 1, Alipay 2, card
     * 3, account 4. The company option, payType 5, is kept out.
     */
    private void initPayOptions() {
        payOptionLayouts.add(weixinPayLayout);
        payOptionLayouts.add(alipayLayout);
        payOptionLayouts.add(cardPayLayout);
        payOptionLayouts.add(accountPayLayout);
    }

    /**
     * Side-menu items: 1 fault report, 2 whistle (the same checks as the button), 3 return area
     * (the same first-tap dialog), 4 feedback. The menu icon is reset to its closed look first.
     */
    @Override
    public void onMenuItemSelected(int item) {
        menuImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_caidan));
        switch (item) {
            case 1:
                Intent intent = new Intent(getApplicationContext(), FaultReportActivity.class);
                intent.putExtra("orderid", orderNumber);
                startActivity(intent);
                break;
            case 2:
                // The whistle always uses the network, and unlike the button this path has no
                // duplicate-tap guard.
                MyApplication.controlAction = 1;

                MyApplication.bleMode = "0";

                int statusCode2 = (int) submitButton.getTag();
                if (statusCode2 == -1) {
                    toast("订单已作废");
                } else {
                    LogUtil.d("vvvv", "鸣笛" + statusCode2);
                    lockOperation = 4;
                    handleControlState(statusCode2, lockOperation);
                }
                break;
            case 3:
                int statusCode = (int) submitButton.getTag();
                if (statusCode == -1) {
                    toast("暂无订单");
                } else if (firstClickFlag) {
                    firstClickFlag = false;
                    showReturnAreaDialog();
                } else if (isNotEmpty(currentOrderId) && isNotEmpty(carLat) && isNotEmpty(carLon)) {
                    ReturnAreaActivity.open(this, carLat, carLon, vehicleId);
                } else {
                    ReturnAreaActivity.open(OrderDetailActivity1.this, "", "", "");
                }
                break;
            case 4:
                FeedbackActivity.open(this, orderNumber);
                break;
            default:
                break;
        }
    }

    /**
     * The order-list item is inflated only when no order id is known. The renewal item is always
     * inflated and then shown according to goOrderVisible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        optionsMenu = menu;
        // The menu is kept so that setGoOrderVisible can change the renewal item later.
        if (!isNotEmpty(currentOrderId)) {
            getMenuInflater().inflate(R.menu.order_detail, menu);
        }
        getMenuInflater().inflate(R.menu.go_order_title, menu);
        setGoOrderVisible(goOrderVisible);
        return true;
    }

    /**
     * Does nothing until the options menu exists. Otherwise it finds the renewal item by id among
     * all items.
     */
    public void setGoOrderVisible(boolean status) {
        if (optionsMenu == null) return;
        for (int i = 0; i < optionsMenu.size(); i++) {
            MenuItem menuItem = optionsMenu.getItem(i);
            if (menuItem.getItemId() == R.id.action_go_order) {
                optionsMenu.getItem(i).setVisible(status);
            }
        }
    }

    /**
     * Order list opens its screen; renewal asks for confirmation and then falls through to super;
     * home opens the left panel and returns true without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean result = true;
        int id = item.getItemId();
        if (id == R.id.action_orders) {
            gotoActivity(OrderListActivity.class);
        } else {
            if (id == R.id.action_go_order) {
                confirmRenew();
            } else if (id == android.R.id.home) {
                panelController.open();
                return result;
            }
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * 点击整体消费打开消费明细页
     */
    public void openTotalConsumption() {
        // The cost detail opens only when the status is neither 0 (waiting for pick-up) nor 40
        // (cancelled) and both the total and the order id are known. For example, status 10 with
        // total "23.00" opens it.
        int statusCode = (int) submitButton.getTag();
        //待取车和已取消不可点击
        if (statusCode != 0 && statusCode != 40 && isNotEmpty(totalMoney) && isNotEmpty(currentOrderId)) {
            TotalConsumptionActivity.open(this, currentOrderId);
        }
    }

    /**
     * 统一点击事件
     *
     * @param v
     */
    public void onViewClick(View v) {
        // Taps repeated on the same view id within CommonUtils' guard interval are ignored.
        if (CommonUtils.isDuplicateClick(v.getId())) return;


        // Whistle: it reaches handleControlState with operation 4 unless no order is known.
        if (v.getId() == R.id.tv_whistle) {
            // The whistle always goes over the network (bleMode "0"), including on Bluetooth
            // cars.
            MyApplication.controlAction = 1;
            MyApplication.bleMode = "0";

            int statusCode = (int) submitButton.getTag();
            if (statusCode == -1) {
                toast("订单已作废");
            } else {
                LogUtil.d("vvvv", "鸣笛" + statusCode);
                lockOperation = 4;
                handleControlState(statusCode, lockOperation);
            }

        } else if (v.getId() == R.id.tv_open) {
            // controlAction 2 tells the scan and the Bluetooth reply handler that this attempt is
            // an unlock.
            MyApplication.controlAction = 2;

            //点击了开锁
            int statusCode = (int) submitButton.getTag();
            if (statusCode == -1) {
                toast("订单已作废");
            } else {
                LogUtil.d("vvvv", "开锁" + statusCode);
                lockOperation = 1;


                // The stored vehicle Bluetooth name is read live here. Without one the car is
                // controlled over the network; with one, bleState picks asking, network or
                // Bluetooth. The Bluetooth branch sends directly, without the status checks in
                // handleControlState.
                if (TextUtils.isEmpty(UserPrefs.getBleName())) {
                    MyApplication.bleMode = "0";
                    handleControlState(statusCode, lockOperation);
                } else {//有些车型有蓝牙，有些车型不能使用蓝牙
                    //判断是否使用蓝牙
                    if (bleState == 0) {//手机蓝牙未开启
                        showBleChoiceDialog(lockOperation, statusCode);
                    } else if (bleState == 1) {//现在不使用蓝牙
                        MyApplication.bleMode = "0";
                        handleControlState(statusCode, lockOperation);
                    } else if (bleState == 2) {//现在使用蓝牙
                        MyApplication.bleMode = "1";
                        sendUnlockCommand();
                    }
                }
            }
        } else if (v.getId() == R.id.tv_close) {//关门操作
            // Lock follows the same choice as unlock, with controlAction 3 and lockOperation 2.
            MyApplication.controlAction = 3;
            int statusCode = (int) submitButton.getTag();
            if (statusCode == -1) {
                toast("暂无订单");
            } else {

                LogUtil.d("vvvv", "锁门" + statusCode);
                lockOperation = 2;


                // An empty stored name means the car has no Bluetooth control, so the network path
                // is used.
                if (TextUtils.isEmpty(UserPrefs.getBleName())) {//获取不到这些配置说明没有蓝牙功能
                    MyApplication.bleMode = "0";

                    handleControlState(statusCode, lockOperation);
                } else {//有些车型有蓝牙，有些车型不能使用蓝牙
                    //判断是否使用蓝牙
                    if (bleState == 0) {//手机蓝牙未开启
                        showBleChoiceDialog(lockOperation, statusCode);
                    } else if (bleState == 1) {//现在不使用蓝牙
                        MyApplication.bleMode = "0";
                        handleControlState(statusCode, lockOperation);
                    } else if (bleState == 2) {//现在使用蓝牙
                        MyApplication.bleMode = "1";
                        sendLockCommand();
                    }

                }
            }
        } else if (v.getId() == R.id.tv_give_back) {
            // Give-back does not return the car here. It shows the return-area explanation or map,
            // like the return-point row.
            int statusCode = (int) submitButton.getTag();
            if (statusCode == -1) {
                toast("暂无订单");
            } else if (firstClickFlag) {
                firstClickFlag = false;
                showReturnAreaDialog();
            } else if (isNotEmpty(currentOrderId) && isNotEmpty(carLat) && isNotEmpty(carLon)) {
                ReturnAreaActivity.open(OrderDetailActivity1.this, carLat, carLon, vehicleId);
            } else {
                ReturnAreaActivity.open(OrderDetailActivity1.this, "", "", "");
            }

        } else if (v.getId() == R.id.btn_submit) {//支付或者还车
            if (!CommonUtils.isDuplicateClick(submitButton.getId())) {
                int statusCode = (int) submitButton.getTag();
                if (statusCode == -1) {
                    toast("暂无订单");
                } else {
                    handleSubmit(statusCode);
                }
            }
        } else if (v.getId() == R.id.layout_coupon) {
            // The coupon dialog opens only after a coupon list reply has filled couponBean.
            if (couponBean != null) {
                showCouponDialog(couponBean);
            }
        }
    }

    /**
     * 加载优惠券数量
     */
    private void loadCouponCount() {
        // Loads the coupons available for this order, and its reply is routed by the coupon row's
        // view id. No request is made while the order id is empty.
        if (!TextUtils.isEmpty(currentOrderId)) {
            RequestMap requestMap = new RequestMap();
            requestMap.setShowNetDialog(OrderDetailActivity1.this);
            requestMap.put("customerId", UserPrefs.getUserIdDefault());
            // The token is computed while the map holds only customerId; orderId is added after
            // it.
            requestMap.put("token", SignUtil.signRequest("/coupon/listV230", requestMap));
            requestMap.put("orderId", currentOrderId);
            CouponCountListModel couponCountListModel = new CouponCountListModel(OrderDetailActivity1.this, requestMap, R.id.layout_coupon);
        }
    }

    /**
     * 首次开锁确认
     */
    private void showUnlockConfirm() {
        // On confirm the network unlock is sent with lockOperation as it stands at that moment.
        // The message warns that the first unlock marks the car as picked up and starts billing.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setConfirmText("确定");
        dialog.setMessage("欢迎您再次用车！");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                sendControlRequest(lockOperation);
            }
        });
        dialog.setMessage("第一次开锁，订单状态更改为已取车，开始计费,确定开锁吗？");
        dialog.show();
    }

    /**
     * 根据订单状态处理提交按钮的点击
     */
    private void handleSubmit(int statusCode) {
        // Status 0 cancels the order, 10 asks for confirmation and moves to the return-car screen,
        // and 30 pays with the chosen method. Any other status does nothing.
        switch (statusCode) {
            case 0:
                //待取车，取消订单
                cancelOrder();
                break;
            case 10: {
                //已取车，确认还车
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage("请确认您已到达还车区域？");
                dialog.setLeftButton("取消", null);
                dialog.setRightButton("确认", new ConfirmDialog.DialogCallback() {
                    @Override
                    public void onClick() {
                        // The return screen receives the car coordinates, the order number and
                        // speakType, and this screen finishes. Nothing happens if the order number
                        // is empty.
                        if (!TextUtils.isEmpty(orderNumber)) {
                            Intent intent = new Intent();
                            intent.setClass(OrderDetailActivity1.this, ConfrmReturnCarActivity.class);
                            intent.putExtra("carLat", carLat);
                            intent.putExtra("carLon", carLon);
                            intent.putExtra("orderId", orderNumber);
                            intent.putExtra("speakType", speakType);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
                dialog.show();
                break;
            }
            case 30:
                // A stored user id of "-1" means not logged in, so the login screen opens instead
                // of paying.
                if (UserPrefs.getUserId().equals("-1")) {
                    gotoActivity(LoginActivity.class);
                } else if (!TextUtils.isEmpty(currentOrderId)) {
                    final RequestMap request = new RequestMap();
                    request.setShowNetDialog(this);
                    request.put("orderId", currentOrderId);
                    //付款
                    switch (payType) {
                        // payType is mapped to the server's paymentType and to a reply tag: 1
                        // WeChat gives "1"/407, 2 Alipay "4"/409, 3 card "2"/408, and 4 account
                        // "0"/406 after confirmation. 5 company uses another endpoint. payType -1
                        // sends nothing.
                        case 1:
                            request.put("paymentType", "1");
                            request.put("token", SignUtil.signRequest("/consumption/doPayment", request));
                            String couponId = "";
                            // The chosen coupon's id is kept as the tag of couponMoneyText, and it
                            // is added after the token only when non-empty.
                            couponId = couponMoneyText.getTag() == null ? "" : (String) couponMoneyText.getTag();

                            if (!TextUtils.isEmpty(couponId)) {
                                request.put("couponId", couponId);
                            }
                            OrderPayMentModel orderPayMentModel = new OrderPayMentModel(this, request, 407);
                            break;
                        case 2:
                            request.put("paymentType", "4");
                            request.put("token", SignUtil.signRequest("/consumption/doPayment", request));

                            couponId = couponMoneyText.getTag() == null ? "" : (String) couponMoneyText.getTag();
                            if (!TextUtils.isEmpty(couponId)) {
                                request.put("couponId", couponId);
                            }
                            OrderPayMentModel orderPayMentModel1 = new OrderPayMentModel(this, request, 409);
                            break;
                        case 3:
                            request.put("paymentType", "2");
                            request.put("token", SignUtil.signRequest("/consumption/doPayment", request));
                            couponId = couponMoneyText.getTag() == null ? "" : (String) couponMoneyText.getTag();

                            if (!TextUtils.isEmpty(couponId)) {
                                request.put("couponId", couponId);
                            }
                            OrderPayMentModel orderPayMentModel2 = new OrderPayMentModel(this, request, 408);
                            break;
                        case 4:

                            // Account payment builds the request now but adds paymentType, token
                            // and coupon only when the user confirms. That is why request is
                            // final.
                            ConfirmDialog dialog = new ConfirmDialog(this);
                            dialog.setMessage("确定用" + getResources().getString(R.string.app_name_alias) + "账户支付吗？");
                            dialog.setLeftButton("取消", null);
                            dialog.setRightButton("确定", new ConfirmDialog.DialogCallback() {
                                @Override
                                public void onClick() {
                                    // Filled inside the dialog callback, so cancelling leaves the
                                    // request unsent.
                                    request.put("paymentType", "0");
                                    request.put("token", SignUtil.signRequest("/consumption/doPayment", request));
                                    String couponId = couponMoneyText.getTag() == null ? "" : (String) couponMoneyText.getTag();
                                    if (!TextUtils.isEmpty(couponId)) {
                                        request.put("couponId", couponId);
                                    }
                                    OrderPayMentModel orderPayMentModel3 = new OrderPayMentModel(OrderDetailActivity1.this, request, 406);
                                }
                            });
                            dialog.show();
                            break;
                        case 5:

                            dialog = new ConfirmDialog(this);
                            dialog.setMessage("确定用企业账户支付吗？");
                            dialog.setLeftButton("取消", null);
                            dialog.setRightButton("确定", new ConfirmDialog.DialogCallback() {
                                @Override
                                public void onClick() {
                                    // Company payment uses orderNumber from the detail reply, not
                                    // currentOrderId.
                                    payByEnterprise(orderNumber);
                                }
                            });
                            dialog.show();
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据不同的订单状态处理控车按钮点击事件
     */
    private void handleControlState(int statusCode, int controlState) {
        // controlState is 1 unlock, 2 lock, 3 return, 4 whistle. Status 0 allows only whistle
        // directly and asks before unlocking, 10 allows all, and 20 allows return and whistle. 30,
        // 40 and 50 only toast, and unknown statuses, -1 included, do nothing.
        switch (statusCode) {
            case 0:
                // 待取车
                if (controlState == 1) {
                    showUnlockConfirm();
                } else if (controlState == 2) {
                    toast("您还没有取车，点击开锁取车");
                } else if (controlState == 3) {
                    toast("您还没有取车，点击开锁取车");
                } else if (controlState == 4) {
                    dispatchControl(controlState);
                }
                break;
            case 10:
                // 已取车
                dispatchControl(controlState);
                break;
            case 20:
                // 已还车
                if (controlState == 1) {
                    toast("您已还车，请支付");
                } else if (controlState == 2) {
                    toast("您已还车，请支付");
                } else if (controlState == 3) {
                    dispatchControl(controlState);
                } else if (controlState == 4) {
                    dispatchControl(controlState);
                }
                break;
            case 30:
                // 待支付
                toast("请支付");
                break;
            case 40:
                // 已作废
                toast("此订单作废");
                break;
            case 50:
                // 已完成
                toast("此订单已完成");
                break;
            default:
                break;
        }
    }

    private void dispatchControl(int controlState) {
        // Sends operations 1 to 4 as they are; any other value sends nothing.
        switch (controlState) {
            case 1:
                sendControlRequest(1);
                break;
            case 2:
                sendControlRequest(2);
                break;
            case 3:
                sendControlRequest(3);
                break;
            case 4:
                sendControlRequest(4);
                break;
        }
    }

    private void updateOrderViews(OrderDetailBean.DataEntity entity, int statusCode) {
        // Lays out controls, payment rows and the submit button for a status, and the tag set here
        // is what later taps read.
        switch (statusCode) {
            case 0:
                // 待取车[0]
                suppressRefresh = false;
                carAddressText.setVisibility(View.VISIBLE);
                setControlButtonsEnabled(true, true, false, false);
                carControlOneLayout.setVisibility(View.VISIBLE);
                carControlTwoLayout.setVisibility(View.VISIBLE);
                payOptionLayout.setVisibility(View.GONE);
                // After this layout suppressRefresh stays true. The whistle reply reads it to
                // restore tag 0 rather than 10.
                suppressRefresh = true;
                submitButton.setTag(0);
                submitButton.setText("取消订单");
                submitButton.setClickable(true);
                submitButton.setEnabled(true);
                break;
            case 10:
                // 已取车[10]
                timingText.setVisibility(View.GONE);
                carAddressText.setVisibility(View.GONE);
                setControlButtonsEnabled(true, true, true, true);
                passwordLayout.setVisibility(View.VISIBLE);
                carControlOneLayout.setVisibility(View.VISIBLE);
                carControlTwoLayout.setVisibility(View.VISIBLE);
                payOptionLayout.setVisibility(View.GONE);
                // Picked up: all control buttons on, the password row shown, and submit becomes
                // the return button.
                submitButton.setTag(10);
                submitButton.setText("我要还车");
                submitButton.setClickable(true);
                submitButton.setEnabled(true);
                break;
            case 20:
                // 已还车[20]
                timingText.setVisibility(View.GONE);
                carAddressText.setVisibility(View.GONE);
                setControlButtonsEnabled(true, true, false, false);
                passwordLayout.setVisibility(View.VISIBLE);
                carControlOneLayout.setVisibility(View.VISIBLE);
                carControlTwoLayout.setVisibility(View.VISIBLE);
                payOptionLayout.setVisibility(View.GONE);
                // The tag becomes 30 so that submit goes to the payment branch. With an order
                // number, the user is then sent to the photo or pay screen according to photoFlag.
                submitButton.setTag(30);
                submitButton.setText("我要还车");
                submitButton.setClickable(true);
                submitButton.setEnabled(true);
                if (!TextUtils.isEmpty(orderNumber)) {
                    if (photoFlag.equals("1")) {
                        ReturnCarPhotoActivity.open(this, orderNumber);
                        finish();
                    } else {
                        OrderPayActivity.open(this, orderNumber);
                        finish();
                    }
                }
                break;
            case 30:
                // 待付款[30]
                timingText.setVisibility(View.GONE);
                carAddressText.setVisibility(View.GONE);
                // Waiting for payment: the card method is preselected as the default, and controls
                // are replaced by the payment options.
                payType = 3;
                selectedImage.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.GONE);
                carControlOneLayout.setVisibility(View.GONE);
                carControlTwoLayout.setVisibility(View.GONE);
                payOptionLayout.setVisibility(View.VISIBLE);
                submitButton.setTag(30);

                // A refund disables the payment options and labels the amount without its sign.
                // For example, a totalMoney of "-5.00" shows "…账户金额为 ¥5.00".
                if (isRefund) {
                    setPayOptionsEnabled(true);
                    submitButton.setText("返还至" + getResources().getString(R.string.app_name_alias) + "账户金额为 ¥" + totalMoney.replaceAll("-", ""));
                } else {
                    // Non-refund: coupons are reloaded, the options are enabled and the button is
                    // labelled for the chosen method.
                    loadCouponCount();
                    setPayOptionsEnabled(false);
                    try {
                        String couponText = couponMoneyText.getText().toString();
                        // Opened from an intent with no coupon chosen yet, the coupon row reads
                        // "选择" and the amount to pay is the full orderPrice.
                        if (fromIntent && (TextUtils.isEmpty(couponText) || "选择".equals(couponText) || "不使用优惠券".equals(couponText))) {
                            couponMoneyText.setText("选择");
                            payMoney = orderPrice;
                        }

                        LogUtil.d("DIA", "finalMoney待支付=================" + payMoney);
                        switch (payType) {
                            case 1:
                                submitButton.setText("微信还需支付 ¥" + payMoney);
                                break;
                            case 2:
                                submitButton.setText("支付宝还需支付 ¥" + payMoney);
                                break;
                            case 3:
                                submitButton.setText("银联还需支付 ¥" + payMoney);
                                break;
                            case 4:
                                submitButton.setText(getResources().getString(R.string.app_name_alias) + "账户还需支付 ¥" + payMoney);
                                break;
                            case 5:
                                submitButton.setText("企业账户还需支付 ¥" + UserPrefs.getCompanyPayMoney());
                                break;
                        }
                    } catch (Exception e) {
                        // If building the label throws, the total is reset to "0" and the button
                        // shows a zero amount for the chosen method.
                        totalMoney = "0";
                        switch (payType) {
                            case 1:
                                submitButton.setText("微信还需支付 ¥" + "0");
                                break;
                            case 2:
                                submitButton.setText("支付宝还需支付 ¥" + "0");
                                break;
                            case 3:
                                submitButton.setText("银联还需支付 ¥" + "0");
                                break;
                            case 4:
                                submitButton.setText(getResources().getString(R.string.app_name_alias) + "账户还需支付 ¥" + "0");
                                break;
                            case 5:
                                submitButton.setText("企业账户还需支付 ¥" + "0");
                                break;
                        }
                        e.printStackTrace();
                    }

                }

                submitButton.setClickable(true);
                submitButton.setEnabled(true);
                break;
            case 40:
                // 已取消[40]
                timingText.setVisibility(View.GONE);
                carAddressText.setVisibility(View.GONE);
                setControlButtonsEnabled(false, false, false, false);
                carControlOneLayout.setVisibility(View.VISIBLE);
                carControlTwoLayout.setVisibility(View.VISIBLE);
                payOptionLayout.setVisibility(View.GONE);
                // Cancelled: every control and the submit button are disabled, and the cancelled
                // flag hides the pick-up time on the next bind.
                submitButton.setTag(40);
                cancelled = true;
                submitButton.setText("已取消");
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
                break;
            case 50:
                // 已完成[50]
                timingText.setVisibility(View.GONE);
                carAddressText.setVisibility(View.GONE);
                setControlButtonsEnabled(false, false, false, false);
                carControlOneLayout.setVisibility(View.VISIBLE);
                carControlTwoLayout.setVisibility(View.VISIBLE);
                payOptionLayout.setVisibility(View.GONE);
                submitButton.setTag(50);
                submitButton.setText("已完成");
                submitButton.setClickable(false);
                submitButton.setEnabled(false);
                break;
            default:
                break;
        }

    }

    /**
     * 选择支付方式
     *
     * @param view
     */
    public void btnPaySelect(View view) {

        // First labels the button with payMoney for the newly chosen method, then restores the
        // coupon row that the company option had greyed out.
        switch (payType) {
            case 1:
                submitButton.setText("微信还需支付 ¥" + payMoney);
                break;
            case 2:
                submitButton.setText("支付宝还需支付 ¥" + payMoney);
                break;
            case 3:
                submitButton.setText("银联还需支付 ¥" + payMoney);
                break;
            case 4:
                submitButton.setText(getResources().getString(R.string.app_name_alias) + "账户还需支付 ¥" + payMoney);
                break;
        }

        // Choosing one of the four options clears the company check mark.
        companySelectedImage.setVisibility(View.GONE);
        couponTipsText.setTextColor(Color.parseColor("#000000"));
        couponLayout.setClickable(true);
        couponMoneyText.setTextColor(getResources().getColor(R.color.main_color));
        try {
            String money = "";
            switch (payType) {
                case 1:
                    money = "微信还需支付 ¥";
                    break;
                case 2:
                    money = "支付宝还需支付 ¥";
                    break;
                case 3:
                    money = "银联还需支付 ¥";
                    break;
                case 4:
                    money = getResources().getString(R.string.app_name_alias) + "账户还需支付 ¥";
                    break;
            }
            // Strips the method prefix to get the amount. For example, "微信还需支付 ¥0.00" with payType
            // 1 leaves "¥0.00".
            String result = submitButton.getText().toString().replaceAll(money, "").trim();
            // Only the exact strings "0", "0.0" and "0.00" count as zero here.
            if ("0".equals(result) || "0.0".equals(result) || "0.00".equals(result)) {
                LinearLayout linearLayout = (LinearLayout) view;
                TextView textView = (TextView) linearLayout.getChildAt(0);
                String text = textView.getText().toString();
                // With a zero amount, WeChat, Alipay and bank card, identified by the option's
                // first child text, only get a toast. Any other option, in practice the balance,
                // is selected.
                if ("微信".equals(text) || "支付宝".equals(text) || "银行卡".equals(text)) {
                    toast("当支付金额为零时，只能使用" + getResources().getString(R.string.app_name_alias) + "账户支付");
                } else {
                    selectPayOption(view);
                    // The label is rebuilt from the part after the first space. For example,
                    // "支付宝还需支付 ¥12.00" yields "¥12.00"; without a space, "¥0" is used.
                    String[] arr = submitButton.getText().toString().split(" ");
                    String price = "¥0";
                    if (arr.length > 1) {
                        price = arr[1];
                    }
                    switch (payType) {
                        case 1:
                            submitButton.setText("微信还需支付 " + price);
                            break;
                        case 2:
                            submitButton.setText("支付宝还需支付 " + price);
                            break;
                        case 3:
                            submitButton.setText("银联还需支付 " + price);
                            break;
                        case 4:
                            submitButton.setText(getResources().getString(R.string.app_name_alias) + "账户还需支付 " + price);
                            break;
                    }
                }
            } else {
                // A non-zero amount always selects the tapped option and relabels it the same way.
                selectPayOption(view);
                String[] arr = submitButton.getText().toString().split(" ");
                String price = "¥0";
                if (arr.length > 1) {
                    price = arr[1];
                }
                switch (payType) {
                    case 1:
                        submitButton.setText("微信还需支付 " + price);
                        break;
                    case 2:
                        submitButton.setText("支付宝还需支付 " + price);
                        break;
                    case 3:
                        submitButton.setText("银联还需支付 " + price);
                        break;
                    case 4:
                        submitButton.setText(getResources().getString(R.string.app_name_alias) + "账户还需支付 " + price);
                        break;
                }
            }
        } catch (Exception e) {
            // On any error the option is still selected; only the label update is skipped.
            selectPayOption(view);
            e.printStackTrace();
        }
    }

    private void resetPaySelection() {
        // The second child of each option layout is its check mark, and this hides all four.
        for (int i = 0; i < payOptionLayouts.size(); i++) {
            LinearLayout item = payOptionLayouts.get(i);
            item.getChildAt(1).setVisibility(View.INVISIBLE);
        }
    }

    private void selectPayOption(View view) {
        // Shows the check mark only on the tapped layout and sets payType from its position. A
        // view that is not one of the four leaves payType as it was and hides all marks.
        for (int i = 0; i < payOptionLayouts.size(); i++) {
            LinearLayout item = payOptionLayouts.get(i);
            if (view.getId() == item.getId()) {
                payType = i + 1;
                item.getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                item.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Every reply from a request made here comes back to this method, and the tag chooses the
     * branch. Most branches act only on code "10000"; other codes are mostly ignored unless
     * handled explicitly.
     */
    @Override
    public void loadNetData(Object data, int tag) {
        // The password row is hidden on every reply, and only a status-10 layout shows it again.
        passwordLayout.setVisibility(View.GONE);
        // Order detail, from refreshOrderDetail.
        if (tag == 101) {// 订单详情
            OrderDetailBean bean = (OrderDetailBean) data;
            if ("10000".equals(bean.getCode())) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                OrderDetailBean.DataEntity entity = bean.getData();
                if (entity != null) {
                    bindOrderDetail(entity);
                }
            }
        } else if (tag == 201) {
            // Cancel reply: the cancelled state is drawn locally without asking for the detail
            // again.
            CancelOrderBean cancelOrderBean = (CancelOrderBean) data;
            if ("10000".equals(cancelOrderBean.getCode())) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                setControlButtonsEnabled(false, false, false, false);
                cancelled = true;
                carControlOneLayout.setVisibility(View.VISIBLE);
                carControlTwoLayout.setVisibility(View.VISIBLE);
                payOptionLayout.setVisibility(View.GONE);
                submitButton.setTag(40);
                submitButton.setText("已取消");
                setOrderInfoVisible(false);
            }
        } else if (tag == 402) {
            // Network unlock reply. Success shows the popup, enables every button, clears
            // suppressRefresh and requests fresh detail, and after 2 seconds it applies the
            // picked-up layout.
            ControlOrderCarBean bean = (ControlOrderCarBean) data;
            if ("10000".equals(bean.getCode())) {
                dismissDialog();
                loadingHelper.showSuccess(1);
                mainLayout.setVisibility(View.VISIBLE);
                // Marks that the car has been picked up, so a later whistle reply restores tag 10.
                suppressRefresh = false;
                setControlButtonsEnabled(true, true, true, true);
                refreshOrderDetail(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        carControlOneLayout.setVisibility(View.VISIBLE);
                        carControlTwoLayout.setVisibility(View.VISIBLE);
                        payOptionLayout.setVisibility(View.GONE);
                        passwordLayout.setVisibility(View.GONE);
                        submitButton.setTag(10);
                        setOrderInfoVisible(true);
                        timingText.setVisibility(View.GONE);
                        submitButton.setText("我要还车");
                    }
                }, 2000);
            } else if (TextUtils.equals("10009", bean.getCode())) {
                // Code "10009" is shown as the server's own message in a one-button dialog.
                showMessageDialog(bean.getMessage());
            } else if (TextUtils.equals("10011", bean.getCode())) {
                loadingHelper.dismissPopup();
                showCarLockedDialog();
            } else {
                // Other failures show either a warning or a failure popup, as
                // DateUtils.isOrderCodeAbnormal decides.
                if (DateUtils.isOrderCodeAbnormal(bean)) {
                    loadingHelper.showWarning(bean.getMessage());
                } else {
                    loadingHelper.showFailure(bean.getMessage());
                }
            }
        } else if (tag == 401) {
            // Network lock reply. On success the popup shows its lock variant and, after 2
            // seconds, the picked-up layout is restored. Code "10011" means the car is locked by
            // the service.
            ControlOrderCarBean bean = (ControlOrderCarBean) data;
            setOrderInfoVisible(true);
            if ("10000".equals(bean.getCode())) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                setControlButtonsEnabled(true, true, true, true);
                loadingHelper.showSuccess(2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        carControlOneLayout.setVisibility(View.VISIBLE);
                        carControlTwoLayout.setVisibility(View.VISIBLE);
                        payOptionLayout.setVisibility(View.GONE);
                        submitButton.setTag(10);
                        submitButton.setText("我要还车");
                    }
                }, 2000);
            } else if (TextUtils.equals("10011", bean.getCode())) {
                loadingHelper.dismissPopup();
                showCarLockedDialog();
            } else {
                if (DateUtils.isOrderCodeAbnormal(bean)) {
                    loadingHelper.showWarning(bean.getMessage());
                } else {
                    loadingHelper.showFailure(bean.getMessage());
                }
            }
        } else if (tag == 403) {
            // Network return reply.
            ControlOrderCarBean bean = (ControlOrderCarBean) data;
            if ("10000".equals(bean.getCode())) {
                dismissDialog();

                //清除保存的蓝牙信息
                UserPrefs.saveBleName("");
                // After a return the stored Bluetooth name, MAC and payloads are cleared, and the
                // mode goes back to network, so the next order starts without them.
                UserPrefs.saveBtMac("");
                UserPrefs.saveBondCloseDoor("");
                UserPrefs.saveBleOpenDoor("");

                MyApplication.bleMode = "0";

                mainLayout.setVisibility(View.VISIBLE);
                loadingHelper.showSuccess(3);
                // The detail is refreshed 2 seconds later, and its new status sends the user on
                // from this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshOrderDetail(false);
                    }
                }, 2000);
            } else if (TextUtils.equals("10011", bean.getCode())) {
                loadingHelper.dismissPopup();
                showCarLockedDialog();
            } else {
                if (DateUtils.isOrderCodeAbnormal(bean)) {
                    loadingHelper.showWarning(bean.getMessage());
                } else {
                    loadingHelper.showFailure(bean.getMessage());
                }
            }
        } else if (tag == 404) {//鸣笛
            // Whistle reply. Cars whose speakType is "2" use the double-flash variant of the popup
            // (42) rather than the whistle one (4), the same choice as the button label.
            ControlOrderCarBean bean = (ControlOrderCarBean) data;
            if ("10000".equals(bean.getCode())) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);

                if ("2".equals(speakTypeState)) {
                    loadingHelper.showSuccess(42);
                } else {
                    loadingHelper.showSuccess(4);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 鸣笛
                        carControlOneLayout.setVisibility(View.VISIBLE);
                        carControlTwoLayout.setVisibility(View.VISIBLE);
                        payOptionLayout.setVisibility(View.GONE);
                        // The whistle does not change the order status, so the tag goes back to 0
                        // or 10 according to whether the car has been picked up.
                        if (suppressRefresh) {
                            submitButton.setTag(0);
                        } else {
                            submitButton.setTag(10);
                        }
                        setOrderInfoVisible(true);
                    }
                }, 2000);

            } else if (TextUtils.equals("10011", bean.getCode())) {
                loadingHelper.dismissPopup();
                showCarLockedDialog();
            } else {
                if (DateUtils.isOrderCodeAbnormal(bean)) {
                    loadingHelper.showWarning(bean.getMessage());
                } else {
                    loadingHelper.showFailure(bean.getMessage());
                }
            }
        } else if (tag == R.id.layout_coupon) {
            // Coupon list reply. It is kept for the coupon dialog even when the code is not
            // "10000".
            couponBean = (CouponListBean) data;
            if ("10000".equals(couponBean.getCode())) {
                // 默认选中的优惠券
                dismissDialog();
                List<CouponListBean.DataEntity.ListEntity> list = couponBean.getData().getList();
                for (CouponListBean.DataEntity.ListEntity couponEntity : list) {
                    String isUse = couponEntity.getIsUse();
                    String couponMoney = couponEntity.getCouponMoney();
                    String couponId = couponEntity.getId();

                    // The first coupon marked isUse "1" is the default. The loop stops there
                    // whether or not anything was shown.
                    if (isNotEmpty(isUse) && isUse.equals("1")) {
                        if (fromIntent) {
                            // Only an intent-opened screen takes the default coupon: its id
                            // becomes the tag that payment reads, and its amount is shown.
                            couponMoneyText.setTag(couponId);
                            couponMoneyText.setText("¥" + couponMoney);
                            try {
                                if (isNotEmpty(couponMoney) && !"不使用优惠券".equals(couponMoney) && couponMoney.contains("¥")) {
                                    couponMoney.replaceAll("¥", "").trim();
                                }
                                // Removes the currency sign so totalMoney holds the bare number.
                                if (isNotEmpty(totalMoney) && totalMoney.contains("¥")) {
                                    totalMoney = totalMoney.replaceAll("¥", "").trim();
                                }

                                LogUtil.d("DIA", "finalMoney请求网络=================" + payMoney);
                                switch (payType) {
                                    case 1:
                                        submitButton.setText("微信还需支付 ¥" + payMoney);
                                        break;
                                    case 2:
                                        submitButton.setText("支付宝还需支付 ¥" + payMoney);
                                        break;
                                    case 3:
                                        submitButton.setText("银联还需支付 ¥" + payMoney);
                                        break;
                                    case 4:
                                        submitButton.setText(getResources().getString(R.string.app_name_alias) + "账户还需支付 ¥" + payMoney);
                                        break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The first default coupon ends the search.
                        break;
                    }
                }
            }
        } else if (tag == 406) {
            // Balance payment reply. Success opens the success screen, refreshes the stored
            // balance for a logged-in user and closes this screen.
            OrderPayMentBean orderPayMentBean = (OrderPayMentBean) data;
            if (orderPayMentBean.getCode().equals("10000")) {

                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                EvrentalPaySucceedActivity.open(this, true, currentOrderId);
                //刷新账户余额
                customerId = UserPrefs.getUserId();
                // Refreshing the balance here relies on this activity still receiving the reply
                // (tag 10001) while it finishes.
                if (!"-1".equals(customerId))
                    requestMemberInfo(10001, customerId);
                finish();
            }
        } else if (tag == 1052945) {//企业账户支付
            // Company payment reply, handled like balance payment except that the main layout is
            // not made visible.
            OrderPayMentBean orderPayMentBean = (OrderPayMentBean) data;
            if (orderPayMentBean.getCode().equals("10000")) {

                dismissDialog();
                EvrentalPaySucceedActivity.open(this, true, currentOrderId);
                //刷新账户余额
                String customerId = UserPrefs.getUserId();
                if (!"-1".equals(customerId))
                    requestMemberInfo(10001, customerId);
                finish();
            }
        } else if (tag == 407) {
            // 微信
            OrderPayMentBean orderPayMentBean = (OrderPayMentBean) data;
            // WeChat order reply. Success hands the payment parameters to the WeChat SDK, while
            // failure shows the server message if there is one.
            if (orderPayMentBean.getCode().equals("10000")) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                payWithWeixin(orderPayMentBean);
            } else {
                String message = orderPayMentBean.getMessage();
                if (!TextUtils.isEmpty(message))
                    toast(message);
            }
        } else if (tag == 408) {
            // 银联
            OrderPayMentBean orderPayMentBean = (OrderPayMentBean) data;
            // Bank-card reply. A transaction number is needed to go on, and an empty one shows a
            // failure toast.
            if (orderPayMentBean.getCode().equals("10000")) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                OrderPayMentBean.DataEntity accountEntity = orderPayMentBean.getData();
                String tn = accountEntity.getTn();
                if (!TextUtils.isEmpty(tn)) {
                    payWithUnionPay(tn);
                } else {
                    toast("银联支付失败");
                }
            }
        } else if (tag == 409) {
            // 支付宝
            OrderPayMentBean orderPayMentBean = (OrderPayMentBean) data;
            // Alipay order reply. The signed order string goes to payWithAlipay, whose result
            // comes back as message 227.
            if ("10000".equals(orderPayMentBean.getCode())) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                OrderPayMentBean.DataEntity entity = orderPayMentBean.getData();
                if (entity == null) {
                    toast("支付失败");
                } else {
                    String signStr = entity.getSign();
                    if (isNotEmpty(signStr)) {
                        payWithAlipay(signStr);
                    } else {
                        toast("支付失败");
                    }
                }
            } else {
                toast(orderPayMentBean.getMessage());
            }
        } else if (tag == 257) {
            // 续租
            ReletWeekOrderBean reletWeekOrderBean = (ReletWeekOrderBean) data;
            // Renewal reply. The screen switches to the new order id and reloads, so everything
            // below then shows the renewed order.
            if (reletWeekOrderBean.getCode().equals("10000")) {
                dismissDialog();
                mainLayout.setVisibility(View.VISIBLE);
                String newOrderNumber = reletWeekOrderBean.getData().getOrderId();
                if (isNotEmpty(newOrderNumber)) {
                    currentOrderId = newOrderNumber;
                    refreshOrderDetail(false);
                }
            }
        } else if (tag == 10001) {
            // Member info reply. It saves the balance and picks the home icon: messagesize "0"
            // gives the plain icon, and any other value the icon with a marker.
            MemberUserInfoBean memberUserInfoBean = (MemberUserInfoBean) data;
            if ("10000".equals(memberUserInfoBean.getCode())) {
                mainLayout.setVisibility(View.VISIBLE);
                MemberUserInfoBean.DataEntity dataEntity = memberUserInfoBean.getData();
                //偏好设置保存余额
                if (dataEntity != null) {
                    UserPrefs.saveRemainMoney(dataEntity.getRemainmoney());

                    String messagesize = dataEntity.getMessagesize();
                    if (isNotEmpty(messagesize)) {
                        if (messagesize.equals("0")) {
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_menu);
                        } else {
                            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_menu1);
                        }
                    }
                }
            }

        }
    }

    /**
     * One-button dialog showing a server message with the unlock image.
     */
    private void showMessageDialog(String msg) {
        CommonOrderDialog dialog = new CommonOrderDialog(this);
        dialog.setImageAndTitleVisible(false, true, R.drawable.ic_open_lock);
        dialog.setRightButtonTextColor(getResources().getColor(R.color.black));
        dialog.setRightButtonText("知道了");
        dialog.setLeftButtonVisibility(View.GONE);
        dialog.setContentText(msg);
        dialog.show();
    }

    private void payWithAlipay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // is handed to the handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity1.this);
                // The second argument asks the SDK to show its own loading indicator.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = handler.obtainMessage();
                msg.what = msgPayResult;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // A new thread is started for every payment attempt.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * True when the order price contains "-", which means money goes back to the user. The
     * status-30 layout then disables payment and shows a refund label.
     */
    private boolean isRefund = false;

    // 订单详情数据导入
    private void bindOrderDetail(OrderDetailBean.DataEntity entity) {
        // Stores ids, coordinates and prices from the reply, updates the labels, and then routes
        // by order status. Statuses that move to another screen return early, so the car name,
        // times and image below are filled only for the others.
        if (entity != null) {
            orderDetail = entity;
            // 保存订单id
            currentOrderId = entity.getId();
            // speakType goes to the return-car screen. The same value is read again below as
            // speakTypeState for the whistle or flash choice.
            speakType = entity.getSpeakType();
            if (!TextUtils.isEmpty(currentOrderId)) {
                // 保存订单id
                UserPrefs.saveOrderId(currentOrderId);
            }
            // 保存车辆id
            vehicleId = entity.getVehicleid();
            LogUtil.d("HAV", "OrderDetailActivity" + vehicleId);
            if (!TextUtils.isEmpty(vehicleId)) {
                UserPrefs.saveVehicleId(vehicleId);
            }
            // 保存车的坐标
            carLat = entity.getCarlat();
            // Car coordinates are passed to the return-area map and the return screen.
            carLon = entity.getCarlon();
            // 订单状态，0：待取车，10：已取车，20：已还车，30：待付款，40：已取消，50：订单完成
            String orderStatus = entity.getOrderstatus();
            // 开始计费时间
            String startTime = entity.getChargingstartdate();
            // 用车时长（分钟）
            String ordertime = entity.getOrdertime();
            // 车辆密码
            String carPassword = entity.getControlpassword();
            // Per-minute and per-kilometre prices, formatted by CommonUtils and shown with "元".
            String discountminmoney = entity.getDiscountminmoney();
            String discountmileagemoney = entity.getDiscountmileagemoney();
            //里程数
            String mileage = entity.getMileage();
            //是否锁车
            lockFlag = entity.getIfLock();

            // The shared dialog is closed when the car reports unlocked ("0"), without the
            // locked-car dialog's hotline prompt. "1" opens the locked-car dialog again on every
            // refresh.
            if (isNotEmpty(lockFlag)) {
                // Lock flag "0" closes the shared locked-car dialog when it is open, after
                // removing its dismiss listener so the hotline dialog does not follow.
                if (TextUtils.equals("0", lockFlag)) {
                    if (dialog.isShowing()) {
                        // The dismiss listener is removed first, since dismissing would otherwise
                        // open the hotline dialog.
                        dialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
                        dialog.dismiss();
                    }
                } else if (TextUtils.equals("1", lockFlag)) {
                    // Flag "1" shows the locked-car dialog, and does so again on each refresh that
                    // still reports it.
                    showCarLockedDialog();
                }
            }
            if (isNotEmpty(mileage)) {
                // For example, a mileage of "12" shows "/12公里".
                mileageText.setText("/" + mileage + "公里");
            }

            //是否有限时特惠
            String is_event = entity.getIsevent();

            if (isNotEmpty(discountminmoney)) {
                // Empty prices leave the earlier text unchanged.
                priceText.setText(CommonUtils.formatAmountString(discountminmoney) + "元");
            }
            if (isNotEmpty(discountmileagemoney)) {
                actContentText.setText(CommonUtils.formatAmountString(discountmileagemoney) + "元");
            }
            if (isNotEmpty(ordertime)) {
                int orderMinutes;
                try {
                    // A numeric duration in minutes is formatted by CommonUtils, for example "90"
                    // goes through formatDuration(90). Text that is not a number is shown raw, for
                    // example "/abc分钟 +".
                    orderMinutes = Integer.valueOf(ordertime);
                    timeText.setText("/" + CommonUtils.formatDuration(orderMinutes) + " +");
                } catch (Exception e) {
                    timeText.setText("/" + ordertime + "分钟" + " +");
                    e.printStackTrace();
                }
            }
            if (isNotEmpty(carPassword)) {
                // Shows the unlock code from the server; the lock code is always the fixed text
                // "##".
                passwordText.setText("开锁码：" + carPassword + "　锁门码：##");
            } else {
                passwordText.setText("暂无密码");
            }
            //最低消费类型
            String minConsumptionType = entity.getMinConsumptionType();
            //最低消费
            String minConsumption = entity.getMinConsumption();
            // Type "0" hides the row, "1" shows a starting price and "2" a minimum charge. Both
            // types hide it when the amount is empty or "0", and any other type leaves its
            // visibility as it was. For example, type "2" with "30" shows "最低消费30元" with the
            // amount in green.
            if (minConsumptionType != null) {
                if (minConsumptionType.equals("0")) {
                    minPriceText.setVisibility(View.GONE);
                } else if (minConsumptionType.equals("1")) {
                    if (TextUtils.isEmpty(minConsumption) || "0".equals(minConsumption)) {
                        minPriceText.setVisibility(View.GONE);
                    } else {
                        minPriceText.setVisibility(View.VISIBLE);
                        minPriceText.setText(Html.fromHtml("起步价" + "<font color='#00B678'>" + CommonUtils.formatAmountString(minConsumption) + "</font>" + "元"));
                    }

                } else if (minConsumptionType.equals("2")) {
                    if (TextUtils.isEmpty(minConsumption) || "0".equals(minConsumption)) {
                        minPriceText.setVisibility(View.GONE);
                    } else {
                        minPriceText.setVisibility(View.VISIBLE);
                        minPriceText.setText(Html.fromHtml("最低消费" + "<font color='#00B678'>" + CommonUtils.formatAmountString(minConsumption) + "</font>" + "元"));
                    }

                }
            } else {
                minPriceText.setVisibility(View.GONE);
            }


            //决定显示鸣笛还是双闪
            speakTypeState = entity.getSpeakType();
            // "2" labels the search button as double flash and any other value as whistle.
            // sendControlRequest and the 404 reply make the same choice for the popup.
            if ("2".equals(speakTypeState)) {
                searchCarText.setText(R.string.text_double_flash);
            } else {
                searchCarText.setText(R.string.text_whistle);
            }


            //设置侧滑菜单的鸣笛类型
            rightMenuPanel.setSpeakType(speakType);

            if (isNotEmpty(orderStatus)) {
                // This block runs only when the reply carries a status. Without one, nothing
                // routes elsewhere and the layout from the previous bind stays.
                orderPrice = entity.getOrderprice();
                enterpriseOrderPrice = entity.getEnterpriseOrderprice();
                if (!TextUtils.isEmpty(enterpriseOrderPrice))
                    UserPrefs.saveCompanyPayMoney(enterpriseOrderPrice);
                // orderNumber is set only here, so screens that use it need at least one reply
                // with a status.
                orderNumber = entity.getId();
                if (!TextUtils.isEmpty(orderNumber)) {
                    // 保存订单id
                    UserPrefs.saveOrderId(currentOrderId);
                }
                // 保存车辆id
                vehicleId = entity.getVehicleid();
                LogUtil.d("HAV", "OrderDetailActivity2" + vehicleId);
                if (!TextUtils.isEmpty(vehicleId)) {
                    UserPrefs.saveVehicleId(vehicleId);
                }
                try {
                    if (isNotEmpty(orderPrice)) {
                        // A minus sign anywhere in the price marks a refund. For example, "-5"
                        // sets isRefund and totalMoney comes from formatAmountString("-5"); an
                        // empty price gives "0.00".
                        if (orderPrice.contains("-")) {
                            isRefund = true;
                        } else {
                            isRefund = false;
                        }
                        totalMoney = CommonUtils.formatAmountString(orderPrice);
                    } else {
                        totalMoney = "0.00";
                    }
                    totalCostText.setText(totalMoney + "元");
                    getCarStatusLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    totalMoney = "0.00";
                    totalCostText.setText(totalMoney + "元");
                    getCarStatusLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }

                // A status that cannot be parsed stays -1 and is treated like a finished order
                // below.
                int statusCode = -1;
                try {
                    statusCode = Integer.parseInt(orderStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Badge text: "待取" for waiting orders, hidden for cancelled, and "计费" for the
                // rest, unless a limited-time offer (is_event "1") replaces it.
                if (statusCode == 0) {
                    setOrderInfoVisible(true);
                    if (isNotEmpty(is_event) && is_event.equals("1")) {
                        setChargingStatus(true);
                    } else {
                        setChargingStatus(false);
                        chargingStatusText.setText("待取");
                    }
                } else if (statusCode == 40) {
                    setOrderInfoVisible(false);
                } else {
                    setOrderInfoVisible(true);
                    if (isNotEmpty(is_event) && is_event.equals("1")) {
                        setChargingStatus(true);
                    } else {
                        setChargingStatus(false);
                        chargingStatusText.setText("计费");
                    }
                }

                if (statusCode == 0) {
                    // A waiting order is handed to the unlock screen, with CLEAR_TOP so no older
                    // copy stays above it in the stack, and this screen closes.
                    Intent intent = new Intent(this, UnlockActivity.class);
                    intent.putExtra("orderId", orderNumber);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    return;
                } else if (statusCode == 10) {
                    // 已取车，继续刷新界面
                } else if (statusCode == 20 || statusCode == 30) {
                    // Returned or awaiting payment: the return-photo screen opens when the stored
                    // flag is "1", otherwise the pay screen.
                    photoFlag = UserPrefs.getIfReturnImg();
                    if (photoFlag.equals("1")) {
                        ReturnCarPhotoActivity.open(this, orderNumber);
                        finish();
                    } else {
                        OrderPayActivity.open(this, orderNumber);
                        finish();
                    }
                    return;
                } else if (statusCode == 40 || statusCode == 50 || statusCode == -1) {
                    // 已取消 已完成直接返回首页
                    gotoActivity(MainActivity2.class);
                    // Cancelled, completed and unreadable statuses go back to the main screen.
                    finish();
                    return;
                }
                // Statuses that stay on this screen, 10 among them, get their layout here.
                updateOrderViews(entity, statusCode);
            }
            // Car name, plate, image and the three times are filled only when the routing above
            // did not return.
            String carmodel = entity.getModelname();
            String carnumber = entity.getPlatenumber();
            String strImageCar = entity.getImgurl();
            String orderTimeString = entity.getCreatedate();
            String returnCarTimeString = orderDetail.getReturnvehicledate();
            String strAddress = orderDetail.getRentParkPosition();
            if (isNotEmpty(carmodel)) {
                if (isNotEmpty(carnumber)) {
                    carModelText.setText(carmodel + "   " + carnumber);
                } else {
                    // Without a plate number the whistle, open and close buttons are disabled.
                    setControlButtonsEnabled(false, false, false, true);
                    carModelText.setText(carmodel + "   " + "暂无车牌号");
                }
            } else {
                if (isNotEmpty(carnumber)) {
                    carModelText.setText("暂无车名" + "   " + carnumber);
                } else {
                    setControlButtonsEnabled(false, false, false, true);
                    carModelText.setText("暂无车名" + "   " + "暂无车牌号");
                }
            }

            if (isNotEmpty(strAddress)) {
                carAddressText.setText(strAddress);
            }

            if (isNotEmpty(orderTimeString)) {
                String orderTime = DateUtils.formatMonthDayTime(orderTimeString);
                orderTimeText.setText(orderTime);
            } else {
                orderTimeText.setText(placeholderText);
            }
            // A cancelled order shows the placeholder for pick-up time even if the server sent
            // one.
            if (cancelled) {
                getCarTimeText.setText(placeholderText);
            } else if (isNotEmpty(startTime)) {
                String startTimeStr = DateUtils.formatMonthDayTime(startTime);
                getCarTimeText.setText(startTimeStr);
            } else {
                getCarTimeText.setText(placeholderText);
            }

            if (isNotEmpty(returnCarTimeString)) {
                String returnCarTime = DateUtils.formatMonthDayTime(returnCarTimeString);
                returnTimeText.setText(returnCarTime);
            } else {
                returnTimeText.setText(placeholderText);
            }

            // The image URL is ApiRequest.baseUrl plus the relative path from the reply, and it is
            // loaded only while the activity is neither finishing nor destroyed.
            if (isNotEmpty(strImageCar) && !isDestroyed() && !isFinishing() && this != null) {
                Log.e("TAG", "strImageCar=" + ApiRequest.baseUrl + strImageCar);
                Glide.with(getApplicationContext())
                        .load(ApiRequest.baseUrl + strImageCar)
                        .asBitmap()
                        .centerCrop()
                        .into(carImage);
            }
        }
    }

    private void showCarLockedDialog() {
        // Reuses the shared dialog field, so bindOrderDetail can close this same instance once the
        // lock flag turns "0".
        dialog.setMessage("\n车辆已被锁定，请联系客服\n" + UserPrefs.getHotLine() + "\n");

        // Closing the locked notice leads straight to the hotline prompt.
        dialog.setOnDismissListener(new ConfirmDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                showHotlineDialog();
            }
        });
        // The user cannot close it by tapping outside or with back, only with its remaining
        // button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLeftButtonVisibility(View.GONE);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 拨打客服热线弹出框
     */
    public void showHotlineDialog() {
        // The number comes from the stored data field "customerHotline", while the locked notice
        // uses UserPrefs.getHotLine.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("拨打客服热线 : " + UserPrefs.getDataField("customerHotline"));
        dialog.setLeftButton("取消", null);
        dialog.setRightButton("拨打", new ConfirmDialog.DialogCallback() {
            @Override
            public void onClick() {
                callHotline();
            }
        });
        dialog.show();
    }

    void callHotline() {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, and no call is placed.
            // If no app can handle it, the exception is caught and a toast asks the user to dial
            // by hand.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UserPrefs.getDataField("customerHotline"))));
        } catch (Exception e) {
            toast("请手动拨打客服电话！");
        }
    }

    public void setOrderInfoVisible(boolean status) {
        // True shows the billing, time and mileage rows and hides the cancelled text, while false
        // does the reverse. Only false touches the minimum price, and bindOrderDetail decides it
        // otherwise.
        if (status) {
            timeText.setVisibility(View.VISIBLE);
            chargingStatusText.setVisibility(View.VISIBLE);
            cancelViewText.setVisibility(View.GONE);
            timingText.setVisibility(View.VISIBLE);
            mileageText.setVisibility(View.VISIBLE);
            actContentText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
        } else {
            timeText.setVisibility(View.GONE);
            chargingStatusText.setVisibility(View.GONE);
            cancelViewText.setVisibility(View.VISIBLE);
            timingText.setVisibility(View.GONE);
            mileageText.setVisibility(View.GONE);
            actContentText.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
            // Hidden with the other billing rows when the order is shown as cancelled.
            minPriceText.setVisibility(View.GONE);
        }
    }


    private void cancelOrder() {
        // Only a logged-in user (id not "-1") can cancel, and the reply returns with tag 201.
        if (!UserPrefs.getUserId().equals("-1")) {
            RequestMap map = new RequestMap();
            map.setShowNetDialog(this);
            map.put("customerId", UserPrefs.getUserId());
            if (isNotEmpty(currentOrderId)) {
                map.put("orderId", currentOrderId);
            }
            // Here the token is computed after orderId has been added.
            map.put("token", SignUtil.signRequest("/order/orderCancel", map));
            CancelOrderModel model = new CancelOrderModel(this, map, 201);
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * True after the waiting-for-pick-up layout and false after an unlock succeeds, over the
     * network or over Bluetooth. Only the whistle reply reads it, to put tag 0 or 10 back.
     */
    private boolean suppressRefresh;

    private void refreshOrderDetail(boolean status) {
        // A logged-out user is sent to login instead, and each poll run repeats that check.
        if (!UserPrefs.getUserId().equals("-1")) {
            RequestMap map = new RequestMap();
            // True shows the network dialog, which only the first request in onCreate asks for;
            // polls and follow-up refreshes are silent.
            if (status) {
                map.setShowNetDialog(this);
            }
            // Without an order id nothing is requested, so the screen keeps its -1 tag.
            if (isNotEmpty(currentOrderId)) {
                map.put("orderId", currentOrderId);
                map.put("token", SignUtil.signRequest("/order/getOrderDetail", map));
                OrderDetailModel orderDetailModel = new OrderDetailModel(this, map, 101);
            }
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    /**
     * 发送控车请求
     *
     * @param controlState
     */
    private void sendControlRequest(int controlState) {
        // Asks for fresh detail, checks connectivity and sends one control request whose reply tag
        // names the action.
        if (!UserPrefs.getUserId().equals("-1")) {
            // A silent detail refresh goes out first so that the status on screen catches up
            // alongside the control request.
            refreshOrderDetail(false);
            RequestMap map = new RequestMap();
            // With no network only a toast is shown; no popup opens and no request is sent.
            if (!isNetworkAvailable(getApplicationContext())) {
                toast(R.string.comm_net_unavailable);
            } else {
                LogUtil.v("TAG", "请求");
                map.put("customerId", UserPrefs.getUserId());
                if (isNotEmpty(currentOrderId)) {
                    map.put("orderId", currentOrderId);
                    map.put("vehicleId", vehicleId);
                    // 锁门操作传类型5，其余按操作值传
                    if (controlState == 2) {
                        // The server's type for lock is "5" and not the local 2, while unlock 1,
                        // return 3 and whistle 4 are sent as they are. For example, a lock goes
                        // out as type "5" with reply tag 401.
                        map.put("type", "5");
                    } else {
                        map.put("type", String.valueOf(controlState));
                    }
                    // The token is computed before lat and lng are added.
                    map.put("token", SignUtil.signRequest("/operation/lock", map));
                    // Position is sent only when one is known, either the app default or the last
                    // one received.
                    if (currentLocation != null) {
                        map.put("lat", String.valueOf(currentLocation.latitude));
                        map.put("lng", String.valueOf(currentLocation.longitude));
                    }
                    // Unlock replies with 402, lock 401, return 403 and whistle 404, and
                    // onErrorCallBack uses the same numbers.
                    if (controlState == 1) {
                        // bleRetry 1 means a Bluetooth attempt already shows the progress popup,
                        // so it is not opened again. The flag is reset so the next attempt shows
                        // it.
                        if (bleRetry != 1) {//蓝牙超时转网络时不再重复显示弹窗
                            loadingHelper.showProgress(cancelViewText, 1, this);
                        }
                        bleRetry = 0;
                        ControlOrderCarModel orderCarModel = new ControlOrderCarModel(this, map, 402);
                    } else if (controlState == 2) {
                        if (bleRetry != 1) {//蓝牙超时转网络时不再重复显示弹窗
                            loadingHelper.showProgress(cancelViewText, 2, this);
                        }
                        bleRetry = 0;

                        ControlOrderCarModel orderCarModel = new ControlOrderCarModel(this, map, 401);
                    } else if (controlState == 3) {
                        // Return always opens its progress popup, since it never comes from a
                        // Bluetooth fallback.
                        loadingHelper.showProgress(cancelViewText, 3, this);
                        ControlOrderCarModel orderCarModel = new ControlOrderCarModel(this, map, 403);
                    } else if (controlState == 4) {
                        // The whistle popup variant follows speakType, as in the 404 reply.
                        if ("2".equals(speakTypeState)) {
                            loadingHelper.showProgress(cancelViewText, 42, this);
                        } else {
                            loadingHelper.showProgress(cancelViewText, 4, this);
                        }

                        ControlOrderCarModel orderCarModel = new ControlOrderCarModel(this, map, 404);
                    }
                }
            }
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    private void payWithWeixin(OrderPayMentBean data) {
        // Stores the order id in MyApplication before the WeChat flow starts.
        MyApplication.debugEnabled = false;
        MyApplication.channelName = this.currentOrderId;

        final OrderPayMentBean.DataEntity entity = data.getData();
        if (entity != null) {
            String appid = entity.getAppid();
            // The WeChat API object is created and registered once per activity, with the app id
            // from the first payment reply.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this, null);
                wxApi.registerApp(appid);
            }
            // Payment is offered only when the installed WeChat reports a supported API level at
            // or above this SDK constant; otherwise the user is asked to install a version that
            // supports payment.
            boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
            if (isPaySupported) {

                String amount = entity.getAmount();
                String noncestr = entity.getNoncestr();
                String orderId = entity.getOrderId();
                String orderSn = entity.getOrderSn();
                String partnerId = entity.getPartnerid();
                String prepayid = entity.getPrepayid();
                String signStr = entity.getSign();
                String timeStamp = entity.getTimestamp();
                // "Sign=WXPay" is used whenever the reply gives no package value.
                String wx_package = !TextUtils.isEmpty(entity.getWx_package()) ? entity.getWx_package() : "Sign=WXPay";
                final PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerId;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timeStamp;
                // Every field comes from the server reply except extData, which is fixed to
                // "recharge".
                request.extData = "recharge";
                request.packageValue = wx_package;
                request.sign = signStr;
                // The result comes back outside this activity; sending the request only hands
                // control to WeChat.
                wxApi.sendReq(request);
            } else {
                toast("请您下载支持支付的微信版本");
            }
        }
    }

    private void payWithUnionPay(String tn) {
        // 银联支付暂不处理
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request code 1 carries a "pay_result" string: "success" opens the success screen and
        // closes this one, "fail" and "cancel" each show a toast, and other values are ignored.
        if (requestCode == 1 && intent != null) {
            String result = intent.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                // 结果result为"success"代表交易成功
                EvrentalPaySucceedActivity.open(this, true, currentOrderId);
                finish();
            } else if (result.equalsIgnoreCase("fail")) {
                toast(" 支付失败！ ");
            } else if (result.equalsIgnoreCase("cancel")) {
                toast(" 你已取消了本次订单的支付！ ");
            }
        }
    }

    @Override
    public LoaderManager getSupportLoaderManager() {
        return super.getSupportLoaderManager();
    }

    /**
     * Kept across openings, so the same fragment instance is shown each time with new arguments.
     */
    CouponListDialogFragment couponDialog = null;

    public void showCouponDialog(CouponListBean bean) {
        // Passes the coupon list, the order id and the order price to the dialog, and lets it
        // write the chosen amount straight into couponMoneyText.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (couponDialog == null) {
            couponDialog = new CouponListDialogFragment();
        }
        Bundle b = new Bundle();
        //封装对象和订单id
        b.putSerializable("couponlistbean", bean);
        b.putString("orderId", currentOrderId);
        b.putString("strActualPayPrice", orderPrice);
        // Arguments are replaced on every opening, so the dialog always sees the latest list and
        // price.
        couponDialog.setArguments(b);
        couponDialog.setCouponMoneyView(couponMoneyText);
        couponDialog.setOnCouponSelectedListener(new CouponListDialogFragment.OnCouponSelectedListener() {
            @Override
            public void onCouponSelected(CouponListBean.DataEntity.ListEntity entity) {
                String userInputMoney = totalMoney;
                String couponId = entity.getId();
                submitButton.setText("");

                // Clearing the button and running the refresh task makes the next detail reply
                // relabel the amount with the coupon applied.
                OrderDetailActivity1.this.refreshTask.run();
                try {
                    LogUtil.d("DIA", "finalMoney选择==============================" + payMoney);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom, R.anim.slide_in_from_bottom);
        transaction.addToBackStack(null);
        couponDialog.show(fragmentManager, "dialog");
    }

    /**
     * 网络请求失败后的回调，控车请求失败时显示无网络提示
     *
     * @param httpError   请求错误类型
     * @param errorCode   错误码
     * @param errorMsg    错误描述
     * @param requestCode 请求任务Code
     */
    @Override
    public void onErrorCallBack(AbstractModel.HttpError httpError, String errorCode, String errorMsg, int requestCode) {
        // Only failed control requests show the no-network popup here; other failed requests show
        // nothing from this method.
        switch (requestCode) {
            case 401:
                loadingHelper.showFailure(getString(R.string.error_pop_tip_no_network));
                break;
            case 402:
                loadingHelper.showFailure(getString(R.string.error_pop_tip_no_network));
                break;
            case 403:
                loadingHelper.showFailure(getString(R.string.error_pop_tip_no_network));
                break;
            case 404:
                loadingHelper.showFailure(getString(R.string.error_pop_tip_no_network));
                break;
        }
    }

    public void onEventMainThread(LatLng latLng) {
        // The latest position replaces the default, and the next control request sends it.
        currentLocation = latLng;
    }

    private void confirmRenew() {
        // The left button renews the current order, and the right one just closes the dialog.
        CommonOrderDialog dialog = new CommonOrderDialog(this);
        dialog.setImageAndTitleVisible(false, true, R.drawable.ic_xuzu);
        dialog.setRightButtonTextColor(getResources().getColor(R.color.main_color));
        dialog.setLeftButtonTextColor(getResources().getColor(R.color.main_color));
        dialog.setLeftButtonText("我要续租");
        dialog.setRightButtonText("取消");
        dialog.setLeftClickListener(new CommonOrderDialog.LeftClickListener() {
            @Override
            public void onLeftClick() {
                renewOrder(true);
            }
        });
        dialog.setContentText("确认续租此订单？");
        dialog.show();
    }

    private void renewOrder(boolean status) {
        // A logged-in user renews with the current order id, and the reply returns with tag 257.
        if (!UserPrefs.getUserId().equals("-1")) {
            RequestMap map = new RequestMap();
            if (status) {
                map.setShowNetDialog(this);
            }

            map.put("customerId", UserPrefs.getUserId());
            if (isNotEmpty(currentOrderId)) {
                map.put("orderId", currentOrderId);
            }
            map.put("token", SignUtil.signRequest("/interface/weekorder/reletWeekOrder", map));
            ReletWeekOrderModel reletWeekOrderModel = new ReletWeekOrderModel(this, map, 257);
        } else {
            gotoActivity(LoginActivity.class);
        }
    }

    private void showReturnAreaDialog() {
        // Explains where the car may be returned, and its left button opens the return-area map
        // under the same coordinate rule as the other entry points.
        CommonOrderDialog dialog = new CommonOrderDialog(this);
        dialog.setImageAndTitleVisible(false, true, R.drawable.ic_return_area_tip);
        dialog.setRightButtonTextColor(getResources().getColor(R.color.main_color));
        dialog.setLeftButtonTextColor(getResources().getColor(R.color.main_color));
        dialog.setLeftButtonText("查看还车区域");
        dialog.setRightButtonText("知道了");
        dialog.setLeftClickListener(new CommonOrderDialog.LeftClickListener() {
            @Override
            public void onLeftClick() {
                if (isNotEmpty(OrderDetailActivity1.this.currentOrderId) && isNotEmpty(OrderDetailActivity1.this.carLat) && isNotEmpty(OrderDetailActivity1.this.carLon)) {
                    ReturnAreaActivity.open(OrderDetailActivity1.this, OrderDetailActivity1.this.carLat, OrderDetailActivity1.this.carLon, OrderDetailActivity1.this.vehicleId);
                } else {
                    ReturnAreaActivity.open(OrderDetailActivity1.this, "", "", "");
                }
            }
        });
        dialog.setContentText(getResources().getString(R.string.return_car_area_dialog_content));
        dialog.show();
    }

    /**
     * 刷新账户余额
     *
     * @param tag
     */
    private void requestMemberInfo(int tag, String customId) {
        // The caller's tag is used as reply tag; this class uses 10001, which loadNetData handles.
        RequestMap requestMap = new RequestMap();
        requestMap.put("id", customId);
        requestMap.put("token", SignUtil.signRequest("/customer/findUser", requestMap));
        MemberManagermentModel managermentModel = new MemberManagermentModel(this, requestMap, tag);
    }

    /**
     * true：禁用支付选项（退款时），false：启用支付选项
     *
     * @param status
     */
    private void setPayOptionsEnabled(boolean status) {
        // True is the refund case: all options and the coupon row become unclickable and grey, and
        // the coupon amount is hidden. False reverses this. The company row is not touched.
        if (status) {
            accountPayLayout.setClickable(false);
            couponLayout.setClickable(false);
            couponTipsText.setTextColor(getResources().getColor(R.color.gray));
            couponMoneyText.setVisibility(View.GONE);
            weixinPayLayout.setClickable(false);
            weixinTipsText.setTextColor(getResources().getColor(R.color.gray));
            alipayLayout.setClickable(false);
            alipayTipsText.setTextColor(getResources().getColor(R.color.gray));
            cardPayLayout.setClickable(false);
            payTipsText.setTextColor(getResources().getColor(R.color.gray));
        } else {
            accountPayLayout.setClickable(true);
            couponLayout.setClickable(true);
            couponTipsText.setTextColor(getResources().getColor(R.color.black));
            couponMoneyText.setVisibility(View.VISIBLE);
            weixinPayLayout.setClickable(true);
            weixinTipsText.setTextColor(getResources().getColor(R.color.black));
            alipayLayout.setClickable(true);
            alipayTipsText.setTextColor(getResources().getColor(R.color.black));
            cardPayLayout.setClickable(true);
            payTipsText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    @Override
    public void cancel() {
        // The user closed the progress popup. In Bluetooth mode any running scan is stopped too,
        // so no command follows a late match.
        loadingHelper.dismissPopup();
        if (MyApplication.bleMode == "1") {//使用蓝牙
            if (bluetoothAdapter != null && leScanCallback != null) {
                try {
                    bluetoothAdapter.stopLeScan(leScanCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void retry(int operation) {
        // A retry always goes over the network, whatever was used before, and is sent only while
        // the popup is still open.
        bleRetry = 0;//默认重试的话使用网络方式
        MyApplication.bleMode = "0";//默认使用网络方式发送
        if (loadingHelper.isShowing())
            sendControlRequest(operation);
    }

    //蓝牙超时发送网络
    @Override
    public void bleOverTime(int operation) {
        // Runs when the popup's Bluetooth wait ends, and only acts if the popup is open and
        // Bluetooth mode is on. The popup numbers operations 1 for unlock and 2 for lock, the same
        // numbers sendControlRequest uses.
        if (loadingHelper.isShowing()) {
            LogUtil.d("bleOverTime", "是否在使用蓝牙" + MyApplication.bleMode);
            LogUtil.d("bleOverTime", "当前操作" + MyApplication.controlAction);
            if (MyApplication.bleMode.equals("1")) {
                // Marks the fallback so that sendControlRequest does not open a second progress
                // popup.
                bleRetry = 1;

                if (isNetworkAvailable(getApplicationContext())) {
                    sendControlRequest(operation);
                } else {
                    loadingHelper.showFailure(getString(R.string.error_pop_tip_no_network));
                    toast(R.string.comm_net_unavailable);
                }


                // The timeout is recorded in the log of the action being tried.
                if (MyApplication.controlAction == 2) {
                    unlockLog.setOperateResult("0");
                    unlockLog.setMessage("timeout");
                }
                if (MyApplication.controlAction == 3) {
                    lockLog.setOperateResult("0");
                    lockLog.setMessage("timeout");
                }
            }
        }

    }

    @Override
    public void SendMessageValue(String strValue) {
        // The amount text goes through the button to payMoney, which the label code reads. The
        // button is then cleared and the refresh task runs so the next detail reply relabels it.
        submitButton.setText(strValue);
        payMoney = submitButton.getText().toString();

        // 清空支付按钮文字后刷新页面
        submitButton.setText("");
        refreshTask.run();
    }

    /**
     * 企业账户支付
     */
    private void payByEnterprise(String orderId) {
        // The reply to the company payment returns with tag 1052945.
        RequestMap requestMap = new RequestMap();
        requestMap.setShowNetDialog(this);
        requestMap.put("orderId", orderId);
        requestMap.put("token", SignUtil.signRequest("/consumption/doPayment4Ent", requestMap));
        PayCompanyModel payCompanyModel = new PayCompanyModel(this, requestMap, 1052945);
    }

    //蓝牙配置

    private void showBluetoothDialog() {//确定使用蓝牙弹窗
        // Opened from the guide tip. "Use" switches the phone's Bluetooth on directly and sets
        // bleState 2, while "don't use" sets bleState 1 so that later taps use the network.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getResources().getString(R.string.use_bluetooth_can_sucess));
        dialog.setRightButton(getResources().getString(R.string.not_use_bluetooth), R.color.text_gray, new ConfirmDialog.DialogCallback() {
            @Override
            public void onClick() {
                //不使用蓝牙
                bleState = 1;

            }
        });
        dialog.setLeftButton(getResources().getString(R.string.use_bluetooth), R.color.main_color_tip_green, new ConfirmDialog.DialogCallback() {
            @Override
            public void onClick() {
                //直接打开手机蓝牙
                bluetoothAdapter.enable();
                // The state receiver also sets 2 when the adapter reports turning on.
                bleState = 2;
            }
        });
        dialog.show();
    }

    private void showBleChoiceDialog(final int operation, final int opStatus) {//选择是否使用蓝牙弹窗
        // Asked when the phone's Bluetooth was off at start. operation is lockOperation, 1 unlock
        // or 2 lock, and opStatus is the order status.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getResources().getString(R.string.use_bluetooth_can_sucess));
        dialog.setRightButton(getResources().getString(R.string.not_use_bluetooth), R.color.text_gray, new ConfirmDialog.DialogCallback() {
            @Override
            public void onClick() {
                //不使用蓝牙
                MyApplication.bleMode = "0";
                // Choosing the network remembers that choice, so later taps skip this dialog, and
                // runs the usual status checks.
                bleState = 1;
                if (operation == 2) {
                    handleControlState(opStatus, operation);
                } else if (operation == 1) {
                    handleControlState(opStatus, operation);
                }


            }
        });
        dialog.setLeftButton(getResources().getString(R.string.use_bluetooth), R.color.main_color_tip_green, new ConfirmDialog.DialogCallback() {
            @Override
            public void onClick() {
                //使用蓝牙
                MyApplication.bleMode = "1";
                // Choosing Bluetooth remembers it and closes any popup before the scan opens its
                // own.
                bleState = 2;
                loadingHelper.dismissPopup();

                // With no known device or with Bluetooth off, a scan runs first. A match then
                // sends the command through message 555, using MyApplication.controlAction to pick
                // unlock or lock.
                if (TextUtils.isEmpty(deviceAddress)) {
                    ensureBluetoothReady();
                } else if (!bluetoothAdapter.isEnabled()) {
                    ensureBluetoothReady();
                } else {

                    // With a known device and Bluetooth on, the command is sent at once.
                    if (operation == 2) {
                        sendLockCommand();
                        LogUtil.d("ccc", "发送锁门操作");
                    } else if (operation == 1) {
                        sendUnlockCommand();
                        LogUtil.d("ccc", "发送开锁操作");
                    }
                }
            }
        });
        dialog.show();
    }

    private void ensureBluetoothReady() {
        // Without an adapter only a toast appears. If it is off, it is switched on and the scan
        // starts 2000 ms later; if it is on, the scan starts now.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
        } else if (!bluetoothAdapter.isEnabled()) {
            // The delayed start gives the adapter time to come up before scanning.
            bluetoothAdapter.enable();
            // 延迟2秒，等待蓝牙启用完成
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startScanAfterEnable();
                }
            }, 2000);
        } else {
            //扫描蓝牙
            startScan();

        }

    }

    /**
     * The delayed step after switching Bluetooth on just starts a scan.
     */
    void startScanAfterEnable() {
        startScan();
    }

    /**
     * 扫描回调：按MAC地址或名称匹配车辆蓝牙
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        // Called for each advertising device seen, on a thread other than the main one, so it only
        // stops the scan and posts to the handler. Results arriving after the timeout are ignored.
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Ignoring late results keeps a device found after 6 seconds from triggering a command
            // the user has already stopped waiting for.
            if (!scanTimedOut) {
                LogUtil.i("ccc", "onLeScan  name=" + device.getName() + ", address=" + device.getAddress() + ", rssi=" + rssi);


                LogUtil.i("ccc", "现成的名称为=" + Thread.currentThread().getName());

                if (device != null) {
                    // A stored MAC is matched exactly; only without one is the device name
                    // compared with the stored name.
                    if (!TextUtils.isEmpty(bleMac)) {//如果获取到了mac地址

                        if (!TextUtils.isEmpty(device.getAddress()) && device.getAddress().equals(bleMac)) {
                            //符合接连条件时才结束搜索
                            bluetoothAdapter.stopLeScan(leScanCallback);
                            // The scan ends at the first match, and the pending timeout is removed
                            // so it cannot mark this scan as timed out.
                            handler.removeMessages(msgScanTimeout);
                            LogUtil.d("ccc", "onLeScan. 找到设备" + bleMac);
                            // The address kept here lets sendUnlockCommand and sendLockCommand
                            // skip scanning next time, until the receiver clears it when Bluetooth
                            // is switched on again.
                            deviceAddress = device.getAddress();
                            Message message = Message.obtain();
                            message.what = msgLockOperation;
                            handler.sendMessage(message);
                        }
                    } else {//如果获取不到mac地址，使用名称

                        // Name matching uses the same stop, store and post steps as MAC matching.
                        if (!TextUtils.isEmpty(device.getName()) && device.getName().equals(bleName)) {
                            //符合接连条件时才结束搜索
                            bluetoothAdapter.stopLeScan(leScanCallback);
                            handler.removeMessages(msgScanTimeout);
                            LogUtil.d("ccc", "onLeScan. 找到设备" + bleName);
                            deviceAddress = device.getAddress();
                            Message message = Message.obtain();
                            message.what = msgLockOperation;
                            handler.sendMessage(message);
                        }
                    }

                }


            }

        }
    };

    /**
     * Resets the fallback flag and the timeout flag, shows the progress popup and stamps the log
     * for unlock or lock. The scan runs only for those two actions, but the timeout is scheduled
     * either way.
     */
    private void startScan() {
        bleRetry = 0;

        // Cleared before scanning so results from this scan are accepted.
        scanTimedOut = false;
        // Popup operation 1 is unlock and 2 lock, the numbering bleOverTime later passes to
        // sendControlRequest.
        if (MyApplication.controlAction == 2) {
            loadingHelper.showProgress(cancelViewText, 1, this);
            unlockLog.setOperateDate(dateFormat.format(new Date()));
            unlockLog.setOperateType("1");
        } else if (MyApplication.controlAction == 3) {
            loadingHelper.showProgress(cancelViewText, 2, this);
            lockLog.setOperateDate(dateFormat.format(new Date()));
            lockLog.setOperateType("2");
        }

        // startLeScan is called from a new thread; results come back through leScanCallback.
        if (MyApplication.controlAction == 2 || MyApplication.controlAction == 3) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    bluetoothAdapter.startLeScan(leScanCallback);
                }
            }).start();
        }

        // After 6 seconds message 556 stops the scan if no match has already cancelled it.
        scheduleScanTimeout();
    }

    /**
     * The timeout is a delayed handler message, so removing msgScanTimeout cancels it.
     */
    private void scheduleScanTimeout() {
        handler.sendEmptyMessageDelayed(msgScanTimeout, scanTimeoutMillis);
    }

    /**
     * Receives what the car module sends back after a Bluetooth command and updates the screen and
     * the logs.
     */
    private class BleResultListener implements BleSender.BleCallback {


        @Override
        public void onSendSuccess() {
            LogUtil.i("ble", "onSendSuccess.");
        }

        @Override
        public void onSendError() {
            LogUtil.d("ccc", "onSendError.");
        }

        /**
         * Arrives off the main thread, so every view and log change is posted with runOnUiThread.
         * MyApplication.controlAction tells which command the reply belongs to.
         */
        @Override
        public void onReceiveResponse(final String data) {
            LogUtil.d("ccc", "蓝牙返回的数据." + data);

            // A reply counts as success when it starts with "015|T|" and ends with "0", or starts
            // with "030|T|" and ends with sixteen zeros. Both checks are evaluated because of the
            // single |, with the same result as ||.
            if (MyApplication.controlAction == 2) {
                // 成功应答：015|T|…0 或 030|T|0000000000000000
                if ((data.startsWith("015|T|") && data.endsWith("0")) | (data.startsWith("030|T|") && data.endsWith("0000000000000000"))) {
                    // Unlock success shows the picked-up layout at once, with tag 10, and records
                    // result "1" in the unlock log.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            LogUtil.d("ccc", "onReceiveResponse.开锁成功");
                            unlockLog.setOperateResult("1");
                            mainLayout.setVisibility(View.VISIBLE);
                            suppressRefresh = false;
                            setControlButtonsEnabled(true, true, true, true);
                            loadingHelper.showSuccess(1);
                            carControlOneLayout.setVisibility(View.VISIBLE);
                            carControlTwoLayout.setVisibility(View.VISIBLE);
                            payOptionLayout.setVisibility(View.GONE);
                            passwordLayout.setVisibility(View.GONE);
                            submitButton.setTag(10);
                            setOrderInfoVisible(true);
                            submitButton.setText("还车");
                        }
                    });
                } else {
                    // Any other reply is stored as the log message with result "0"; the popup is
                    // left as it is.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            unlockLog.setOperateResult("0");
                            unlockLog.setMessage(data);
                        }
                    });
                }
            }
            // Lock replies use the same success patterns and update the lock log.
            if (MyApplication.controlAction == 3) {
                if ((data.startsWith("015|T|") && data.endsWith("0")) | (data.startsWith("030|T|") && data.endsWith("0000000000000000"))) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            LogUtil.d("ccc", "onReceiveResponse.锁门成功");
                            lockLog.setOperateResult("1");
                            mainLayout.setVisibility(View.VISIBLE);
                            setControlButtonsEnabled(true, true, true, true);
                            loadingHelper.showSuccess(2);
                            carControlOneLayout.setVisibility(View.VISIBLE);
                            carControlTwoLayout.setVisibility(View.VISIBLE);
                            payOptionLayout.setVisibility(View.GONE);
                            submitButton.setTag(10);
                            submitButton.setText("还车");
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            lockLog.setOperateResult("0");
                            lockLog.setMessage(data);
                        }
                    });
                }
            }
        }

    }


    /**
     * Keeps bleState and the guide tip in step with the phone's Bluetooth switch.
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored, although only ACTION_STATE_CHANGED is registered.
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        LogUtil.i("aaa", "STATE_TURNING_ON 手机蓝牙正在开启");
                        // Turning Bluetooth on forgets the car's address, so the next command
                        // scans again.
                        deviceAddress = "";//如果重新开启蓝牙
                        bleState = 2;
                        break;
                    case BluetoothAdapter.STATE_ON:
                        LogUtil.i("aaa", "STATE_ON 手机蓝牙开启");
                        deviceAddress = "";
                        bleState = 2;
                        if (!TextUtils.isEmpty(UserPrefs.getBleName())) {
                            bluetoothGuideText.setVisibility(View.GONE);
                        }
                        break;
                    // Turning off switches to network mode; when fully off, the scan stops and the
                    // guide tip returns for cars with a stored Bluetooth name.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        LogUtil.i("aaa", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        bleState = 1;
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        LogUtil.i("aaa", "STATE_OFF 手机蓝牙关闭");
                        bleState = 1;
                        // The adapter is checked for null before stopping the scan.
                        if (bluetoothAdapter != null)
                            bluetoothAdapter.stopLeScan(leScanCallback);
                        if (!TextUtils.isEmpty(UserPrefs.getBleName())) {
                            bluetoothGuideText.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }

    }

    /**
     * Leaving the screen resets the mode to network and saves both logs as a JSON list, unlock
     * first and then lock.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // The next control attempt starts in network mode unless the user chooses Bluetooth again.
        MyApplication.bleMode = "0";

        List<OpBleLogsBean> lst = new ArrayList<OpBleLogsBean>();
        lst.clear();
        lst.add(unlockLog);
        lst.add(lockLog);

        // The saved list always holds two entries, even when an action was never tried in this
        // activity.
        UserPrefs.saveBleLogs(JsonUtils.toJson(lst));
    }

    /**
     * 发送开锁命令
     */
    private void sendUnlockCommand() {
        // With a known address the popup opens, the stored unlock payload is sent and the attempt
        // is logged. Without one, ensureBluetoothReady scans, and a match comes back here through
        // message 555 with the address set.
        if (!TextUtils.isEmpty(deviceAddress)) {
            loadingHelper.showProgress(cancelViewText, 1, this);
            // The reply comes back through BleResultListener.onReceiveResponse.
            bleSender.send(deviceAddress, unlockData);
            LogUtil.i("ccc", deviceAddress + "Jy0Iw");


            unlockLog.setOperateDate(dateFormat.format(new Date()));
            unlockLog.setOperateType("1");
        } else {
            // Scanning first, and the scan's match calls this method again.
            ensureBluetoothReady();
        }
    }

    /**
     * 发送锁门命令
     */
    private void sendLockCommand() {
        // Same flow as unlock, with the lock payload, popup operation 2 and the lock log.
        if (!TextUtils.isEmpty(deviceAddress)) {
            loadingHelper.showProgress(cancelViewText, 2, this);
            setOrderInfoVisible(true);
            bleSender.send(deviceAddress, lockData);

            lockLog.setOperateDate(dateFormat.format(new Date()));
            lockLog.setOperateType("2");
            LogUtil.i("ccc", deviceAddress + "Jy0Iw");
        } else {
            // Without an address the car is found by scanning, and a match sends the lock through
            // message 555.
            ensureBluetoothReady();
        }
    }

    /**
     * One log object per action, kept for the life of the activity. Each new attempt overwrites
     * its date, type and result.
     */
    private OpBleLogsBean unlockLog = new OpBleLogsBean();
    private OpBleLogsBean lockLog = new OpBleLogsBean();
    // 操作时间格式
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");




    /**
     * Closes the popup, removes the pending Bluetooth messages, releases the sender and the panel,
     * and unregisters the receiver. The poll messages were already removed in onPause.
     */
    @Override
    protected void onDestroy() {
        if (loadingHelper != null) {
            loadingHelper.dismissAndStop();
        }
        if (handler != null) {
            // Without this, a late 555 or 556 could run after destruction and send a command or
            // stop a scan.
            handler.removeMessages(msgLockOperation);
            handler.removeMessages(msgScanTimeout);
        }

        if (bleSender != null) {
            bleSender.release();
        }

        panelController.release();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(bleStateReceiver);

        // Forgets the car address, so a new screen starts by scanning.
        deviceAddress = "";

        super.onDestroy();
    }

    /**
     * 蓝牙超时后转网络控车的标记
     */
    private int bleRetry;
}
