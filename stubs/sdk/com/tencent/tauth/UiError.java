// Stand-in for the QQ SDK's UiError (com.tencent.tauth), written from the app's callers: they only name the type.
package com.tencent.tauth;

public class UiError {
}
