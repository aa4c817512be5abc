/*
 * Exercises account features through the real screens in Robolectric against the backend that
 * AppClient talks to. Each test starts activities, types into fields, taps buttons, then checks
 * toasts, the Constant globals, preferences and activity results. It uses helpers inherited from
 * AppTestBase (start, tap, next, waitToast, waitFor, call, server). This class adds mine(),
 * settings() and personalData() to reach screens as a given user or logged out, freshUser() to
 * register an account directly through AppClient, and qq() and wxLogin() to act out third-party
 * sign-ins. Phones, QQ accounts and WeChat codes mix the clock with the static seq counter, so
 * each call yields a new value.
 */
package com.welmera.cookbook.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.myself.*;
import com.welmera.cookbook.activity.upload.AddContentActivity;
import com.welmera.cookbook.activity.user.*;
import com.welmera.cookbook.bean.LetterSumBean;
import com.welmera.cookbook.bean.UserGeneralInfoBean;
import com.welmera.cookbook.bean.UserLogin;
import com.welmera.cookbook.network.AppClient;
import com.welmera.cookbook.selfview.photepicker.PhotoPickerActivity;
import com.welmera.cookbook.util.PreferenceUtil;
import com.welmera.cookbook.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in (phone, QQ, WeChat), registering, passwords, binding, logging out, personal data, the Mine tab. */
public class AccountJobsTest extends AppTestBase {
    /**
     * Added to clock readings in phone(), wxLogin() and the QQ account, so two calls in the same
     * clock tick still differ.
     */
    private static int seq;

    @Test
    public void phoneLoginFromMineTab() {
        // With no uid no login is stored, so the Mine tab shows its login button.
        MainActivity main = mine(null);
        tap(main, R.id.tologin);
        // The login screen is opened for a result, and that result is handed back to main later
        // with receiveResult.
        IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = start(LoginActivity.class, toLogin.intent);
        // Ten digits, one short of a phone number, so the screen rejects it locally and says() can
        // read the toast at once.
        type(login, R.id.login_phone, "1380000000");
        tap(login, R.id.login_Btn);
        says("请输入正确格式的手机号码");
        type(login, R.id.login_phone, "13800000001");
        tap(login, R.id.login_Btn);
        says("密码不能为空");
        type(login, R.id.login_pwd, "654321");
        tap(login, R.id.login_Btn);
        // A wrong password is only known after the backend replies, so this waits for the toast
        // instead of reading it immediately.
        waitToast("密码错误");
        assertFalse(Constant.IS_LOGIN);
        type(login, R.id.login_pwd, "123456");
        tap(login, R.id.login_Btn);
        waitToast("登陆成功!");
        assertTrue(login.isFinishing() && Constant.IS_LOGIN);
        assertEquals("1", Constant.CURRENT_UID);
        // Login finishes with result code 12; handing it to main is what makes the Mine header
        // reload as logged in.
        assertEquals(12, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(toLogin.intent, 12, shadowOf(login).getResultIntent());
        waitFor("logged-in header", () -> "小厨娘".equals(text(main, R.id.nick)));
        assertEquals(View.GONE, main.findViewById(R.id.tologin).getVisibility());
        assertEquals("1", PreferenceUtil.getSharePreference(login, Constant.PREFERENCE_CURRENT_UID));
    }

    @Test
    public void qqLoginThroughTheSdkSignInDialog() throws Exception {
        MainActivity main = mine(null);
        tap(main, R.id.tologin);
        IntentForResult toLogin = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = start(LoginActivity.class, toLogin.intent);
        // A null account cancels the SDK dialog; waiting for requests and idling first makes sure
        // nothing arrives later and logs in.
        qq(login, null);
        waitForRequests();
        idle();
        assertFalse(Constant.IS_LOGIN || login.isFinishing());
        // "10" plus up to nine digits, for example nanoTime 1234567890123 with seq 0 gives
        // 567890123 and the account "10567890123".
        String account = "10" + (System.nanoTime() + seq++) % 1000000000L;
        qq(login, account);
        waitToast("登陆成功!");
        assertTrue(login.isFinishing() && Constant.IS_LOGIN);
        assertEquals(12, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(toLogin.intent, 12, shadowOf(login).getResultIntent());
        waitFor("logged-in header", () -> !text(main, R.id.nick).isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.tologin).getVisibility());
        // the same account again is the same user at the backend
        String uid = Constant.CURRENT_UID;
        resetLogin();
        ShadowToast.reset();
        qq(start(LoginActivity.class), account);
        waitToast("登陆成功!");
        assertEquals(uid, Constant.CURRENT_UID);
    }

    @Test
    public void weChatLoginThroughEntryActivity() {
        LoginActivity login = start(LoginActivity.class);
        // With no WeChat client installed the button only shows a toast, so wxLogin() enters
        // through WXEntryActivity the way the client would.
        tap(login, R.id.login_wx_rl);
        says("微信客户端未安装!无法通过微信登录!");
        wxLogin(login);
        assertTrue(login.isFinishing());
        // The stored avatar path is built from the WeChat openid that login set.
        assertTrue(PreferenceUtil.getSharePreference(login, Constant.CONFIG_WX_AVATOR_IMG)
                .endsWith("/img/wx_" + Constant.CURRENT_WX_OPENID + ".png"));
        // A WeChat login leaves the phone empty, which is why bindPhoneAfterWeChatLogin sees the
        // binding offer.
        assertEquals("", Constant.CURRENT_PHONE);
    }

    @Test
    public void weChatCancelAndRefusal() {
        LoginActivity login = start(LoginActivity.class);
        // Error codes -2 and -4 each finish the entry screen with their own toast and start no
        // login.
        assertTrue(start(WXEntryActivity.class, wx(-2, null)).isFinishing());
        says("登陆取消!");
        start(WXEntryActivity.class, wx(-4, null));
        says("登陆拒绝!");
        start(WXEntryActivity.class, wx(0, ""));   // an empty code is no answer
        idle();
        // Only the cancel and refusal toasts were shown; the empty code with code 0 added none.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(Constant.IS_LOGIN || login.isFinishing());
    }


    @Test
    public void registerWithTheTextedCode() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.toreg);
        RegisterActivity reg = next(login, RegisterActivity.class);
        String phone = phone();
        type(reg, R.id.reg_phone, phone);
        tap(reg, R.id.time);
        // Both the visible countdown and the code the backend recorded must exist before the test
        // goes on.
        waitFor("countdown", () -> text(reg, R.id.time).endsWith("秒后重发") && server.lastCode(phone) != null);
        tap(reg, R.id.register_Btn);
        says("请输入正确的验证码");
        type(reg, R.id.ver_code, server.lastCode(phone));
        tap(reg, R.id.register_Btn);
        says("密码不能为空");
        type(reg, R.id.reg_pwd, "abc123");
        // Prefixing "x" keeps the code wrong while it passes the local checks, so the backend
        // answers with its code error.
        type(reg, R.id.ver_code, "x" + server.lastCode(phone));
        tap(reg, R.id.register_Btn);
        waitToast("验证码错误");
        type(reg, R.id.ver_code, server.lastCode(phone));
        tap(reg, R.id.register_Btn);
        waitToast("注册成功!");
        assertTrue(reg.isFinishing());
        // Checks the new password directly through AppClient, without going through the screens.
        assertTrue(call(cb -> AppClient.userLogin(phone, "abc123", cb)).contains("\"state\":1"));
    }

    @Test
    public void serviceAgreementFromRegisterAndBinding() {
        // Both screens use the same row id and open the same agreement page.
        for (Activity from : new Activity[]{start(RegisterActivity.class), start(BundlePhoneActivity.class)}) {
            tap(from, R.id.service_tip_rl);
            ServiceAgreementActivity page = next(from, ServiceAgreementActivity.class);
            assertEquals("服务协议", text(page, R.id.top_title_tv));
        }
    }

    @Test
    public void resetForgottenPassword() {
        // freshUser returns {uid, token, phone, code}: u[2] is the phone and u[3] the code used to
        // register.
        String[] u = freshUser("first1");
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.forget_pwd);
        ForgetPwdOneActivity one = next(login, ForgetPwdOneActivity.class);
        type(one, R.id.forget_phone, u[2]);
        tap(one, R.id.time);
        // Waits for a code other than the one used to register, so the old code is never typed.
        waitFor("code", () -> server.lastCode(u[2]) != null && !server.lastCode(u[2]).equals(u[3]));
        type(one, R.id.forget_code, server.lastCode(u[2]));
        tap(one, R.id.next);
        // Step one finishes only after the backend accepts the code.
        waitFor("next step", one::isFinishing);
        ForgetPwdNextActivity two = next(one, ForgetPwdNextActivity.class);
        // Five characters, below the length range that the toast names, so it is rejected locally.
        type(two, R.id.login_pwd, "12345");
        tap(two, R.id.next);
        says("建议密码长度6-20位!");
        type(two, R.id.login_pwd, "second2");
        tap(two, R.id.next);
        waitToast("修改密码成功!");
        assertTrue(two.isFinishing());
        assertTrue(call(cb -> AppClient.userLogin(u[2], "second2", cb)).contains("\"state\":1"));
    }


    @Test
    public void changePasswordInSettings() {
        String[] u = freshUser("first1");
        SettingActivity settings = settings(mine(u[0]));
        tap(settings, R.id.rl_mine2);
        ModifyPassActivity modify = next(settings, ModifyPassActivity.class);
        // Each row holds old, new and confirm passwords and the toast expected for them; all three
        // are rejected before any request, so says() checks at once.
        String[][] tries = {{"", "abcdef", "abcdef", "填写信息不能为空!"}, {"first1", "abc", "abc", "密码长度有误!"},
                {"first1", "abcdef", "abcdeg", "两次密码不一致!"}};
        for (String[] t : tries) {
            fillPass(modify, t[0], t[1], t[2]);
            says(t[3]);
        }
        fillPass(modify, "wrong1", "abcdef", "abcdef");
        waitToast("原密码错误");
        assertFalse(modify.isFinishing());
        fillPass(modify, "first1", "abcdef", "abcdef");
        waitToast("修改密码成功!");
        assertTrue(modify.isFinishing());
        // Result code 16 is what the password screen returns on success.
        assertEquals(16, shadowOf(modify).getResultCode());
        assertTrue(call(cb -> AppClient.userLogin(u[2], "abcdef", cb)).contains("\"state\":1"));
    }

    @Test
    public void bindPhoneAfterWeChatLogin() {
        wxLogin(start(LoginActivity.class));
        // Reuses the uid that the WeChat login just set.
        SettingActivity settings = settings(mine(Constant.CURRENT_UID));
        assertEquals("绑定手机", text(settings, R.id.setting_account_tipTv));
        tap(settings, R.id.rl_mine1);
        BundlePhoneActivity bind = next(settings, BundlePhoneActivity.class);
        String phone = phone();
        type(bind, R.id.reg_phone, phone);
        tap(bind, R.id.register_Btn);
        // Submitting before a code has been fetched is rejected locally.
        says("验证码不能为空!");
        tap(bind, R.id.time);
        waitFor("code", () -> server.lastCode(phone) != null);
        type(bind, R.id.ver_code, server.lastCode(phone));
        tap(bind, R.id.register_Btn);
        waitToast("绑定成功!");
        assertTrue(bind.isFinishing());
        // the profile now carries the phone, and the settings row no longer offers binding
        SettingActivity again = settings(mine(Constant.CURRENT_UID));
        assertEquals(phone, text(again, R.id.setting_accountTv));
        tap(again, R.id.rl_mine1);
        // Once a phone is bound, tapping the account row starts no activity.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void logOutFromSettings() {
        String[] u = freshUser("first1");
        MainActivity main = mine(u[0]);
        SettingActivity settings = settings(main);
        tap(settings, R.id.feedback_btn);
        waitToast("退出登录成功!");
        assertTrue(settings.isFinishing());
        // The default true is passed, so false proves the login state was written as false.
        assertFalse(PreferenceUtil.getBooleanSharePreference(settings, Constant.PREFERENCE_LOGIN_STATE, true));
        // Code 14 goes back to main through the intent that settings() captured, and main then
        // switches to its logged-out view.
        shadowOf(main).receiveResult(toSettings.intent, 14, null);
        assertFalse(Constant.IS_LOGIN);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tologin).getVisibility());
        assertEquals("0积分0次", text(main, R.id.point) + text(main, R.id.record_Tv));
    }

    @Test
    public void loggedOutGatesOfferLogin() {
        MainActivity main = mine(null);
        tap(main, R.id.arrow_white); // DialogUtil.checkLogin
        // Logged out, the tap shows a dialog instead of starting a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有登录,是否现在登录?", shadowOf(offer).getMessage().toString());
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SettingActivity settings = settings(main);
        // Logged out, the settings account text is hidden.
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.setting_accountTv).getVisibility());
        tap(settings, R.id.feedback_btn); // BaseActivity.checkLogin: the offer again, no logout sent
        // The logout button builds a new dialog, not the one seen on the Mine tab.
        assertNotSame(offer, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("您还没有登录,是否现在登录?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }


    @Test
    public void editNicknameAndGender() {
        String[] u = freshUser("first1");
        PersonalDataActivity pd = personalData(u[0]);
        // The default nickname ends with the phone's last four digits: for 13912345678,
        // substring(7) gives 5678.
        String name = "用户" + u[2].substring(7);
        assertEquals(name, text(pd, R.id.nickname_tv));
        tap(pd, R.id.rl_mine1);
        IntentForResult toEdit = shadowOf(pd).getNextStartedActivityForResult();
        AddContentActivity edit = start(AddContentActivity.class, toEdit.intent);
        assertEquals("修改昵称", text(edit, R.id.top_title_tv));
        assertEquals(name, text(edit, R.id.content_et));
        type(edit, R.id.content_et, "新昵称");
        tap(edit, R.id.top_right_tv);
        assertTrue(edit.isFinishing());
        // Clears the profile-load toast from personalData(), so waitToast sees only the one caused
        // by saving the edit.
        ShadowToast.reset();
        shadowOf(pd).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitToast("更新个人资料成功!");
        tap(pd, R.id.rl_mine2);
        Dialog gender = latestDialog();
        assertEquals("女", ((TextView) gender.findViewById(R.id.sub_tv)).getText().toString());
        // The dialog's add_tv button picks the value that the gender row must then show.
        gender.findViewById(R.id.add_tv).performClick();
        waitFor("gender", () -> "男".equals(text(pd, R.id.gender_tv)));
        assertFalse(gender.isShowing());
        assertEquals("新昵称", text(pd, R.id.nickname_tv));
        // a fresh open reads the stored profile back
        PersonalDataActivity again = personalData(u[0]);
        assertEquals("新昵称男", text(again, R.id.nickname_tv) + text(again, R.id.gender_tv));
    }

    @Test
    public void changeAvatarPickCropUpload() throws Exception {
        String[] u = freshUser("first1");
        // Writes a 300 by 200 PNG into external Pictures so the photo picker lists it.
        File pics = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        pics.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pics, "dish.png"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonalDataActivity pd = personalData(u[0]);
        tap(pd, R.id.rl_mine0);
        IntentForResult toPicker = shadowOf(pd).getNextStartedActivityForResult();
        // A cancelled pick starts nothing further, so there is no crop request.
        shadowOf(pd).receiveResult(toPicker.intent, Activity.RESULT_CANCELED, null);   // cancel: nothing
        assertNull(shadowOf(pd).peekNextStartedActivityForResult());
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, toPicker.intent);
        // The picker's views are reached by position: the grid is the root's child 1, and child 2
        // of child 0 is the button that returns the pick.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        int mine = 0;
        while (!((String) grid.getAdapter().getItem(mine)).endsWith("/dish.png")) mine++;
        grid.performItemClick(null, mine, mine);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(pd).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        IntentForResult crop = shadowOf(pd).getNextStartedActivityForResult();
        // The picked file goes to the system crop action, sized to 200 pixels.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertTrue(crop.intent.getDataString().endsWith("/Pictures/dish.png"));
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        String before = Constant.CURRENT_IMG;
        // A result with no "data" extra uploads nothing; `before` later shows that CURRENT_IMG
        // changed only after the real crop.
        shadowOf(pd).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());   // no extras: nothing
        Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        shadowOf(pd).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        waitToast("头像上成功!");
        // After the upload, the app's current image equals the avatar the backend now stores.
        assertEquals(new Gson().fromJson(call(cb -> AppClient.getUserGeneralInfo(u[0], cb)), UserGeneralInfoBean.class)
                .getData().getAvatar(), Constant.CURRENT_IMG);
        assertNotEquals(before, Constant.CURRENT_IMG);
        // The cropped bitmap is also saved under Download.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/avator.png").isFile());
    }

    @Test
    public void mineTabShowsMySummary() {
        // User "1" already exists on the backend, with a profile and private letters.
        MainActivity main = mine("1");
        assertEquals("小厨娘", text(main, R.id.nick));
        UserGeneralInfoBean.DataEntity me = new Gson().fromJson(call(cb -> AppClient.getUserGeneralInfo("1", cb)),
                UserGeneralInfoBean.class).getData();
        int letters = new Gson().fromJson(call(cb -> AppClient.getPrivateSum("1", cb)), LetterSumBean.class).getData().size();
        // The letter badge must equal the number of entries the backend returns.
        waitFor("letters", () -> (letters + "").equals(text(main, R.id.letter_num_tv)));
        assertTrue(letters > 0);
        // Score, orders, fans and drafts from the backend, compared with the header texts in the
        // same order.
        assertEquals(me.getScore() + "积分" + me.getOrders() + "次" + me.getFans() + "/" + me.getDraftnum(), text(main, R.id.point)
                + text(main, R.id.record_Tv) + text(main, R.id.fans_count) + "/" + text(main, R.id.drift_count));
        assertEquals("13800000001", Constant.CURRENT_PHONE);
        assertEquals("小厨娘", text(personalData("1"), R.id.nickname_tv));   // its avatar address carries a %20
    }


    /** MainActivity on the Mine tab; uid != null: as restarted after a login of that user (its profile loaded). */
    private static MainActivity mine(String uid) {
        // The login is stored before launch, so MainActivity starts as that user.
        if (uid != null) {
            storeLogin(uid);
        }
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rl_mine);
        if (uid != null) {
            // Waits until the header shows a nickname and the global uid matches, since the
            // profile loads asynchronously.
            waitFor("profile", () -> !text(main, R.id.nick).isEmpty() && uid.equals(Constant.CURRENT_UID));
        }
        return main;
    }

    /**
     * Set by settings() and read by logOutFromSettings to hand the logout result back to
     * MainActivity.
     */
    private IntentForResult toSettings;

    private SettingActivity settings(MainActivity main) {
        tap(main, R.id.rl_mine6);
        toSettings = shadowOf(main).getNextStartedActivityForResult();
        // Clearing keeps later checks of started activities, such as the assertNull in the binding
        // test, from seeing this launch.
        shadowOf(main).clearNextStartedActivities();
        return start(SettingActivity.class, toSettings.intent);
    }

    private static PersonalDataActivity personalData(String uid) {
        MainActivity main = mine(uid);
        tap(main, R.id.arrow_white);
        // Reset before the page opens, so waitToast waits for this page's own profile-load toast.
        ShadowToast.reset();
        PersonalDataActivity pd = next(main, PersonalDataActivity.class);
        shadowOf(main).clearNextStartedActivities();
        waitToast("更新个人资料成功!");
        return pd;
    }

    /** A WeChat sign-in on the login screen: the client starts WXEntryActivity with an auth code. */
    private static void wxLogin(LoginActivity login) {
        // nanoTime plus seq makes each auth code new, so each call signs in as a new WeChat user.
        assertTrue(start(WXEntryActivity.class, wx(0, "code" + System.nanoTime() + seq++)).isFinishing());
        waitToast("登陆成功!");
        assertTrue(Constant.IS_LOGIN);
    }

    /** The QQ button, then the SDK's sign-in dialog: account typed and granted, or (null) cancelled. */
    private static void qq(LoginActivity login, String account) {
        tap(login, R.id.login_qq_rl);
        // The QQ sign-in dialog is expected to be an AlertDialog with an account field.
        AlertDialog d = (AlertDialog) latestDialog();
        if (account == null) {
            tap(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        } else {
            // The first EditText in the dialog receives the account.
            find(d.getWindow().getDecorView(), EditText.class).setText(account);
            tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // Both paths must close the dialog.
        assertFalse(d.isShowing());
    }

    private static Intent wx(int errcode, String code) {
        // The error code and auth code go in as extras for WXEntryActivity to read.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("wx_errcode", errcode).putExtra("wx_code", code);
    }

    private static void fillPass(ModifyPassActivity m, String old, String neu, String confirm) {
        type(m, R.id.modify_pass_originEt, old);
        type(m, R.id.modify_pass_newEt, neu);
        type(m, R.id.modify_pass_confirmEt, confirm);
        tap(m, R.id.modify_confirmBtn);
    }

    private static String phone() {
        // "139" plus eight digits: for example 123456789012 ms divided by 10 is 12345678901,
        // modulo 10^8 is 45678901, giving 13945678901.
        return "139" + String.format("%08d", (System.currentTimeMillis() / 10 + seq++) % 100000000L);
    }

    /** A new account registered and logged in through the app's client: {uid, token, phone, code}. */
    private static String[] freshUser(String pwd) {
        String phone = phone();
        // The code is requested first so the backend records one for the phone; registering then
        // uses it, and the login supplies uid and token.
        call(cb -> AppClient.getPhoneCode(phone, cb));
        String code = server.lastCode(phone);
        call(cb -> AppClient.userRegister(phone, pwd, phone, code, cb));
        UserLogin u = new Gson().fromJson(call(cb -> AppClient.userLogin(phone, pwd, cb)), UserLogin.class);
        return new String[]{u.getData().getUid(), u.getData().getToken(), phone, code};
    }

    private static void says(String toast) {
        // Only the most recent toast is compared, so an earlier toast cannot satisfy the check.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * setText fills the field directly, with no key events.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }
}
