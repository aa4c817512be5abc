/*
 * Collects a title, a category, a text and up to nine photos, uploads the photos first and then
 * submits the recipe that references their ids. Category and text come back from child screens
 * through onActivityResult into m_tags and m_content; the photo strip is rebuilt from
 * selectedPhotos after every change. getTitleRes, getClassifyClass and uploadMenu are the hooks a
 * subclass overrides to reuse the whole flow for another kind of upload. The upload dialog opens
 * before the image upload and closes either when that upload fails or when the final submit reply
 * reaches getResult.
 */
package com.welmera.cookbook.activity.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.ImgBean;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.callback.GetBeanCallBack;
import com.welmera.cookbook.network.AppClient;
import com.welmera.cookbook.selfview.AlertDeleteDialog;
import com.welmera.cookbook.selfview.photepicker.PhotoPagerActivity;
import com.welmera.cookbook.selfview.photepicker.utils.PhotoPickerIntent;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传餐饮菜谱：标题、分类(BusinessClassifyActivity)、内容(AddContentActivity)、图片，
 * 图片上传后以uploadBusinessMenuApi提交。FoodUploadActivity(商家美食)沿用此页
 */
public class BusinessUploadActivity extends BaseActivity {
    /**
     * Request codes keep the child screens apart in onActivityResult; the viewer's
     * REQUEST_BROWSER_CODE result is not handled there.
     */
    public static final int REQUEST_CODE = 2;          //选择图片
    public static final int REQUEST_BROWSER_CODE = 3;  //查看图片
    public static final int REQUEST_CLASSIFY_CODE = 4; //选择分类
    public static final int REQUEST_CONTENT_CODE = 5;  //编辑内容

    private EditText edit_titleEt;
    private TextView upload_classifyTv;
    private TextView upload_contentTv;
    private LinearLayout container;

    /**
     * m_title is only read from the EditText in submit; m_tags and m_content stay empty until
     * their child screens return, which keeps submit from going through.
     */
    private String m_title = "";
    private String m_tags = "";     //分类ID
    private String m_content = "";
    /**
     * Local file paths in pick order; indexes feed the viewer and the size sets how many more the
     * picker may return.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_business);
        // Registered here and unregistered in onDestroy, so EVENT_CONFIRM_EXIT only reaches a
        // screen that is still alive.
        EventBus.getDefault().register(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        // The non-zero second id shows the right header button, which becomes the submit button
        // below.
        setBaseTitle(getTitleRes(), R.string.upload_submit);
        initBackButton(R.id.top_back_iv);
        edit_titleEt = (EditText) findViewById(R.id.edit_titleEt);
        upload_classifyTv = (TextView) findViewById(R.id.upload_classifyTv);
        upload_contentTv = (TextView) findViewById(R.id.upload_contentTv);
        container = (LinearLayout) findViewById(R.id.container);
        findViewById(R.id.upload_classifyRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(BusinessUploadActivity.this, getClassifyClass()), REQUEST_CLASSIFY_CODE);
            }
        });
        findViewById(R.id.upload_contentRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BusinessUploadActivity.this, AddContentActivity.class);
                // The current text is passed along so the editor opens with it rather than blank.
                intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT, m_content);
                intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE, "内容");
                startActivityForResult(intent, REQUEST_CONTENT_CODE);
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        refreshView();
    }

    /**
     * Hooks: FoodUploadActivity overrides these three to change the title, the category screen and
     * the submit call.
     */
    protected int getTitleRes() {
        return R.string.upload_business;
    }

    //分类选择页，返回 "id,name"
    protected Class<?> getClassifyClass() {
        return BusinessClassifyActivity.class;
    }

    /**
     * Called only after the image upload succeeds, with one LableBean per uploaded image.
     */
    protected void uploadMenu(String title, String tags, List<LableBean> contentList) {
        uploadBusinessMenuApi(Constant.CURRENT_UID, title, tags, contentList);
    }

    //图片列表：已选图片，最后为添加按钮
    private void refreshView() {
        // Rebuilds every tile from scratch, so each listener captures the current path and index;
        // the add tile always goes last.
        container.removeAllViews();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            final String path = selectedPhotos.get(i);
            // Final copy of i for the click listener, so the viewer opens at this tile's index.
            final int finalI = i;
            View view = View.inflate(this, R.layout.layout_imageview, null);
            ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            Glide.with(this).load(Uri.fromFile(new File(path))).thumbnail(0.3f)
                    .placeholder(R.drawable.def_photo).error(R.drawable.def_photo).into(phote);
            //长按弹出删除按钮
            phote.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The delete icon stays visible until the next refreshView rebuilds the tile.
                    deltete_Iv.setVisibility(View.VISIBLE);
                    deltete_Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doDeletePhote(path);
                        }
                    });
                    return true;
                }
            });
            //点击打开图片查看器
            phote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BusinessUploadActivity.this, PhotoPagerActivity.class);
                    // The whole list goes along with the tapped index; tapping the third tile
                    // opens the viewer at index 2.
                    intent.putExtra("current_item", finalI);
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
            view.setLayoutParams(params);
            container.addView(view);
        }
        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        view.findViewById(R.id.phote_Iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(BusinessUploadActivity.this);
                // Caps the picker at the slots left out of nine: with 4 photos chosen it may
                // return at most 5, and with 9 it asks for 0.
                intent.setPhotoCount(9 - selectedPhotos.size());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        container.addView(view);
    }

    //删除图片
    private void doDeletePhote(final String path) {
        new AlertDeleteDialog(this).builder()
                .setTitle("提 示")
                .setMsg("你确定要删除这个选择吗?")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ArrayList.remove(Object) drops only the first equal path, so if a file
                        // was picked twice one copy remains.
                        selectedPhotos.remove(path);
                        refreshView();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // New picks are appended after the existing ones, with no duplicate check.
            selectedPhotos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            refreshView();
        }
        if (requestCode == REQUEST_CLASSIFY_CODE && resultCode == RESULT_OK) {
            // The category screen must return data whose label holds a comma: split with limit 2
            // cuts at the first comma only, so "7,Soup, cold" gives tag "7" and name "Soup, cold",
            // while no comma leaves lable[1] out of range.
            String[] lable = data.getStringExtra(Constant.CONFIG_LABLE_NAME).split(",", 2);
            m_tags = lable[0];
            upload_classifyTv.setText(lable[1]);
        }
        // The content editor reports with Constant.SAVE_RESULTCODE rather than RESULT_OK; leaving
        // it any other way keeps m_content as it was.
        if (requestCode == REQUEST_CONTENT_CODE && resultCode == Constant.SAVE_RESULTCODE) {
            m_content = data.getStringExtra(Constant.CONFIG_UPLOAD_CONTENT).trim();
            upload_contentTv.setText(m_content);
        }
    }

    //提交上传
    private void submit() {
        // Checks run in this order and only the first failure is toasted; the title is re-read and
        // trimmed each time, so spaces alone count as empty.
        m_title = edit_titleEt.getEditableText().toString().trim();
        if (selectedPhotos.isEmpty()) {
            ToastUtil.DisplayToast(this, "图片尚未添加~~");
        } else if (TextUtils.isEmpty(m_title)) {
            ToastUtil.DisplayToast(this, "标题不能为空~~");
        } else if (TextUtils.isEmpty(m_tags)) {
            ToastUtil.DisplayToast(this, "分类尚未选择~~");
        } else if (TextUtils.isEmpty(m_content)) {
            ToastUtil.DisplayToast(this, "内容不能为空~~");
        } else {
            uploadImages();
        }
    }

    //先上传图片，再提交内容：内容列表每项为 LableBean(文字, 图片ID)，正文随第一张图片
    private void uploadImages() {
        showUploadDialog();
        AppClient.getInstance().uploadImgs(Constant.CURRENT_UID, selectedPhotos, this, new GetBeanCallBack<ImgBean>() {
            @Override
            public void getResult(ImgBean imgBean, int type) {
                // Any other type, a null bean or null data counts as failure.
                if (type == Constant.REQUEST_TYPE_UPLOAD_PICS && imgBean != null && imgBean.getData() != null) {
                    List<LableBean> contentList = new ArrayList<>();
                    for (int i = 0; i < imgBean.getData().size(); i++) {
                        // Only the first entry carries the text: with three images the list is
                        // (content, id0), ("", id1), ("", id2), in the order the reply lists them.
                        contentList.add(new LableBean(i == 0 ? m_content : "", imgBean.getData().get(i).getData().getId()));
                    }
                    uploadMenu(m_title, m_tags, contentList);
                } else {
                    closeUploadDialog();
                    ToastUtil.DisplayToast(BusinessUploadActivity.this, "上传图片失败，请重试!");
                }
            }
        });
    }

    //接收消息
    public void onEventMainThread(EventBean bean) {
        // onEventMainThread is the EventBus naming convention for delivery on the main thread; any
        // other action is ignored.
        if (bean.getAction().equals("EVENT_CONFIRM_EXIT")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed for every reply type, so a failed submit does not leave the dialog open.
        closeUploadDialog();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                FocusBean data = new Gson().fromJson(result, FocusBean.class);
                // Success needs state 1 and the data string exactly "true"; anything else shows
                // data as the reason.
                if (data.getState() == 1 && data.getData().equals("true")) {
                    DialogUtil.showUploadSuccess(this, "上传成功,是否离开?");
                } else {
                    ToastUtil.DisplayToast(this, "提交失败!原因" + data.getData());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }
}
