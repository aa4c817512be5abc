// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase), written from the app's callers.
// The ErrCode values are compile-time constants (the callers switch on them).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;

    public abstract int getType();
}
