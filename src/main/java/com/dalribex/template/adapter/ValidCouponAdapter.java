/*
 * Shows only coupons whose isExpires is "0", either as a cash block with the whole amount or as a
 * discount block with a formatted discount value. convert hides both blocks, then fills and shows
 * the one that matches type 0 or 1, and other rows stay blank. Binding follows the same rules as
 * SelectableCouponAdapter without the selection image. Unlike CouponListAdapter, it adds no used
 * or expired suffix to the name.
 */
package com.dalribex.template.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalribex.template.R;
import com.dalribex.template.bean.CouponListBean;
import com.dalribex.template.utils.DateUtils;
import com.zalleria.library.adapter.BaseListAdapter;
import com.zalleria.library.holder.ViewHolder;
import com.zalleria.library.util.LogUtil;
import com.zalleria.library.view.expandabletextview.ExpandableTextView;

import java.util.List;

public class ValidCouponAdapter extends BaseListAdapter<CouponListBean.DataEntity.ListEntity>{

    private Context context;


    public ValidCouponAdapter(Context context, List<CouponListBean.DataEntity.ListEntity> list, int layout) {
        super(context, list, layout);
        this.context = context;
    }

    @Override
    public void convert(final ViewHolder holder, final CouponListBean.DataEntity.ListEntity listEntity) {

        RelativeLayout couponse = (RelativeLayout) holder.findView(R.id.rl_couponse);
        LinearLayout llCouponse = (LinearLayout) holder.findView(R.id.ll_couponse);
        ExpandableTextView expandableTextView1 = (ExpandableTextView) holder.findView(R.id.expandable1).findViewById(R.id.expand_text_view);
        ExpandableTextView expandableTextView2 = (ExpandableTextView) holder.findView(R.id.expandable2).findViewById(R.id.expand_text_view);
        TextView couponeTitle = (TextView)holder.findView(R.id.tv_coupon_item_type);
        TextView couponSubjects = (TextView)holder.findView(R.id.tv_coupon_item_money);
        TextView couponTime = (TextView)holder.findView(R.id.tv_coupon_item_enddate);
        ImageView couponType = (ImageView)holder.findView(R.id.iv_coupon_item_type);
        TextView couponTitle2 = (TextView)holder.findView(R.id.tv_coupon_item_type);
        TextView couponDiscount = (TextView)holder.findView(R.id.tv_discount);
        TextView couponSubjects2 = (TextView)holder.findView(R.id.tv_coupon_item_dismoney);
        RelativeLayout discount = (RelativeLayout) holder.findView(R.id.rl_discount);
        LinearLayout llDiscount = (LinearLayout) holder.findView(R.id.ll_discount);
        TextView couponTime2 = (TextView)holder.findView(R.id.tv_coupon_item_disenddate);
        TextView disTitle2 = (TextView)holder.findView(R.id.tv_coupon_item_distype);


        String couponeTimeStr = listEntity.getEndDate();
        // Long.valueOf throws NumberFormatException when the end date is null or not a whole
        // number, and the row then fails to bind.
        long endTime = Long.valueOf(couponeTimeStr);
        String couponeDiscount = listEntity.getDiscount();
        String zhekou = listEntity.getZhekou();
        int type = listEntity.getType();
        String isExpires = listEntity.getIsExpires();
        // The same formatted date feeds the "valid until" text of both blocks.
        String endDateText = DateUtils.formatDate(couponeTimeStr);
        String remark = listEntity.getRemark();

        listEntity.getCouponType();
        String topMoney = listEntity.getTopDiscountMoney();//最高抵扣金额
        String typeTitle = listEntity.getCouponName();//优惠券名字
        String keyWords = listEntity.getRuleName();

        // A recycled row may show another coupon: both kinds start hidden, and only this
        // coupon's kind shows again below.
        llCouponse.setVisibility(View.GONE);
        llDiscount.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(isExpires)){
            // Any isExpires value other than "0" leaves both blocks hidden.
            if (isExpires.equals("0")) {
                if (type == 0){
                    //优惠券
                    llCouponse.setVisibility(View.VISIBLE);
                    llDiscount.setVisibility(View.GONE);
                    couponTime.setText("有效期至" + endDateText);
                    // The name is shown as is. A null or empty name clears the view, so no stale
                    // title remains.
                    if (!TextUtils.isEmpty(typeTitle)){
                        couponTitle2.setText(typeTitle);
                    } else {
                        couponTitle2.setText("");
                    }
                    if (!TextUtils.isEmpty(remark)){
                        // When a rule name is present, it goes on its own line above the remark.
                        // With no remark, both are cleared.
                        if (!TextUtils.isEmpty(keyWords)){
                            expandableTextView1.setText(keyWords + "\n" + remark);
                        }else {
                            expandableTextView1.setText(remark);
                        }
                    } else {
                        expandableTextView1.setText("");
                    }
                    String couponMoney = listEntity.getCouponMoney();
                    if (!TextUtils.isEmpty(couponMoney)){
                        // Only the part before the first dot is kept: "30.00" shows "30", and ".5"
                        // shows an empty string.
                        if (couponMoney.contains(".")){
                            String wholeMoney = couponMoney.substring(0,couponMoney.indexOf("."));
                            couponSubjects.setText(""+wholeMoney);
                        }else {
                            couponSubjects.setText(""+couponMoney);
                        }
                    }else {
                        couponSubjects.setText("");
                    }

                }else if(1 == type){
                    //折扣券
                    llCouponse.setVisibility(View.GONE);
                    llDiscount.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(typeTitle)){
                        disTitle2.setText(typeTitle);
                    } else {
                        disTitle2.setText("");
                    }
                    couponTime2.setText("有效期至" + endDateText);
                    if (!TextUtils.isEmpty(remark)){
                        if (!TextUtils.isEmpty(keyWords)){
                            expandableTextView2.setText(keyWords + "\n" + remark);
                        }else {
                            expandableTextView2.setText(remark);
                        }
                    } else {
                        expandableTextView2.setText("");
                    }

                    // The discount text follows the length and last digit: "60" gives "6", "65"
                    // gives "6.5", "7" gives "0.7" and "100" gives "10".
                    if (!TextUtils.isEmpty(couponeDiscount)){
                        LogUtil.d("TAG","discount================" + couponeDiscount);
                        // The length check keeps "100" out of this branch, and a lone "0" shows
                        // "0".
                        if (couponeDiscount.endsWith("0") && couponeDiscount.length() != 3){
                            char c = couponeDiscount.charAt(0);
                            String discountOriginal = "" + c;
                            couponSubjects2.setText(""+discountOriginal);
                        } else if (couponeDiscount.length() == 1){
                            couponSubjects2.setText("0."+couponeDiscount);
                        } else if (couponeDiscount.length() == 2){
                            char c1 = couponeDiscount.charAt(0);
                            char c2 = couponeDiscount.charAt(1);
                            String discountOriginal = c1 + "." + c2;
                            couponSubjects2.setText(""+discountOriginal);
                        } else if (couponeDiscount.length() == 3){
                            couponSubjects2.setText("10");
                        }
                    }else {
                        couponSubjects2.setText("");
                    }
                }
            }
        }


    }
}
