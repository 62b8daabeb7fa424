package com.dalribex.template.bean;

/**
 * Reply of SubmitWeekOrderModel (interface/weekorder/submitWeekOrder); nothing reads its contents.
 */
public class SubmitWeekOrderBean {
}
