package com.dalribex.template.bean;

/**
 * Reply of SetSelectOrderReviewModel (/order/selectOrderReview); nothing reads its contents.
 */
public class SelectOrderReviewBean {
}
