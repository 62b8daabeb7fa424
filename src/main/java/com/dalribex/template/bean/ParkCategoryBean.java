package com.dalribex.template.bean;

/**
 * Reply of ParkCategoryModel (interface/parkCategory); nothing reads its contents.
 */
public class ParkCategoryBean {
}
