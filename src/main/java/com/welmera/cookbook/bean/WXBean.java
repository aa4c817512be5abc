/*
 * Read-only token reply; AppClient.getWeixinUserInfo takes these same two values as its
 * parameters.
 */
package com.welmera.cookbook.bean;

/**
 * 微信 access_token 接口的返回
 */
public class WXBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
