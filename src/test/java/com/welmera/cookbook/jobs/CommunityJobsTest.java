/*
 * Robolectric tests that drive the community screens from the UI down to a running server: the
 * post lists in the category tab's pager, post details with replies, other users' profiles, follow
 * toggling, private letters and follow/fan lists. Each test starts or reaches an activity, taps
 * views, waits until asynchronous replies have changed what is shown, and then asserts on
 * displayed text, colours or the intent of the next activity. Rows are found by flattening a view
 * tree into one "|"-joined string of its texts. One helper posts straight to the server over HTTP
 * to confirm what it stored. Tests that follow someone toggle twice, or toggle back on a second
 * visit, so the follow state ends as it began, and posted texts carry System.nanoTime() so each
 * run's text is unique.
 */
package com.welmera.cookbook.jobs;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.welmera.cookbook.activity.category.CategoryDetailActivity;
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.activity.check_info.OthersFocusActivity;
import com.welmera.cookbook.activity.menu_business.BusinessDetailActivity;
import com.welmera.cookbook.activity.menu_food.FoodDetailActivity;
import com.welmera.cookbook.activity.myself.UserFocusFansActivity;
import com.welmera.cookbook.activity.upload.AddContentActivity;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community posts, replies, other users' profiles, follows, letters, follow/fan lists. */
public class CommunityJobsTest extends AppTestBase {

    @Test
    public void browseChatAndAskPostsAndOpenOne() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rl_mine));   // the community tab's view is then made again when shown
        tap(main.findViewById(R.id.rl_category));
        ViewPager tabs = (ViewPager) main.findViewById(R.id.pager);
        // tab() yields the fragment the pager shows, and list() takes the first RecyclerView under
        // that fragment's root view.
        RecyclerView chat = list(tab(tabs, 0).getView());
        // Two or more rows mean the first page has arrived; the next check then shows that the
        // chat tab leaves out a post that belongs to the ask tab.
        waitFor("chat posts", () -> chat.getChildCount() >= 2);
        assertFalse(texts(chat).contains("戚风为什么会回缩？"));
        tap(row(chat, "周末的家宴"));
        // The row tap must have started a CategoryDetailActivity, which is taken from main here.
        CategoryDetailActivity post = next(main, CategoryDetailActivity.class);
        // The comment-count label gets its prefix only when the detail reply is shown, so every
        // assertion below reads loaded fields.
        waitFor("post detail", () -> text(post, R.id.category_comments_tv).startsWith("评论:"));
        assertEquals("闲聊", text(post, R.id.top_title_tv));
        assertEquals("来自:闲聊", text(post, R.id.category_comefrom_tv));
        assertEquals("一桌川菜招待朋友。", text(post, R.id.category_titleTv));
        assertEquals("大厨老王", text(post, R.id.category_nameTv));
        tap(post.findViewById(R.id.top_attention_iv));
        waitToast("收藏帖子");

        // The pager is moved first so the second tab's fragment has a view before getView() is
        // called on it.
        tabs.setCurrentItem(1);
        RecyclerView ask = list(tab(tabs, 1).getView());
        waitFor("ask posts", () -> ask.getChildCount() >= 2);
        assertFalse(texts(ask).contains("周末的家宴"));
        tap(row(ask, "戚风为什么会回缩？"));
        CategoryDetailActivity q = next(main, CategoryDetailActivity.class);
        ListView replies = (ListView) q.findViewById(R.id.category_lv);
        // Rows are built through adapter.getView(0, null, replies), which needs no layout pass, so
        // the ListView does not have to be measured.
        waitFor("replies", () -> replies.getAdapter().getCount() >= 1);
        assertEquals("求解答", text(q, R.id.top_title_tv));
        assertEquals("来自:求解答", text(q, R.id.category_comefrom_tv));
        assertTrue(texts(replies.getAdapter().getView(0, null, replies)).contains("出炉后要倒扣晾凉。"));
    }

    @Test
    public void replyToPostAndFollowItsAuthor() {
        loggedInAs("1", "13800000001");
        // Opens post "3" with the come-from value "2" through an intent, without going through any
        // list.
        CategoryDetailActivity post = openPost("3", "2");
        ListView replies = (ListView) post.findViewById(R.id.category_lv);
        waitFor("replies", () -> replies.getAdapter().getCount() >= 1);
        EditText et = (EditText) post.findViewById(R.id.category_comments_et);
        // Submitting with an empty box comes first, so the refusal toast is checked before any
        // text exists.
        tap(post.findViewById(R.id.category_comments_submitBtn));
        waitToast("填写信息不能为空!");
        // The nanoTime suffix makes the reply unique, so the check below cannot match a reply left
        // by an earlier run.
        String reply = "倒扣试试" + System.nanoTime();
        et.setText(reply);
        tap(post.findViewById(R.id.category_comments_submitBtn));
        waitToast("回复成功!");
        assertEquals("", et.getText().toString());
        // The new reply is looked for at the last adapter position, so replies on a post are
        // appended at the end.
        waitFor("new reply listed", () -> texts(replies.getAdapter().getView(replies.getAdapter().getCount() - 1,
                null, replies)).contains(reply));

        TextView follow = (TextView) post.findViewById(R.id.category_attentionTv);
        // Two toggles leave the author's follow state as the test found it, whichever state that
        // was.
        toggleFollow(follow);
        toggleFollow(follow);
    }

    @Test
    public void viewAnotherUsersProfileWithRecipesAndPosts() {
        Intent i = new Intent().putExtra(Constant.CONFIG_BUSINESS_MENU_ID, "5");
        // Dish "5" is opened first, because its author block is the route this test uses into a
        // profile.
        BusinessDetailActivity dish = start(BusinessDetailActivity.class, i);
        waitFor("dish author", () -> text(dish, R.id.business_author_nameTv).equals("烘焙达人"));
        tap(dish.findViewById(R.id.business_linear));
        CheckOthersInfoActivity p = next(dish, CheckOthersInfoActivity.class);
        assertEquals("烘焙达人", text(p, R.id.user_nameTv));
        waitFor("profile", () -> text(p, R.id.user_addressTv).equals("上海"));
        // Loading the profile leaves the viewed user's id in the static Constant.CURRENT_OID.
        assertEquals("3", Constant.CURRENT_OID);
        assertEquals("面粉和黄油的魔法", text(p, R.id.user_homepageTv));
        assertEquals("2", text(p, R.id.attention_count));   // follows 1 and 2 (seed)
        assertEquals("1", text(p, R.id.fans_count));
        assertEquals("80", text(p, R.id.integral_count));
        ViewPager tabs = (ViewPager) p.findViewById(R.id.pager);
        RecyclerView recipes = list(tab(tabs, 0).getView());
        waitFor("recipes", () -> recipes.getChildCount() >= 1);
        tap(row(recipes, "戚风蛋糕"));
        // The recipes tab opens GeneralDetailActivity, checked by its class name as a string.
        assertEquals("com.welmera.cookbook.activity.menu_general.GeneralDetailActivity",
                shadowOf(p).getNextStartedActivity().getComponent().getClassName());

        // The posts tab mixes kinds, and the activity each row opens depends on the row's kind.
        tabs.setCurrentItem(1);
        RecyclerView posts = list(tab(tabs, 1).getView());
        waitFor("posts", () -> posts.getChildCount() >= 2);
        tap(row(posts, "酸菜鱼"));   // a restaurant dish
        // getNextStartedActivity removes the intent it returns, so the next read after the second
        // tap gets that tap's intent.
        Intent open = shadowOf(p).getNextStartedActivity();
        assertEquals(BusinessDetailActivity.class.getName(), open.getComponent().getClassName());
        // A restaurant dish opens BusinessDetailActivity with a fixed top title and the dish id. A
        // food opens FoodDetailActivity with its own id.
        assertEquals("帖子详情", open.getStringExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE));
        assertEquals("5", open.getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
        tap(row(posts, "红豆糕"));   // a food
        open = shadowOf(p).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("4", open.getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
    }

    @Test
    public void followAndUnfollowFromProfileIsRemembered() {
        loggedInAs("1", "13800000001");
        CheckOthersInfoActivity p = openProfile("3");
        waitFor("profile", () -> text(p, R.id.user_addressTv).equals("上海"));
        TextView follow = (TextView) p.findViewById(R.id.user_is_attentionTv);
        // The starting colour is recorded so the test passes whether or not user 1 already follows
        // user 3.
        boolean wasRed = isRed(follow);
        toggleFollow(follow);
        // a new visit shows the state the server recorded; then it is set back
        CheckOthersInfoActivity again = openProfile("3");
        waitFor("profile again", () -> text(again, R.id.user_addressTv).equals("上海"));
        TextView follow2 = (TextView) again.findViewById(R.id.user_is_attentionTv);
        // The fresh screen must show the opposite colour, which proves the server stored the
        // change rather than only the button.
        assertEquals(!wasRed, isRed(follow2));
        // Toggling on the second screen restores the state the test began with.
        toggleFollow(follow2);
    }

    @Test
    public void sendPrivateLetterFromProfile() {
        loggedInAs("1", "13800000001");
        CheckOthersInfoActivity p = openProfile("3");
        // The message button opens the writing screen, with its title, send label and empty box
        // checked below.
        tap(p.findViewById(R.id.user_isleave_msgTv));
        AddContentActivity write = next(p, AddContentActivity.class);
        assertEquals("留言", text(write, R.id.top_title_tv));
        assertEquals("发送", text(write, R.id.top_right_tv));
        assertEquals("", text(write, R.id.content_et));
        String letter = "你好烘焙达人" + System.nanoTime();
        ((EditText) write.findViewById(R.id.content_et)).setText(letter);
        tap(write.findViewById(R.id.top_right_tv));
        waitToast("留言发送成功!");
        // A successful send finishes the writing screen.
        assertTrue(write.isFinishing());
        // The letter thread between uid 1 and tid 3, asked with an empty plid, is polled until the
        // unique text appears.
        waitFor("letter stored", () -> api("letter/getPrivateDetail", "uid=1&tid=3&plid=").contains(letter));
    }

    @Test
    public void seeAnotherUsersFollowsAndFans() throws Exception {
        CheckOthersInfoActivity p = openProfile("3");
        tap(p.findViewById(R.id.linear_focus));
        OthersFocusActivity focus = next(p, OthersFocusActivity.class);
        focus.onRefresh(); // pulled twice before the list is back: each user is still listed once
        focus.onRefresh();
        assertEquals("关注", text(focus, R.id.top_title_tv));
        RecyclerView f = list(focus.findViewById(R.id.super_rv));
        waitFor("follows of 3", () -> texts(f).contains("大厨老王") && texts(f).contains("小厨娘"));
        // Waiting for pending requests and idling lets a late second response land, so a duplicate
        // append would show in the exact count below.
        waitForRequests();
        idle();
        assertEquals(2, f.getAdapter().getItemCount());
        // On another user's follow list the row's follow icon is INVISIBLE.
        assertEquals(View.INVISIBLE, f.getChildAt(0).findViewById(R.id.rank_attentionIv).getVisibility());
        tap(f.getChildAt(0));
        // A row tap here starts no activity.
        assertNull(shadowOf(focus).getNextStartedActivity());

        tap(p.findViewById(R.id.linear_fans));
        UserFocusFansActivity fans = next(p, UserFocusFansActivity.class);
        fans.onRefresh();
        fans.onRefresh();
        assertEquals("粉丝", text(fans, R.id.top_title_tv));
        RecyclerView l = list(fans.findViewById(R.id.super_rv));
        waitFor("fans of 3", () -> texts(l).contains("小厨娘"));
        waitForRequests();
        idle();
        assertEquals(1, l.getAdapter().getItemCount());
        // The fans of user 3 are only the one user; the other name belongs to the follows list
        // alone.
        assertFalse(texts(l).contains("大厨老王"));
        assertEquals(View.INVISIBLE, l.getChildAt(0).findViewById(R.id.rank_attentionIv).getVisibility());
        tap(l.getChildAt(0));
        assertNull(shadowOf(fans).getNextStartedActivity());
    }

    @Test
    public void refusedFollowLeavesTheButton() {
        loggedInAs("1", "13800000001");
        // User 1 opens their own profile while logged in as user 1, which the server refuses to
        // follow.
        CheckOthersInfoActivity me = openProfile("1");
        waitFor("own profile", () -> text(me, R.id.user_addressTv).equals("杭州"));
        tap(me.findViewById(R.id.user_is_attentionTv));
        waitToast("不能关注自己");
        // After the refusal the button keeps its red, not-followed colour.
        assertTrue(isRed((TextView) me.findViewById(R.id.user_is_attentionTv)));
    }

    // ---- helpers ----

    /** Taps a red (not followed) or white (followed) button; it flips once the server agrees. */
    private static void toggleFollow(TextView follow) {
        // The colour before the tap decides both the awaited flip and which of the two toasts must
        // appear.
        boolean red = isRed(follow);
        tap(follow);
        waitFor("follow state flips", () -> isRed(follow) != red);
        // Red means not followed, so a tap on red expects the follow toast. Both strings include
        // their surrounding spaces and must match exactly.
        waitToast(red ? " 关注成功! " : " 取消关注成功! ");
    }

    private static boolean isRed(TextView v) {
        // Followed state is read only from the text colour, by comparing it with the R.color.red
        // resource.
        return v.getCurrentTextColor() == v.getResources().getColor(R.color.red);
    }

    private static CategoryDetailActivity openPost(String id, String from) {
        // The author and time extras are fixed values, so the detail screen has header data
        // without a list row.
        Intent i = new Intent().putExtra(Constant.CONFIG_CATEGORY_ID, id).putExtra(Constant.CONFIG_CATEGORY_COMEFROM, from)
                .putExtra(Constant.CONFIG_CATEGORY_AUTHOR, "作者").putExtra(Constant.CONFIG_CATEGORY_TIME, "1712500000");
        return start(CategoryDetailActivity.class, i);
    }

    private static CheckOthersInfoActivity openProfile(String uid) {
        Intent i = new Intent().putExtra(Constant.CONFIG_CHECK_USER_ID, uid).putExtra(Constant.CONFIG_CHECK_USER_NAME, "名字");
        return start(CheckOthersInfoActivity.class, i);
    }

    private static Fragment tab(ViewPager pager, int index) {
        // The cast assumes the pager uses a FragmentPagerAdapter. The helper relies on getItem
        // returning the attached instance, since a newly built fragment has a null view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The first RecyclerView in a view tree. */
    private static RecyclerView list(View v) {
        return find(v, RecyclerView.class);
    }

    private static View row(RecyclerView rv, String text) {
        // Only attached children are scanned, so the row must already be laid out, and the first
        // row containing the text (a substring match) wins.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        // The failure message lists every visible text of the list, to show what was present
        // instead.
        throw new AssertionError("no row with " + text + " in " + texts(rv));
    }

    /** All texts shown in a view tree, joined by "|". */
    private static String texts(View v) {
        // A TextView, which includes EditText and Button, ends the descent: its text plus "|" is
        // returned and its own children are not visited.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Children are visited depth-first in index order. Views that are neither TextView nor
            // ViewGroup add nothing.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** A reply of the backend stand-in, asked directly, to see what it has recorded. */
    private static String api(String path, String form) {
        try {
            // The form goes to a local HTTP server path. setDoOutput(true) turns the request into
            // a POST carrying the body.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/a1/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // The "\A" delimiter makes the whole response one token, and an empty body returns "".
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            // Checked exceptions are wrapped so that callers inside waitFor lambdas need not
            // declare them.
            throw new RuntimeException(e);
        }
    }
}
