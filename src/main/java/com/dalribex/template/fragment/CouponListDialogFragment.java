/*
 * Shows the order's coupons and turns a choice into the amount due. onCreateView reads the
 * arguments, builds a SelectableCouponAdapter and wires two handlers; the coupon handler computes
 * the new total with payAfterCoupon and shows the saving, and both handlers report a total through
 * sendPayMoney before dismissing. setCouponMoneyView must be called before the dialog is used.
 */
package com.dalribex.template.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.adapter.SelectableCouponAdapter;
import com.dalribex.template.bean.CouponListBean;
import com.dalribex.template.utils.CommonUtils;

import java.util.List;

/**
 * 支付时选择优惠券。参数："couponlistbean"（CouponListBean）、"orderId"、"strActualPayPrice"（订单金额）。
 * 选中一张券后：抵扣的金额写到couponMoneyView（券id放在它的tag里，支付时读取），用券后的应付金额交给
 * 宿主的OnCouponSetListener.SendMessageValue，再回调OnCouponSelectedListener；
 * “不使用优惠券”清掉tag，应付金额为订单金额。
 */
public class CouponListDialogFragment extends DialogFragment {

    /**
     * Supplied by the host; both click handlers write to it without a null check, so it must be
     * set before the dialog is shown.
     */
    private TextView couponMoneyView;
    private OnCouponSelectedListener onCouponSelectedListener;

    public interface OnCouponSelectedListener {
        void onCouponSelected(CouponListBean.DataEntity.ListEntity entity);
    }

    /**
     * 宿主Activity实现，接收用券后的应付金额
     */
    public interface OnCouponSetListener {
        void SendMessageValue(String strValue);
    }

    public void setCouponMoneyView(TextView couponMoneyView) {
        this.couponMoneyView = couponMoneyView;
    }

    public void setOnCouponSelectedListener(OnCouponSelectedListener onCouponSelectedListener) {
        this.onCouponSelectedListener = onCouponSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_list_dialog, container, false);
        Bundle args = getArguments();
        // There is no fallback for missing arguments: the dialog must be created with them, and
        // with a bean whose data and list are set.
        CouponListBean bean = (CouponListBean) args.getSerializable("couponlistbean");
        // Read once, so every selection is computed from the original amount and never from an
        // already discounted one.
        final String payPrice = args.getString("strActualPayPrice");
        final List<CouponListBean.DataEntity.ListEntity> coupons = bean.getData().getList();

        final SelectableCouponAdapter adapter = new SelectableCouponAdapter(getActivity(), coupons, R.layout.item_coupon_list);
        ListView listView = (ListView) view.findViewById(R.id.lv_coupon);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                CouponListBean.DataEntity.ListEntity coupon = coupons.get(position);
                // Clearing first keeps at most one coupon marked; the list is then redrawn to show
                // it.
                adapter.clearSelection();
                adapter.addSelection(position);
                adapter.notifyDataSetChanged();
                double price = parseMoney(payPrice);
                double pay = payAfterCoupon(price, coupon);
                couponMoneyView.setTag(coupon.getId());
                // Shows the saving, price minus pay: for example 20 when the order is 100 and the
                // coupon is worth 20.
                couponMoneyView.setText("¥" + CommonUtils.formatAmount(price - pay));
                // Reported before the listener and before dismiss, so the host already has the new
                // total when onCouponSelected runs.
                sendPayMoney(pay);
                if (onCouponSelectedListener != null) {
                    onCouponSelectedListener.onCouponSelected(coupon);
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_coupon_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponMoneyView.setTag(null);
                couponMoneyView.setText(R.string.orders_coupon_none);
                // With no coupon the full order amount is reported; an unparsable amount reports
                // 0.
                sendPayMoney(parseMoney(payPrice));
                dismiss();
            }
        });
        return view;
    }

    private void sendPayMoney(double money) {
        // Hosts that do not implement OnCouponSetListener get no amount; the check also covers a
        // detached fragment, where getActivity returns null.
        if (getActivity() instanceof OnCouponSetListener) {
            ((OnCouponSetListener) getActivity()).SendMessageValue(CommonUtils.formatAmount(money));
        }
    }

    /**
     * 用券后的应付金额，不小于0。满减券（type 0）减去券金额；折扣券（type 1）按discount/100
     * 打折（"85"即8.5折），抵扣不超过最高抵扣金额topDiscountMoney。
     */
    static double payAfterCoupon(double price, CouponListBean.DataEntity.ListEntity coupon) {
        double deduction;
        if (coupon.getType() == 1) {
            // Example: price 200 with discount "85" gives a deduction of 200 × 0.15 = 30; with
            // topDiscountMoney "20" it is capped at 20, so pay is 180.
            deduction = price * (1 - parseMoney(coupon.getDiscount()) / 100);
            double top = parseMoney(coupon.getTopDiscountMoney());
            // A cap of 0, whether missing or unparsable, means no cap at all.
            if (top > 0 && deduction > top) {
                deduction = top;
            }
        } else {
            // Any type other than 1 is treated as a fixed-amount coupon.
            deduction = parseMoney(coupon.getCouponMoney());
        }
        // Clamps at zero: a coupon worth 50 on a 30 order gives 0, not -20, so the shown saving
        // becomes 30.
        return Math.max(0, price - deduction);
    }

    /**
     * 空的或不是数字的金额按0算
     */
    private static double parseMoney(String money) {
        try {
            // parseDouble throws on null as well as on bad text, so both end as 0 through the
            // catch.
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0;
        }
    }
}
