package com.dalribex.template.bean;

/**
 * Reply of IsCompanyModel (/customer/isCompanyCustomer); nothing reads its contents.
 */
public class IsCompanyBean {
}
