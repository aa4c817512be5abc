/*
 * Tests the app's start and frame: the two-page welcome guide and its stored first-run flag,
 * MainActivity's four bottom tabs with the red highlight on the chosen tab's label, leaving with
 * two back presses, and the update offer dialog. The main looper is advanced through its
 * Robolectric shadow to run timed paging. MyApplication.onCreate is called again to make the app
 * reread its stored state. Started intents are read from the activity's or the application's
 * shadow.
 */
package com.welmera.cookbook.jobs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.base.WelcomeActivity;
import com.welmera.cookbook.application.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run guide, the four tabs, leaving the app, the update offer. */
public class StartFrameTest extends AppTestBase {

    @Test
    public void firstRunGuideOpensMainAndIsRemembered() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.welcome_vp);
        assertEquals(2, pager.getAdapter().getCount());
        View open = welcome.findViewById(R.id.welcome_open);
        // Running the main looper four seconds ahead lets the guide advance by itself to page 1,
        // where the open button shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        next(welcome, MainActivity.class);
        // The guide finishes itself after starting MainActivity, so back does not return to it.
        assertTrue(welcome.isFinishing());
        // the next start of the app reads the stored flag and goes straight to MainActivity
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        WelcomeActivity again = start(WelcomeActivity.class);
        // On the second start the stored flag makes WelcomeActivity finish at once and start
        // MainActivity.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchByTapAndSwipe() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.container);
        // Red marks the label of the selected tab, and the other labels must differ from it.
        int red = main.getResources().getColor(R.color.red);
        // The mine tab maps to page 3.
        main.findViewById(R.id.rl_mine).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(red, ((TextView) main.findViewById(R.id.mine_Tv)).getCurrentTextColor());
        assertFalse(red == ((TextView) main.findViewById(R.id.main_Tv)).getCurrentTextColor());
        // The category tab maps to page 1.
        main.findViewById(R.id.rl_category).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2); // a swipe ends in the same page change
        assertEquals(red, ((TextView) main.findViewById(R.id.disc_Tv)).getCurrentTextColor());
        assertFalse(red == ((TextView) main.findViewById(R.id.category_Tv)).getCurrentTextColor());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = start(MainActivity.class);
        // The first back press only toasts. The second press, sent right after, finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerServerVersionIsOffered() {
        // IS_TIP_UPDATE must be set before MainActivity starts for the version check to offer an
        // update.
        com.welmera.cookbook.activity.base.Constant.IS_TIP_UPDATE = true;
        start(MainActivity.class);
        waitFor("update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the offer starts an ACTION_VIEW intent through the application for the APK
        // download link.
        tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/cookbook.apk"));
    }
}
