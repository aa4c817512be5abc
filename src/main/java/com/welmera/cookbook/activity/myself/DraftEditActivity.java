/*
 * Edits one saved recipe draft and either saves it back or submits it as a finished recipe. The
 * draft id comes in the launching intent, and its details arrive in getResult, which creates the
 * step rows and fills the title, thoughts, tips, ingredients, effect picture and steps. Each field
 * is edited in a separate screen started for a result, and onActivityResult routes each answer by
 * request code, with cur_step_position naming the step row. Saving and submitting both upload a
 * newly picked effect picture first, then any local step pictures, then the texts; every server
 * reply comes back through getResult by type, and mType says which path to continue. Dialog events
 * posted on EventBus trigger delete, exit and save-and-exit.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.upload.AddContentActivity;
import com.welmera.cookbook.activity.upload.AddIngredientActivity;
import com.welmera.cookbook.adapter.IngredientShowLvAdapter;
import com.welmera.cookbook.adapter.StepRvAdapter;
import com.welmera.cookbook.bean.DraftBoxDetailBean;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.ImageBean;
import com.welmera.cookbook.bean.ImgBean;
import com.welmera.cookbook.bean.LableSerialBean;
import com.welmera.cookbook.bean.PicListBean;
import com.welmera.cookbook.bean.PicSingerBean;
import com.welmera.cookbook.bean.StepBean;
import com.welmera.cookbook.callback.GetBeanCallBack;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.network.AppClient;
import com.welmera.cookbook.selfview.ForbidScrollRecycleView;
import com.welmera.cookbook.selfview.FullyLinearLayoutManager;
import com.welmera.cookbook.selfview.photepicker.utils.PhotoPickerIntent;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftEditActivity extends BaseActivity {
    /**
     * These are the request codes for startActivityForResult. onActivityResult switches on them to
     * know which editor or picker has answered.
     */
    private static final int REQUESTCODE_TYPE_COOKNAME = 1;//菜名
    private static final int REQUESTCODE_TYPE_THOUGHTS = 2;//感想
    private static final int REQUESTCODE_TYPE_INGREDIENT = 3;//食材
    private static final int REQUESTCODE_TYPE_TIPS = 4;//小贴士
    /**
     * Codes 5 to 7 cover the effect picture, a step's text and a step's picture. For 6 and 7,
     * cur_step_position says which row the answer belongs to.
     */
    private static final int REQUESTCODE_TYPE_DESIGN_SKETCH = 5;
    private static final int REQUESTCODE_TYPE_STEP_CONTENT = 6;
    private static final int REQUESTCODE_TYPE_STEP_PIC = 7;

    @InjectView(R.id.show_effect_picIv)
    ImageView show_effect_picIv;
    @InjectView(R.id.linear_draft_add)
    LinearLayout linear_draft_add;
    @InjectView(R.id.lieanr_add1)
    LinearLayout lieanr_add1;
    @InjectView(R.id.draft_add_nameEt)
    EditText draft_add_nameEt;
    @InjectView(R.id.lieanr_add2)
    LinearLayout lieanr_add2;
    @InjectView(R.id.draft_add_feelEt)
    EditText draft_add_feelEt;
    @InjectView(R.id.lieanr_add3)
    LinearLayout lieanr_add3;
    @InjectView(R.id.lieanr_add4)
    LinearLayout lieanr_add4;
    @InjectView(R.id.draft_add_tipEt)
    EditText draft_add_tipEt;
    @InjectView(R.id.draft_deleteBtn)
    Button draft_deleteBtn;
    @InjectView(R.id.ingredient_listview)
    ListView ingredient_listview;
    @InjectView(R.id.step_order_rv)
    ForbidScrollRecycleView step_order_rv;

    private IngredientShowLvAdapter showLvAdapter;
    private List<LableSerialBean> ingredientList = new ArrayList<>();
    private FullyLinearLayoutManager linerLayoutManager;
    private StepRvAdapter stepRvAdapter;
    private List<StepBean> stepBeanList = new ArrayList<>();
    /**
     * Holds the paths returned by the photo picker under SELECTED_PHOTOS. Every picker here asks
     * for one photo, so only the first entry is used.
     */
    private ArrayList<String> curPhoto = null;
    /**
     * Set when a step row's text or picture is tapped, and read when that editor's result comes
     * back, so one row is edited at a time.
     */
    private int cur_step_position = 0;//步骤位置
    /**
     * The effect picture id sent with the recipe. It is taken from the loaded draft, then replaced
     * by the id returned when a newly picked picture is uploaded.
     */
    private String m_thumbId = "";
    /**
     * Kept after loading so the step names can be matched to the step picture addresses when those
     * arrive later.
     */
    private DraftBoxDetailBean draftBoxDetailBean;

    /**
     * allPhoto and allSteps hold one picture path and one step text per row, index-aligned with
     * the adapter rows. allSteps supplies the text paired with each newly uploaded step picture.
     */
    private ArrayList<String> allPhoto = new ArrayList<>();
    private ArrayList<String> savePhoto = new ArrayList<>();
    private ArrayList<String> allSteps = new ArrayList<>();
    /**
     * The upload queue filled by saveDraft and submit. pathPhoto holds local step picture paths
     * and positionPhoto holds the row index of each one, at the same list index.
     */
    private ArrayList<String> pathPhoto = new ArrayList<>();
    private ArrayList<Integer> positionPhoto = new ArrayList<>();
    /**
     * One entry per step row, added empty with the row in initData and addStep; updateView fills
     * the saved steps' entries from the draft. saveImages and uploadImages overwrite entries by row
     * index, so they expect the list to be filled already.
     */
    private List<LableSerialBean> stepList = new ArrayList<>();

    /**
     * The trimmed texts read from the three text fields at save or submit time.
     */
    private String m_title = "";
    private String m_feel = "";
    private String m_tip = "";
    private String m_peiliao = "";
    /**
     * The local path of an effect picture picked on this screen. While it is empty, save and
     * submit skip the effect upload and keep m_thumbId as it is.
     */
    private String m_effectPath = "";

    /**
     * Read in getResult after the effect upload: 0 continues with uploadImages, while 1 and 2
     * continue with saveImages. After a delete, any value but 0 shows a toast.
     */
    private int mType = 0;//0正式上传，1仅保存，2保存数据并退出
    /**
     * The draft id from the launching intent, used to load, update and delete the draft.
     */
    private String cid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_draftedit);
        // Views must be injected before initAdapter and the recycler setup use them. Both adapters
        // must exist before loadIntent, because the draft reply fills them.
        ButterKnife.inject(this);
        // Registers for the dialog events handled in onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        setBaseTitle(R.string.upload_general, R.string.mine_save_draft);
        initBackButton(R.id.top_back_iv);
        initAdapter();
        setLinearLayoutRecyclerView();
        loadIntent();
    }

    private void loadIntent() {
        cid = getIntent().getStringExtra(Constant.CONFIG_INTENT_DRAFT_ID);
        // No step rows are created here. They are made only once the draft details are parsed,
        // sized to the draft's step count.
        getDraftDetail(Constant.CURRENT_UID, cid);//获取草稿信息
    }

    private void initAdapter() {
        // The delete button is shown here, since this screen edits a stored draft that can be
        // deleted.
        draft_deleteBtn.setVisibility(View.VISIBLE);
        // The adapter starts on ingredientList. Loading a draft adds to the adapter, and a saved
        // ingredient-editor result clears and refills it.
        showLvAdapter = new IngredientShowLvAdapter(DraftEditActivity.this, ingredientList);
        ingredient_listview.setAdapter(showLvAdapter);
    }

    /**
     * Creates at least three empty step rows, each with the launcher icon as a placeholder, plus
     * matching empty entries in allPhoto, allSteps and stepList. For example, count 1 gives rows
     * 0..2, and count 5 gives rows 0..4.
     */
    private void initData(int count) {
        if (count <= 3) {
            if (count < 3) {
                count = 3;
            }
        }
        for (int i = 0; i < count; i++) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            // Row i gets id "i" and number "i+1", the same scheme addStep continues; for example,
            // row 0 is numbered 1.
            StepBean bean = new StepBean("" + i, "" + (i + 1), "", "", bmp);
            stepBeanList.add(bean);
            allPhoto.add("");
            allSteps.add("");
            // The four lists grow together, so later index-based set calls on allPhoto, allSteps
            // and stepList stay in range for every row.
            stepList.add(new LableSerialBean("", ""));
        }
    }

    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new FullyLinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        step_order_rv.setLayoutManager(linerLayoutManager);
        // The adapter is given stepBeanList, the list that initData later adds rows to. It is read
        // back through getStepBean when saving.
        stepRvAdapter = new StepRvAdapter(this, stepBeanList);
        // Only sub-view clicks inside a row are handled; plain clicks and long clicks on a row do
        // nothing.
        stepRvAdapter.setItemClickListener(new ItemClickTypeListener() {
            @Override
            public void onItemClick(View view, int postion) {

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion, int type) {
                // The row is remembered first, because the editor or picker answers later in
                // onActivityResult with no row index of its own.
                cur_step_position = postion;
                StepBean curBean = stepRvAdapter.getCurBean(postion);
                // Type 1 is the text area: the editor opens on the row's current text, titled with
                // its 1-based step number (row 2 gets 3). Any other type opens the picker for one
                // photo.
                if (type == 1) {
                    String content = curBean.title;
                    Intent intent = new Intent(DraftEditActivity.this, AddContentActivity.class);
                    intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
                    intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "步骤" + (postion + 1));
                    startActivityForResult(intent, REQUESTCODE_TYPE_STEP_CONTENT);
                } else {
                    PhotoPickerIntent intent = new PhotoPickerIntent(DraftEditActivity.this);
                    intent.setPhotoCount(1);
                    startActivityForResult(intent, REQUESTCODE_TYPE_STEP_PIC);
                }
            }
        });
        step_order_rv.setAdapter(stepRvAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the three text fields, a cancelled editor keeps the field's current text; otherwise
        // the editor's CONFIG_UPLOAD_CONTENT extra is used. Empty text swaps the field back to its
        // placeholder row.
        String getContent = "";
        String getStep = "";
        switch (requestCode) {
            case REQUESTCODE_TYPE_COOKNAME:
                if (resultCode == RESULT_CANCELED) {
                    getContent = draft_add_nameEt.getEditableText().toString();
                } else {
                    getContent = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
                }
                if (TextUtils.isEmpty(getContent)) {
                    lieanr_add1.setVisibility(View.VISIBLE);
                    draft_add_nameEt.setVisibility(View.GONE);
                }
                // The leading tab is for display only. saveDraft and submit read the field with
                // trim(), which drops it.
                draft_add_nameEt.setText("	" + getContent);
                break;
            case REQUESTCODE_TYPE_THOUGHTS:
                if (resultCode == RESULT_CANCELED) {
                    getContent = draft_add_feelEt.getEditableText().toString();
                } else {
                    getContent = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
                }
                if (TextUtils.isEmpty(getContent)) {
                    lieanr_add2.setVisibility(View.VISIBLE);
                    draft_add_feelEt.setVisibility(View.GONE);
                }
                draft_add_feelEt.setText("	" + getContent);
                break;
            case REQUESTCODE_TYPE_INGREDIENT:
                // Only SAVE_RESULTCODE counts as a saved ingredient list. The returned list
                // replaces ingredientList, and the adapter is cleared before refilling so entries
                // are not doubled.
                if (resultCode == Constant.SAVE_RESULTCODE) {
                    ingredientList = (List<LableSerialBean>) data.getSerializableExtra(Constant.CONFIG_GENERAL_MENU_INGREDIENT);
                    showLvAdapter.clearAll();
                    showLvAdapter.addAll(ingredientList);
                }
                break;
            case REQUESTCODE_TYPE_TIPS:
                if (resultCode == RESULT_CANCELED) {
                    getContent = draft_add_tipEt.getEditableText().toString();
                } else {
                    getContent = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
                }
                if (TextUtils.isEmpty(getContent)) {
                    lieanr_add4.setVisibility(View.VISIBLE);
                    draft_add_tipEt.setVisibility(View.GONE);
                }
                draft_add_tipEt.setText("	" + getContent);
                break;
            case REQUESTCODE_TYPE_DESIGN_SKETCH:
                // A null intent leaves the current effect picture as it is.
                if (data != null) {
                    curPhoto = data.
                            getStringArrayListExtra("SELECTED_PHOTOS");
                    if (curPhoto.size() > 0) {
                        linear_draft_add.setVisibility(View.GONE);
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        imageLoader.displayImage("file://" + curPhoto.get(0), show_effect_picIv);
                        m_effectPath = curPhoto.get(0);
                    }
                }
                break;
            case REQUESTCODE_TYPE_STEP_CONTENT:
                if (data != null) {
                    // The row is rebuilt with its picture kept and the new text. allSteps gets the
                    // same text, so a later picture upload pairs with it.
                    StepBean curBean = stepRvAdapter.getCurBean(cur_step_position);
                    getStep = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
                    StepBean bean = new StepBean("" + (cur_step_position + 1), "" + (cur_step_position + 1), curBean.pic, getStep);
                    stepRvAdapter.updata(bean, cur_step_position);
                    allSteps.set(cur_step_position, getStep);
                }
                break;
            case REQUESTCODE_TYPE_STEP_PIC:
                if (data != null) {
                    StepBean curBean = stepRvAdapter.getCurBean(cur_step_position);
                    curPhoto = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (curPhoto.size() > 0) {
                        // Here the text is kept and the picture path is replaced; allPhoto mirrors
                        // the new path for that row.
                        StepBean picBean = new StepBean("" + (cur_step_position + 1), "" + (cur_step_position + 1), curPhoto.get(0), curBean.title);
                        stepRvAdapter.updata(picBean, cur_step_position);
                        allPhoto.set(cur_step_position, curPhoto.get(0));
                    }
                }
                break;
        }
    }

    @OnClick(R.id.top_right_tv)
    public void saveDraft() {
        // Marks a plain save; the effect upload reply uses this value to continue with saveImages.
        mType = 1;
        m_title = draft_add_nameEt.getEditableText().toString().trim();
        m_feel = draft_add_feelEt.getEditableText().toString().trim();
        m_tip = draft_add_tipEt.getEditableText().toString().trim();
        // Rows are read from the adapter, which holds every edit made through onActivityResult.
        final List<StepBean> stepBeanList = stepRvAdapter.getStepBean();
        for (int i = 0; i < stepBeanList.size(); i++) {
            Log.i("TTTT", i + "=pic=" + stepBeanList.get(i).getPic() + ",title=" + stepBeanList.get(i).getTitle());
        }

        // Only local pictures are queued for upload: paths that are empty or contain "http:" are
        // skipped. Rows whose picture is already a server URL are not sent again. The queue is
        // refilled on each save, so a save after a failed one queues each picture once.
        pathPhoto.clear();
        positionPhoto.clear();
        // For example, if rows 0 to 2 have an empty picture, one containing http: and a local
        // path, only row 2 is queued: pathPhoto gets that path and positionPhoto gets 2.
        for (int i = 0; i < stepBeanList.size(); i++) {
            if (TextUtils.isEmpty(stepBeanList.get(i).getPic()) || stepBeanList.get(i).getPic().contains("http:")) {

            } else {
                pathPhoto.add(stepBeanList.get(i).getPic());
                positionPhoto.add(i);
            }
        }
        showSaveDialog();
        // With no new effect picture the step uploads start at once. Otherwise the effect picture
        // goes first, and getResult continues with saveImages once its id is known.
        if (TextUtils.isEmpty(m_effectPath)) {
            saveImages(pathPhoto, positionPhoto);
        } else {
            uploadPicApi(Constant.CURRENT_UID, m_effectPath, this);
        }
    }

    @OnClick(R.id.linear_draft_add)
    public void addEffectPic() {
        PhotoPickerIntent intent = new PhotoPickerIntent(DraftEditActivity.this);
        intent.setPhotoCount(1);
        startActivityForResult(intent, REQUESTCODE_TYPE_DESIGN_SKETCH);
    }

    @OnClick(R.id.show_effect_picIv)
    public void addEffectPic2() {
        // Taps on the picture reopen the picker only once a picture is showing, that is, after the
        // add placeholder has been hidden.
        if (linear_draft_add.getVisibility() == View.GONE) {
            PhotoPickerIntent intent = new PhotoPickerIntent(DraftEditActivity.this);
            intent.setPhotoCount(1);
            startActivityForResult(intent, REQUESTCODE_TYPE_DESIGN_SKETCH);
        }
    }

    @OnClick(R.id.lieanr_add1)
    public void addCookName() {
        // The placeholder is swapped for the text field before the editor opens; onActivityResult
        // swaps it back if the result is empty.
        lieanr_add1.setVisibility(View.GONE);
        draft_add_nameEt.setVisibility(View.VISIBLE);
        String content = draft_add_nameEt.getEditableText().toString();
        Intent intent = new Intent(DraftEditActivity.this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "菜谱名");
        startActivityForResult(intent, REQUESTCODE_TYPE_COOKNAME);
    }

    @OnClick(R.id.draft_add_nameEt)
    public void addCookName2() {
        // Tapping the visible field reopens the editor on its current text, under the same request
        // code as the placeholder row.
        String content = draft_add_nameEt.getEditableText().toString();
        Intent intent = new Intent(DraftEditActivity.this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "菜谱名");
        startActivityForResult(intent, REQUESTCODE_TYPE_COOKNAME);
    }

    @OnClick(R.id.lieanr_add2)
    public void addFeel() {
        // Same swap as the name row, here for the thoughts field.
        lieanr_add2.setVisibility(View.GONE);
        draft_add_feelEt.setVisibility(View.VISIBLE);
        String content = draft_add_feelEt.getEditableText().toString();
        Intent intent = new Intent(DraftEditActivity.this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "感想");
        startActivityForResult(intent, REQUESTCODE_TYPE_THOUGHTS);
    }

    @OnClick(R.id.draft_add_feelEt)
    public void addFeel2() {
        String content = draft_add_feelEt.getEditableText().toString();
        Intent intent = new Intent(DraftEditActivity.this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "感想");
        startActivityForResult(intent, REQUESTCODE_TYPE_THOUGHTS);
    }

    @OnClick(R.id.lieanr_add3)
    public void addMaterial() {
        Intent intent = new Intent(DraftEditActivity.this, AddIngredientActivity.class);
        // The current list is passed so the ingredient screen starts from it; a saved result
        // replaces it in onActivityResult.
        intent.putExtra(Constant.CONFIG_GENERAL_MENU_INGREDIENT, (Serializable) ingredientList);
        startActivityForResult(intent, REQUESTCODE_TYPE_INGREDIENT);
    }

    @OnClick(R.id.lieanr_add4)
    public void addTips() {
        // Same swap as the name row, here for the tips field.
        lieanr_add4.setVisibility(View.GONE);
        draft_add_tipEt.setVisibility(View.VISIBLE);
        String content = draft_add_tipEt.getEditableText().toString();
        Intent intent = new Intent(DraftEditActivity.this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "小贴士");
        startActivityForResult(intent, REQUESTCODE_TYPE_TIPS);
    }

    @OnClick(R.id.draft_add_tipEt)
    public void addTips2() {
        String content = draft_add_tipEt.getEditableText().toString();
        Intent intent = new Intent(DraftEditActivity.this, AddContentActivity.class);
        intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
        intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "小贴士");
        startActivityForResult(intent, REQUESTCODE_TYPE_TIPS);
    }

    /**
     * Appends a row after the last one. With 3 rows, the new row gets id "3" and number "4".
     * allPhoto, allSteps and stepList grow with it so they stay the same length as the rows.
     */
    @OnClick(R.id.step_add_stepRl)
    public void addStep() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        StepBean bean = new StepBean("" + stepRvAdapter.getItemCount(), "" + (stepRvAdapter.getItemCount() + 1), "", "", bmp);
        // getItemCount is read before the insert, so the new row lands at the end.
        stepRvAdapter.insert(bean, stepRvAdapter.getItemCount());
        allPhoto.add("");
        allSteps.add("");
        stepList.add(new LableSerialBean("", ""));
    }

    /**
     * 上传步骤图片后正式提交菜谱
     */
    private void uploadImages(final List<String> photoPaths, final List<Integer> position) {
        if (photoPaths == null || photoPaths.isEmpty()) {
            // With nothing queued, each stepList entry gets its row's current title through setId,
            // and the recipe is sent directly.
            for (int i = 0; i < stepList.size(); i++) stepList.get(i).setId(stepRvAdapter.getStepBean().get(i).getTitle());
            uploadGeneralMenuApi(Constant.CURRENT_UID, m_title, m_feel, m_thumbId, m_tip, stepList, ingredientList);
            return;
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            Log.i("PHOTO", i + "=uploadImages=>" + photoPaths.get(i) + "=size=>" + photoPaths.size());
        }
        // All queued paths go up in one request. The callback type tells success
        // (REQUEST_TYPE_UPLOAD_PICS) apart from failure.
        AppClient.getInstance().uploadImgs(Constant.CURRENT_UID, photoPaths, this, new GetBeanCallBack<ImgBean>() {
            @Override
            public void getResult(ImgBean imgBean, int type) {
                if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                    if (imgBean == null || imgBean.getData() == null) {
                        return;
                    }
                    for (int i = 0; i < imgBean.getData().size(); i++) {
                        // The i-th returned image belongs to the i-th queued path, so its step
                        // text comes from the row at position.get(i), and it replaces that row's entry.
                        LableSerialBean bean = new LableSerialBean(allSteps.get(position.get(i)), imgBean.getData().get(i).getData().getId());
                        stepList.set(position.get(i), bean);
                    }
                    // Then every entry is rebuilt from its row's current title and its getName()
                    // value, so rows without a new picture also carry their latest text.
                    for (int i = 0; i < stepList.size(); i++) {
                        LableSerialBean bean = new LableSerialBean(stepRvAdapter.getStepBean().get(i).getTitle(), stepList.get(i).getName());
                        stepList.set(i, bean);
                    }
                    // Only the submit path sends the recipe from here.
                    if (mType == 0) {
                        uploadGeneralMenuApi(Constant.CURRENT_UID, m_title, m_feel, m_thumbId, m_tip, stepList, ingredientList);
                    }
                    stepList.clear();
                } else {
                    // Any other callback type counts as a failed upload: the upload dialog closes
                    // and the user is asked to retry.
                    closeUploadDialog();
                    ToastUtil.DisplayToast(DraftEditActivity.this, "上传图片失败，请重试!");
                }
            }
        });
    }

    /**
     * 上传步骤图片后更新草稿
     */
    private void saveImages(final List<String> photoPaths, final List<Integer> position) {
        // Works like uploadImages, but the result updates the draft cid instead of sending a
        // recipe.
        if (photoPaths == null || photoPaths.isEmpty()) {
            Log.i("TTTT", "无需上传图片,直接上传");
            for (int i = 0; i < stepList.size(); i++) stepList.get(i).setId(stepRvAdapter.getStepBean().get(i).getTitle());
            updateGeneralMenuApi(Constant.CURRENT_UID, m_title, m_feel, m_thumbId, m_tip, stepList, ingredientList, cid);
            return;
        }
        for (int i = 0; i < photoPaths.size(); i++) {
            Log.i("PHOTO", i + "=saveImages=>" + photoPaths.get(i) + "=size=>" + photoPaths.size());
        }
        AppClient.getInstance().uploadImgs(Constant.CURRENT_UID, photoPaths, this, new GetBeanCallBack<ImgBean>() {
            @Override
            public void getResult(ImgBean imgBean, int type) {
                if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                    if (imgBean == null || imgBean.getData() == null) {
                        return;
                    }
                    Log.i("TTSS", "stepList.size()11=" + stepList.size() + ",getItemCount=" + stepRvAdapter.getItemCount());
                    for (int i = 0; i < imgBean.getData().size(); i++) {
                        // Pairs the i-th returned id with row position.get(i), as in uploadImages.
                        // For example, positionPhoto [1, 3] puts the first id on row 1 and the
                        // second on row 3.
                        LableSerialBean bean = new LableSerialBean(allSteps.get(position.get(i)), imgBean.getData().get(i).getData().getId());
                        stepList.set(position.get(i), bean);
                    }
                    for (int i = 0; i < stepList.size(); i++) {
                        Log.i("TTSS", "stepList.size()22=" + stepList.size() + ",getItemCount=" + stepRvAdapter.getItemCount());
                        LableSerialBean bean = new LableSerialBean(stepRvAdapter.getStepBean().get(i).getTitle(), stepList.get(i).getName());
                        stepList.set(i, bean);
                    }
                    // The update request carries cid, so it targets this draft.
                    updateGeneralMenuApi(Constant.CURRENT_UID, m_title, m_feel, m_thumbId, m_tip, stepList, ingredientList, cid);
                    stepList.clear();
                } else {
                    closeSaveDialog();
                    ToastUtil.DisplayToast(DraftEditActivity.this, "上传图片失败，请重试!");
                }
            }
        });
    }

    @OnClick(R.id.draft_submitBtn)
    public void submit() {
        // Marks a real submission, which the effect upload reply continues with uploadImages.
        mType = 0;
        m_title = draft_add_nameEt.getEditableText().toString().trim();
        m_feel = draft_add_feelEt.getEditableText().toString().trim();
        m_tip = draft_add_tipEt.getEditableText().toString().trim();
        // The checks run in order and stop at the first failure with a toast: title, thoughts,
        // tips, at least two ingredients, then every step needing both a picture and text. For
        // example, a list with one ingredient stops here even if all steps are complete.
        if (TextUtils.isEmpty(m_title)) {
            ToastUtil.DisplayToast(DraftEditActivity.this, "菜谱名不能为空~~");
            return;
        }
        if (TextUtils.isEmpty(m_feel)) {
            ToastUtil.DisplayToast(DraftEditActivity.this, "感想不能为空~~");
            return;
        }
        if (TextUtils.isEmpty(m_tip)) {
            ToastUtil.DisplayToast(DraftEditActivity.this, "小贴士不能为空~~");
            return;
        }
        if (ingredientList.size() < 2) {
            ToastUtil.DisplayToast(DraftEditActivity.this, "食材和辅料数量少于两项~~");
            return;
        }
        List<StepBean> stepBeanList = stepRvAdapter.getStepBean();
        for (int i = 0; i < stepBeanList.size(); i++) {
            if (TextUtils.isEmpty(stepBeanList.get(i).getPic()) || TextUtils.isEmpty(stepBeanList.get(i).getTitle())) {
                ToastUtil.DisplayToast(DraftEditActivity.this, "请将步骤补充完整~~");
                return;
            }
        }

        // Queues the local step pictures the same way saveDraft does.
        pathPhoto.clear();
        positionPhoto.clear();
        for (int i = 0; i < stepBeanList.size(); i++) {
            if (TextUtils.isEmpty(stepBeanList.get(i).getPic()) || stepBeanList.get(i).getPic().contains("http:")) {

            } else {
                pathPhoto.add(stepBeanList.get(i).getPic());
                positionPhoto.add(i);
            }
        }
        for (int i = 0; i < stepList.size(); i++) {

        }

        showUploadDialog();
        // As in saveDraft, a new effect picture is uploaded first, and getResult then calls
        // uploadImages.
        if (TextUtils.isEmpty(m_effectPath)) {
            if (mType == 0) {
                uploadImages(pathPhoto, positionPhoto);
            }
        } else {
            uploadPicApi(Constant.CURRENT_UID, m_effectPath, this);
        }
    }

    @OnClick(R.id.draft_deleteBtn)
    public void delete() {
        // The dialog only asks. The draft is deleted when an EVENT_CONFIRM_DELETE or
        // EVENT_CONFIRM_EXIT event arrives in onEventMainThread.
        DialogUtil.showDeleteDialog(DraftEditActivity.this);
    }

    /**
     * Called by EventBus on the main thread for each posted EventBean. The action string decides
     * what happens, and unmatched actions are ignored.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_CONFIRM_EXIT")) {
            postDeleteDraftApi(Constant.CURRENT_UID, cid);
        }
        if (bean.getAction().equals("EVENT_EXIT_DRAFTEDIT")) {
            finish();
        }
        if (bean.getAction().equals("EVENT_CONFIRM_DELETE")) {
            postDeleteDraftApi(Constant.CURRENT_UID, cid);
        }
        // Save-and-exit is the title button's save (saveDraft), marked as mType 2: new effect
        // picture first, then the new step pictures and the draft update, whose answer (138) closes
        // the screen.
        if (bean.getAction().equals("EVENT_SAVE_AND_EXIT")) {
            saveDraft();
            // saveDraft sets mType to 1 itself, so 2 is set after the call. The value is read only
            // when the effect upload reply arrives, and there 1 and 2 both continue with
            // saveImages.
            mType = 2;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows the exit dialog, passing EVENT_EXIT_DRAFTEDIT as its event. Neither
            // branch calls super.onKeyDown.
            DialogUtil.showExitDialog(DraftEditActivity.this, "EVENT_EXIT_DRAFTEDIT");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void updateView(DraftBoxDetailBean.DataEntity info) {
        // Each text field shows its placeholder row when the draft value is empty and the text
        // field otherwise; the text is set in both cases.
        if (TextUtils.isEmpty(info.getTitle())) {
            lieanr_add1.setVisibility(View.VISIBLE);
            draft_add_nameEt.setVisibility(View.GONE);
        } else {
            lieanr_add1.setVisibility(View.GONE);
            draft_add_nameEt.setVisibility(View.VISIBLE);
        }
        draft_add_nameEt.setText("	" + info.getTitle());
        if (TextUtils.isEmpty(info.getThoughts())) {
            lieanr_add2.setVisibility(View.VISIBLE);
            draft_add_feelEt.setVisibility(View.GONE);
        } else {
            lieanr_add2.setVisibility(View.GONE);
            draft_add_feelEt.setVisibility(View.VISIBLE);
        }
        draft_add_feelEt.setText("	" + info.getThoughts());
        if (TextUtils.isEmpty(info.getDescription())) {
            lieanr_add4.setVisibility(View.VISIBLE);
            draft_add_tipEt.setVisibility(View.GONE);
        } else {
            lieanr_add4.setVisibility(View.GONE);
            draft_add_tipEt.setVisibility(View.VISIBLE);
        }
        draft_add_tipEt.setText("	" + info.getDescription());
        //食材和辅料
        if (info.getPeiliao().size() > 0) {
            // Draft ingredients are copied as name/value pairs and added to the adapter.
            List<LableSerialBean> lableBeanList = new ArrayList<>();
            for (int i = 0; i < info.getPeiliao().size(); i++) {
                LableSerialBean bean = new LableSerialBean(info.getPeiliao().get(i).getName(), info.getPeiliao().get(i).getValue());
                lableBeanList.add(bean);
            }
            showLvAdapter.addAll(lableBeanList);
        }
        //效果图
        if (!TextUtils.isEmpty(info.getThumb())) {
            // The draft holds the picture id (also kept in m_thumbId), so the picture's address is
            // requested separately.
            getSingerPicUrlApi(info.getThumb());
        }
        //步骤
        if (info.getStep().size() > 0) {
            String pics = "";
            for (int i = 0; i < info.getStep().size(); i++) {
                LableSerialBean bean = new LableSerialBean(info.getStep().get(i).getName(), info.getStep().get(i).getValue());
                // stepList.set needs the rows that initData made first, and getResult runs
                // initData before calling here.
                stepList.set(i, bean);
                // Step values are joined with commas and no trailing comma, so values a, b and c
                // give "a,b,c", which asks for every step picture address in one request.
                if (i == info.getStep().size() - 1) {
                    pics = pics + info.getStep().get(i).getValue();
                } else {
                    pics = pics + info.getStep().get(i).getValue() + ",";
                }
            }
            getMorePicUrlApi(pics);
        }
    }

    @Override
    public void getResult(String content, int type) {
        super.getResult(content, type);
        // A failed request ends the save or submit under way, so its dialog is closed.
        if (type == Constant.API_REQUEST_FAILURE || type == Constant.API_ERROR_REBACK) {
            closeSaveDialog();
            closeUploadDialog();
        }
        // The effect picture id replaces m_thumbId, then mType picks the step upload: 0 sends a
        // recipe, while 1 and 2 update the draft.
        if (type == Constant.REQUEST_TYPE_UPLOAD_EFFECT) {
            try {
                Gson gson = new Gson();
                ImageBean data = gson.fromJson(content, ImageBean.class);
                m_thumbId = data.getData().getId();
                if (mType == 0) {
                    uploadImages(pathPhoto, positionPhoto);
                } else if (mType == 1 || mType == 2) {
                    saveImages(pathPhoto, positionPhoto);
                }
            } catch (Exception E) {
                E.printStackTrace();
                ToastUtil.DisplayToast(DraftEditActivity.this, "返回内容异常!\n" + E.getMessage());
            }
        }
        // Reply to a draft update: the save dialog closes, and state 1 confirms with a toast and
        // closes the screen.
        if (type == Constant.REQUEST_TYPE_POST_UPDATE_MENU) {
            closeSaveDialog();
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(content, FocusBean.class);
                if (data != null) {
                    if (data.getState() == 1) {
                        ToastUtil.DisplayToast(DraftEditActivity.this, "菜谱已保存!");
                        finish();
                    }
                }
            } catch (Exception E) {
                E.printStackTrace();
                ToastUtil.DisplayToast(DraftEditActivity.this, "返回内容异常!\n" + E.getMessage());
            }
        }
        if (type == Constant.REQUEST_TYPE_UPLOAD_GENERAL) {//正式提交数据
            try {
                closeUploadDialog();
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(content, FocusBean.class);
                if (data != null) {
                    if (data.getState() == 1 && data.getData().equals("true")) {
                        if (type == 2) {
                            DialogUtil.showUploadSuccess(DraftEditActivity.this, "草稿更新完成!");
                            finish();
                        } else if (type == 1) {
                            DialogUtil.showUploadSuccess(DraftEditActivity.this, "菜谱已存草稿,是否离开?");
                        } else {
                            ToastUtil.DisplayToast(DraftEditActivity.this, "菜谱上传成功!", 1);
                            // Once the recipe is up, the draft it came from is deleted. The delete
                            // reply then sets RESULT_OK and finishes.
                            postDeleteDraftApi(Constant.CURRENT_UID, cid);
                        }
                    } else {
                        // Any other state or data shows the server's data as the reason.
                        closeUploadDialog();
                        ToastUtil.DisplayToast(DraftEditActivity.this, "提交失败!原因" + data.getData());
                    }
                } else {
                    closeUploadDialog();
                    ToastUtil.DisplayToast(DraftEditActivity.this, "数据解析异常!");
                }
            } catch (Exception E) {
                closeUploadDialog();
                E.printStackTrace();
                ToastUtil.DisplayToast(DraftEditActivity.this, "返回内容异常!\n" + E.getMessage());
            }
        }
        if (type == Constant.REQUEST_TYPE_SAVE_GENERAL) {
            // A save reply closes the save dialog and either confirms the save or shows the
            // server's reason.
            closeSaveDialog();
            Gson gson = new Gson();
            FocusBean data = gson.fromJson(content, FocusBean.class);
            if (data != null) {
                if (data.getState() == 1 && data.getData().equals("true")) {
                    DialogUtil.showUploadSuccess(DraftEditActivity.this, "菜谱已成功保存!");
                } else {
                    ToastUtil.DisplayToast(DraftEditActivity.this, "保存失败!原因" + data.getData());
                }
            }
        }
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                draftBoxDetailBean = gson.fromJson(content, DraftBoxDetailBean.class);
                if (draftBoxDetailBean != null) {
                    // The draft's thumb id is kept, so a save without a new effect picture still
                    // sends it. initData runs before updateView so stepList has an entry for every
                    // saved step.
                    m_thumbId = draftBoxDetailBean.getData().getThumb();
                    initData(draftBoxDetailBean.getData().getStep().size());
                    updateView(draftBoxDetailBean.getData());
                }
            } catch (Exception E) {
                ToastUtil.DisplayToast(DraftEditActivity.this, "数据解析异常!");
                E.printStackTrace();
            }
        }
        if (type == Constant.REQUEST_TYPE_POST_DEL_DRAFT_SUCCESS) {//删除草稿
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(content, FocusBean.class);
                if (data != null) {
                    if (data.getState() == 1) {
                        // After a submit (mType 0) the upload toast has already shown, so the
                        // delete toast is left out. The caller gets RESULT_OK either way.
                        if (mType != 0) {
                            ToastUtil.DisplayToast(DraftEditActivity.this, "删除成功!");
                        }
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.DisplayToast(DraftEditActivity.this, "删除失败!原因" + data.getData());
                    }
                }
            } catch (Exception E) {
                ToastUtil.DisplayToast(DraftEditActivity.this, "数据解析异常!");
                E.printStackTrace();
            }
        }
        if (type == Constant.REQUEST_TYPE_SINGER_PIC) {//效果图地址
            try {
                Gson gson = new Gson();
                PicSingerBean data = gson.fromJson(content, PicSingerBean.class);
                String url = "";
                if (data != null) {
                    url = data.getData();
                    // An empty address makes ImageLoader show the empty-URI placeholder configured
                    // below.
                    if (TextUtils.isEmpty(url)) {
                        url = "";
                    }
                    linear_draft_add.setVisibility(View.GONE);
                    // Loading, empty and failed loads all show the same default icon, and
                    // RoundedBitmapDisplayer(0) gives square corners.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.icon_defualt_null)
                            .showImageForEmptyUri(R.drawable.icon_defualt_null)
                            .showImageOnFail(R.drawable.icon_defualt_null)
                            .cacheInMemory(true)
                            .cacheOnDisc(true)
                            .resetViewBeforeLoading(true)
                            .displayer(new RoundedBitmapDisplayer(0))
                            .build();
                    ImageLoader.getInstance().displayImage(url, show_effect_picIv, options);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (type == Constant.REQUEST_TYPE_MORE_PICS) {//步骤图片地址
            try {
                Gson gson = new Gson();
                PicListBean data = gson.fromJson(content, PicListBean.class);
                if (data != null) {
                    // The i-th address belongs to the i-th saved step, in the order the values
                    // were joined in updateView. Its name is read back from the draft and copied
                    // into allSteps, so new uploads pair with it.
                    for (int i = 0; i < data.getData().size(); i++) {
                        String getStep = "";
                        int number = i + 1;
                        getStep = draftBoxDetailBean.getData().getStep().get(i).getName();
                        StepBean bean = new StepBean("" + number, "" + number, data.getData().get(i), getStep);
                        stepRvAdapter.updataPic(bean, i, true);
                        allSteps.set(i, getStep);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
