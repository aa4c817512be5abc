/*
 * Drives the recipe screens end to end under Robolectric: the general menu reached from
 * MainActivity with its three pager tabs (recipes, ingredients, classifications), search, and the
 * detail screens with collecting, commenting, the author profile and sharing. Private helpers lay
 * the window out at a fixed 1080x1920 so RecyclerView rows get view holders. They wait until an
 * adapter holds enough rows, then tap a row by adapter position after scrolling it into view.
 * Detail screens are often started directly with the id and title extras a list row sends, and the
 * collect and comment tests log in first with loggedInAs. Assertions read toasts, adapter counts,
 * drawable resource ids and the intents each screen starts.
 */
package com.welmera.cookbook.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.activity.menu_general.GAFrag;
import com.welmera.cookbook.activity.menu_general.GBFrag;
import com.welmera.cookbook.activity.menu_general.GCFrag;
import com.welmera.cookbook.activity.menu_general.GeneralDetailActivity;
import com.welmera.cookbook.activity.menu_general.GeneralMenuActivity;
import com.welmera.cookbook.activity.menu_general.GeneralSearchReasultActivity;
import com.welmera.cookbook.activity.menu_general.IngredientDetailActivity;
import com.welmera.cookbook.activity.menu_general.IngredientSearchReasultActivity;
import com.welmera.cookbook.adapter.GeneralMenuAdapterTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** General recipes, classifications, ingredients, search, collect, comment, author, share. */
public class RecipeJobsTest extends AppTestBase {

    /** Lays the activity out so list rows exist as views. */
    private static void layout(Activity a) {
        // Without a measure and layout pass the RecyclerView has no size, lays out no children,
        // and findViewHolderForAdapterPosition returns null for every position.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The list inside a SuperRecyclerView (a fragment's view or an activity's content). */
    private static RecyclerView list(View root) {
        return find(root, RecyclerView.class);
    }

    /**
     * Returns the list once an adapter is set and holds at least n items. The null check covers
     * the time before the screen has attached its adapter.
     */
    private static RecyclerView waitRows(String what, View root, int n) {
        RecyclerView rv = list(root);
        waitFor(what, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n);
        return rv;
    }

    /**
     * scrollToPosition only requests the scroll, and the following layout applies it so a holder
     * for pos exists. A position not laid out would give a null holder here.
     */
    private static void tapRow(Activity a, RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        layout(a);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /**
     * Returns the first attached fragment that is an instance of cls. It fails the test with an
     * AssertionError if the pager has not created that fragment yet.
     */
    private static <T extends Fragment> T frag(GeneralMenuActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Tapping rl_cate2 on the home screen must start GeneralMenuActivity; next checks that and
     * returns the built activity.
     */
    private static GeneralMenuActivity openMenu() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rl_cate2));
        return next(main, GeneralMenuActivity.class);
    }

    /** Opens a recipe as its list rows do (id and title). */
    private static GeneralDetailActivity openDetail(String id, String title) {
        Intent i = new Intent().putExtra(Constant.CONFIG_MENU_ID, id).putExtra(Constant.CONFIG_MENU_NAME, title);
        GeneralDetailActivity d = start(GeneralDetailActivity.class, i);
        TextView msg = (TextView) d.findViewById(R.id.general_detail_msgTv);
        // The message line holds views and collects only after the detail reply is shown, so text
        // containing "浏览/" marks the screen as loaded.
        waitFor("detail", () -> msg.getText().toString().contains("浏览/"));
        return d;
    }

    /** Taps tab i of the strip over the pager (0 菜谱, 1 食材, 2 分类). */
    private static void tab(GeneralMenuActivity menu, int i) {
        // The strip's first child is the row of tab views, so its i-th child is tab i.
        tap(((ViewGroup) ((ViewGroup) menu.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(i));
    }

    @Test
    public void recipeListOpensDetailWithStepsAndComments() {
        GeneralMenuActivity menu = openMenu();
        GBFrag list = frag(menu, GBFrag.class);
        // Waits for at least three recipe rows in GBFrag's list before counting them.
        RecyclerView rv = waitRows("recipes", list.getView(), 3);
        int n = rv.getAdapter().getItemCount();
        // A one-element array lets the anonymous observer increment a counter that the lambda
        // below reads.
        int[] changes = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        list.onRefresh(); // pull: page 0 again, replacing the rows (cleared, then added)
        // Waiting for two onChanged calls covers both the clear and the re-add. Stopping at the
        // first would read the count while the list is still empty.
        waitFor("refresh", () -> changes[0] >= 2);
        // A refresh reloads page 0, so the count must equal the first load's count.
        assertEquals(n, rv.getAdapter().getItemCount());
        GeneralMenuAdapterTest a = (GeneralMenuAdapterTest) rv.getAdapter();
        int i = 0;
        while (!a.getItem(i).getTitle().equals("麻婆豆腐")) i++;
        tapRow(menu, rv, i);
        GeneralDetailActivity d = next(menu, GeneralDetailActivity.class);
        ListView replies = (ListView) d.findViewById(R.id.general_detail_replyLv);
        // The comments list fills after the detail, so the test waits for at least two replies
        // before reading the other fields.
        waitFor("comments", () -> replies.getAdapter().getCount() >= 2);
        assertEquals("麻婆豆腐", text(d, R.id.general_detail_nameTv));
        assertEquals("下饭神器，麻辣鲜香。", text(d, R.id.general_menu_feelTv));
        // The message line must look like "12浏览/3收藏": digits, the views label, digits, the
        // collects label.
        assertTrue(text(d, R.id.general_detail_msgTv).matches("\\d+浏览/\\d+收藏"));
        assertEquals(3, ((GridView) d.findViewById(R.id.general_detail_materialGv)).getAdapter().getCount());
        // The steps are rendered into a WebView with loadDataWithBaseURL, and the shadow keeps the
        // last data passed.
        String steps = shadowOf((WebView) d.findViewById(R.id.general_detail_stepTv)).getLastLoadDataWithBaseURL().data;
        assertTrue(steps, steps.contains("1. 豆腐切块焯水。") && steps.contains("3. 下豆腐烧三分钟"));
    }

    @Test
    public void classificationGridOpensLabelList() {
        GeneralMenuActivity menu = openMenu();
        // Tab 2 is the classification page.
        tab(menu, 2);
        RecyclerView rv = waitRows("classes", frag(menu, GAFrag.class).getView(), 2);
        // Lays the window out so rows 0 and 1 have holders to tap.
        layout(menu);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        tap(row.findViewById(R.id.classification_rl));
        // a second row opened too: the first grid still opens its own labels
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.classification_rl));
        GridView grid = (GridView) row.findViewById(R.id.classification_gv);
        // Row 0's label grid must stay visible after row 1 was opened as well.
        assertEquals(View.VISIBLE, grid.getVisibility());
        // A null view with position 0 and id 0 stands for tapping the first label in the grid.
        grid.performItemClick(null, 0, 0);
        GeneralSearchReasultActivity res = next(menu, GeneralSearchReasultActivity.class);
        // The result screen's title is "关于" followed by the chosen label.
        assertEquals("关于川菜", text(res, R.id.top_title_tv));
        RecyclerView list = waitRows("label recipes", res.getWindow().getDecorView(), 2);
        tapRow(res, list, 1);
        next(res, GeneralDetailActivity.class);
    }

    @Test
    public void classificationRowOpensOnlyItself() {
        GeneralMenuActivity menu = openMenu();
        tab(menu, 2);
        // Eight rows are enough that scrolling a short list recycles the first row's view for a
        // later row.
        RecyclerView rv = waitRows("classes", frag(menu, GAFrag.class).getView(), 8);
        layout(menu);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.classification_rl));
        // a short screen scrolled to the end: the open row's view is reused for a later row
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 150);
        // Twenty steps of 40 px move 800 px down a list only 150 px tall, so row 0 scrolls off and
        // its view is rebound.
        for (int i = 0; i < 20; i++) rv.scrollBy(0, 40);
        // Every child now on screen, including the reused one, must show its label grid as GONE.
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals(View.GONE, rv.getChildAt(i).findViewById(R.id.classification_gv).getVisibility());
        }
    }

    @Test
    public void ingredientListOpensRichText() {
        GeneralMenuActivity menu = openMenu();
        // Tab 1 is the ingredient page, and row 3 is tapped.
        tab(menu, 1);
        RecyclerView rv = waitRows("ingredients", frag(menu, GCFrag.class).getView(), 4);
        tapRow(menu, rv, 3);
        IngredientDetailActivity d = next(menu, IngredientDetailActivity.class);
        // The rich-text content arrives after the screen opens, so the test waits for non-empty
        // text.
        waitFor("content", () -> text(d, R.id.detail_contentRtv).length() > 0);
        assertEquals("鸭蛋", text(d, R.id.top_title_tv));
        CharSequence t = ((TextView) d.findViewById(R.id.detail_contentRtv)).getText();
        assertTrue(t.toString().contains("鸭蛋常做成咸蛋"));
        assertEquals(0, ((Spanned) t).getSpans(0, t.length(), ImageSpan.class).length); // empty <img> dropped
    }

    @Test
    public void searchOpensResultsOfTheCurrentTab() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.toserch));
        GeneralMenuActivity menu = next(main, GeneralMenuActivity.class);
        EditText et = (EditText) menu.findViewById(R.id.search_middle_et);
        // With the field empty, submitting must only toast and start nothing.
        tap(menu.findViewById(R.id.top_right_tv));
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        et.setText("蛋");
        tap(menu.findViewById(R.id.top_right_tv));
        // On tab 0 the same button starts the recipe search.
        GeneralSearchReasultActivity r1 = next(menu, GeneralSearchReasultActivity.class);
        RecyclerView l1 = waitRows("recipe hits", r1.getWindow().getDecorView(), 2);
        tapRow(r1, l1, 0);
        next(r1, GeneralDetailActivity.class);
        // Switching to tab 1 with the same text must start the ingredient search instead.
        tab(menu, 1);
        tap(menu.findViewById(R.id.top_right_tv));
        IngredientSearchReasultActivity r2 = next(menu, IngredientSearchReasultActivity.class);
        assertEquals("关于蛋", text(r2, R.id.top_title_tv));
        RecyclerView l2 = waitRows("ingredient hits", r2.getWindow().getDecorView(), 2);
        tapRow(r2, l2, 0);
        next(r2, IngredientDetailActivity.class);
        // The clear icon must empty the search field.
        tap(menu.findViewById(R.id.search_clear_iv));
        assertEquals("", et.getText().toString());
    }

    @Test
    public void collectToggles() {
        loggedInAs("1", "13800000001");
        ImageView star = (ImageView) openDetail("2", "番茄炒蛋").findViewById(R.id.top_attention_iv);
        // The star's drawable resource id tells whether recipe 2 is already collected. The
        // expected toasts follow from that starting state, since it depends on earlier taps.
        int before = shadowOf(star.getDrawable()).getCreatedFromResId();
        boolean was = before == R.drawable.icon_already_collect;
        // Two taps flip the state and flip it back, so the recipe ends as it was found.
        tap(star);
        waitToast(was ? "取消收藏成功!" : "添加收藏成功!");
        tap(star);
        waitToast(was ? "添加收藏成功!" : "取消收藏成功!");
        assertEquals(before, shadowOf(star.getDrawable()).getCreatedFromResId());
        // the state is kept: a new visit shows what the last tap left
        star = (ImageView) openDetail("2", "番茄炒蛋").findViewById(R.id.top_attention_iv);
        assertEquals(before, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commentIsPostedAndListed() {
        loggedInAs("1", "13800000001");
        GeneralDetailActivity d = openDetail("3", "戚风蛋糕");
        tap(d.findViewById(R.id.general_comments_submitBtn));
        // An empty comment is refused with a toast before any request is sent.
        assertEquals("回复内容不能为空!", ShadowToast.getTextOfLatestToast());
        // The nanoTime suffix makes the text unique, so the match below cannot hit an older
        // comment.
        String c = "好吃" + System.nanoTime();
        EditText et = (EditText) d.findViewById(R.id.general_comments_et);
        et.setText(c);
        tap(d.findViewById(R.id.general_comments_submitBtn));
        waitToast("评论成功!");
        ListView replies = (ListView) d.findViewById(R.id.general_detail_replyLv);
        // The new comment must be first in the list. getView builds row 0 so its text can be read.
        waitFor("new comment", () -> replies.getAdapter().getCount() > 0 && c.equals(((TextView) replies.getAdapter()
                .getView(0, null, replies).findViewById(R.id.category_replyTv)).getText().toString()));
        assertEquals("", et.getText().toString());
    }

    @Test
    public void missingRecipeIsRefusedAndCollectLeftAsItWas() {
        loggedInAs("1", "13800000001");
        // Id "999" is started with no title extra.
        GeneralDetailActivity d = start(GeneralDetailActivity.class, new Intent().putExtra(Constant.CONFIG_MENU_ID, "999"));
        waitToast("菜谱不存在");
        // The loading dialog must be closed after the refusal.
        assertTrue(!d.loadDialog.isShowing());
        ImageView star = (ImageView) d.findViewById(R.id.top_attention_iv);
        tap(star);
        // Exactly two toasts mean the refusal plus one reply to the collect tap.
        waitFor("collect refused", () -> ShadowToast.shownToastCount() == 2);
        // The star keeps the not-collected icon.
        assertEquals(R.drawable.icon_attention_circle, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void authorProfileOpens() {
        GeneralDetailActivity d = openDetail("1", "麻婆豆腐");
        tap(d.findViewById(R.id.linear2));
        CheckOthersInfoActivity p = next(d, CheckOthersInfoActivity.class);
        // Opening the author of recipe 1 sets Constant.CURRENT_OID to "2", the id the profile
        // screen reads.
        assertEquals("2", Constant.CURRENT_OID);
        assertTrue(text(p, R.id.user_nameTv).length() > 0);
    }

    /** Taps the share button, then the panel's first target; answers the text handed to the system. */
    private static String share(Activity a, int button) {
        // The share popup is shown through the application, so its shadow supplies the latest
        // PopupWindow.
        tap(a.findViewById(button));
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pw.isShowing());
        // Child 1 of the popup's content holds the targets, and child 0 of that is the first
        // target.
        tap(((ViewGroup) ((ViewGroup) pw.getContentView()).getChildAt(1)).getChildAt(0));
        // The first target starts a chooser that wraps an ACTION_SEND intent, and the shared text
        // sits in EXTRA_TEXT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareHandsTitleAndLinkToTheSystem() {
        String t = share(openDetail("1", "麻婆豆腐"), R.id.top_share_iv);
        assertTrue(t, t.contains("麻婆豆腐") && t.contains("/share/caipu/1"));
        // An ingredient detail is started with its id and title extras, then the test waits for
        // its content before sharing.
        IngredientDetailActivity ing = start(IngredientDetailActivity.class, new Intent()
                .putExtra(Constant.CONFIG_INGREDIENT_ID, "1").putExtra(Constant.CONFIG_INGREDIENT_TITLE, "西红柿"));
        waitFor("ingredient", () -> text(ing, R.id.detail_contentRtv).length() > 0);
        t = share(ing, R.id.top_right_iv);
        assertTrue(t, t.contains("西红柿") && t.contains("/share/material/1"));
        // A video detail from VideoJobsTest's helper shares text where the title follows a closing
        // bracket and ends the line.
        t = share(VideoJobsTest.openDetail("2"), R.id.top_share_iv);
        assertTrue(t, t.contains("】芒果布丁\n"));
    }
}
