package com.dalribex.template.bean;

/**
 * Reply of PriceDetailModel (/order/getPriceDetail); nothing reads its contents.
 */
public class PriceDetailBean {
}
