/*
 * Walks through the app for a visual record: it starts a BackendServer on port 8089, builds
 * WelcomeActivity in Robolectric, moves the main looper past the guide pages, clicks the open
 * button and builds MainActivity from the intent that click started. Each of the four tab buttons
 * is then clicked in turn. After settle() has run the looper, show() and draw() render the
 * window's decor view to a numbered PNG under target/start and print the visible texts that
 * collectTexts() gathers. The shot counter is shared state that numbers the files in call order.
 */
package com.welmera.cookbook;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.base.WelcomeActivity;
import com.welmera.cookbook.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -B -q test -Pstart): the host's part only. It starts the backend stand-in on
 * 127.0.0.1:8089 and launches the app's launcher, WelcomeActivity, in Robolectric. A person's taps go
 * through the app's own views (the guide's open button, the four tab buttons); each screen shown is
 * drawn to a PNG under target/start/ and its texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Relative path, so the PNGs land under the working directory the test runs in.
     */
    private final File dir = new File("target/start");
    /**
     * Counts every draw() call, dialogs included; it is incremented before formatting, so the
     * first file is 01-guide.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // The finally block stops the server, so the port is released even when a later step
        // throws.
        BackendServer server = BackendServer.start(8089);
        try {
            dir.mkdirs();
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            show(welcome, "guide");
            // Advances the looper clock by four seconds without real waiting, so delayed posts
            // from the welcome screen run before the next shot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            show(welcome, "guide-last-page");
            welcome.findViewById(R.id.welcome_open).performClick();
            // The open click only records an intent on the welcome shadow; getNextStartedActivity
            // takes that intent and it is used to build the next screen.
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(welcome).getNextStartedActivity()).setup().get();
            // Parallel arrays: index i pairs a tab button with its file name, so both must keep
            // the same length and order.
            int[] tabs = {R.id.rl_main, R.id.rl_category, R.id.rl_disc, R.id.rl_mine};
            String[] names = {"home", "community", "points-shop", "mine"};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).performClick();
                settle();
                show(main, names[i]);
                // getLatestDialog may return one created on an earlier tab; the isShowing check
                // skips dialogs already dismissed, and dismissing after drawing keeps it from
                // covering the next tab's shot.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    draw(dialog.getWindow().getDecorView(), main, names[i] + "-dialog");
                    dialog.dismiss();
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper for a while, so replies from the stand-in and loaded pictures are shown. */
    private void settle() throws InterruptedException {
        // Forty rounds of 50 ms give two seconds of looper time and two seconds of real time; the
        // real sleep lets background threads post their results, and the next idleFor runs them.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private void show(Activity activity, String name) throws Exception {
        draw(activity.getWindow().getDecorView(), activity, name);
    }

    private void draw(View decor, Activity activity, String name) throws Exception {
        // Under the xhdpi qualifier the density is 2, so w360dp-h640dp gives 720 by 1280 pixels
        // here.
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the decor to fill the whole screen size before drawing, whatever its
        // own layout params ask for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        // the frame's drawing time is the clock now, so running animations are drawn where they stand
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Zero-padded to two digits, so the third shot, the home tab, becomes 03-home.png and the
        // files sort in order.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("== " + file.getPath() + " (" + activity.getClass().getSimpleName() + ")");
        // trim removes only surrounding whitespace, so the printed line still ends with the last
        // separator bar.
        System.out.println(texts.toString().trim());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not shown, or is clipped out entirely, is skipped together with its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Newlines become spaces, so each view's text stays on one printed line, with views joined
        // by " | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText().toString().replace('\n', ' ')).append(" | ");
        }
        // Depth-first and in child index order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
