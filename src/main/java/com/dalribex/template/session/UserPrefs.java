/*
 * Static wrapper over the private preferences file user_data, holding the signed-in user's
 * profile, city, payment amounts, order and Bluetooth values, and UI flags. init opens the file
 * once and must come before every other call, since each method dereferences prefs. The two login
 * savers write the same keys from differently named getters, so readers work whichever login route
 * ran, and single-value setters later overwrite some of those keys. Every write uses commit, which
 * writes synchronously, and clearUser wipes the whole file.
 */
package com.dalribex.template.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalribex.template.bean.LoginedBean;
import com.dalribex.template.bean.ShareCityBean;
import com.dalribex.template.bean.SmsLoginedBean;
import com.zalleria.library.util.StringEncryptor;

import commonlibrary.application.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPrefs {

    /**
     * Held only so init can open the file.
     */
    private static Context appContext;
    private static SharedPreferences prefs;

    public static void init(Context context) {
        // The first call wins; a later context never replaces the open file.
        if (prefs == null) {
            appContext = context;
            prefs = appContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        }
    }


    public static void saveLoginInfo(LoginedBean loginBean) {

        // A null bean is skipped. A non-null bean must carry non-null data, because data is
        // dereferenced on every following line.
        if (loginBean != null) {
            LoginedBean.DataBean data = loginBean.getData();
            // Each field has its own edit and commit, so 17 separate writes run in order and each
            // boolean result is ignored; the profile is not stored as one atomic unit.
            prefs.edit().putString("user_id", data.getId()).commit();
            prefs.edit().putString("user_name", data.getUserName()).commit();
            // The nick-name key receives the same user name as user_name.
            prefs.edit().putString("user_nick_name", data.getUserName()).commit();
            prefs.edit().putString("user_invitation_code", data.getInvitationCode()).commit();
            prefs.edit().putString("user_image_path", data.getImgPath()).commit();
            prefs.edit().putString("user_remainMoney", data.getRemainMoney()).commit();
            prefs.edit().putString("user_mobile", data.getMobile()).commit();
            prefs.edit().putString("user_messsize", data.getMesssize()).commit();
            prefs.edit().putString("user_integrate", data.getIntegrate()).commit();
            prefs.edit().putString("auditStatus", data.getAuditStatus()).commit();
            prefs.edit().putString("identityApprove", data.getIdentityApprove()).commit();
            prefs.edit().putString("emissions", data.getEmissions()).commit();
            prefs.edit().putString("isEnterprise", data.getIsEnterprise()).commit();
            prefs.edit().putString("enterpriseName", data.getEnterpriseName()).commit();
            prefs.edit().putString("fuel", data.getFuel()).commit();
            prefs.edit().putString("totalRentHours", data.getTotalRentHours()).commit();
            prefs.edit().putString("couponsize", data.getCouponsize()).commit();
            // Also caches an encrypted copy of the user name on the application object; clearUser
            // resets it to null.
            BaseApplication.getInstance().encryptedUserName = StringEncryptor.encrypt(data.getUserName());
        }
    }

    /**
     * Mirrors saveLoginInfo key for key, mapping this bean's getters onto the same names, for
     * example getIsCompany to isEnterprise and getCompanyName to enterpriseName. Later reads
     * therefore need not know which login was used.
     */
    public static void saveSmsLoginInfo(SmsLoginedBean loginBean) {

        if (loginBean != null) {
            SmsLoginedBean.DataBean data = loginBean.getData();
            prefs.edit().putString("user_id", data.getId()).commit();
            prefs.edit().putString("user_name", data.getUsername()).commit();
            prefs.edit().putString("user_nick_name", data.getUsername()).commit();
            prefs.edit().putString("user_invitation_code", data.getInvitationcode()).commit();
            prefs.edit().putString("user_image_path", data.getImgpath()).commit();
            prefs.edit().putString("user_remainMoney", data.getRemainmoney()).commit();
            prefs.edit().putString("user_mobile", data.getMobile()).commit();
            // getMessagesize feeds the user_messsize key that saveLoginInfo fills from
            // getMesssize.
            prefs.edit().putString("user_messsize", data.getMessagesize()).commit();
            prefs.edit().putString("user_integrate", data.getIntegrate()).commit();
            prefs.edit().putString("auditStatus", data.getAuditstatus()).commit();
            prefs.edit().putString("identityApprove", data.getIdentityapprove()).commit();
            prefs.edit().putString("emissions", data.getEmissions()).commit();
            prefs.edit().putString("isEnterprise", data.getIsCompany()).commit();
            prefs.edit().putString("enterpriseName", data.getCompanyName()).commit();
            prefs.edit().putString("fuel", data.getFuel()).commit();
            prefs.edit().putString("totalRentHours", data.getTotalRentHours()).commit();
            prefs.edit().putString("couponsize", data.getCouponsize()).commit();
            BaseApplication.getInstance().encryptedUserName = StringEncryptor.encrypt(data.getUsername());
        }
    }

    public static void saveShareCity(ShareCityBean mCityBean) {
        if (mCityBean != null) {
            // These two keys are what getCityId and getCityName read. A null bean leaves the old
            // city in place.
            prefs.edit().putString("city_id", mCityBean.getCityId()).commit();//城市id
            prefs.edit().putString("cityName", mCityBean.getCityName()).commit();//城市名字
        }
    }


    /**
     * 保存账户预存金额
     *
     * @param bondAccount
     */
    public static void saveBondAccount(String bondAccount) {
        // Null or empty input is ignored, so the stored amount can be replaced but not blanked,
        // short of clearUser.
        if (!TextUtils.isEmpty(bondAccount)) {
            prefs.edit().putString("user_bond_account", bondAccount).commit();
        }
    }

    public static String getBondAccount() {
        // Defaults to the string 0 until a non-empty amount has been saved.
        return prefs.getString("user_bond_account", "0");
    }

    /**
     * 保存版本信息
     *
     * @param channelClient
     */
    public static void saveChannelClient(String channelClient) {
        if (!TextUtils.isEmpty(channelClient)) {
            prefs.edit().putString("version_channelClient", channelClient).commit();
        }
    }

    public static String getChannelClient() {
        // Holds the raw JSON text that getDataField parses.
        return prefs.getString("version_channelClient", "");
    }

    /**
     * Parses the stored channel JSON on every call and reads key from its data object. Example:
     * with {"data":{"x":"1"}} stored, getDataField("x") gives 1, and getDataField("y") gives the
     * empty string, as optString does for a missing key.
     */
    public static String getDataField(String key) {
        String value = "";
        String channelClient = UserPrefs.getChannelClient();
        // If nothing is stored, the default empty string is returned without parsing.
        if (!TextUtils.isEmpty(channelClient)) {
            try {
                JSONObject jsonObject = new JSONObject(channelClient);
                JSONObject data = jsonObject.getJSONObject("data");
                value = data.optString(key);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        return value;
    }


    /**
     * 热线电话
     *
     * @param hotLine
     */
    public static void saveHotLine(String hotLine) {
        // Same empty-input guard as the other save methods: an empty hot line keeps the previous
        // number.
        if (!TextUtils.isEmpty(hotLine)) {
            prefs.edit().putString("user_hot_line", hotLine).commit();


        }

    }

    public static String getHotLine() {
        return prefs.getString("user_hot_line", "");
    }

    public static void saveApprovePassDeposit(String ifApprovePassDeposit) {
        // Stores the flag only when it is non-empty, so later empty input keeps the old flag.
        if (!TextUtils.isEmpty(ifApprovePassDeposit)) {
            prefs.edit().putString("if_approve_passdeposit", ifApprovePassDeposit).commit();

        }
    }

    public static String getApprovePassDeposit() {
        return prefs.getString("if_approve_passdeposit", "");
    }

    public static void saveDepositText(String text) {
        if (!TextUtils.isEmpty(text)) {
            prefs.edit().putString("deposit_text", text).commit();

        }
    }

    public static String getDepositText() {
        return prefs.getString("deposit_text", "");
    }

    public static void saveAnthenDay(String anthenday) {
        if (!TextUtils.isEmpty(anthenday)) {
            prefs.edit().putString("anthenday", anthenday).commit();

        }
    }

    public static String getAnthenDay() {
        return prefs.getString("anthenday", "");
    }

    /**
     * Writes is_company, a key separate from the isEnterprise value maintained by the login savers
     * and saveIsEnterprise.
     */
    public static void saveIsCompany(String isCompany) {
        if (!TextUtils.isEmpty(isCompany)) {
            prefs.edit().putString("is_company", isCompany).commit();

        }
    }

    public static String getIsCompany() {
        // Defaults to 0, unlike getIsEnterprise, whose default is empty.
        return prefs.getString("is_company", "0");
    }

    public static void saveUserSex(String userSex) {
        if (!TextUtils.isEmpty(userSex)) {
            prefs.edit().putString("user_sex", userSex).commit();

        }

    }

    public static String getUserSex() {
        // Defaults to 0 when no sex has been saved.
        return prefs.getString("user_sex", "0");

    }

    public static void savePicUrl(String userPicUrl) {
        if (!TextUtils.isEmpty(userPicUrl)) {
            prefs.edit().putString("user_pic_url", userPicUrl).commit();
        }
    }

    public static String getPicUrl() {
        return prefs.getString("user_pic_url", "");
    }


    /**
     * 获取当前ID
     */

    public static String getCityId() {
        // Empty until saveShareCity has stored a city.
        return prefs.getString("city_id", "");
    }

    /**
     * 获取当前cityName
     */

    public static String getCityName() {
        return prefs.getString("cityName", "");
    }


    /**
     * 是否是企业用户
     */

    public static String getIsEnterprise() {
        // Filled by either login saver or by saveIsEnterprise.
        return prefs.getString("isEnterprise", "");
    }

    public static void saveIsEnterprise(String isEnterprise) {
        // There is no empty check, so an empty string overwrites the login value and null removes
        // the key.
        prefs.edit().putString("isEnterprise", isEnterprise).commit();
    }

    public static void saveEnterpriseName(String enterpriseName) {
        prefs.edit().putString("enterpriseName", enterpriseName).commit();
    }

    public static String getEnterpriseName() {
        return prefs.getString("enterpriseName", "");
    }
    /**
     * 保存认证
     * @param ifIdentityApprove
     */

    public static void saveIdentityApprove(String ifIdentityApprove) {
        // Overwrites the identityApprove value first written by the login savers.
        prefs.edit().putString("identityApprove", ifIdentityApprove).commit();
    }
    public static String getIdentityApprove() {
        return prefs.getString("identityApprove", "");
    }
    public static void clearUser() {
        // The cached encrypted name is cleared before the file. clear() then removes every key in
        // user_data, including the city, Bluetooth, order and guide flags, not just login data.
        BaseApplication.getInstance().encryptedUserName = null;
        prefs.edit().clear().commit();
    }

    /**
     * Identical to getUserIdDefault: same key, same default.
     */
    public static String getUserId() {
        return prefs.getString("user_id", "-1");//默认是-1

    }

    public static String getUserIdDefault() {
        return prefs.getString("user_id", "-1");//默认是-1

    }

    public static String getUserName() {
        return prefs.getString("user_name", "");

    }

    public static String getUserImagePath() {
        return prefs.getString("user_image_path", "");
    }

    /**
     * 获取余额
     */
    public static String getRemainMoney() {
        // Written by both login savers and by saveRemainMoney, whichever ran last.
        return prefs.getString("user_remainMoney", "");
    }

    public static void saveCanRentCar(String canRentCar) {
        if (!TextUtils.isEmpty(canRentCar)) {
            // Stored under user_canrent_car; empty input is ignored.
            prefs.edit().putString("user_canrent_car", canRentCar).commit();

        }
    }

    public static String getUserMobile() {
        return prefs.getString("user_mobile", "");
    }

    public static String getCouponSize() {
        // Filled only by the two login savers.
        return prefs.getString("couponsize", "");
    }

    /**
     * 保存金额
     *
     * @param RemainMoney
     */

    public static void saveRemainMoney(String RemainMoney) {
        // Unguarded, so it replaces the login balance even with an empty string.
        prefs.edit().putString("user_remainMoney", RemainMoney).commit();
    }


    /**
     * 保存返回membersType
     *
     * @param type
     */

    public static void saveMemberType(int type) {
        prefs.edit().putInt("memberType", type).commit();
    }

    public static int getMemberType() {
        // Stored as an int rather than a string like most keys; 0 when unset.
        return prefs.getInt("memberType", 0);
    }

    /**
     * 蓝牙名字
     *
     * @param bleName
     */
    public static void saveBleName(String bleName) {
        prefs.edit().putString("user_ble_name", bleName).commit();

    }

    public static String getBleName() {
        return prefs.getString("user_ble_name", "");
    }

    /**
     * 蓝牙mac
     *
     * @param btMac
     */
    public static void saveBtMac(String btMac) {
        prefs.edit().putString("bt_mac", btMac).commit();

    }

    public static String getBtMac() {
        return prefs.getString("bt_mac", "");
    }

    /**
     * 保存蓝牙开门标志
     *
     * @param lockFlag
     */
    public static void saveBleOpenDoor(String lockFlag) {
        prefs.edit().putString("user_ble_opendoor", lockFlag).commit();

    }

    public static String getBleOpenDoor() {
        return prefs.getString("user_ble_opendoor", "");
    }

    /**
     * 保存关门标志
     *
     * @param lockFlag
     */
    public static void saveBondCloseDoor(String lockFlag) {
        prefs.edit().putString("user_bond_closedoor", lockFlag).commit();

    }

    public static String getBondCloseDoor() {
        return prefs.getString("user_bond_closedoor", "");
    }


    /**
     * 公司支付金额
     */
    public static void saveCompanyPayMoney(String money) {
        // One of three payment amount keys: company pay, original pay and original discounted pay.
        // Each has its own setter and a getter defaulting to empty.
        prefs.edit().putString("user_company_pay_money", money).commit();
    }

    /**
     * 公司原支付金额
     *
     * @return
     */
    public static String getOriginPayMoney() {
        return prefs.getString("user_origin_pay_money", "");
    }

    public static void saveOriginPayMoney(String money) {
        prefs.edit().putString("user_origin_pay_money", money).commit();
    }


    /**
     * 公司优惠价格原支付金额
     *
     * @return
     */

    public static String getOriginYouhuiPayMoney() {
        return prefs.getString("user_origin_youhui_pay_money", "");
    }

    public static void saveOriginYouhuiPayMoney(String money) {
        prefs.edit().putString("user_origin_youhui_pay_money", money).commit();
    }


    public static String getCompanyPayMoney() {
        // Pairs with saveCompanyPayMoney; empty when unset.
        return prefs.getString("user_company_pay_money", "");
    }

    /**
     * 保存vehicleId
     */
    public static void saveVehicleId(String vehicleId) {
        prefs.edit().putString("vehicleId", vehicleId).commit();
    }

    public static String getVehicleId() {
        return prefs.getString("vehicleId", "");
    }


    /**
     * 保存OrderId
     */
    public static void saveOrderId(String orderId) {
        // The key is spelled orDerId, and saveOrderId and getOrderId must keep that same spelling.
        prefs.edit().putString("orDerId", orderId).commit();
    }

    public static String getOrderId() {
        return prefs.getString("orDerId", "");
    }

    public static String getIfReturnImg() {
        return prefs.getString("ifreturnImg", "");
    }

    public static void saveIfReturnImg(String ifreturnImg) {
        prefs.edit().putString("ifreturnImg", ifreturnImg).commit();
    }

    public static String getCancelOrderCount() {
        return prefs.getString("cancelOrderCount", "");
    }

    public static void saveCancelOrderCount(String cancelOrderCount) {
        prefs.edit().putString("cancelOrderCount", cancelOrderCount).commit();
    }


    /**
     * 是否进了还车界面
     */
    public static void saveIsEnterReturnCarPage(String isEnterReturnCarPage) {
        // The value can be read back through getString with the key is_enter_returncar_page.
        prefs.edit().putString("is_enter_returncar_page", isEnterReturnCarPage).commit();
    }

    /**
     * 蓝牙操作日志
     */

    public static void saveBleLogs(String jsonArray) {
        // Stores the caller's already serialized JSON array as one string; it replaces the
        // previous logs rather than appending to them.
        prefs.edit().putString("save_op_ble_logs", jsonArray).commit();
    }


    public static String getBleLogs() {
        return prefs.getString("save_op_ble_logs", "");
    }

    /**
     * 第一次首页消息弹框
     */
    public static void saveIsShowFirstMsg(String isShow) {
        prefs.edit().putString("is_show_first_msg", isShow).commit();
    }

    public static String getIsShowFirstMsg() {
        return prefs.getString("is_show_first_msg", "");
    }

    /**
     * 保存解锁引导是否显示
     */
    public static void saveFirstGuideShown(boolean isFirst) {
        prefs.edit().putBoolean("first_guide_show_for_unlock", isFirst).commit();
    }

    public static boolean isFirstGuideShown() {
        // Defaults to true, including right after clearUser wipes the file.
        return prefs.getBoolean("first_guide_show_for_unlock", true);
    }


    // 自定义保存某一string值
    public static void saveString(String key, String value) {
        // Arbitrary keys share the file with the fixed ones, so passing a key such as user_id
        // overwrites that profile value; clearUser removes these too.
        prefs.edit().putString(key, value).commit();
    }

    // 获取自定义保存的值
    public static String getString(String key) {
        // Returns the empty string for a key that was never saved.
        return prefs.getString(key, "");
    }


    /**
     * 保存选择优惠券的position
     *
     * @param selectPosition
     */
    public static void saveCouponSelectPosition(int selectPosition) {

        // The key is spelled coupon_select_positon, matching what getCouponSelectPosition reads.
        prefs.edit().putInt("coupon_select_positon", selectPosition).commit();
    }

    public static int getCouponSelectPosition() {
        // Returns -1 while no position has been saved.
        return prefs.getInt("coupon_select_positon", -1);
    }

}
