package com.dalribex.template.bean;

/**
 * Reply of AccountDetailsModel (/customer/billDetailContent); nothing reads its contents.
 */
public class AccountDtails2Bean {
}
