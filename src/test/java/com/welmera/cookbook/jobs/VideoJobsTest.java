/*
 * Drives the video screens end to end under Robolectric: each test opens the video menu from the
 * main screen or starts the detail screen directly, waits for lists and texts that load
 * asynchronously, taps through to the next activity and checks titles, toasts, dialogs, icons and
 * player state. The static helpers find a page's RecyclerView, count and tap its rows, read the
 * detail screen's comments and collect icon, and switch the emulated network to Wi-Fi. Fixed
 * expectations such as four videos, three labels and two fish videos assume the backend data the
 * tests run against.
 */
package com.welmera.cookbook.jobs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.universalvideoview.UniversalVideoView;
import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.menu_video.VAFrag;
import com.welmera.cookbook.activity.menu_video.VBFrag;
import com.welmera.cookbook.activity.menu_video.VideoDetailActivity;
import com.welmera.cookbook.activity.menu_video.VideoMenuActivity;
import com.welmera.cookbook.activity.menu_video.VideoSearchReasultActivity;
import com.welmera.cookbook.adapter.VideoMenuAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos — browse, by category, search, play, collect, comment. */
public class VideoJobsTest extends AppTestBase {

    /**
     * Every row helper below goes through this lookup, so each expects the RecyclerView that find
     * returns under the given view.
     */
    static RecyclerView rv(View v) {
        return find(v, RecyclerView.class);
    }

    static int rows(View root) {
        RecyclerView r = rv(root);
        // A list whose adapter is not set yet counts as 0 rows, so conditions such as rows(all) ==
        // 4 keep polling instead of throwing before loading finishes.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    static void tapRow(View root, int pos) {
        RecyclerView r = rv(root);
        r.scrollToPosition(pos);
        // scrollToPosition alone creates no row views; the explicit measure and layout at 480x1600
        // pixels make the RecyclerView bind holders, so findViewHolderForAdapterPosition returns a
        // holder for pos instead of null.
        r.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 480, 1600);
        // performClick runs the row's click listener, which is what starts the activity that the
        // callers then pick up with next.
        r.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Returns the view of the first fragment of type cls held by the activity's support
     * FragmentManager, which is how the ViewPager's pages are reached.
     */
    static View page(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f.getView();
        // Failing here with the class name reports a page that was never created, instead of a
        // null view failing later.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Index of the row titled title in a video list. */
    static int rowOf(View root, String title) {
        // The cast ties this helper to lists backed by VideoMenuAdapter; looking rows up by title
        // keeps the tests independent of row order.
        VideoMenuAdapter a = (VideoMenuAdapter) rv(root).getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) if (title.equals(a.getItem(i).getTitle())) return i;
        throw new AssertionError("no row " + title);
    }

    static VideoDetailActivity openDetail(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra(Constant.CONFIG_VIDEO_ID, id).putExtra(Constant.CONFIG_VIDEO_THUMB, "");
        VideoDetailActivity d = start(VideoDetailActivity.class, i);
        // The detail counts as loaded once the source label starts with the "视频来源:" prefix.
        waitFor("video detail", () -> text(d, R.id.video_detail_resourceTv).startsWith("视频来源:"));
        return d;
    }

    static List<String> comments(VideoDetailActivity d) {
        ListView lv = (ListView) d.findViewById(R.id.video_detail_replyLv);
        ListAdapter a = lv.getAdapter();
        List<String> out = new ArrayList<>();
        // Each row is built afresh through getView with a null convert view, so the texts come
        // from the adapter's data even when the ListView has not been laid out.
        for (int i = 0; i < a.getCount(); i++)
            out.add(((TextView) a.getView(i, null, lv).findViewById(R.id.category_replyTv)).getText().toString());
        return out;
    }

    static boolean collectedIcon(VideoDetailActivity d) {
        ImageView iv = (ImageView) d.findViewById(R.id.top_attention_iv);
        // Compares the resource id the current drawable was created from, as recorded by
        // Robolectric's shadow; a drawable not created from a resource never matches.
        return shadowOf(iv.getDrawable()).getCreatedFromResId() == R.drawable.icon_already_collect;
    }

    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected Wi-Fi network stays active for the rest of the test, so detail screens
        // opened afterwards see Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    static VideoMenuActivity openMenu() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rl_cate6));
        // next returns the VideoMenuActivity that tapping rl_cate6 started.
        return next(main, VideoMenuActivity.class);
    }

    @Test
    public void browseAllVideosAndOpenOne() {
        VideoMenuActivity menu = openMenu();
        assertEquals("视频", text(menu, R.id.my_title_tv));
        View all = page(menu, VAFrag.class);
        // VAFrag holds the full list, expected to have four videos.
        waitFor("video list", () -> rows(all) == 4);
        tapRow(all, rowOf(all, "清蒸鲈鱼"));
        VideoDetailActivity d = next(menu, VideoDetailActivity.class);
        waitFor("detail", () -> text(d, R.id.video_detail_nameTv).equals("清蒸鲈鱼"));
        assertEquals("视频来源:厨房频道", text(d, R.id.video_detail_resourceTv));
        // Only the format is checked, since view and collect counts can change between runs.
        assertTrue(text(d, R.id.video_detail_msgTv).matches("\\d+浏览/\\d+收藏"));
        // Two rows are expected in the materials grid for this video.
        assertEquals(2, ((android.widget.GridView) d.findViewById(R.id.video_detail_materialGv)).getAdapter().getCount());
        waitFor("comments", () -> comments(d).contains("学会了。"));
    }

    @Test
    public void listRefreshReplacesAndMoreAppendsNothingPastTheEnd() {
        VideoMenuActivity menu = openMenu();
        View all = page(menu, VAFrag.class);
        waitFor("video list", () -> rows(all) == 4);
        VAFrag frag = null;
        // The fragment itself is needed to call onRefresh and onMoreAsked directly.
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) if (f instanceof VAFrag) frag = (VAFrag) f;
        // A one-element array lets the anonymous observer increment a counter that the lambdas
        // below also read.
        int[] changes = {0};
        rv(all).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        frag.onRefresh(); // a pull: page 0 again, cleared and filled (two changes)
        waitFor("refresh", () -> changes[0] >= 2 && rows(all) == 4);
        frag.onMoreAsked(4, 1, 3); // page 1 is past the end: nothing appended
        // The snapshot makes the wait below end only after a change that happens after the page 1
        // request.
        int seen = changes[0];
        waitFor("page 1", () -> changes[0] > seen);
        // After that change the main looper runs 500 ms more, so a late append would still show up
        // before the row count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(4, rows(all));
    }

    @Test
    public void browseByCategory() {
        VideoMenuActivity menu = openMenu();
        ((ViewPager) menu.findViewById(R.id.pager)).setCurrentItem(1);
        // Switching the pager to item 1 beforehand makes VBFrag's page available to page.
        View cats = page(menu, VBFrag.class);
        waitFor("labels", () -> rows(cats) == 3);
        tapRow(cats, 0);
        VideoSearchReasultActivity res = next(menu, VideoSearchReasultActivity.class);
        // The result screen's title joins "关于" with the label's name.
        assertEquals("关于鱼类", text(res, R.id.top_title_tv));
        View list = res.findViewById(R.id.super_rv);
        waitFor("fish videos", () -> rows(list) == 2);
        tapRow(list, rowOf(list, "糖醋鱼"));
        VideoDetailActivity d = next(res, VideoDetailActivity.class);
        waitFor("detail", () -> text(d, R.id.video_detail_nameTv).equals("糖醋鱼"));
    }

    @Test
    public void searchVideos() {
        VideoMenuActivity menu = openMenu();
        tap(menu.findViewById(R.id.my_right_iv));
        // Tapping the right icon swaps the plain title bar for the search bar.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_title2).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.rl_title1).getVisibility());
        tap(menu.findViewById(R.id.top_right_tv));
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        // An empty query shows a toast and starts no activity.
        assertNull(shadowOf(menu).getNextStartedActivity());
        ((EditText) menu.findViewById(R.id.search_middle_et)).setText("鱼");
        tap(menu.findViewById(R.id.top_right_tv));
        VideoSearchReasultActivity res = next(menu, VideoSearchReasultActivity.class);
        // The title is "关于" followed by the query text.
        assertEquals("关于鱼", text(res, R.id.top_title_tv));
        View list = res.findViewById(R.id.super_rv);
        waitFor("search hits", () -> rows(list) == 2);
        tapRow(list, rowOf(list, "清蒸鲈鱼"));
        VideoDetailActivity d = next(res, VideoDetailActivity.class);
        waitFor("detail", () -> text(d, R.id.video_detail_nameTv).equals("清蒸鲈鱼"));
    }

    @Test
    public void playAsksFirstOffWifiAndPlaysAtOnceOnWifi() {
        VideoDetailActivity d = openDetail("2");
        ShadowVideoView video = shadowOf((UniversalVideoView) d.findViewById(R.id.videoView));
        // The player is given the video's path as soon as the detail opens, before play is tapped.
        assertTrue(video.getVideoPath().endsWith("/video/2.mp4"));
        tap(d.findViewById(R.id.video_paly_buttonIv)); // Robolectric's default network is mobile
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        // Off Wi-Fi, play first shows a dialog whose message mentions Wi-Fi.
        assertTrue(shadowOf(tip).getMessage().toString().contains("Wi-Fi"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.video_pic_iv).getVisibility());
        tap(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming hides the cover image with INVISIBLE rather than GONE and shows the video
        // area.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.video_pic_iv).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.video_layout).getVisibility());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        onWifi();
        VideoDetailActivity d2 = openDetail("2");
        tap(d2.findViewById(R.id.video_paly_buttonIv));
        // The latest dialog is still the earlier one, which shows that no new dialog appeared on
        // Wi-Fi.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == tip);
        assertEquals(ShadowVideoView.START,
                shadowOf((UniversalVideoView) d2.findViewById(R.id.videoView)).getCurrentVideoState());
        // Playback starts from position 0.
        assertEquals(0, ((UniversalVideoView) d2.findViewById(R.id.videoView)).getCurrentPosition());
    }

    @Test
    public void fullscreenOnAndOffKeepsTheVideoArea() {
        onWifi();
        VideoDetailActivity d = openDetail("2");
        tap(d.findViewById(R.id.video_paly_buttonIv));
        View area = d.findViewById(R.id.video_layout);
        // The height is recorded before toggling so that the round trip can be compared.
        int height = area.getLayoutParams().height;
        // The TextView that find returns inside the media controller is used as the fullscreen
        // toggle.
        TextView scale = find(d.findViewById(R.id.media_controller), TextView.class);
        tap(scale); // fullscreen
        tap(scale); // and back
        assertEquals(height, area.getLayoutParams().height);
        assertEquals(View.VISIBLE, area.getVisibility());
    }

    @Test
    public void unknownVideoShowsServerMessageAndCannotPlay() {
        onWifi();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra(Constant.CONFIG_VIDEO_ID, "999");
        VideoDetailActivity d = start(VideoDetailActivity.class, i);
        // The toast text for an id the backend does not know is "视频不存在".
        waitToast("视频不存在");
        tap(d.findViewById(R.id.video_paly_buttonIv));
        // Only the prefix of the failure toast is fixed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("播放失败!"));
    }

    @Test
    public void collectToggles() {
        loggedInAs("1", "13800000001");
        VideoDetailActivity d = openDetail("3");
        // The starting state is read rather than assumed, so the test passes either way and
        // restores it at the end.
        boolean was = collectedIcon(d);
        tap(d.findViewById(R.id.top_attention_iv));
        waitToast(was ? "取消收藏成功!" : "添加收藏成功!");
        assertEquals(!was, collectedIcon(d));
        // A newly opened detail screen reads the collect state again, so this checks the saved
        // state and not just the icon.
        assertEquals(!was, collectedIcon(openDetail("3"))); // the server kept it
        tap(d.findViewById(R.id.top_attention_iv));
        waitToast(was ? "添加收藏成功!" : "取消收藏成功!");
        assertEquals(was, collectedIcon(d));
    }

    @Test
    public void commentOnVideo() {
        loggedInAs("1", "13800000001");
        VideoDetailActivity d = openDetail("1");
        waitFor("comments", () -> comments(d).contains("学会了。"));
        tap(d.findViewById(R.id.video_comments_submitBtn));
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the text unique across runs, so contains cannot match an older
        // comment.
        String text = "好看" + System.nanoTime();
        EditText et = (EditText) d.findViewById(R.id.video_comments_et);
        et.setText(text);
        tap(d.findViewById(R.id.video_comments_submitBtn));
        waitToast("评论成功!");
        // The input field is cleared after a successful comment.
        assertEquals("", et.getText().toString());
        waitFor("new comment", () -> comments(d).contains(text));
        List<String> all = comments(d);
        // A set as large as the list means no comment text appears twice, for example if the new
        // comment were both appended and reloaded.
        assertEquals("shown once each", all.size(), new HashSet<>(all).size());
    }
}
