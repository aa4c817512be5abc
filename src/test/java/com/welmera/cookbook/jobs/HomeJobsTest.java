/*
 * Tests for the home tab and the screens it opens: the banner, notices and two ranking grids,
 * leaving with two back presses, full ranking lists with follow toggling, the classification
 * overview, and notice lists and details with collecting and commenting. home() waits until every
 * home data source has arrived, and frames() advances the main looper so lists attach their rows.
 * The rank rows show no user id, so rankRow clicks each row and reads the started intent to find
 * the row that opens a given user. Tests that change server state toggle twice, or back, so they
 * end as they began.
 */
package com.welmera.cookbook.jobs;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.activity.classification.ClassificationListActivity;
import com.welmera.cookbook.activity.index.IndexDoubleTestActivity;
import com.welmera.cookbook.activity.public_message.PublicMsgDetailActivity;
import com.welmera.cookbook.activity.public_message.PublicMsgListActivity;
import com.welmera.cookbook.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page, its rankings, the classification overview and the notices. */
public class HomeJobsTest extends AppTestBase {

    /** Lets the main looper run its frames, so lists lay out their rows. */
    private static void frames() {
        // Advancing the main looper by 100 ms runs the queued layout and frame work that lists
        // need before getChildAt returns rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** MainActivity on the home tab (logged in if loggedInAs came first), after all its data arrived. */
    private static MainActivity home() {
        MainActivity main = start(MainActivity.class);
        // Home is ready only when both grids hold three or more cells, the second notice title is
        // set and the banner detail has been saved in preferences.
        waitFor("home data", () -> ((GridView) main.findViewById(R.id.grid1)).getCount() >= 3
                && ((GridView) main.findViewById(R.id.grid2)).getCount() >= 3
                && text(main, R.id.news2_title).length() > 0
                && PreferenceUtil.getSharePreference(main, Constant.CONFIG_INDEX_BANNER_DEATIL).length() > 0);
        return main;
    }

    /** The row of a rank list for user uid: the one whose tap opens that user's page. */
    private static View rankRow(IndexDoubleTestActivity rank, String uid) {
        // Frames run first so that the list has attached children to click.
        frames();
        ViewGroup list = findRecycler(rank.findViewById(R.id.super_rv));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is clicked in turn and must open CheckOthersInfoActivity. Each intent is
            // consumed, and the first row whose intent carries uid is returned.
            row.performClick();
            Intent open = shadowOf(rank).getNextStartedActivity();
            assertEquals(CheckOthersInfoActivity.class.getName(), open.getComponent().getClassName());
            if (uid.equals(open.getStringExtra(Constant.CONFIG_CHECK_USER_ID))) {
                return row;
            }
        }
        throw new AssertionError("no row of user " + uid);
    }

    private static RecyclerView findRecycler(View v) {
        return find(v, RecyclerView.class);
    }

    @Test
    public void homePageShowsBannerNoticesAndRankings() {
        MainActivity main = home();
        assertEquals("烘焙教室：零失败戚风蛋糕", text(main, R.id.news_title));
        assertEquals("达人专访：老王的川菜人生", text(main, R.id.news2_title));
        // The content line must be two integers, each followed by its fixed text.
        assertTrue(text(main, R.id.content).matches("\\d+次浏览 \\d+次收藏"));
        // No login comes before home() here, and the integral section stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.rl_integral).getVisibility());
        ViewGroup banner = (ViewGroup) main.findViewById(R.id.convenientBanner);
        // The ViewPager is the first child of the banner's first child, and it must hold three
        // pages.
        ViewPager pages = (ViewPager) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void onlyBackPressedTwiceLeavesTheApp() {
        MainActivity main = start(MainActivity.class);
        for (int i = 0; i < 2; i++) {
            // Two presses of a volume key, down and up each, must cause neither the exit toast nor
            // finishing, so only the back key counts.
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        }
        assertFalse(ShadowToast.showedToast("再按一次退出！"));
        assertFalse(main.isFinishing());
        // The first back press only shows the toast and the second finishes the activity. Only
        // ACTION_DOWN events are sent.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void gridUsersOpenTheirPages() {
        MainActivity main = home();
        frames();
        for (int id : new int[]{R.id.grid1, R.id.grid2}) {
            // The second cell of each grid is used, and frames() must have run so that the cell
            // exists.
            View cell = ((GridView) main.findViewById(id)).getChildAt(1);
            String name = ((TextView) cell.findViewById(R.id.rank_nameTv)).getText().toString();
            cell.performClick();
            CheckOthersInfoActivity user = next(main, CheckOthersInfoActivity.class);
            // The profile counts as loaded once the name matches the tapped cell and the fans
            // count is non-empty.
            waitFor("profile of " + name, () -> name.equals(text(user, R.id.user_nameTv))
                    && text(user, R.id.fans_count).length() > 0);
        }
    }

    @Test
    public void fullRankingFollowsAndUnfollows() throws Exception {
        loggedInAs("1", "13800000001");
        MainActivity main = home();
        tap(main, R.id.linear_more3);
        IndexDoubleTestActivity fans = next(main, IndexDoubleTestActivity.class);
        assertEquals(main.getString(R.string.index_xrank), text(fans, R.id.top_title_tv));
        waitFor("fans rows", () -> findRecycler(fans.findViewById(R.id.super_rv)).getAdapter().getItemCount() >= 3);
        rankRow(fans, "2");   // the rows are drawn (avatars with a %20 in their address) and open their user
        tap(main, R.id.linear_more4);
        IndexDoubleTestActivity rank = next(main, IndexDoubleTestActivity.class);
        assertEquals("积分榜", text(rank, R.id.top_title_tv));
        assertTrue(findRecycler(rank.findViewById(R.id.super_rv)).getAdapter().getItemCount() >= 3);
        ImageView icon = (ImageView) rankRow(rank, "2").findViewById(R.id.rank_attentionIv);
        // getCreatedFromResId gives the drawable resource the icon was set from, which here tells
        // whether user 2 is followed.
        boolean wasFollowed = icon(icon) == R.drawable.icon_selected;
        icon.performClick();
        // The icon flips at once on click, before the server's toast confirms the change.
        assertEquals(wasFollowed ? R.drawable.icon_default : R.drawable.icon_selected, icon(icon));
        waitToast(wasFollowed ? " 取消关注成功! " : " 关注成功! ");
        int rows = findRecycler(rank.findViewById(R.id.super_rv)).getAdapter().getItemCount();
        rank.onRefresh(); // the pull: the rows come back from the server with the new state
        rank.onRefresh(); // pulled again before they are back: still one row per user
        // The row is looked up again, since after a reload user 2 may be bound to a different row
        // view.
        waitFor("reloaded row", () -> icon(icon(rank)) == (wasFollowed ? R.drawable.icon_default : R.drawable.icon_selected));
        waitForRequests();
        idle();
        // The row count after both pulls must equal the count before them, so the reload replaced
        // the rows.
        assertEquals(rows, findRecycler(rank.findViewById(R.id.super_rv)).getAdapter().getItemCount());
        icon(rank).performClick();
        // Clicking the reloaded icon reverses the first change, leaving the follow state as it
        // began.
        waitToast(wasFollowed ? " 关注成功! " : " 取消关注成功! ");
    }

    private static ImageView icon(IndexDoubleTestActivity rank) {
        // Clicks through the rows until one opens user 2, then returns that row's follow icon.
        return (ImageView) rankRow(rank, "2").findViewById(R.id.rank_attentionIv);
    }

    private static int icon(ImageView v) {
        // Returns the drawable resource id the view's image came from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void classificationOverviewToastsTheTappedChild() {
        MainActivity main = home();
        tap(main, R.id.linear_more1);
        ClassificationListActivity cls = next(main, ClassificationListActivity.class);
        assertEquals("全部分类", text(cls, R.id.top_title_tv));
        ExpandableListView elv = (ExpandableListView) cls.findViewById(R.id.base_elv);
        // The overview has three groups, and the third one's name is checked.
        assertEquals(3, elv.getExpandableListAdapter().getGroupCount());
        assertEquals("豆/蛋/奶类", elv.getExpandableListAdapter().getGroup(2).toString());
        frames();
        // Clicking position 0 expands the first group, so the rows after it become its children.
        elv.performItemClick(elv.getChildAt(0), 0, elv.getItemIdAtPosition(0)); // tap 肉类
        frames();
        // After expanding, row 0 is the group header and row 1 its first child, so row 2 is the
        // second child.
        View child = elv.getChildAt(2); // 肉类2
        assertEquals("肉类21", ((TextView) child.findViewById(R.id.item_left_btn)).getText().toString());
        child.findViewById(R.id.item_right_btn).performClick();
        // The right button toasts its own text, which differs from the left button's text on the
        // same row.
        assertEquals("点击了：肉类23", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticesListAndDetailAreShown() throws Exception {
        MainActivity main = home();
        tap(main, R.id.linear_more2);
        PublicMsgListActivity list = next(main, PublicMsgListActivity.class);
        list.onRefresh(); // pulled twice before the list is back: each notice is still listed once
        list.onRefresh();
        assertEquals("公告", text(list, R.id.top_title_tv));
        RecyclerView rv = findRecycler(list.findViewById(R.id.super_rv));
        waitFor("notices", () -> rv.getAdapter().getItemCount() >= 3);
        waitForRequests();
        idle();
        // Exactly three notices after the two pulls means no duplicates were appended.
        assertEquals(3, rv.getAdapter().getItemCount());
        frames();
        // The second notice opens a detail with a fixed title, a visible collect label and at
        // least one comment.
        rv.getChildAt(1).performClick();
        PublicMsgDetailActivity detail = next(list, PublicMsgDetailActivity.class);
        assertEquals("童童家园", text(detail, R.id.top_title_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.business_collect_tv).getVisibility());
        ListView replies = (ListView) detail.findViewById(R.id.business_detail_replyLv);
        waitFor("notice detail and comments", () -> replies.getCount() >= 1);
        assertEquals("达人专访：老王的川菜人生", text(detail, R.id.business_detail_titleTv));
        assertTrue(text(detail, R.id.business_detail_timeTv).length() > 0);
        assertTrue(text(detail, R.id.business_collect_tv).trim().endsWith("收藏"));
        // the home page's two notice slots open the first and second notice
        tap(main, R.id.main_fragment_public2);
        // The second slot opens notice "1" and the first slot opens notice "2".
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
        tap(main, R.id.main_fragment_public1);
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
    }

    /** The notice detail as the notices list opens it (id only). */
    private static PublicMsgDetailActivity notice(String id) {
        // Only the id is passed, as the notices list does, so the title must come from the server.
        Intent intent = new Intent().putExtra(Constant.CONFIG_BUSINESS_MENU_ID, id);
        PublicMsgDetailActivity detail = start(PublicMsgDetailActivity.class, intent);
        waitFor("notice " + id, () -> text(detail, R.id.business_detail_titleTv).length() > 0);
        return detail;
    }

    @Test
    public void collectAndUncollectANotice() {
        loggedInAs("1", "13800000001");
        PublicMsgDetailActivity detail = notice("3");
        // The starting state is recorded, and each of the two taps flips it, so the notice ends as
        // it began.
        boolean collected = text(detail, R.id.business_collect_tv).equals("已收藏");
        for (int i = 0; i < 2; i++) {
            tap(detail, R.id.business_collect_tv);
            waitToast(collected ? "取消收藏成功!" : "添加收藏成功!");
            // The uncollected label has a leading space.
            assertEquals(collected ? " 收藏" : "已收藏", text(detail, R.id.business_collect_tv));
            collected = !collected;
            // Idling between taps lets the first reply settle before the second tap.
            idle();
        }
    }

    @Test
    public void commentOnANotice() {
        loggedInAs("1", "13800000001");
        PublicMsgDetailActivity detail = notice("2");
        tap(detail, R.id.comments_submitBtn);
        // An empty box is refused at once with a toast.
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        String said = "试做成功 " + System.nanoTime();
        EditText et = (EditText) detail.findViewById(R.id.comments_et);
        et.setText(said);
        tap(detail, R.id.comments_submitBtn);
        waitToast("评论成功!");
        assertEquals("", et.getText().toString());
        ListView replies = (ListView) detail.findViewById(R.id.business_detail_replyLv);
        // A new comment on a notice becomes row 0 of the replies.
        waitFor("new comment listed", () -> replies.getCount() > 0
                && said.equals(((TextView) replies.getAdapter().getView(0, null, replies)
                .findViewById(R.id.category_replyTv)).getText().toString()));
    }

    @Test
    public void reloadsReplaceRowsInsteadOfAddingThem() {
        MainActivity main = home();
        GridView fans = (GridView) main.findViewById(R.id.grid1), score = (GridView) main.findViewById(R.id.grid2);
        int users = fans.getCount();
        int[] changes = {0};
        // One observer counts onChanged calls from both grid adapters together. The one-element
        // array lets the anonymous class change the count.
        DataSetObserver seen = new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        fans.getAdapter().registerDataSetObserver(seen);
        score.getAdapter().registerDataSetObserver(seen);
        tap(main, R.id.rl_category);
        // Leaving the home tab and coming back loads the home data again.
        tap(main, R.id.rl_main); // back on the home tab: everything is loaded again
        // Two changes in all are expected, one for each grid.
        waitFor("both grids reloaded", () -> changes[0] >= 2);
        // Both grids must keep the first grid's count, so the reload replaced the cells instead of
        // adding to them.
        assertEquals(users, fans.getCount());
        assertEquals(users, score.getCount());
        frames();
        // The last cell must still open a user page with an id, which shows its data was bound
        // after the reload.
        fans.getChildAt(users - 1).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity().getStringExtra(Constant.CONFIG_CHECK_USER_ID));
    }
}
