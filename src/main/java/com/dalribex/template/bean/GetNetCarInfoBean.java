package com.dalribex.template.bean;

/**
 * Reply of GetNetCarInfoModel (/carRental/findBranch); nothing reads its contents.
 */
public class GetNetCarInfoBean {
}
