package com.dalribex.template.bean;

/**
 * Reply of UserInfoTokenModel (/customer/identityMessage); nothing reads its contents.
 */
public class UserInfoTokenBean {
}
