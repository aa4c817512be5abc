/*
 * Tests for the two menu families, restaurant dishes and foods, through generic helpers that take
 * the activity classes, ids and expected texts, so each family's @Test is one call. The shared
 * flows cover browsing with a pull-to-refresh, browsing by category label, searching, collecting
 * and commenting. Helpers reach into the SuperRecyclerView's child views for the real
 * RecyclerView, force a measure and layout so rows exist, match rows by the exact text of a
 * TextView, and read comments by building ListView rows from the adapter. Collecting toggles twice
 * so the server ends as found, and comments carry a nanoTime suffix so each run's text is unique.
 */
package com.welmera.cookbook.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.menu_business.BusinessDetailActivity;
import com.welmera.cookbook.activity.menu_business.BusinessMenuActivity;
import com.welmera.cookbook.activity.menu_business.LableSearchListActivity;
import com.welmera.cookbook.activity.menu_food.FoodDetailActivity;
import com.welmera.cookbook.activity.menu_food.FoodLableSearchListActivity;
import com.welmera.cookbook.activity.menu_food.FoodMenuActivity;
import com.welmera.cookbook.adapter.BussinessRvAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Restaurant dishes (cycp) and foods (spcp): browse, by category, search, collect, comment. */
public class DishFoodJobsTest extends AppTestBase {

    /** The RecyclerView inside a SuperRecyclerView. */
    private static RecyclerView rows(View superRv) {
        // The SuperRecyclerView's first child is taken as the container holding the list, and its
        // first RecyclerView child is returned.
        ViewGroup swipe = (ViewGroup) ((ViewGroup) superRv).getChildAt(0);
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) swipe.getChildAt(i);
            }
        }
    }

    /** The list of tab i of a menu screen. */
    private static RecyclerView tab(Activity menu, int i) {
        ViewPager pager = (ViewPager) menu.findViewById(R.id.pager);
        // Tab i's fragment comes from the pager's adapter. Its view must already exist, so the
        // pager must have shown that tab.
        return rows(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.super_rv));
    }

    private static void waitRows(RecyclerView rv, int n) {
        // Waiting for at least n rows and then asserting exactly n makes a duplicated page fail:
        // for example, 8 rows where 4 are expected.
        waitFor(n + " rows", () -> rv.getAdapter().getItemCount() >= n);
        assertEquals(n, rv.getAdapter().getItemCount());
    }

    private static boolean has(View v, String text) {
        // Unlike a substring search, only a TextView whose whole text equals the argument counts.
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lays the list out and taps the row showing text. */
    private static void tapRow(RecyclerView rv, String text) {
        // A fixed 480×3000 px measure and layout makes the RecyclerView bind and attach rows, so
        // getChildAt finds them. Rows beyond 3000 px would not be attached.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static <T extends Activity> T detail(Class<T> cls, String id) {
        Intent i = new Intent().putExtra(Constant.CONFIG_BUSINESS_MENU_ID, id);
        // The explicit component built from the package and class name decides which detail
        // activity starts.
        T d = start(cls, i.setClassName("com.welmera.cookbook", cls.getName()));
        // A non-empty title marks the detail reply as shown.
        waitFor("detail", () -> !text(d, R.id.business_detail_titleTv).isEmpty());
        return d;
    }

    private static ListView comments(Activity d) {
        return (ListView) d.findViewById(R.id.business_detail_replyLv);
    }

    private static String comment(Activity d, int i) {
        // Building the row with getView(i, null, list) works without a layout pass, and only its
        // reply TextView is read.
        View row = comments(d).getAdapter().getView(i, null, comments(d));
        return ((TextView) row.findViewById(R.id.category_replyTv)).getText().toString();
    }

    /** Home tile → menu (tab 全部) → a row → its detail with author, date and comments; back; pull to refresh. */
    private <M extends Activity, D extends Activity> void browse(int tile, Class<M> menuCls, Class<D> detailCls,
                                                                 String header, int count, String title, String seedComment) {
        MainActivity main = start(MainActivity.class);
        tap(main, tile);
        M menu = next(main, menuCls);
        assertEquals(header, text(menu, R.id.my_title_tv));
        RecyclerView list = tab(menu, 0);
        // The first tab must hold exactly count rows, which is 4 dishes or 3 foods in the two
        // calls below.
        waitRows(list, count);
        tapRow(list, title);
        D d = next(menu, detailCls);
        waitFor("comments", () -> comments(d).getAdapter().getCount() > 0);
        assertEquals(header, text(d, R.id.top_title_tv));
        assertEquals(title, text(d, R.id.business_detail_titleTv));
        // The time line must be its prefix followed by a year that begins with 20.
        assertTrue(text(d, R.id.business_detail_timeTv).startsWith("发表于20"));
        assertFalse(text(d, R.id.business_author_nameTv).isEmpty());
        assertEquals("收藏", text(d, R.id.business_collect_tv).trim()); // nobody logged in
        // The seeded comment is the last row, so comments are ordered with newer first.
        assertEquals(seedComment, comment(d, comments(d).getAdapter().getCount() - 1));
        tap(d, R.id.top_back_iv);
        assertTrue(d.isFinishing());
        // a pull reloads page 0 in place of the rows: same count, the opened row read once more
        int read = readnum(list, title);
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentPagerAdapter) ((ViewPager) menu.findViewById(R.id.pager))
                .getAdapter()).getItem(0)).onRefresh();
        // For example, a read count of 7 before the pull must become 8, showing that page 0 was
        // fetched again.
        waitFor("reload", () -> readnum(list, title) == read + 1);
        // An unchanged row count shows the reload replaced the rows instead of adding to them.
        assertEquals(count, list.getAdapter().getItemCount());
        tap(menu, R.id.my_back_iv);
        assertTrue(menu.isFinishing());
    }

    private static int readnum(RecyclerView list, String title) {
        BussinessRvAdapter a = (BussinessRvAdapter) list.getAdapter();
        for (int i = 0; ; i++) {
            // The first adapter item whose title matches supplies the read number, which is stored
            // as a string and parsed.
            if (a.getItem(i).getTitle().equals(title)) return Integer.parseInt(a.getItem(i).getReadnum());
        }
    }

    @Test
    public void browseDishesAndOpenOne() {
        browse(R.id.rl_cate3, BusinessMenuActivity.class, BusinessDetailActivity.class, "餐饮菜谱", 4, "水煮鱼", "够味！");
    }

    @Test
    public void browseFoodsAndOpenOne() {
        browse(R.id.rl_cate4, FoodMenuActivity.class, FoodDetailActivity.class, "食品菜谱", 3, "绿豆糕", "入口即化");
    }

    /** Tab 分类 → label → the label's list → detail. */
    private <L extends Activity> void byCategory(Activity menu, int labels, String label, Class<L> listCls,
                                                 Class<? extends Activity> detailCls, String title) {
        ViewPager pager = (ViewPager) menu.findViewById(R.id.pager);
        // Tab 1 is the category grid, which changes the title and hides the search icon.
        pager.setCurrentItem(1);
        assertEquals("全部分类", text(menu, R.id.my_title_tv));
        assertEquals(View.GONE, menu.findViewById(R.id.my_right_iv).getVisibility());
        RecyclerView grid = tab(menu, 1);
        waitRows(grid, labels);
        tapRow(grid, label);
        L list = next(menu, listCls);
        // The label list's title is the fixed prefix plus the label, and it must hold exactly two
        // rows.
        assertEquals("关于" + label, text(list, R.id.top_title_tv));
        RecyclerView rv = rows(list.findViewById(R.id.super_rv));
        waitRows(rv, 2);
        tapRow(rv, title);
        // Tapping a row must start the matching detail class and pass the row's title as an extra.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(detailCls.getName(), open.getComponent().getClassName());
        assertEquals(title, open.getStringExtra(Constant.CONFIG_BUSINESS_MENU_TITLE));
    }

    @Test
    public void dishesByCategory() {
        byCategory(start(BusinessMenuActivity.class), 3, "热菜", LableSearchListActivity.class, BusinessDetailActivity.class, "酸菜鱼");
    }

    @Test
    public void foodsByCategory() {
        byCategory(start(FoodMenuActivity.class), 2, "糕点", FoodLableSearchListActivity.class, FoodDetailActivity.class, "红豆糕");
    }

    /** Search icon → search bar; empty text refused; a word lists its matches; changing tab restores the title bar. */
    private <L extends Activity> void search(Activity menu, String word, Class<L> listCls, String title) {
        // The search icon shows the second title bar, rl_title2.
        tap(menu, R.id.my_right_iv);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_title2).getVisibility());
        // An empty search is refused with a toast and starts nothing.
        tap(menu, R.id.top_right_tv);
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        ((EditText) menu.findViewById(R.id.search_middle_et)).setText(word);
        tap(menu, R.id.top_right_tv);
        L list = next(menu, listCls);
        assertEquals("关于" + word, text(list, R.id.top_title_tv));
        RecyclerView rv = rows(list.findViewById(R.id.super_rv));
        waitRows(rv, 2);
        tapRow(rv, title);
        assertEquals(title, shadowOf(list).getNextStartedActivity().getStringExtra(Constant.CONFIG_BUSINESS_MENU_TITLE));
        ((ViewPager) menu.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals(View.GONE, menu.findViewById(R.id.rl_title2).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_title1).getVisibility());
    }

    @Test
    public void searchDishes() {
        search(start(BusinessMenuActivity.class), "鱼", LableSearchListActivity.class, "水煮鱼");
    }

    @Test
    public void searchFoods() {
        search(start(FoodMenuActivity.class), "糕", FoodLableSearchListActivity.class, "绿豆糕");
    }

    /** Tap the label twice: add then cancel (or the reverse), the server's favorite follows on reopening. */
    private void collect(Class<? extends Activity> cls, String id) {
        loggedInAs("1", "13800000001");
        Activity d = detail(cls, id);
        // The starting label is recorded so the test passes whether or not the item begins as
        // collected.
        boolean wasCollected = text(d, R.id.business_collect_tv).equals("已收藏");
        for (int i = 0; i < 2; i++) {
            // The action is chosen from the label each pass: the first pass flips the state and
            // the second pass undoes it.
            boolean add = !text(d, R.id.business_collect_tv).equals("已收藏");
            tap(d, R.id.business_collect_tv);
            waitToast(add ? "添加收藏成功!" : "取消收藏成功!");
            // The uncollected label has a leading space that must match exactly.
            assertEquals(add ? "已收藏" : " 收藏", text(d, R.id.business_collect_tv));
            if (i == 0) {
                // On the first pass a freshly opened detail must show the same label, proving that
                // the server stored the change.
                assertEquals(add ? "已收藏" : " 收藏", text(detail(cls, id), R.id.business_collect_tv));
            }
            // Clearing the toasts keeps the next waitToast from matching a toast left by the
            // previous pass.
            ShadowToast.reset();
        }
        assertEquals(wasCollected, text(d, R.id.business_collect_tv).equals("已收藏"));
    }

    @Test
    public void collectDish() {
        collect(BusinessDetailActivity.class, "2");
    }

    @Test
    public void collectFood() {
        collect(FoodDetailActivity.class, "2");
    }

    /** Empty text refused; a comment is posted, the box cleared and the list reloaded with it first. */
    private void comment(Class<? extends Activity> cls, String id) {
        loggedInAs("1", "13800000001");
        Activity d = detail(cls, id);
        tap(d, R.id.comments_submitBtn);
        // The refusal toast can be read at once, with no waiting, because an empty box sends
        // nothing.
        assertEquals("回复内容不能为空!", ShadowToast.getTextOfLatestToast());
        String mine = "好吃" + System.nanoTime();
        ((EditText) d.findViewById(R.id.comments_et)).setText(mine);
        tap(d, R.id.comments_submitBtn);
        waitToast("评论成功!");
        // The new comment must become row 0, so a comment on a dish or food is listed first after
        // the reload.
        waitFor("my comment", () -> comments(d).getAdapter().getCount() > 0 && comment(d, 0).equals(mine));
        assertEquals("", text(d, R.id.comments_et));
    }

    @Test
    public void commentOnDish() {
        comment(BusinessDetailActivity.class, "3");
    }

    @Test
    public void commentOnFood() {
        comment(FoodDetailActivity.class, "2");
    }
}
