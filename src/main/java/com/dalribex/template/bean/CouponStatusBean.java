package com.dalribex.template.bean;

/**
 * Reply of ExchangeCouponModel (/coupon/exchange); nothing reads its contents.
 */
public class CouponStatusBean {
}
