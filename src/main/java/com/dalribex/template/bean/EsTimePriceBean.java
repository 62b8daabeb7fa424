package com.dalribex.template.bean;

/**
 * Reply of EsTimePriceModel (/interface/order/estimatePrice); nothing reads its contents.
 */
public class EsTimePriceBean {
}
