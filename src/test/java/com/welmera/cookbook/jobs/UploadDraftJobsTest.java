/*
 * Drives the upload screens (general recipe, community post, restaurant dish, food) and the draft
 * box, then checks the server through AppClient. Child screens are not launched automatically
 * under Robolectric. Helpers take the started-for-result intent with asked, build the child with
 * open, act on it, and return its result with giveBack, while pick fakes the photo picker's
 * result. Every activity built by open is kept in opened and destroyed after each test. Outcomes
 * are read back from uid 1's draft list, draft details and pending-audit lists, with rows located
 * by a title made unique by System.nanoTime.
 */
package com.welmera.cookbook.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welmera.cookbook.AppTestBase;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.base.MainActivity;
import com.welmera.cookbook.activity.myself.DraftBoxActivity;
import com.welmera.cookbook.activity.myself.DraftEditActivity;
import com.welmera.cookbook.activity.upload.*;
import com.welmera.cookbook.bean.LableSerialBean;
import com.welmera.cookbook.network.AppClient;
import com.welmera.cookbook.selfview.photepicker.PhotoPagerActivity;
import com.welmera.cookbook.selfview.photepicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Uploading recipes, posts, dishes and foods; the draft box. */
public class UploadDraftJobsTest extends AppTestBase {
    /**
     * Holds the controllers from open in build order; destroyAll takes them down after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void destroyAll() { // the screens register on EventBus: leave none behind
        for (ActivityController<?> c : opened) {
            // An exception from one controller is swallowed so the others still get paused,
            // stopped and destroyed.
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        opened.clear();
    }

    @Test
    public void uploadGeneralRecipeChecksInOrder() {
        // Each expect taps submit and checks the toast for the next missing field, so the order of
        // the checks is itself asserted.
        GeneralUploadActivity g = fromSheet(R.id.rl_dialog_cate2, GeneralUploadActivity.class);
        String title = "菜谱" + System.nanoTime();
        expect(g, R.id.draft_submitBtn, "效果图尚未添加~~");
        tap(g.findViewById(R.id.linear_draft_add));
        pick(g, png("e54"));
        expect(g, R.id.draft_submitBtn, "菜谱名不能为空~~");
        write(g, g.findViewById(R.id.lieanr_add1), title);
        expect(g, R.id.draft_submitBtn, "感想不能为空~~");
        write(g, g.findViewById(R.id.lieanr_add2), "好吃");
        expect(g, R.id.draft_submitBtn, "小贴士不能为空~~");
        write(g, g.findViewById(R.id.lieanr_add4), "小火");
        // Fewer than two ingredient and seasoning rows are refused.
        expect(g, R.id.draft_submitBtn, "食材和辅料数量少于两项~~");
        // two blank rows offered; fill the first, add a third and fill it: the blank one is dropped
        tap(g.findViewById(R.id.lieanr_add3));
        Intent req = asked(g, AddIngredientActivity.class);
        // The ingredient editor is built from the captured request so its result comes back under
        // the same request code.
        AddIngredientActivity ai = open(AddIngredientActivity.class, req);
        RecyclerView rv = (RecyclerView) ai.findViewById(R.id.base_rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The insert button adds a third row at index 2, leaving row 1 blank.
        tap(ai.findViewById(R.id.insert_rl));
        ((EditText) row(rv, 0).findViewById(R.id.ingredient_nameEt)).setText("鸡蛋");
        ((EditText) row(rv, 2).findViewById(R.id.ingredient_nameEt)).setText("番茄");
        tap(ai.findViewById(R.id.top_right_tv));
        giveBack(g, req, ai);
        expect(g, R.id.draft_submitBtn, "请将步骤补充完整~~");
        tap(g.findViewById(R.id.step_add_stepRl));
        for (int i = 0; i < 4; i++) {
            write(g, step(g, i, R.id.step_show_linear), "第" + (i + 1) + "步");
            // At the fourth step, text without a picture is still refused.
            if (i == 3) expect(g, R.id.draft_submitBtn, "请将步骤补充完整~~");
            tap(step(g, i, R.id.step_add_picLinear));
            pick(g, png("s54_" + i));
        }
        tap(g.findViewById(R.id.draft_submitBtn));
        leave(waitDialog("菜谱上传成功,是否离开?"));
        assertTrue(g.isFinishing());
        JsonObject recipe = find(pending("caipu"), title);
        // Four steps are stored, and only the two named ingredients remain because the blank row
        // was dropped.
        assertEquals(4, recipe.get("stepnum").getAsInt());
        assertEquals(2, recipe.getAsJsonArray("peiliao").size());
    }

    @Test
    public void saveAndExitKeepsCoverAndEveryStep() throws Exception {
        loggedInAs("1", "13800000001");
        GeneralUploadActivity g = open(GeneralUploadActivity.class, null);
        String title = "草稿" + System.nanoTime();
        write(g, g.findViewById(R.id.lieanr_add1), title);
        back(g); // back key → "保存并退出" with no picture: refused as 存草稿 is
        assertEquals("尚未上传效果图,无法存草稿!", ShadowToast.getTextOfLatestToast());
        tap(g.findViewById(R.id.linear_draft_add));
        // The effect picture's path is kept to compare its bytes with the uploaded copy.
        String effect = png("e55");
        pick(g, effect);
        write(g, step(g, 0, R.id.step_show_linear), "洗菜。");
        write(g, step(g, 1, R.id.step_show_linear), "切菜。");
        tap(step(g, 1, R.id.step_add_picLinear));
        pick(g, png("s55"));
        back(g);
        leave(waitDialog("菜谱已成功保存!"));
        assertTrue(g.isFinishing());
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of title matches. For example, one match gives two parts, so the result is 1.
        assertEquals(1, drafts().toString().split(title, -1).length - 1); // the refused try saved nothing
        JsonObject d = find(drafts(), title);
        // The saved thumb is an uploaded picture id, and fetching it must return the picked file's
        // bytes.
        assertArrayEquals(Files.readAllBytes(new File(effect).toPath()), uploaded(d.get("thumb").getAsString()));
        JsonArray steps = d.getAsJsonArray("step"); // a step without picture stays
        // Three rows are saved: the two written steps plus the third blank row.
        assertEquals(3, steps.size());
        // A step without a picture is stored as its text with an empty value.
        assertEquals("洗菜。|", pair(steps, 0));
        // Step 1's value is the numeric id of its uploaded picture.
        assertTrue(pair(steps, 1).matches("切菜。\\|\\d+"));
    }

    @Test
    public void saveAgainAfterAFailedStepPicture() {
        loggedInAs("1", "13800000001");
        GeneralUploadActivity g = open(GeneralUploadActivity.class, null);
        String title = "重存" + System.nanoTime();
        write(g, g.findViewById(R.id.lieanr_add1), title);
        tap(g.findViewById(R.id.linear_draft_add));
        String lost = png("lost55"); // the effect picture, deleted before the save
        pick(g, lost);
        assertTrue(new File(lost).delete());
        // Saving with the effect file gone fails with the network error toast.
        tap(g.findViewById(R.id.top_right_tv));
        waitToast("网络请求异常!");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 正在保存... is closed
        // Tapping the shown effect picture reopens the picker to replace it.
        tap(g.findViewById(R.id.show_effect_picIv));
        pick(g, png("e55b"));
        String gone = png("gone55"); // picked, then deleted before the save
        tap(step(g, 0, R.id.step_add_picLinear));
        pick(g, gone);
        assertTrue(new File(gone).delete());
        tap(g.findViewById(R.id.top_right_tv));
        // With the step picture's file gone, the save fails on the picture upload instead.
        waitToast("上传图片失败，请重试!");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 正在保存... is closed
        tap(step(g, 0, R.id.step_show_picIv));
        pick(g, png("s55b"));
        tap(g.findViewById(R.id.top_right_tv));
        waitDialog("菜谱已成功保存!");
        // Step 0 has no text but keeps the id of its replaced picture.
        assertTrue(pair(find(drafts(), title).getAsJsonArray("step"), 0).matches("\\|\\d+"));
    }

    @Test
    public void publishCommunityPostWithPictures() {
        CategoryUploadActivity c = fromSheet(R.id.rl_dialog_cate6, CategoryUploadActivity.class);
        expect(c, R.id.top_right_tv, "标题或正文不能为空！");
        ViewGroup strip = (ViewGroup) c.findViewById(R.id.container);
        tap(tile(c, 0));
        // The first picker call allows nine pictures. After three are picked the strip holds four
        // children: three pictures plus the add tile.
        assertEquals(9, pick(c, png("p1"), png("p2"), png("p3")).getIntExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, 0));
        assertEquals(4, strip.getChildCount());
        tap(tile(c, 1));
        View viewer = open(PhotoPagerActivity.class, asked(c, PhotoPagerActivity.class)).getWindow().getDecorView();
        // Tapping the second picture opens the pager on index 1, labelled "2/3".
        assertEquals(1, find(viewer, ViewPager.class, null).getCurrentItem());
        assertNotNull(find(viewer, TextView.class, "2/3"));
        // A long press shows the delete icons, and deleting child 2 asks for confirmation first.
        tile(c, 2).performLongClick();
        tap(strip.getChildAt(2).findViewById(R.id.delete_Iv));
        View del = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(del, TextView.class, "你确定要删除这个选择吗?"));
        tap(find(del, TextView.class, "确认"));
        assertEquals(3, strip.getChildCount());
        tap(tile(c, 2));
        // With two pictures left the picker allows 9 - 2 = 7 more.
        assertEquals(7, asked(c, PhotoPickerActivity.class).getIntExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, 0));
        String title = "帖子" + System.nanoTime();
        tap(c.findViewById(R.id.select_answerTv));
        ((EditText) c.findViewById(R.id.edit_titleEt)).setText(title);
        ((EditText) c.findViewById(R.id.edit_contentEt)).setText("哪种锅好用?");
        tap(c.findViewById(R.id.top_right_tv));
        leave(waitDialog("童友会上传成功,是否离开?"));
        assertTrue(c.isFinishing());
        // The posted entry is read back through getShowOutList and must keep two pictures after
        // one was deleted.
        JsonArray asks = data(call(cb -> AppClient.getShowOutList(2, 0, cb))).getAsJsonArray();
        assertEquals(2, find(asks, title).getAsJsonArray("pics").size());
    }

    @Test
    public void uploadRestaurantDishChecksInOrder() {
        BusinessUploadActivity b = fromSheet(R.id.rl_dialog_cate3, BusinessUploadActivity.class);
        String title = "菜品" + System.nanoTime();
        expect(b, R.id.top_right_tv, "图片尚未添加~~");
        tap(tile(b, 0));
        pick(b, png("d57"));
        expect(b, R.id.top_right_tv, "标题不能为空~~");
        ((EditText) b.findViewById(R.id.edit_titleEt)).setText(title);
        expect(b, R.id.top_right_tv, "分类尚未选择~~");
        // Row 1 of the category picker is "凉菜", and it is stored as tags1 "2".
        classify(b, BusinessClassifyActivity.class);
        assertEquals("凉菜", ((TextView) b.findViewById(R.id.upload_classifyTv)).getText().toString());
        expect(b, R.id.top_right_tv, "内容不能为空~~");
        write(b, b.findViewById(R.id.upload_contentRl), "拍黄瓜");
        tap(b.findViewById(R.id.top_right_tv));
        leave(waitDialog("上传成功,是否离开?"));
        assertTrue(b.isFinishing());
        JsonObject dish = find(pending("cycp"), title);
        assertEquals("2", dish.get("tags1").getAsString());
        assertTrue(dish.get("content").getAsString().contains("拍黄瓜"));
    }

    @Test
    public void uploadFood() {
        // Same flow as the dish upload but without the intermediate checks; the entry lands in the
        // "spcp" pending list.
        FoodUploadActivity f = fromSheet(R.id.rl_dialog_cate5, FoodUploadActivity.class);
        String title = "美食" + System.nanoTime();
        tap(tile(f, 0));
        pick(f, png("f58"));
        ((EditText) f.findViewById(R.id.edit_titleEt)).setText(title);
        classify(f, FoodClassifyActivity.class);
        write(f, f.findViewById(R.id.upload_contentRl), "鲜榨橙汁");
        tap(f.findViewById(R.id.top_right_tv));
        leave(waitDialog("上传成功,是否离开?"));
        assertEquals("2", find(pending("spcp"), title).get("tags1").getAsString());
    }

    @Test
    public void draftBoxListsDraftsAndOpensOne() {
        loggedInAs("3", "13800000003"); // no drafts: an empty box
        RecyclerView none = (RecyclerView) open(DraftBoxActivity.class, null).findViewById(R.id.mine_draftbox_rv);
        // The box is taken as loaded once its loading dialog closes.
        waitFor("empty box", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, none.getAdapter().getItemCount());
        String title = "草稿" + System.nanoTime();
        // newDraft always saves for uid 1, whoever is logged in.
        String id = newDraft(title);
        MainActivity main = open(MainActivity.class, null);
        // Switching to uid 1 happens after MainActivity has started.
        loggedInAs("1", "13800000001");
        tap(main.findViewById(R.id.rl_mine));
        tap(main.findViewById(R.id.linear_drift));
        // The intent the mine page started is used to build the draft box.
        DraftBoxActivity box = open(DraftBoxActivity.class, shadowOf(main).getNextStartedActivity());
        Intent req = openRow(box, title);
        // The tapped row must pass the created draft's id.
        assertEquals(id, req.getStringExtra(Constant.CONFIG_INTENT_DRAFT_ID));
        DraftEditActivity e = open(DraftEditActivity.class, req);
        waitFor("draft shown", () -> ((TextView) e.findViewById(R.id.draft_add_nameEt)).getText().toString().trim().equals(title));
    }

    @Test
    public void editDraftThenSaveAndExit() {
        loggedInAs("1", "13800000001");
        String title = "草稿" + System.nanoTime();
        String id = newDraft(title);
        DraftEditActivity e = openDraft(id);
        // A newDraft draft has two ingredients.
        assertEquals(2, ((android.widget.ListView) e.findViewById(R.id.ingredient_listview)).getAdapter().getCount());
        write(e, e.findViewById(R.id.draft_add_nameEt), title + "改");
        tap(step(e, 1, R.id.step_show_picIv)); // a new picture for 烧。
        pick(e, png("s64"));
        write(e, step(e, 2, R.id.step_show_linear), "装盘。"); // a text edit alone, no new picture
        write(e, step(e, 0, R.id.step_titleTv), "切。"); // 切。's text again: its loaded picture stays shown
        // Waits until step 0 shows a loaded picture rather than the default placeholder.
        waitFor("step picture", () -> shadowOf(((ImageView) step(e, 0, R.id.step_show_picIv)).getDrawable())
                .getCreatedFromResId() != R.drawable.icon_defualt_null);
        back(e);
        waitToast("菜谱已保存!");
        assertTrue(e.isFinishing());
        JsonObject d = detail(id);
        assertEquals(title + "改", d.get("title").getAsString());
        // Re-entering the same text keeps step 0's picture id 2.
        assertEquals("切。|2", pair(d.getAsJsonArray("step"), 0));
        // Step 1 now carries a newly uploaded picture id.
        assertTrue(pair(d.getAsJsonArray("step"), 1).matches("烧。\\|\\d+"));
        assertEquals("装盘。|", pair(d.getAsJsonArray("step"), 2));
    }

    @Test
    public void saveOneStepDraftWithTheOtherRowsFilled() {
        loggedInAs("1", "13800000001");
        String id = newDraft("一步" + System.nanoTime(), new LableSerialBean("切。", "2"));
        DraftEditActivity e = openDraft(id); // three rows, one of them saved
        write(e, step(e, 1, R.id.step_show_linear), "烧。");
        tap(step(e, 1, R.id.step_add_picLinear));
        pick(e, png("s64c"));
        write(e, step(e, 2, R.id.step_show_linear), "装盘。");
        back(e);
        waitToast("菜谱已保存!");
        JsonArray steps = detail(id).getAsJsonArray("step");
        // All three rows are saved, in order.
        assertEquals(3, steps.size());
        assertEquals("切。|2", pair(steps, 0));
        assertTrue(pair(steps, 1).matches("烧。\\|\\d+"));
        assertEquals("装盘。|", pair(steps, 2));
    }

    @Test
    public void saveAgainAfterAFailedPictureUpload() {
        loggedInAs("1", "13800000001");
        String id = newDraft("重存" + System.nanoTime());
        DraftEditActivity e = openDraft(id);
        String gone = png("gone64"); // picked, then deleted before the save
        // Step 1 of a newDraft draft has no picture, and the picked file is deleted before saving.
        tap(step(e, 1, R.id.step_show_picIv));
        pick(e, gone);
        assertTrue(new File(gone).delete());
        tap(e.findViewById(R.id.top_right_tv));
        waitToast("上传图片失败，请重试!");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 正在保存... is closed
        tap(step(e, 1, R.id.step_show_picIv));
        pick(e, png("s64d"));
        tap(e.findViewById(R.id.top_right_tv));
        waitToast("菜谱已保存!");
        // After re-picking, step 1 holds text and a picture id.
        assertTrue(pair(detail(id).getAsJsonArray("step"), 1).matches("烧。\\|\\d+"));
    }

    @Test
    public void publishDraftWithNewPicturesAndStep() {
        loggedInAs("1", "13800000001");
        String title = "草稿" + System.nanoTime();
        DraftEditActivity e = openDraft(newDraft(title));
        // Step 1 has no picture and step 2 no text, so publishing is refused.
        expect(e, R.id.draft_submitBtn, "请将步骤补充完整~~");
        tap(step(e, 1, R.id.step_show_picIv));
        pick(e, png("s65a"));
        write(e, step(e, 2, R.id.step_show_linear), "装盘。");
        tap(step(e, 2, R.id.step_show_picIv));
        pick(e, png("s65b"));
        tap(e.findViewById(R.id.step_add_stepRl));
        write(e, step(e, 3, R.id.step_show_linear), "撒葱。");
        tap(step(e, 3, R.id.step_add_picLinear));
        pick(e, png("s65c"));
        tap(e.findViewById(R.id.draft_submitBtn));
        waitToast("菜谱上传成功!");
        // Publishing deletes the draft and finishes the editor with RESULT_OK.
        waitFor("draft deleted", e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // No delete toast is shown, yet the draft is gone from the list.
        assertFalse(ShadowToast.showedToast("删除成功!"));
        assertFalse(drafts().toString().contains(title));
        JsonArray steps = find(pending("caipu"), title).getAsJsonArray("step");
        assertEquals(4, steps.size());
        // In the pending copy each step's value starts with "http" instead of the bare picture id
        // a draft stores.
        assertTrue(pair(steps, 0).startsWith("切。|http") && pair(steps, 3).startsWith("撒葱。|http"));
    }

    @Test
    public void publishOneStepDraftWithTheOtherRowsFilled() {
        loggedInAs("1", "13800000001");
        String title = "一步" + System.nanoTime();
        DraftEditActivity e = openDraft(newDraft(title, new LableSerialBean("切。", "2")));
        // Fills rows 1 and 2, each with text and a picture.
        for (int i = 1; i < 3; i++) {
            write(e, step(e, i, R.id.step_show_linear), "第" + (i + 1) + "步");
            tap(step(e, i, R.id.step_add_picLinear));
            pick(e, png("s65_" + i));
        }
        tap(e.findViewById(R.id.draft_submitBtn));
        waitToast("菜谱上传成功!");
        JsonArray steps = find(pending("caipu"), title).getAsJsonArray("step");
        assertEquals(3, steps.size());
        assertTrue(pair(steps, 0).startsWith("切。|http") && pair(steps, 2).startsWith("第3步|http"));
    }

    @Test
    public void deleteDraftReloadsBox() {
        loggedInAs("1", "13800000001");
        String title = "草稿" + System.nanoTime();
        newDraft(title);
        DraftBoxActivity box = open(DraftBoxActivity.class, null);
        // The draft count is taken before deleting so the reloaded box can be compared to n - 1.
        int n = drafts().size();
        Intent req = openRow(box, title);
        DraftEditActivity e = open(DraftEditActivity.class, req);
        tap(e.findViewById(R.id.draft_deleteBtn));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该草稿吗?", shadowOf(ask).getMessage().toString());
        // Confirming starts the delete, and the editor finishes once it is done.
        leave(ask);
        waitFor("deleted", e::isFinishing);
        // Returning the editor's result to the box makes it reload its list.
        giveBack(box, req, e);
        RecyclerView rv = (RecyclerView) box.findViewById(R.id.mine_draftbox_rv);
        waitFor("box reloaded", () -> rv.getAdapter().getItemCount() == n - 1);
        assertFalse(drafts().toString().contains(title));
    }

    // ---------------- helpers ----------------

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup runs create, start and resume. The controller is kept for teardown, and idle lets
        // posted work run before the activity is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** MainActivity's upload sheet → entry → cls, as uid 1. */
    private <T extends Activity> T fromSheet(int entry, Class<T> cls) {
        MainActivity main = open(MainActivity.class, null);
        // The login is set after MainActivity has read the empty stored login.
        loggedInAs("1", "13800000001"); // after MainActivity has read the (empty) stored login
        // rl_add opens the upload sheet as a dialog, and the entry is tapped inside it.
        tap(main.findViewById(R.id.rl_add));
        tap(sheet().findViewById(entry));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private static View sheet() {
        // The sheet is the most recent dialog, and its decor view holds the entries.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void expect(Activity a, int button, String toast) {
        tap(a.findViewById(button));
        // Compares only the latest toast's text with the expected message.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Back key → "保存并退出". */
    private static void back(Activity a) {
        // The back key opens a dialog whose positive button saves and exits.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A 1x1 PNG, with name after its end so that each file's bytes differ. */
    private static String png(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try {
            // Writes the fixed base64-decoded image bytes to the cache directory.
            Files.write(f.toPath(), Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            // Appending the name's bytes makes each file's content distinct, so uploads can be
            // told apart.
            Files.write(f.toPath(), name.getBytes(), java.nio.file.StandardOpenOption.APPEND);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return f.getAbsolutePath();
    }

    private static Intent asked(Activity a, Class<?> cls) {
        // Takes the next activity started for result and checks that it targets cls.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Answers as the photo picker does. */
    private static Intent pick(Activity a, String... paths) {
        Intent req = asked(a, PhotoPickerActivity.class);
        // Delivers RESULT_OK with the paths under KEY_SELECTED_PHOTOS. The request is returned so
        // callers can read its EXTRA_MAX_COUNT.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPickerActivity.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(paths))));
        idle();
        return req;
    }

    /** entry → AddContentActivity: types text, saves, hands the result back. */
    private void write(Activity a, View entry, String text) {
        // The entry must start AddContentActivity for result; the text is typed and saved there,
        // then returned to a.
        tap(entry);
        Intent req = asked(a, AddContentActivity.class);
        AddContentActivity c = open(AddContentActivity.class, req);
        ((EditText) c.findViewById(R.id.content_et)).setText(text);
        tap(c.findViewById(R.id.top_right_tv));
        giveBack(a, req, c);
    }

    private static void giveBack(Activity a, Intent req, Activity child) {
        // The child must have finished. Its result code and intent go back to a with the original
        // request, so the request code matches.
        assertTrue(child.isFinishing());
        shadowOf(a).receiveResult(req, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** upload_classifyRl → category picker: taps row 1. */
    private void classify(Activity a, Class<? extends Activity> cls) {
        tap(a.findViewById(R.id.upload_classifyRl));
        Intent req = asked(a, cls);
        Activity k = open(cls, req);
        RecyclerView rv = find(k.getWindow().getDecorView(), RecyclerView.class, null);
        // Waits for more than one category so row 1 exists to tap.
        waitFor("categories", () -> rv.getAdapter().getItemCount() > 1);
        tap(row(rv, 1));
        giveBack(a, req, k);
    }

    private static View row(RecyclerView rv, int i) {
        // A height spec of 0 is UNSPECIFIED, so the list measures to its full content and every
        // row gets a holder. A position without a holder yields null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        return holder == null ? null : holder.itemView;
    }

    private static View step(Activity a, int i, int id) {
        // Returns null when step row i is missing, which openDraft relies on while waiting.
        View row = row((RecyclerView) a.findViewById(R.id.step_order_rv), i);
        return row == null ? null : row.findViewById(id);
    }

    /** Waits for a row per draft, taps title's row. */
    private static Intent openRow(DraftBoxActivity box, String title) {
        JsonArray all = drafts();
        RecyclerView rv = (RecyclerView) box.findViewById(R.id.mine_draftbox_rv);
        // Waits until the box shows one row per draft on the server.
        waitFor("draft rows", () -> rv.getAdapter().getItemCount() == all.size());
        assertTrue(all.size() >= 2);
        int i = 0;
        while (!all.get(i).getAsJsonObject().get("title").getAsString().equals(title)) i++;
        tap(row(rv, i));
        return asked(box, DraftEditActivity.class);
    }

    /** A draft of uid 1 as saving and exiting the upload screen saves one: 2 ingredients, steps 切。(picture 2), 烧。, "". */
    private static String newDraft(String title) {
        // Default steps: "切。" with picture id 2, "烧。" with no picture, and an empty row.
        return newDraft(title, new LableSerialBean("切。", "2"), new LableSerialBean("烧。", ""), new LableSerialBean("", ""));
    }

    /** A draft of uid 1 with 2 ingredients and these steps (text, picture id). */
    private static String newDraft(String title, LableSerialBean... step) {
        List<LableSerialBean> steps = Arrays.asList(step);
        List<LableSerialBean> peiliao = Arrays.asList(new LableSerialBean("茄子", "2根"), new LableSerialBean("蒜", "3瓣"));
        // Saves through AppClient for uid 1 and blocks via call until the reply arrives.
        call(cb -> AppClient.saveGeneralMenu("1", title, "想法", "1", "贴士", peiliao, steps, cb));
        // The new draft's id is found by its unique title in the draft list.
        return find(drafts(), title).get("id").getAsString();
    }

    private DraftEditActivity openDraft(String id) {
        DraftEditActivity e = open(DraftEditActivity.class, new Intent().putExtra(Constant.CONFIG_INTENT_DRAFT_ID, id));
        // Every newDraft draft starts with "切。", so that text in step 0 shows the draft has
        // loaded.
        waitFor("draft steps", () -> step(e, 0, R.id.step_titleTv) != null
                && ((TextView) step(e, 0, R.id.step_titleTv)).getText().toString().equals("切。"));
        return e;
    }

    private static AlertDialog waitDialog(String message) {
        // String.valueOf turns a null message into "null", so the comparison cannot throw.
        waitFor("dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void leave(AlertDialog d) {
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static JsonElement data(String reply) {
        // Every AppClient reply checked here wraps its payload in a "data" member.
        return JsonParser.parseString(reply).getAsJsonObject().get("data");
    }

    private static View tile(Activity a, int i) {
        // Child i of the picture strip, and its image view.
        return ((ViewGroup) a.findViewById(R.id.container)).getChildAt(i).findViewById(R.id.phote_Iv);
    }

    /** The bytes the stand-in serves for uploaded picture id. */
    private static byte[] uploaded(String id) throws Exception {
        return new com.squareup.okhttp.OkHttpClient().newCall(new com.squareup.okhttp.Request.Builder()
                .url("http://127.0.0.1:8089/img/up" + id + ".png").build()).execute().body().bytes();
    }

    private static JsonObject detail(String id) {
        return data(call(cb -> AppClient.getDraftDetail("1", id, cb))).getAsJsonObject();
    }

    private static JsonArray drafts() {
        return data(call(cb -> AppClient.getDraftList("1", cb))).getAsJsonArray();
    }

    private static JsonArray pending(String module) {
        // Pending-audit lists for uid 1 are grouped by module name, such as "caipu" or "cycp".
        return data(call(cb -> AppClient.getPendingAudit("1", cb))).getAsJsonObject().getAsJsonArray(module);
    }

    private static JsonObject find(JsonArray rows, String title) {
        // Returns the first row whose title matches exactly; otherwise fails and lists all rows.
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) return e.getAsJsonObject();
        }
        throw new AssertionError(title + " not in " + rows);
    }

    private static String pair(JsonArray steps, int i) {
        JsonObject s = steps.get(i).getAsJsonObject();
        // Joins a step as name|value. For example, name "切。" and value "2" give "切。|2", and an
        // empty value gives "切。|".
        return s.get("name").getAsString() + "|" + s.get("value").getAsString();
    }

    /** First view of cls under root (a TextView with that text if text != null). */
    private static <V extends View> V find(View root, Class<V> cls, String text) {
        // Searches depth first, checking root before its children. When text is given, a match is
        // cast to TextView, so cls must be a TextView type.
        if (cls.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return cls.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V v = find(((ViewGroup) root).getChildAt(i), cls, text);
            if (v != null) return v;
        }
        return null;
    }
}
