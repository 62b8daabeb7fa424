package com.dalribex.template.bean;

/**
 * Reply of CouponCountModel (/coupon/count); nothing reads its contents.
 */
public class CouponCountBean {
}
