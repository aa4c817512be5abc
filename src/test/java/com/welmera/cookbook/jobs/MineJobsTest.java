/*
 * Drives the Mine tab screens under Robolectric and checks what each one shows and starts: list
 * rows by text, the detail screen and extras a tapped row starts, and the toasts that report
 * rejected or accepted input. Most tests go through mineTab and open, which start MainActivity,
 * set the login, switch to the Mine tab, then tap an entry and follow the started intent into the
 * screen under test. Rows are found by text through has and row: ListView rows are built straight
 * from the adapter, while RecyclerView children exist only after a forced measure and layout.
 * Tests share the server's data and the static Constant fields, so some reset a Constant before
 * waiting for it to change, and some add a nanoTime suffix to typed text so it cannot match rows
 * from earlier runs.
 */
package com.welmera.cookbook.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.activity.harvest.IntegralRuleActivity;
import com.welmera.cookbook.activity.menu_business.BusinessDetailActivity;
import com.welmera.cookbook.activity.menu_food.FoodDetailActivity;
import com.welmera.cookbook.activity.menu_general.GeneralDetailActivity;
import com.welmera.cookbook.activity.menu_video.VideoDetailActivity;
import com.welmera.cookbook.activity.myself.AboutUsActivity;
import com.welmera.cookbook.activity.myself.ExchangeHistoryActivity;
import com.welmera.cookbook.activity.myself.ExchangeHistoryDetailActivity;
import com.welmera.cookbook.activity.myself.FeedBackActivity;
import com.welmera.cookbook.activity.myself.InviteFriendsActivity;
import com.welmera.cookbook.activity.myself.MessageDetailActivity;
import com.welmera.cookbook.activity.myself.MineCollectionsActivity;
import com.welmera.cookbook.activity.myself.MineCooksActivity;
import com.welmera.cookbook.activity.myself.MineMessageActivity;
import com.welmera.cookbook.activity.myself.PendingAuditActivity;
import com.welmera.cookbook.activity.myself.PostingNumberActivity;
import com.welmera.cookbook.activity.myself.PrivateLetterDetailActivity;
import com.welmera.cookbook.activity.myself.PrivateLetterListActivity;
import com.welmera.cookbook.activity.myself.SettingActivity;
import com.welmera.cookbook.activity.myself.UserFocusFansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's own lists, letters, messages, collections, feedback, points, exchanges, invite, settings. */
public class MineJobsTest extends AppTestBase {

    /** The Mine tab; uid null: logged out, else that user (set after MainActivity restored the stored state). */
    private static MainActivity mineTab(String uid) {
        MainActivity main = start(MainActivity.class);
        // For uid "1" the phone becomes "13800000001"; the Mine tab is tapped only after this, so
        // it loads as that user.
        if (uid != null) loggedInAs(uid, "1380000000" + uid);
        main.findViewById(R.id.rl_mine).performClick();
        return main;
    }

    /** As seed user 1: taps a Mine tab entry and opens the screen it starts. */
    private static <T extends Activity> T open(int entry, Class<T> cls) {
        // Every screen reached through open therefore belongs to seed user 1; next is expected to
        // hand back the screen MainActivity started, as cls.
        MainActivity main = mineTab("1");
        main.findViewById(entry).performClick();
        return next(main, cls);
    }

    /**
     * Takes the first RecyclerView found under the decor view, so it suits screens that hold a
     * single list.
     */
    private static RecyclerView list(Activity a) {
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    /**
     * Depth-first search that stops at the first TextView whose text contains the argument as a
     * substring, so "30积分" matches a longer label holding it; views that are neither TextView nor
     * ViewGroup, such as ImageView, never match.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().contains(text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Counts adapter items, not laid-out children, so rows outside the visible area still count;
     * any list that is not a ListView is cast to RecyclerView.
     */
    private static int count(ViewGroup list) {
        return list instanceof ListView ? ((ListView) list).getAdapter().getCount() : ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * Passes once at least n items are loaded, not exactly n, so extra rows do not fail the wait.
     */
    private static void waitRows(String what, ViewGroup list, int n) {
        waitFor(what, () -> count(list) >= n);
    }

    /** The row of a list (laid out) that shows text, or null. */
    private static View row(ViewGroup list, String text) {
        // Each ListView row is built fresh from the adapter with no recycled view, which works
        // even though the ListView was never laid out; the view returned is detached from the
        // list.
        if (list instanceof ListView) {
            for (int i = 0; i < count(list); i++) {
                View v = ((ListView) list).getAdapter().getView(i, null, list);
                if (has(v, text)) return v;
            }
            return null;
        }
        // A RecyclerView creates children only during layout, so it is forced to 480 by 4000 px
        // here; only rows inside those 4000 px can be found, and each call lays the list out again
        // at this size.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the row showing text and answers the screen it starts, checked to be cls. */
    private static Intent tap(Activity a, ViewGroup list, String text, Class<?> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so this checks the
        // intent the click caused only if nothing else was started and left unread beforehand.
        View r = row(list, text);
        assertNotNull("no row " + text, r);
        r.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started by " + text, i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Goes through waitFor instead of sleeping, so whatever waitFor runs between its checks keeps
     * running for the length of the pause.
     */
    private static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor("pause", () -> System.currentTimeMillis() > end);
    }

    @Test
    public void myRecipesOpen() {
        // Two rows are awaited: the reviewed recipes; tapping "番茄炒蛋" must open the general detail
        // with menu id "2".
        MineCooksActivity a = open(R.id.linear_menu, MineCooksActivity.class);
        RecyclerView rv = list(a);
        waitRows("my recipes", rv, 2);
        assertNotNull(row(rv, "凉拌木耳"));
        assertNull(row(rv, "白切鸡")); // still waiting for review
        assertEquals("2", tap(a, rv, "番茄炒蛋", GeneralDetailActivity.class).getStringExtra(Constant.CONFIG_MENU_ID));
    }

    @Test
    public void myPostsOpenDishOrFood() {
        // The posts list mixes kinds: the tapped row decides between BusinessDetailActivity and
        // FoodDetailActivity, yet both get the id under CONFIG_BUSINESS_MENU_ID.
        PostingNumberActivity a = open(R.id.linear_note, PostingNumberActivity.class);
        RecyclerView rv = list(a);
        waitRows("my posts", rv, 2);
        Intent dish = tap(a, rv, "拍黄瓜", BusinessDetailActivity.class);
        assertEquals("2", dish.getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
        assertEquals("帖子详情", dish.getStringExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE));
        assertEquals("2", tap(a, rv, "柠檬蜂蜜水", FoodDetailActivity.class).getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
    }

    /**
     * Reads the resource id the follow icon's drawable was created from, so icon_selected versus
     * icon_default tells followed from not followed.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.rank_attentionIv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void followsAndFansToggleFollowing() {
        // The steps depend on each other: unfollowing user 3 here makes that user show
        // icon_default on the fans screen, following back there restores the follow, and the
        // refreshed follows list at the end must show the user again.
        UserFocusFansActivity focus = open(R.id.linear_attention, UserFocusFansActivity.class);
        assertEquals(focus.getString(R.string.mine_attenttion), text(focus, R.id.top_title_tv));
        RecyclerView frv = list(focus);
        waitRows("follows", frv, 2);
        // Clicking the row body opens the profile of user "3"; the follow icon is clicked
        // separately below.
        assertEquals("3", tap(focus, frv, "烘焙达人", CheckOthersInfoActivity.class).getStringExtra(Constant.CONFIG_CHECK_USER_ID));
        View baker = row(frv, "烘焙达人");
        assertEquals(R.drawable.icon_selected, icon(baker));
        baker.findViewById(R.id.rank_attentionIv).performClick();
        waitToast(" 取消关注成功! ");

        UserFocusFansActivity fans = open(R.id.linear_fans, UserFocusFansActivity.class);
        assertEquals(fans.getString(R.string.mine_fans), text(fans, R.id.top_title_tv));
        RecyclerView rv = list(fans);
        waitRows("fans", rv, 2);
        assertEquals(R.drawable.icon_selected, icon(row(rv, "大厨老王"))); // follows back
        View fan = row(rv, "烘焙达人");
        assertEquals(R.drawable.icon_default, icon(fan));
        fan.findViewById(R.id.rank_attentionIv).performClick();
        waitToast(" 关注成功! ");
        assertEquals("3", tap(fans, rv, "烘焙达人", CheckOthersInfoActivity.class).getStringExtra(Constant.CONFIG_CHECK_USER_ID));

        // The follows screen is still alive; onRefresh reloads it in place and frv is the same
        // RecyclerView, now refilled.
        focus.onRefresh();
        waitFor("followed again", () -> row(frv, "烘焙达人") != null);
    }

    @Test
    public void pendingItemsOpenTheirDetail() {
        PendingAuditActivity a = open(R.id.linear_audit, PendingAuditActivity.class);
        // Only the posts list is awaited; the recipes list is searched right after, so it must
        // have loaded by then too.
        ListView recipes = (ListView) a.findViewById(R.id.pending_mscp_listview);
        ListView posts = (ListView) a.findViewById(R.id.pending_tiezi_listview);
        waitRows("pending posts", posts, 2);
        assertEquals("4", tap(a, recipes, "白切鸡", GeneralDetailActivity.class).getStringExtra(Constant.CONFIG_MENU_ID));
        Intent dish = tap(a, posts, "回锅肉", BusinessDetailActivity.class);
        assertEquals("4", dish.getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
        assertEquals("审核详情", dish.getStringExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE));
        assertEquals("3", tap(a, posts, "桂花糕", FoodDetailActivity.class).getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
    }

    @Test
    public void emptyListsSaySo() {
        // The login is set before each start, so all three screens load user 2's empty lists, and
        // each reports that by toast.
        loggedInAs("2", "13800000002"); // nothing waiting for review, collected or exchanged
        start(PendingAuditActivity.class);
        waitToast("当前无待审核记录哦~~");
        start(MineCollectionsActivity.class);
        waitToast("当前无收藏记录哦~~");
        start(ExchangeHistoryActivity.class);
        waitToast("当前无记录!");
    }

    @Test
    public void letterIsReadAndAnswered() {
        PrivateLetterListActivity l = open(R.id.rl_mine2, PrivateLetterListActivity.class);
        RecyclerView rv = list(l);
        waitRows("dialogs", rv, 2);
        // The unread mark is awaited before anything is opened, so the later check that it is
        // hidden shows that the visit cleared it.
        waitFor("unread mark", () -> row(rv, "烘焙达人").findViewById(R.id.new_msg_iv).getVisibility() == View.VISIBLE);
        // The click goes to the content view inside the row, not the row itself; the intent
        // carries the other party's id "3".
        row(rv, "烘焙达人").findViewById(R.id.letter_contentIv).performClick();
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals("3", i.getStringExtra(Constant.CONFIG_PRIVATE_LETTER_FID));
        // The controller is kept so that pause, stop and destroy can end the detail screen later,
        // which brings the list back.
        ActivityController<PrivateLetterDetailActivity> c = Robolectric.buildActivity(PrivateLetterDetailActivity.class, i).setup();
        PrivateLetterDetailActivity d = c.get();
        RecyclerView chat = list(d);
        waitFor("letters", () -> row(chat, "出炉后马上倒扣。") != null);
        d.findViewById(R.id.comments_submitBtn).performClick();
        // The empty reply is rejected synchronously, so the latest toast can be read at once, with
        // no wait.
        assertEquals("回复内容不能为空!", ShadowToast.getTextOfLatestToast());
        idle(); // ButterKnife's click debounce is lifted by a posted task
        String reply = "谢谢" + System.nanoTime();
        EditText et = (EditText) d.findViewById(R.id.comments_et);
        et.setText(reply);
        d.findViewById(R.id.comments_submitBtn).performClick();
        waitToast("回复成功!");
        waitFor("reply listed", () -> row(chat, reply) != null);
        // A successful reply empties the input field.
        assertEquals("", et.getText().toString());
        c.pause().stop().destroy(); // back to the list, which reloads
        // After the reload, the row must show the new reply as its text and no longer show the
        // unread mark.
        waitFor("read and answered", () -> {
            View r = row(rv, "烘焙达人");
            return r != null && has(r, reply) && r.findViewById(R.id.new_msg_iv).getVisibility() != View.VISIBLE;
        });
    }

    @Test
    public void systemMessageIsShownAndMarkedRead() {
        MineMessageActivity m = open(R.id.rl_mine7, MineMessageActivity.class);
        RecyclerView rv = list(m);
        waitRows("messages", rv, 2);
        row(rv, "积分规则").performClick();
        ShadowActivity.IntentForResult fr = shadowOf(m).getNextStartedActivityForResult();
        // The message opens for result with request code 2, and the detail is started from that
        // same intent so its fields can be checked.
        assertEquals(2, fr.requestCode);
        MessageDetailActivity d = start(MessageDetailActivity.class, fr.intent);
        assertEquals("积分规则", text(d, R.id.message_detail_titleTv));
        assertEquals("源自:系统消息", text(d, R.id.message_detail_fromTv));
        assertTrue(text(d, R.id.message_detail_contentTv).startsWith("发布菜谱"));
        pause(500); // the read mark reaches the server
        // a screen one row high, scrolled as soon as the list is back, before the reload arrives
        int h = row(rv, "积分规则").getHeight();
        // Laid out one row high, the list is scrolled by h right after the result arrives, pushing
        // the message row out of view before the reload lands.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, h);
        shadowOf(m).receiveResult(fr.intent, Activity.RESULT_CANCELED, null);
        rv.scrollBy(0, h);
        // The wait relays the list at 4000 px on each check and passes only once the rebound row
        // has its circle INVISIBLE and at least two rows are loaded.
        waitFor("read dot cleared", () -> {
            View r = row(rv, "积分规则");
            return r != null && count(rv) >= 2 && r.findViewById(R.id.message_circleTv).getVisibility() == View.INVISIBLE;
        });
    }

    @Test
    public void collectionsOpenEachKind() {
        // Collections are spread over three ListViews, one per kind, and only the cycp list is
        // awaited before all three are tapped.
        MineCollectionsActivity c = open(R.id.rl_mine3, MineCollectionsActivity.class);
        ListView cycp = (ListView) c.findViewById(R.id.collection_cycp_listview);
        waitRows("collections", cycp, 1);
        assertEquals("1", tap(c, (ListView) c.findViewById(R.id.collection_mscp_listview), "麻婆豆腐",
                GeneralDetailActivity.class).getStringExtra(Constant.CONFIG_MENU_ID));
        assertEquals("2", tap(c, (ListView) c.findViewById(R.id.collection_video_listview), "芒果布丁",
                VideoDetailActivity.class).getStringExtra(Constant.CONFIG_VIDEO_ID));
        Intent dish = tap(c, cycp, "西湖牛肉羹", BusinessDetailActivity.class);
        assertEquals("3", dish.getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID));
        assertEquals("帖子详情", dish.getStringExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE));
    }

    @Test
    public void feedbackIsSentButNotEmpty() {
        FeedBackActivity f = open(R.id.rl_mine5, FeedBackActivity.class);
        f.findViewById(R.id.feedback_btn).performClick();
        assertEquals("填写信息不能为空!", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) f.findViewById(R.id.feedback_et)).setText("希望多些烘焙菜谱");
        f.findViewById(R.id.feedback_btn).performClick();
        // Success finishes the screen; showedToast checks every toast shown, not only the latest
        // one.
        waitFor("sent", f::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功!"));
    }

    @Test
    public void pointsPageShowsMyScore() {
        // Resetting to "0" lets the wait below see the Mine tab's fetch store a new total; a user
        // whose real total was "0" would never pass.
        Constant.CURRENT_TOTALSCORE = "0";
        MainActivity main = mineTab("1");
        waitFor("my summary", () -> !"0".equals(Constant.CURRENT_TOTALSCORE));
        String points = text(main, R.id.point);
        main.findViewById(R.id.rl_mine1).performClick();
        IntegralRuleActivity p = next(main, IntegralRuleActivity.class);
        assertEquals(p.getString(R.string.mine1), text(p, R.id.top_title_tv));
        // The Mine tab shows the number with the "积分" suffix while the points page shows it bare,
        // so the suffix is added back before comparing.
        assertEquals(points, text(p, R.id.integral_rule_current_tv) + "积分");
        assertEquals("累积积分:800", text(p, R.id.integral_rule_cumulative_tv));
    }

    @Test
    public void exchangeHistoryAndRecord() {
        ExchangeHistoryActivity h = open(R.id.rl_mine4, ExchangeHistoryActivity.class);
        assertEquals(h.getString(R.string.exchange_history), text(h, R.id.top_title_tv));
        RecyclerView rv = list(h);
        waitRows("records", rv, 2);
        // Status is checked as text inside each row: one record shipped, the other not shipped
        // with its 30-point cost.
        assertTrue(has(row(rv, "硅胶铲"), "已发货"));
        View bowl = row(rv, "陶瓷碗");
        assertTrue(has(bowl, "未发货") && has(bowl, "30积分"));
        bowl.performClick();
        ExchangeHistoryDetailActivity d = next(h, ExchangeHistoryDetailActivity.class);
        assertEquals(d.getString(R.string.exchange_detail), text(d, R.id.top_title_tv));
        RecyclerView one = list(d);
        waitRows("record", one, 1);
        // The detail list must hold exactly the one record that was tapped.
        assertEquals(1, count(one));
        assertNotNull(row(one, "陶瓷碗"));
    }

    @Test
    public void inviteShowsQrcodeAndShares() {
        InviteFriendsActivity a = open(R.id.rl_mine8, InviteFriendsActivity.class);
        waitFor("share text", () -> text(a, R.id.invite_contentTv).equals("我在美食社区分享菜谱，快来看看！"));
        pause(300);
        a.findViewById(R.id.invite_shareBtn).performClick();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        // In the share panel, the content view's second child holds the targets, and the first
        // target is clicked.
        ViewGroup targets = (ViewGroup) ((ViewGroup) panel.getContentView()).getChildAt(1);
        targets.getChildAt(0).performClick(); // 微信好友
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The started intent is a chooser; the real send intent sits inside it under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body must contain the invite phrase and end with user 1's qrcode image path.
        assertTrue(body, body.contains("一起来做菜") && body.endsWith("127.0.0.1:8089/img/qrcode_1.png"));
    }

    @Test
    public void cacheIsClearedAfterConfirm() throws IOException {
        // A 4096-byte file in the cache dir gives the cache a size to clear, so the shown size has
        // to change afterwards.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream o = new FileOutputStream(junk)) {
            o.write(new byte[4096]);
        }
        SettingActivity s = open(R.id.rl_mine6, SettingActivity.class);
        String before = text(s, R.id.clean_cacheTv);
        // In the settings layout rl_mine4 is the clear-cache entry; the negative button must keep
        // the file, the positive one must delete it.
        s.findViewById(R.id.rl_mine4).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认清除？", shadowOf(d).getMessage().toString());
        tap(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(junk.exists());
        s.findViewById(R.id.rl_mine4).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(junk.exists());
        assertFalse(before.equals(text(s, R.id.clean_cacheTv))); // the new size is shown
    }

    @Test
    public void aboutUsFromSettings() {
        SettingActivity s = open(R.id.rl_mine6, SettingActivity.class);
        // In the settings layout rl_mine3 opens the about screen, whose text loads later and is
        // awaited.
        s.findViewById(R.id.rl_mine3).performClick();
        AboutUsActivity a = next(s, AboutUsActivity.class);
        waitFor("about text", () -> text(a, R.id.about_us_contentTv).contains("美食社区：分享菜谱、交流厨艺。"));
    }
}
