package com.welmera.cookbook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmera.cookbook.activity.base.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.welmera.cookbook.callback.GetResultCallBack;
import com.welmera.cookbook.server.BackendServer;
import com.welmera.cookbook.util.OkHttpClientManager;
import com.welmera.cookbook.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in on 127.0.0.1:8089 (one for the whole run), the app's
 * login state reset before each test, and waits that run the main looper until the app's replies
 * (which arrive from OkHttp's threads) have been handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(8089);
        }
    }

    @Before
    public void resetLogin() {
        Constant.IS_LOGIN = false;
        Constant.IS_TIP_UPDATE = false;
        Constant.CURRENT_UID = "";
        Constant.CURRENT_TOKEN = "";
        Constant.CURRENT_PHONE = "";
        Constant.CURRENT_OID = "";
    }

    /**
     * Lets the requests a test started finish before it ends: their replies then land in this test's
     * main looper queue, which Robolectric clears, instead of reaching the screens of the next test.
     */
    @After
    public void waitForRequests() throws Exception {
        java.lang.reflect.Field f = OkHttpClientManager.class.getDeclaredField("client");
        f.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) f.get(null)).getDispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** The next test creates the Application anew: the image loader, one per process, is let go for its onCreate. */
    @After
    public void releaseImageLoader() {
        ImageLoader.getInstance().destroy();
    }

    /**
     * The state the app keeps after a successful login of a seed user (uid "1" is 13800000001 / 123456):
     * the login fields of Constant, and the login stored as LoginActivity stores it, so that a
     * MainActivity started afterwards restores it (initLoginSate) instead of logging out.
     */
    protected static void loggedInAs(String uid, String phone) {
        Constant.IS_LOGIN = true;
        Constant.CURRENT_UID = uid;
        Constant.CURRENT_PHONE = phone;
        storeLogin(uid);
    }

    /** Only the stored part of a login of uid (what LoginActivity writes; MainActivity reads it back). */
    protected static void storeLogin(String uid) {
        PreferenceUtil.putBooleanSharePreference(RuntimeEnvironment.getApplication(), Constant.PREFERENCE_LOGIN_STATE, true);
        PreferenceUtil.putSharePreference(RuntimeEnvironment.getApplication(), Constant.PREFERENCE_CURRENT_UID, uid);
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then a looper turn, as between a user's taps (ButterKnife's @OnClick takes one click per turn). */
    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    /** tap on the view id of a. */
    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view of class cls in the tree under v (v itself included), depth first. */
    protected static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** One request through AppClient (e.g. cb -> AppClient.getDraftList("1", cb)); its reply body. */
    protected static String call(Consumer<GetResultCallBack> request) {
        String[] out = {null};
        request.accept((result, type) -> out[0] = result);
        waitFor("reply", () -> out[0] != null);
        return out[0];
    }

    /** Runs the main looper until cond holds, for at most 15 s. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next Activity that from started, checked to be of class cls, and created. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    /**
     * ButterKnife's @OnClick listeners take one click per main-looper turn: a static flag, re-armed by a
     * runnable posted to the looper. A test that ends before that runnable runs would leave every later
     * @OnClick dead, so it is re-armed before each test. (Within a test, idle the looper between clicks.)
     */
    @Before
    public void rearmButterKnifeClicks() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        // EventBus's default bus is static: screens of earlier tests, never destroyed, would still get posts
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
