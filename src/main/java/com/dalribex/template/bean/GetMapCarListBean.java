package com.dalribex.template.bean;

/**
 * Reply of GetMapCarListModel (/vehicle/canRentCars2); nothing reads its contents.
 */
public class GetMapCarListBean {
}
