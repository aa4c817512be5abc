package com.welmera.cookbook.bean;

/**
 * 找回密码第一步的结果: data 是用户(uid, token)
 */
public class FindPassBean extends UserGeneralInfoBean {
}
