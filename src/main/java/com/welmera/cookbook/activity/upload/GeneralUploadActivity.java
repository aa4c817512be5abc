/*
 * Collects a recipe on one screen: an effect photo, a name, thoughts, tips, an ingredient list and
 * numbered steps, each with a text and a photo. Texts are edited in AddContentActivity,
 * ingredients in AddIngredientActivity and photos in the photo picker, and onActivityResult writes
 * each result back by request code. Step data lives in parallel lists indexed by step position:
 * the adapter's beans, allPhoto paths and allSteps texts. Submitting or saving first uploads the
 * effect image. getResult then stores m_thumbId and, depending on mType, continues with
 * uploadImages or saveImages, whose callbacks pair step texts with returned image ids and send the
 * recipe. An EventBus action string either closes the screen or saves a draft before leaving.
 */
package com.welmera.cookbook.activity.upload;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.IngredientShowLvAdapter;
import com.welmera.cookbook.adapter.StepRvAdapter;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.ImageBean;
import com.welmera.cookbook.bean.ImgBean;
import com.welmera.cookbook.bean.LableSerialBean;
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

public class GeneralUploadActivity extends BaseActivity {
   @InjectView(R.id.show_effect_picIv)// 成品效果图片
   ImageView show_effect_picIv;

   @InjectView(R.id.linear_draft_add)// 上传效果图
   LinearLayout linear_draft_add;

   @InjectView(R.id.lieanr_add1)// 菜谱名称
   LinearLayout lieanr_add1;

   @InjectView(R.id.draft_add_nameEt)
   EditText draft_add_nameEt;

   @InjectView(R.id.lieanr_add2)// 感想
   LinearLayout lieanr_add2;

   @InjectView(R.id.draft_add_feelEt)
   EditText draft_add_feelEt;

   @InjectView(R.id.lieanr_add3)// 食材和辅料
   LinearLayout lieanr_add3;

   @InjectView(R.id.lieanr_add4)// 小贴士
   LinearLayout lieanr_add4;

   @InjectView(R.id.draft_add_tipEt)
   EditText draft_add_tipEt;

   @InjectView(R.id.ingredient_listview)
   ListView ingredient_listview;

   @InjectView(R.id.step_order_rv)
   ForbidScrollRecycleView step_order_rv;


   /**
    * Vertical layout manager for the step list, created in setLinearLayoutRecyclerView.
    */
   private FullyLinearLayoutManager linerLayoutManager;

   /**
    * Shows ingredientList; it is refilled whenever AddIngredientActivity returns a saved list.
    */
   private IngredientShowLvAdapter showLvAdapter;

   private StepRvAdapter stepRvAdapter;

   // 食材和辅料
   private List<LableSerialBean> ingredientList = new ArrayList<LableSerialBean>();
   /**
    * Rows shown by step_order_rv: initData seeds three, and addStep appends one more each time.
    */
   private List<StepBean> stepBeanList = new ArrayList<StepBean>();

   /**
    * Last photo picker result. Both the effect image and step image requests write it.
    */
   private ArrayList<String> curPhoto = null;

   /**
    * Set when a step's text or photo is tapped and read when that editor's result returns, so the
    * result updates the step that opened it.
    */
   private int cur_step_position = 0;// 当前步骤的下标位置

   // 主图id
   private String m_thumbId = "";
   // 每步的图片和文字内容
   private ArrayList<String> allPhoto = new ArrayList<String>();

   /**
    * Non-empty step photo paths collected by saveImages for the draft upload. It is cleared when
    * saveImages starts collecting and after a successful upload.
    */
   private ArrayList<String> savePhoto = new ArrayList<String>();

   /**
    * Step texts, indexed like allPhoto. initData and addStep always add to both lists together, so
    * index i in each refers to step row i.
    */
   private ArrayList<String> allSteps = new ArrayList<String>();

   /**
    * Scratch list of (text, image id) pairs built by the upload callbacks, cleared after each send
    * so a later save does not repeat entries.
    */
   private List<LableSerialBean> stepList = new ArrayList<LableSerialBean>();

   // 提交数据
   private String m_title = "";
   private String m_feel = "";
   private String m_tip = "";
   private String m_peiliao = "";
   /**
    * Local path of the chosen effect image. While it is empty, both saveDraft and submit stop with
    * a toast before any upload.
    */
   private String m_effectPath = "";

   /**
    * Request codes passed to startActivityForResult; onActivityResult switches on them to know
    * which field the returned data belongs to.
    */
   private final static int REQUESTCODE_TYPE_COOKNAME = 1;
   private final static int REQUESTCODE_TYPE_THOUGHTS = 2;
   private final static int REQUESTCODE_TYPE_INGREDIENT = 3;
   private final static int REQUESTCODE_TYPE_TIPS = 4;
   private final static int REQUESTCODE_TYPE_DESIGN_SKETCH = 5;
   private final static int REQUESTCODE_TYPE_STEP_CONTENT = 6;
   private final static int REQUESTCODE_TYPE_STEP_PIC = 7;

   /**
    * Set before the effect upload starts and read only in getResult when the
    * REQUEST_TYPE_UPLOAD_EFFECT reply is handled, which picks uploadImages (0) or saveImages (1 or
    * 2).
    */
   private int mType = 0;// 0， 提交上传； 1， 保存草稿, 2, 退出并保存草稿(先上传图片)；

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_mine_draftedit);
      // Injection must come before initAdapter and setLinearLayoutRecyclerView, which use the
      // injected ingredient_listview and step_order_rv.
      ButterKnife.inject(this);
      // Registers for onEventMainThread; the matching unregister is in onDestroy.
      EventBus.getDefault().register(this);
      super.setTranslucentStatus(R.color.red);
      super.initBaseView();
      super.setBaseTitle(R.string.upload_general, R.string.mine_save_draft);
      super.initBackButton(R.id.top_back_iv);
      initAdapter();
      initData();
      setLinearLayoutRecyclerView();
   }

   private void initAdapter() {
      showLvAdapter = new IngredientShowLvAdapter(this, ingredientList);
      ingredient_listview.setAdapter(showLvAdapter);
   }

   private void initData() {
      // Seeds three empty steps with the launcher icon as placeholder bitmap, and adds an empty
      // path and text to allPhoto and allSteps for each, keeping all three lists the same length.
      for (int i = 0; i < 3; i++) {
         Bitmap bmp = BitmapFactory
               .decodeResource(getResources(), R.drawable.ic_launcher);
         StepBean bean = new StepBean("" + i, "" + (i + 1), "", "", bmp);
         stepBeanList.add(bean);
         allPhoto.add("");
         allSteps.add("");
      }

   }

   private void setLinearLayoutRecyclerView() {
      linerLayoutManager = new FullyLinearLayoutManager(this);
      linerLayoutManager.setOrientation(LinearLayout.VERTICAL);
      step_order_rv.setLayoutManager(linerLayoutManager);
      stepRvAdapter = new StepRvAdapter(this, stepBeanList);

      stepRvAdapter.setItemClickListener(new ItemClickTypeListener() {
         @Override
         public void onItemClick(View view, int postion) {
         }

         @Override
         public void onItemLongClick(View view, int postion) {
         }

         // type 1 is a tap on the step text; any other type is treated as a tap on the step
         // picture. The position is stored first so the returned result lands on this step.
         @Override
         public void onItemSubViewClick(View view, int postion, int type) {
            cur_step_position = postion;
            StepBean curBean = stepRvAdapter.getCurBean(cur_step_position);
            Log.i("TTSS", "onItemSubViewClick,Title=" + curBean.title
                  + ",Pic=" + curBean.pic);
            if (type == 1) {// 点击内容
               String content = curBean.title;
               Intent intent = new Intent(GeneralUploadActivity.this,
                     AddContentActivity.class);
               intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
               // The editor title is 1-based, so position 0 shows 步骤1.
               intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "步骤"
                     + (postion + 1));
               startActivityForResult(intent, REQUESTCODE_TYPE_STEP_CONTENT);

            } else {// 点击图片
               // 跳转到照片选择
               PhotoPickerIntent intent = new PhotoPickerIntent(
                     GeneralUploadActivity.this);
               // Only one photo is requested, and the result handler reads only the first returned
               // path.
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
      switch (requestCode) {
      case REQUESTCODE_TYPE_COOKNAME:
         String getContent;
         // A cancelled edit keeps the EditText's current text; any other result code reads the
         // text from the returned Intent.
         if (resultCode == RESULT_CANCELED) {
            getContent = draft_add_nameEt.getEditableText().toString();
         } else
            getContent = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
         // Empty text shows the add row again and hides the EditText that addCookName made
         // visible.
         if (TextUtils.isEmpty(getContent)) {
            lieanr_add1.setVisibility(View.VISIBLE);
            draft_add_nameEt.setVisibility(View.GONE);
         }
         // The tab prefix is display-only; saveDraft and submit trim the text, so "\tPasta"
         // becomes "Pasta" and "\t" alone becomes empty.
         draft_add_nameEt.setText("\t" + getContent);
         break;
      case REQUESTCODE_TYPE_THOUGHTS:
         String getThought;
         if (resultCode == RESULT_CANCELED) {
            getThought = draft_add_feelEt.getEditableText().toString();
         } else
            getThought = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
         if (TextUtils.isEmpty(getThought)) {
            lieanr_add2.setVisibility(View.VISIBLE);
            draft_add_feelEt.setVisibility(View.GONE);
         }
         draft_add_feelEt.setText("\t" + getThought);
         break;
      case REQUESTCODE_TYPE_INGREDIENT:
         // Only Constant.SAVE_RESULTCODE replaces the list; any other return leaves the current
         // ingredients as they were.
         if (resultCode == Constant.SAVE_RESULTCODE) {
            // The field itself is replaced, so submit's size check and the next addMaterial see
            // the returned list. The adapter is then refilled from it.
            ingredientList = (List<LableSerialBean>) data
                  .getSerializableExtra(Constant.CONFIG_GENERAL_MENU_INGREDIENT);
            showLvAdapter.clearAll();
            showLvAdapter.addAll(ingredientList);
         }
         break;

      case REQUESTCODE_TYPE_TIPS:
         String getTips;
         if (resultCode == RESULT_CANCELED) {
            getTips = draft_add_tipEt.getEditableText().toString();
         } else
            getTips = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
         if (TextUtils.isEmpty(getTips)) {
            lieanr_add4.setVisibility(View.VISIBLE);
            draft_add_tipEt.setVisibility(View.GONE);
         }
         draft_add_tipEt.setText("\t" + getTips);
         break;

      case REQUESTCODE_TYPE_DESIGN_SKETCH:// 效果图
         if (data != null) {
            curPhoto = data
                  .getStringArrayListExtra("SELECTED_PHOTOS");
            if (curPhoto.size() > 0) {
               // Hiding the add row makes addEffectPic2 respond, so tapping the shown image picks
               // a replacement.
               linear_draft_add.setVisibility(View.GONE);
               ImageLoader loader = ImageLoader.getInstance();
               loader.displayImage("file://" + curPhoto.get(0),
                     show_effect_picIv);
               m_effectPath = curPhoto.get(0);
            }
         }
         break;
      case REQUESTCODE_TYPE_STEP_CONTENT:// 步骤描述
         if (data != null) {
            StepBean curBean = stepRvAdapter.getCurBean(cur_step_position);

            String getStep = data
                  .getStringExtra(Constant.CONFIG_UPLOAD_CONTENT);
            Log.i("TTSS", "onActivityResult,getStep=" + getStep + ",Title="
                  + curBean.title + ",Pic=" + curBean.pic);
            // A new bean replaces the row with the edited text and the step's existing picture.
            // Both its first two arguments are position + 1, so position 2 gives "3", "3".
            // allSteps gets the same text so the upload sees it.
            StepBean bean = new StepBean("" + (cur_step_position + 1), ""
                  + (cur_step_position + 1), curBean.pic, getStep);
            stepRvAdapter.updata(bean, cur_step_position);
            allSteps.set(cur_step_position, getStep);
         }
         break;
      case REQUESTCODE_TYPE_STEP_PIC:// 从相册选择，步骤图片
         if (data != null) {
            StepBean curBean2 = stepRvAdapter.getCurBean(cur_step_position);
            curPhoto = data
                  .getStringArrayListExtra("SELECTED_PHOTOS");
            if (curPhoto.size() > 0) {
               // Keeps the step's current text and swaps in the first selected photo; allPhoto
               // stores the same path for the upload.
               StepBean picBean = new StepBean("" + (cur_step_position + 1), ""
                     + (cur_step_position + 1), curPhoto.get(0), curBean2.title);
               stepRvAdapter.updata(picBean, cur_step_position);
               allPhoto.set(cur_step_position, curPhoto.get(0));
            }
         }
         break;
      }

   }

   // 保存至草稿
   @OnClick(R.id.top_right_tv)
   public void saveDraft() {
      // mType 1 is set before the upload so getResult sends the effect image reply on to
      // saveImages.
      mType = 1;
      m_title = draft_add_nameEt.getEditableText().toString().trim();
      m_feel = draft_add_feelEt.getEditableText().toString().trim();
      m_tip = draft_add_tipEt.getEditableText().toString().trim();
      // 当已经有图的就保存,没有就不保存
      if (TextUtils.isEmpty(m_effectPath)) {
         ToastUtil.DisplayToast(this, "尚未上传效果图,无法存草稿!");
      } else {
         showSaveDialog();
         uploadPicApi(Constant.CURRENT_UID, m_effectPath, this);
      }
   }

   // 保存进草稿时，上传图片
   private void saveImages() {
      // picStr joins every path, so it is empty only when no step has a photo. savePhoto keeps the
      // non-empty paths in step order. For example, ["", "a.jpg", ""] gives picStr "a.jpg" and
      // savePhoto ["a.jpg"].
      String picStr = "";
      savePhoto.clear();
      for (int i = 0; i < allPhoto.size(); i++) {
         picStr = picStr + allPhoto.get(i);
         if (!TextUtils.isEmpty(allPhoto.get(i))) {
            savePhoto.add(allPhoto.get(i));
         }
      }
      // 当没有图片时
      if (TextUtils.isEmpty(picStr)) {
         // With no step photos, every step is sent with its text and an empty image id, and no
         // image upload is made.
         for (int j = 0; j < allSteps.size(); j++) {
            LableSerialBean bean = new LableSerialBean(allSteps.get(j), "");
            stepList.add(bean);
         }
         saveGeneralMenuApi(Constant.CURRENT_UID, m_title, m_feel, m_thumbId,
               m_tip, stepList, ingredientList);
         stepList.clear();
      } else {
         // Only the non-empty paths are uploaded, so the returned ids match the steps that have
         // photos, in order.
         AppClient.getInstance().uploadImgs(Constant.CURRENT_UID, savePhoto,
               this, new GetBeanCallBack<ImgBean>() {
                  @Override
                  public void getResult(ImgBean imgBean, int type) {
                     if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null && imgBean.getData() != null) {
                           // Every step keeps its text; a step with a photo takes the next
                           // returned image id (savePhoto holds the photos in step order).
                           for (int i = 0, k = 0; i < allSteps.size(); i++) {
                              // k advances only for steps with a photo. allPhoto ["", "a", "b"]
                              // with returned ids [x, y] yields (t0, ""), (t1, x), (t2, y).
                              LableSerialBean bean = new LableSerialBean(
                                    allSteps.get(i), TextUtils.isEmpty(allPhoto.get(i)) ? "" : imgBean.getData().get(k++)
                                          .getData().getId());
                              stepList.add(bean);
                           }
                           saveGeneralMenuApi(Constant.CURRENT_UID, m_title,
                                 m_feel, m_thumbId, m_tip, stepList,
                                 ingredientList);
                           stepList.clear();
                           savePhoto.clear();
                        }
                     } else {
                        // Any callback type other than REQUEST_TYPE_UPLOAD_PICS ends the save: the
                        // dialog is closed and the user is asked to retry.
                        closeSaveDialog();
                        ToastUtil.DisplayToast(GeneralUploadActivity.this,
                              "上传图片失败，请重试!");
                     }
                  }
               });
      }
   }

   // 点击效果图片
   @OnClick(R.id.show_effect_picIv)
   public void addEffectPic2() {
      // Reacts only after an effect image is shown, which is when onActivityResult has hidden the
      // add row.
      if (linear_draft_add.getVisibility() == View.GONE) {// 已有效果图时，点击图片
                                                            // 重新选择替换
         PhotoPickerIntent intent = new PhotoPickerIntent(
               GeneralUploadActivity.this);
         intent.setPhotoCount(1);
         startActivityForResult(intent, REQUESTCODE_TYPE_DESIGN_SKETCH);
      }

   }

   // 点击效果图
   @OnClick(R.id.linear_draft_add)
   public void addEffectPic() {
      // 跳转到照片选择
      PhotoPickerIntent intent = new PhotoPickerIntent(
            GeneralUploadActivity.this);
      intent.setPhotoCount(1);
      startActivityForResult(intent, REQUESTCODE_TYPE_DESIGN_SKETCH);
   }

   // 点击菜谱名
   @OnClick(R.id.lieanr_add1)
   public void addCookName() {
      // Shows the EditText before opening the editor; onActivityResult hides it again if the text
      // comes back empty.
      lieanr_add1.setVisibility(View.GONE);
      draft_add_nameEt.setVisibility(View.VISIBLE);
      String content = draft_add_nameEt.getEditableText().toString();
      Intent intent = new Intent(this, AddContentActivity.class);
      intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
      intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "菜谱名");
      startActivityForResult(intent, REQUESTCODE_TYPE_COOKNAME);
   }

   @OnClick(R.id.draft_add_nameEt)
   public void addCookName2() {
      // Same editor as addCookName, opened from the already visible EditText, so no visibility
      // swap is needed.
      String content = draft_add_nameEt.getEditableText().toString();
      Intent intent = new Intent(this, AddContentActivity.class);
      intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
      intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "菜谱名");
      startActivityForResult(intent, REQUESTCODE_TYPE_COOKNAME);
   }

   // 点击感想
   @OnClick(R.id.lieanr_add2)
   public void addFeel() {
      lieanr_add2.setVisibility(View.GONE);
      draft_add_feelEt.setVisibility(View.VISIBLE);
      String content = draft_add_feelEt.getEditableText().toString();
      Intent intent = new Intent(this, AddContentActivity.class);
      intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
      intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "感想");
      startActivityForResult(intent, REQUESTCODE_TYPE_THOUGHTS);
   }

   @OnClick(R.id.draft_add_feelEt)
   public void addFeel2() {
      String content = draft_add_feelEt.getEditableText().toString();
      Intent intent = new Intent(this, AddContentActivity.class);
      intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
      intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "感想");
      startActivityForResult(intent, REQUESTCODE_TYPE_THOUGHTS);
   }

   // 点击食材和辅料
   @OnClick(R.id.lieanr_add3)
   public void addMaterial() {
      Intent intent = new Intent(this, AddIngredientActivity.class);
      // The current list goes to the editor as a Serializable extra, and the edited list comes
      // back under the same key.
      intent.putExtra(Constant.CONFIG_GENERAL_MENU_INGREDIENT,
            (Serializable) ingredientList);
      startActivityForResult(intent, REQUESTCODE_TYPE_INGREDIENT);
   }

   /**
    * 点击小贴士
    */
   @OnClick(R.id.lieanr_add4)
   public void addTips() {
      lieanr_add4.setVisibility(View.GONE);
      draft_add_tipEt.setVisibility(View.VISIBLE);
      String content = draft_add_tipEt.getEditableText().toString();
      Intent intent = new Intent(this, AddContentActivity.class);
      intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
      intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "小贴士");
      startActivityForResult(intent, REQUESTCODE_TYPE_TIPS);
   }

   @OnClick(R.id.draft_add_tipEt)
   public void addTips2() {
      String content = draft_add_tipEt.getEditableText().toString();
      Intent intent = new Intent(this, AddContentActivity.class);
      intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, content);
      intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "小贴士");
      startActivityForResult(intent, REQUESTCODE_TYPE_TIPS);
   }

   // 添加步骤
   @OnClick(R.id.step_add_stepRl)
   public void addStep() {
      Bitmap bmp = BitmapFactory.decodeResource(getResources(),
            R.drawable.ic_launcher);
      // The new step goes at the end. With 3 rows it is built from "3" and "4" and inserted at
      // index 3. allPhoto and allSteps each gain an empty slot so the indices stay aligned.
      StepBean bean = new StepBean("" + stepRvAdapter.getItemCount(), ""
            + (stepRvAdapter.getItemCount() + 1), "", "", bmp);
      stepRvAdapter.insert(bean, stepRvAdapter.getItemCount());
      allPhoto.add("");
      allSteps.add("");
   }

   // 提交上传
   @OnClick(R.id.draft_submitBtn)
   public void submit() {
      // mType 0 makes getResult continue to uploadImages once the effect image reply arrives.
      mType = 0;
      m_title = draft_add_nameEt.getEditableText().toString().trim();
      m_feel = draft_add_feelEt.getEditableText().toString().trim();
      m_tip = draft_add_tipEt.getEditableText().toString().trim();
      // Checks run in order and only the first failure is shown: effect image, name, thoughts,
      // tips, then at least two ingredients.
      if (TextUtils.isEmpty(m_effectPath)) {
         ToastUtil.DisplayToast(this, "效果图尚未添加~~");
      } else if (TextUtils.isEmpty(m_title)) {
         ToastUtil.DisplayToast(this, "菜谱名不能为空~~");
      } else if (TextUtils.isEmpty(m_feel)) {
         ToastUtil.DisplayToast(this, "感想不能为空~~");
      } else if (TextUtils.isEmpty(m_tip)) {
         ToastUtil.DisplayToast(this, "小贴士不能为空~~");
      } else if (ingredientList.size() < 2) {
         ToastUtil.DisplayToast(this, "食材和辅料数量少于两项~~");
      } else {
         // 判断步骤完整性
         for (int i = 0; i < allPhoto.size(); i++) {
            if (TextUtils.isEmpty(allPhoto.get(i))
                  || TextUtils.isEmpty(allSteps.get(i))) {
               ToastUtil.DisplayToast(this, "请将步骤补充完整~~");
               return;
            }
         }

         // Shows the upload dialog and starts the chain with the effect image; step images follow
         // from getResult.
         showUploadDialog();
         uploadPicApi(Constant.CURRENT_UID, m_effectPath, this);
      }
   }

   // 删除
   @OnClick(R.id.draft_deleteBtn)
   public void delete() {
      ToastUtil.DisplayToast(this, "删除?");
   }

   // 上传图片
   private void uploadImages() {
      // Submit reaches here only when every step has a photo, so all paths are uploaded and the
      // i-th returned id is paired with the i-th step text.
      if (allPhoto != null && !allPhoto.isEmpty()) {
         Log.i("TTSS", "uploadImages,allphoto.size=" + allPhoto.size());
         AppClient.getInstance().uploadImgs(Constant.CURRENT_UID, allPhoto,
               this, new GetBeanCallBack<ImgBean>() {
                  @Override
                  public void getResult(ImgBean imgBean, int type) {
                     if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        if (imgBean != null && imgBean.getData() != null) {
                           for (int i = 0; i < imgBean.getData().size(); i++) {
                              LableSerialBean bean = new LableSerialBean(
                                    allSteps.get(i), imgBean.getData().get(i)
                                          .getData().getId());
                              stepList.add(bean);
                           }
                           // Only mType 0 sends the full recipe from here; stepList is cleared
                           // either way.
                           if (mType == 0) {// 上传
                              uploadGeneralMenuApi(Constant.CURRENT_UID,
                                    m_title, m_feel, m_thumbId, m_tip, stepList,
                                    ingredientList);
                           }
                           stepList.clear();
                        }
                     } else {
                        closeUploadDialog();
                        ToastUtil.DisplayToast(GeneralUploadActivity.this,
                              "上传图片失败，请重试!");
                     }
                  }
               });
      } else {
         // An empty photo list ends the chain here without sending the recipe.
         closeProcessDialog();
      }

   }

   // 接收消息
   public void onEventMainThread(EventBean bean) {
      // Action strings select the behaviour: EVENT_CONFIRM_EXIT, the action handed to the exit
      // dialog, closes the screen at once.
      if (bean.getAction().equals("EVENT_CONFIRM_EXIT")) {
         finish();
      }
      if (bean.getAction().equals("EVENT_SAVE_AND_EXIT")) {// 保存草稿并退出
         // The same save as 存草稿 (saveDraft); mType 2 then takes the effect image result into
         // saveImages as 1 does, and the success dialog's 离开 closes the screen.
         saveDraft();
         // Assigned after saveDraft has set 1 and started the upload; getResult reads mType only
         // when the effect image reply is handled, so it sees 2.
         mType = 2;
      }
   }

   // 点击返回按钮，弹出退出提示
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back shows the exit dialog instead of leaving, and the screen closes only through the
      // EVENT_CONFIRM_EXIT event. Other keys return true without calling super.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         DialogUtil.showExitDialog(this, "EVENT_CONFIRM_EXIT");
         return false;
      }
      return true;
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      EventBus.getDefault().unregister(this);
   }

   @Override
   public void getResult(String result, int type) {
      super.getResult(result, type);
      Log.i("TTSS", "上传结果.result=" + result + ",type=" + type);
      // A failed request ends the save or upload under way, so its dialog is closed.
      if (type == Constant.API_REQUEST_FAILURE || type == Constant.API_ERROR_REBACK) {
         closeSaveDialog();
         closeUploadDialog();
      }
      // The effect upload reply is parsed as ImageBean and its id becomes m_thumbId before the
      // step images go up. A parse error or missing data ends in the catch with a toast.
      if (type == Constant.REQUEST_TYPE_UPLOAD_EFFECT) {
         try {
            Gson gson = new Gson();
            ImageBean data = gson.fromJson(result, ImageBean.class);
            m_thumbId = data.getData().getId();
            // 主图上传完成，继续上传步骤图片
            if (mType == 0) {
               uploadImages();
            } else if (mType == 1 || mType == 2) {
               saveImages();
            }
         } catch (Exception e) {
            Log.e("TTSS", "Error=" + e.getMessage());
            e.printStackTrace();
            ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
         }
      }
      // The full upload reply counts as success only when state is 1 and data is the string
      // "true"; otherwise data is shown as the failure reason.
      if (type == Constant.REQUEST_TYPE_UPLOAD_GENERAL) {
         try {
            closeUploadDialog();
            Gson gson = new Gson();
            FocusBean data = gson.fromJson(result, FocusBean.class);
            if (data != null) {
               if (data.getState() == 1
                     && data.getData().equals("true")) {
                  // 上传成功
                  if (type == 2) {
                     DialogUtil.showUploadSuccess(this, "菜谱已成功保存!");
                     finish();
                  } else if (type == 1) {
                     DialogUtil.showUploadSuccess(this, "菜谱已存草稿,是否离开?");
                  } else {
                     DialogUtil.showUploadSuccess(this, "菜谱上传成功,是否离开?");
                  }
               } else {
                  closeUploadDialog();
                  ToastUtil.DisplayToast(this, "提交失败!原因" + data.getData());
               }
            } else {
               closeUploadDialog();
               ToastUtil.DisplayToast(this, "数据解析异常!");
            }
         } catch (Exception e) {
            closeUploadDialog();
            e.printStackTrace();
            ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
         }
      }
      // 存草稿
      if (type == Constant.REQUEST_TYPE_SAVE_GENERAL) {

         // The save dialog is closed before parsing, so it closes whether the draft save succeeded
         // or not.
         closeSaveDialog();
         try {
            Gson gson = new Gson();
            FocusBean data = gson.fromJson(result, FocusBean.class);
            if (data != null) {
               if (data.getState() == 1
                     && data.getData().equals("true")) {
                  // 保存成功
                  DialogUtil.showUploadSuccess(this, "菜谱已成功保存!");
               } else {
                  ToastUtil.DisplayToast(this, "保存失败!原因" + data.getData());
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
         }
      }
   }
}
