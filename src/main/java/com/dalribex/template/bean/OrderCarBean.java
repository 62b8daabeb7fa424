package com.dalribex.template.bean;

/**
 * Reply of OrderCarModel (/interface/orderCar); nothing reads its contents.
 */
public class OrderCarBean {
}
