// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase), written from the app's callers.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
