// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth), written from the app's callers (exactly these three).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
