package com.dalribex.template.bean;

/**
 * Reply of ApplyMoneyCountModel (/customerInvoice/invoiceSurplus); nothing reads its contents.
 */
public class ApplayMoneyCountBean {
}
