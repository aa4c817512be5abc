/*
 * Login screen with phone/password login plus QQ and WeChat third-party login. Phone login calls
 * userLoginApi; replies return to getResult tagged by a from code. On success getResult fills
 * Constant statics and preferences, posts a UI refresh event and finishes. For QQ, BaseUiListener
 * records whether the SDK reply was non-empty, then initOpenidAndToken applies the token and
 * openid and calls thirdLoginApi. For WeChat, an auth request is sent, and a WXENTRY_END EventBean
 * triggers getWxOpenId. getResult then chains the openid reply into a user-info request and
 * finally thirdLoginApi.
 */
package com.welmera.cookbook.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.UserLogin;
import com.welmera.cookbook.bean.WXBean;
import com.welmera.cookbook.bean.WXUserInfoBean;
import com.welmera.cookbook.util.ContentUtil;
import com.welmera.cookbook.util.MD5Utils;
import com.welmera.cookbook.util.PreferenceUtil;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 登陆页面.
 */
public class LoginActivity extends BaseActivity implements IWXAPIEventHandler {

	private static final int SUCCESS_REQUESTCODE = 2;
	@InjectView(R.id.login_phone)
	EditText login_phone;
	@InjectView(R.id.login_pwd)
	EditText login_pwd;
	Gson gson = new Gson();

	public static String mAppid = "YOUR_QQ_APP_ID";
	/**
	 * Static and created only while null, so later LoginActivity instances reuse the first Tencent
	 * instance.
	 */
	public static Tencent mTencent;
	private static Intent mPrizeIntent = null;
	private static boolean isServerSideLogin = false;
	private IWXAPI api;
	/**
	 * Written by BaseUiListener before doComplete runs and read by initOpenidAndToken to choose
	 * between thirdLoginApi and a failure toast.
	 */
	private boolean isLoginSuccess = false;

	/**
	 * BaseUiListener calls doComplete only for a non-null, non-empty JSON reply, so this override
	 * receives only such replies.
	 */
	IUiListener loginListener = new BaseUiListener() {
		@Override
		protected void doComplete(JSONObject values) {
			initOpenidAndToken(values);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.inject(this);
		initBaseView();
		setBaseTitle(R.string.login, 0);
		initBackButton(R.id.top_back_iv);
		setTranslucentStatus(R.color.red);
		// Pairs with unregister in onDestroy; onEventMainThread receives the WeChat outcome events
		// while the screen exists.
		EventBus.getDefault().register(this);
		initQQViews();
		// initWXViews also passes the launching intent to the WeChat API, so a WeChat callback
		// that started this screen is handled at once.
		initWXViews();
		Log.i("TEST", "LoginActivity");
	}

	private void initQQViews() {
		if (mTencent == null) {
			mTencent = Tencent.createInstance(mAppid, LoginActivity.this);
		}
	}

	private void onQQLogin() {
		mTencent.login(this, "get_simple_userinfo", loginListener);
		isServerSideLogin = false;
	}

	private void updateUserInfo() {
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
				}

				@Override
				public void onComplete(final Object response) {
					Message msg = new Message();
					msg.obj = response;
					msg.what = 0;
				}

				@Override
				public void onCancel() {
				}
			};
		}
	}

	public void initOpenidAndToken(JSONObject jsonObject) {
		try {
			Log.v("SDKQQAgentPref", "initOpenidAndToken");
			// getString throws JSONException when a key is missing; the catch below swallows it,
			// so in that case no toast is shown and no login call is made.
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			// The SDK session and CURRENT_ACCOUNT are set only when token, expiry and openid are
			// all non-empty.
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
				Log.i("SDKQQAgentPref", "expires="
						+ expires + "\nopenID=" + openId);
				Constant.CURRENT_ACCOUNT = openId;
			}

			// When reached through loginListener this flag is already true, because BaseUiListener
			// sets it just before calling doComplete.
			if (isLoginSuccess) {
				Log.i("TEST", "QQ.opendId=" + openId);
				thirdLoginApi(openId);
			} else {
				ToastUtil.DisplayToast(LoginActivity.this, "登陆失败!");
			}

		} catch (Exception e) {

		}
	}

	private void initWXViews() {
		// The third argument asks the WeChat API to check the app signature; registerApp must run
		// before sendReq is used.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		api.registerApp("YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent first, so a later getIntent returns the newest intent; handleIntent then
		// dispatches any WeChat request or response in it to onReq or onResp.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		// Types 3 and 4 are only logged; every other request type is ignored.
		switch (req.getType()) {
		case 3: // COMMAND_GETMESSAGE_FROM_WX
			Log.i("TEST", "COMMAND_GETMESSAGE_FROM_WX");
			break;
		case 4: // COMMAND_SHOWMESSAGE_FROM_WX
			Log.i("TEST", "COMMAND_SHOWMESSAGE_FROM_WX");
			break;
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		int result;
		// Each outcome maps to a string resource id: ERR_OK to success, user cancel to cancel,
		// auth denied to deny, anything else to unknown. Only the ERR_OK branch casts resp to
		// SendAuth.Resp.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			String code = ((SendAuth.Resp) resp).code;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		ToastUtil.DisplayToast(LoginActivity.this, result + "");
	}

	/**
	 * EventBus calls this on the main thread. Any action closes the progress dialog first;
	 * WXENTRY_END then requests the openid using the code held in Constant.WEXIN_RETURN_CODE.
	 */
	public void onEventMainThread(EventBean bean) {
		Log.i("TEST", "onEventMainThread," + bean.getAction());
		closeProcessDialog();
		if (bean.getAction().equals("WXENTRY_END")) {
			getWxOpenId(Constant.WEXIN_RETURN_CODE);
		}

		if (bean.getAction().equals("WXENTRY_CANCEL")) {
			ToastUtil.DisplayToast(LoginActivity.this, "登陆取消!");
		}
		if (bean.getAction().equals("WXENTRY_REFUSE")) {
			ToastUtil.DisplayToast(LoginActivity.this, "登陆拒绝!");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes the progress dialog shown by the QQ or WeChat login whenever another activity
		// returns a result here.
		closeProcessDialog();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@OnClick(R.id.forget_pwd)
	public void to_getPwd() {
		Intent in = new Intent(LoginActivity.this, ForgetPwdOneActivity.class);
		startActivity(in);
	}

	@OnClick(R.id.toreg)
	public void toreg() {
		Intent in = new Intent(LoginActivity.this, RegisterActivity.class);
		startActivity(in);
	}

	@OnClick(R.id.login_Btn)
	public void login() {
		String numberString = login_phone.getText().toString();
		String passString = login_pwd.getText().toString();
		// The phone format is checked before the password; the password is rejected only when
		// empty, with no length rule.
		if (!MD5Utils.isMobileNO(numberString)) {
			ContentUtil.makeToast(LoginActivity.this, "请输入正确格式的手机号码");
		} else if (TextUtils.isEmpty(passString)) {
			ContentUtil.makeToast(LoginActivity.this, "密码不能为空");
		} else {
			// getResult closes this dialog for every from code, so each reply ends the wait.
			showProcessDialog();
			/**
			 * 在此提交登陆接口.
			 */
			userLoginApi(numberString, passString);
		}
	}

	@OnClick(R.id.login_qq_rl)
	public void logingByQQ() {
		showProcessDialog();
		onQQLogin();
	}

	@OnClick(R.id.login_wx_rl)
	public void logingByWX() {
		// Without the WeChat client no dialog is shown and no request is sent.
		if (!api.isWXAppInstalled()) {
			ToastUtil.DisplayToast(LoginActivity.this, "微信客户端未安装!无法通过微信登录!");
		} else {
			showProcessDialog();
			final SendAuth.Req req = new SendAuth.Req();
			// The scope asks for user-info permission; WeChat returns the state string unchanged
			// with its response.
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
		}
	}

	@Override
	public void getResult(String result, int from) {
		super.getResult(result, from);
		// Closed before branching, so the two WeChat follow-up replies also close any open dialog.
		closeProcessDialog();
		if (from == Constant.API_REQUEST_SUCCESS) {
			Log.e("TTSS", "result.Login1");
			Gson gson = new Gson();
			UserLogin bean = gson.fromJson(result, UserLogin.class);
			if (bean != null && bean.getState() == 1) {
				ToastUtil.DisplayToast(LoginActivity.this, "登陆成功!", 1);
				Log.e("TTSS", "result.Login2");
				// Session values go into Constant statics for the running process; the login flag
				// and uid also go into preferences so they persist.
				Constant.IS_LOGIN = true;
				Constant.CURRENT_UID = bean.getData().getUid();
				Constant.CURRENT_PHONE = bean.getData().getPhone();
				Constant.CURRENT_REALNAME = bean.getData().getUsername();
				Constant.CURRENT_IMG = bean.getData().getAvatar();
				Constant.CURRENT_TOKEN = bean.getData().getToken();
				Log.e("TTSS", "result.Login3=" + Constant.CONFIG_CURRENT_UID);
				Intent i = new Intent();
				// finish only schedules closing, so the preference writes and the refresh event
				// below still run after it.
				setResult(Constant.LOGIN_RESULTCODE, i);
				LoginActivity.this.finish();
				PreferenceUtil.putBooleanSharePreference(
						LoginActivity.this, Constant.PREFERENCE_LOGIN_STATE,
						true);
				PreferenceUtil.putSharePreference(LoginActivity.this,
						Constant.PREFERENCE_CURRENT_UID, bean.getData()
								.getUid());
				EventBus.getDefault().post(
						new EventBean("EVENT_REFRESH_UI"));
			} else {
				ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
			}
		}
		// WeChat step two: the openid is kept in Constant for the final thirdLoginApi call, and
		// the access token and openid are used to request user info.
		if (from == Constant.REQUEST_TYPE_WX_CODE_REBACK) {
			Gson gson = new Gson();
			WXBean bean = gson.fromJson(result, WXBean.class);
			if (bean != null) {
				Constant.CURRENT_WX_OPENID = bean.getOpenid();
				getWeixinUserInfoApi(bean.getAccess_token(), bean.getOpenid());
			} else {
				ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
			}
		}
		// WeChat step three: the avatar URL is saved to preferences, then the account logs in with
		// the openid stored in step two.
		if (from == Constant.API_GET_WEIXIN_USERINFO) {
			Gson gson = new Gson();
			WXUserInfoBean bean = gson.fromJson(result, WXUserInfoBean.class);
			Log.i("TTSS", "LoginActivity.获取微信头像="
					+ (bean != null ? bean.getHeadimgurl() : null));
			if (bean != null) {
				PreferenceUtil.putSharePreference(LoginActivity.this,
						Constant.CONFIG_WX_AVATOR_IMG, bean.getHeadimgurl());
				thirdLoginApi(Constant.CURRENT_WX_OPENID);
			} else {
				ToastUtil.DisplayToast(LoginActivity.this, "数据解析异常!");
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops EventBus from delivering further events to this finished activity.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Filters Tencent SDK replies: null or empty JSON marks failure and stops, anything else marks
	 * success and goes to doComplete, which subclasses override.
	 */
	private class BaseUiListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
			Log.v("SDKQQAgentPref", "BaseUiListener," + response);
			if (null == response) {
				isLoginSuccess = false;
				return;
			}
			JSONObject jsonResponse = (JSONObject) response;
			if (null != jsonResponse && jsonResponse.length() == 0) {
				isLoginSuccess = false;
				return;
			}
			isLoginSuccess = true;
			doComplete((JSONObject) response);
		}

		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {
			isLoginSuccess = false;
		}

		@Override
		public void onCancel() {
			// Cancel only clears the server-side flag; isLoginSuccess keeps whatever value it had
			// before.
			if (isServerSideLogin) {
				isServerSideLogin = false;
			}
		}
	}
}
