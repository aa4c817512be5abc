package com.welmera.cookbook.bean;

/**
 * 登录(手机、第三方)的结果: data 是用户资料(uid, phone, username, avatar, token)
 */
public class UserLogin extends UserGeneralInfoBean {
}
