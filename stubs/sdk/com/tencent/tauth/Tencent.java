// Stand-in for the QQ SDK's Tencent (com.tencent.tauth), written from the app's callers. QQ sign-in is a service
// this machine does not have. No QQ client is installed, so login() does what the SDK does then: it signs the
// user in on its own sign-in page (AuthDialog, a plain dialog of this stand-in: a QQ account typed, then grant or
// cancel) and answers through the listener (onComplete with access_token, expires_in and openid, or onCancel); it
// returns 0. The session (token, expiry, openid) is kept as the app sets it. The app's code runs unchanged.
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
        AuthDialog.show(activity, listener);
        return 0;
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
