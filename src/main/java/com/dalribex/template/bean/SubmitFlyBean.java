package com.dalribex.template.bean;

/**
 * Reply of SubmitFlyOrderModel (/interface/flyOrder/submitFlyOrder); nothing reads its contents.
 */
public class SubmitFlyBean {
}
