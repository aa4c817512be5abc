/*
 * Receives WeChat SDK callbacks. The activity builds an IWXAPI in onCreate and passes it the
 * launching intent and any later one, so the SDK can call onReq or onResp. onResp turns the
 * response's error code into an EventBus event for the rest of the app, puts a successful auth
 * code in a shared static field, and then closes itself.
 */
package com.welmera.cookbook.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.EventBean;

import de.greenrobot.event.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    // ---------------测试按钮----------------//
    private Button gotoBtn, regBtn, launchBtn, checkBtn, loginBtn;

    //----------------测试按钮-------------------//

    private RelativeLayout wxRl;

    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

    /**
     * Created in onCreate and reused by onNewIntent, which relies on onCreate having already run.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns this one, not the intent
        // that first launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Only a default branch exists, so every incoming request type is ignored.
        switch (req.getType()) {
        default:
            break;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Log.i("TEST", "onResp=" + resp.errCode);
        // Denied posts WXENTRY_REFUSE. A general error, a user cancel or any unlisted code posts
        // WXENTRY_CANCEL.
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_AUTH_DENIED:// 分享被拒绝
            EventBus.getDefault().post(new EventBean("WXENTRY_REFUSE"));
            break;
        case BaseResp.ErrCode.ERR_COMM: // 一般错误
            EventBus.getDefault().post(new EventBean("WXENTRY_CANCEL"));
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
            EventBus.getDefault().post(new EventBean("WXENTRY_CANCEL"));
            break;
        case BaseResp.ErrCode.ERR_OK:

            try {

                // If an OK response is not an auth response, this cast throws. The catch below
                // then posts EVENT_WX_SHARE_SUCCESS instead.
                SendAuth.Resp newResp = (SendAuth.Resp) resp;
                // 这段代码用于获取微信返回的code
                String code = newResp.code;
                Log.i("TEST", "code=" + code);
                // A null or empty code posts no event at all.
                if (!TextUtils.isEmpty(code)) {
                    // Stored before posting so that WXENTRY_END subscribers can read the code from
                    // Constant.
                    Constant.WEXIN_RETURN_CODE = code;
                    EventBus.getDefault().post(new EventBean("WXENTRY_END"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(
                        new EventBean("EVENT_WX_SHARE_SUCCESS"));

            }

            break;
        default:
            EventBus.getDefault().post(new EventBean("WXENTRY_CANCEL"));
            break;
        }
        // Runs after every response, so the activity lives only for one callback.
        finish();
    }

}
