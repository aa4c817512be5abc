package com.welmera.cookbook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.server.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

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

    /** The state the app keeps after a successful login of a seed user (uid "1" is 13800000001 / 123456). */
    protected static void loggedInAs(String uid, String phone) {
        Constant.IS_LOGIN = true;
        Constant.CURRENT_UID = uid;
        Constant.CURRENT_PHONE = phone;
    }

    /** Runs the main looper until cond holds, for at most 15 s. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
}
