package com.dalribex.template.bean;

/**
 * Reply of SetUseCouponAccountModel (/order/anountRemoveCoupon); nothing reads its contents.
 */
public class UseCouponAccountBean {
}
