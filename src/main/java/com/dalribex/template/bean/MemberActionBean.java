package com.dalribex.template.bean;

/**
 * Reply of MemberActionModel (/vehicleUnLockInterface/memberUserAction); nothing reads its contents.
 */
public class MemberActionBean {
}
