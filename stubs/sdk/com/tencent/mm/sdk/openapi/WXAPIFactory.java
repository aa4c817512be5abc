// Stand-in for the WeChat SDK (com.tencent.mm.sdk.*: WXAPIFactory and its IWXAPI), written from the app's
// callers. WeChat sign-in is a service this machine does not have: no WeChat client is installed, so
// isWXAppInstalled() answers whether package com.tencent.mm is installed (false here), registerApp answers the
// same, and sendReq answers false (nothing can take the request).
// handleIntent plays the client's reply: an Intent carrying the int extra "wx_errcode" is a WeChat response.
// It builds the response from these extras and calls handler.onResp(resp), then returns true:
//   "wx_errcode"   int     -> resp.errCode (BaseResp.ErrCode: 0 ok, -1 comm, -2 user cancel, -4 auth denied)
//   "wx_resp_type" int     -> response type, default 1 = SendAuth.Resp; any other value gives a plain
//                             BaseResp of that type (e.g. a share result, which the app's cast tells apart)
//   "wx_code"      String  -> SendAuth.Resp.code (the auth code)
// Any other Intent (no "wx_errcode") is not from WeChat: nothing is called and handleIntent returns false.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static final String EXTRA_ERRCODE = "wx_errcode", EXTRA_TYPE = "wx_resp_type", EXTRA_CODE = "wx_code";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return isWXAppInstalled();
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERRCODE)) return false;
                final int type = intent.getIntExtra(EXTRA_TYPE, SendAuth.TYPE);
                BaseResp resp;
                if (type == SendAuth.TYPE) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra(EXTRA_CODE);
                    resp = auth;
                } else {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                }
                resp.errCode = intent.getIntExtra(EXTRA_ERRCODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
