// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), written from the app's callers. QQ sign-in is a service
// this machine does not have: no QQ client is installed, so login() cannot hand the request to anyone. It
// answers as an absent client would: listener.onError(new UiError(-1, "QQ client is not installed", null)),
// called at once, and returns -1 (onComplete and onCancel are never called). The session (token, expiry,
// openid) is kept as the app sets it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {
    private String accessToken, openId;
    private long expiresAt;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ client is not installed", null));
        return -1;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
