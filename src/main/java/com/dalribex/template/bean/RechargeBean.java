package com.dalribex.template.bean;

/**
 * Reply of AccountInfoModel (/sysSetting/rechargeInfo); nothing reads its contents.
 */
public class RechargeBean {
}
