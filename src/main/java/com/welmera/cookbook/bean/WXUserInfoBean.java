/*
 * Holds only the avatar URL read from the userinfo reply.
 */
package com.welmera.cookbook.bean;

/**
 * 微信 userinfo 接口的返回
 */
public class WXUserInfoBean {

    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }
}
