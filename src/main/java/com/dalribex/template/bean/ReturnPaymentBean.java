package com.dalribex.template.bean;

/**
 * Reply of ReturnPaymentModel (/customer/requestCancelMember); nothing reads its contents.
 */
public class ReturnPaymentBean {
}
