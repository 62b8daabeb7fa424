package com.dalribex.template.bean;

/**
 * Reply of AccountMoneyModel (/customer/billDetail); nothing reads its contents.
 */
public class AccountDetailsBean {
}
