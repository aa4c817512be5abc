/*
 * Screen for posting a titled text entry of type chat (1) or Q&A (2) with up to nine picked
 * photos. refreshView rebuilds the photo strip from albumlist and selectedPhotos and ends it with
 * an add tile that opens the photo picker; onActivityResult merges the picked paths into
 * selectedPhotos. When both title and body are present, submit calls uploadImages. uploadImages
 * first sends the photos, joins the returned IDs into picsId and then posts the entry with m_type;
 * with no photos it posts at once. getResult parses the reply, and the EventBus handler closes the
 * screen when told to.
 */
package com.welmera.cookbook.activity.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.ImgBean;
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

/**
 * description: 类目说明普通模板
 */

public class CategoryUploadActivity extends BaseActivity {

    /**
     * Request codes that tell apart, in onActivityResult, a return from the photo picker (2) and a
     * return from the full-screen viewer (3).
     */
    public static final int REQUEST_CODE = 2;
    public static final int REQUEST_BROWSER_CODE = 3;

    @InjectView(R.id.select_chatTv)
    TextView select_chatTv;
    @InjectView(R.id.select_answerTv)
    TextView select_answerTv;

    @InjectView(R.id.container)
    LinearLayout container;
    @InjectView(R.id.edit_titleEt)
    EditText edit_titleEt;
    @InjectView(R.id.edit_contentEt)
    EditText edit_contentEt;

    private String m_type = "1";       //1：闲聊 2：问答
    private String m_title = "";
    private String m_descrip = "";

    private ArrayList<String> albumlist = new ArrayList<>();//相册图片

    /**
     * Local file paths picked by the user; they drive the strip, the picker's remaining count and
     * the upload.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Last list returned by the picker; it is kept between results and appended to selectedPhotos
     * in onActivityResult.
     */
    private ArrayList<String> photos = null;

    /**
     * Comma-joined IDs of uploaded images, built in the upload callback and cleared at the end of
     * uploadImages so that a later submit starts from empty.
     */
    private String picsId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_upload_category);
        ButterKnife.inject(this);
        // Pairs with the unregister call in onDestroy; onEventMainThread receives events only
        // while the activity is registered.
        EventBus.getDefault().register(this);

        setTranslucentStatus(R.color.red);
        initBaseView();
        setBaseTitle(R.string.upload_category, R.string.upload_submit);
        initBackButton(R.id.top_back_iv);
        //添加图片按钮
        refreshView();
    }

    private void refreshView() {
        // Each call starts from an empty container and re-adds all tiles, so adding or deleting a
        // photo is done by changing the lists and calling this method again.
        container.removeAllViews();
        // Running index across both loops, so each tile knows its position for the viewer: with n
        // album images, album tiles take 0 to n-1 and selected photos continue from n.
        int i = 0;
        //先加载相册中的照片
        if(albumlist!=null && albumlist.size()>0){
            for (final String malbum : albumlist) {
                View mview = View.inflate(this, R.layout.layout_imageview, null);
                ImageView mphote = (ImageView) mview.findViewById(R.id.phote_Iv);
                Glide.with(this)
                        .load(malbum)
                        .thumbnail(0.3f)
                        .placeholder(R.drawable.def_photo)
                        .error(R.drawable.def_photo)
                        .into(mphote);



                // The loop counter is copied into a final local so each listener keeps its own
                // position rather than the last value of i.
                final int finalI = i;
                mphote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CategoryUploadActivity.this, PhotoPagerActivity.class);
                        //将当前页传递进去
                        intent.putExtra("current_item", finalI);
                        intent.putExtra("photos", albumlist);
                        intent.putExtra("editable", false);
                        startActivityForResult(intent, REQUEST_BROWSER_CODE);
                    }
                });
                setPicParams(mview,true);
                container.addView(mview);
                i++;
            }
        }
        //在动态添加图片
        for (final String path : selectedPhotos) {
            View view = View.inflate(this, R.layout.layout_imageview, null);
            final ImageView phote = (ImageView) view.findViewById(R.id.phote_Iv);
            final ImageView deltete_Iv = (ImageView) view.findViewById(R.id.delete_Iv);
            // Picked paths are local files, so they are loaded through a file Uri.
            Uri uri = Uri.fromFile(new File(path));
            Glide.with(this)
                    .load(uri)
                    .thumbnail(0.3f)
                    .placeholder(R.drawable.def_photo)
                    .error(R.drawable.def_photo)
                    .into(phote);
            //长按弹出删除按钮
            phote.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press only reveals the delete icon and arms its click; the actual
                    // removal waits for confirmation in doDeletePhote.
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
            final int finalI = i;
            //点击打开图片查看器
            phote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CategoryUploadActivity.this, PhotoPagerActivity.class);
                    //将当前页传递进去
                    intent.putExtra("current_item", finalI);
                    // The viewer gets the whole list and the tapped index with editable set to
                    // false; onActivityResult ignores its return.
                    intent.putExtra("photos", selectedPhotos);
                    intent.putExtra("editable", false);
                    startActivityForResult(intent, REQUEST_BROWSER_CODE);

                }
            });
            setPicParams(view,true);
            container.addView(view);
            i++;
        }

        //再加载默认相册视图
        View view = View.inflate(this, R.layout.layout_default_imageview, null);
        ImageView add = (ImageView) view.findViewById(R.id.phote_Iv);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPickerIntent intent = new PhotoPickerIntent(CategoryUploadActivity.this);
                // The picker is capped at the room left out of nine: with 4 photos already
                // selected it allows 5 more, and with 9 it is given 0.
                intent.setPhotoCount(9 - selectedPhotos.size());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // The add tile is appended last and without setPicParams, so it always ends the strip.
        container.addView(view);
    }

    /**
     * 删除图片
     */
    private void doDeletePhote(final String path) {
        new AlertDeleteDialog(CategoryUploadActivity.this).builder()
                .setTitle("提 示")
                .setMsg("你确定要删除这个选择吗?")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ArrayList.remove drops only the first entry equal to path, so if the
                        // same path was picked twice, one copy stays.
                        selectedPhotos.remove(path);
                        refreshView();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }


    /**
     * Gives a tile wrap-content size and, when asked, a right margin of horizontal_spacing so
     * tiles do not touch; both callers pass true.
     */
    private void setPicParams(View view, boolean requirdRightMargin){
        LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if(requirdRightMargin){
            params.rightMargin = (int) getResources().getDimension(R.dimen.horizontal_spacing);
        }
        view.setLayoutParams(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // A viewer return is skipped; for other OK results the last picked list is appended
            // and the strip is rebuilt.
            if (requestCode != REQUEST_BROWSER_CODE & photos != null) {
                selectedPhotos.addAll(photos);
                refreshView();
            }
        }
    }


    /***
     * 上传图片
     */
    private void uploadImages() {
        // The progress dialog opens before either branch; it is closed in the callback on the
        // photo path, and right after the post call when there are no photos.
        showUploadDialog();
        Log.i("TTSS", "selectedPhotos.size=" + selectedPhotos.size());
        if(selectedPhotos!=null && !selectedPhotos.isEmpty()){
            AppClient.getInstance().uploadImgs(Constant.CURRENT_UID, selectedPhotos, CategoryUploadActivity.this, new GetBeanCallBack<ImgBean>() {
                @Override
                public void getResult(ImgBean imgBean, int type) {
                    closeUploadDialog();
                    // Any callback type other than the upload-pictures type is treated as a failed
                    // image upload, and the entry is not posted.
                    if (type == Constant.REQUEST_TYPE_UPLOAD_PICS) {
                        // If the reply is null or has no data list, nothing is posted and no
                        // message is shown.
                        if (imgBean != null && imgBean.getData() != null) {
                            for (int i = 0; i < imgBean.getData().size(); i++) {
                                Log.i("TTSS", "单张图片ID=" + imgBean.getData().get(i).getData().getId());
                                // IDs are joined with commas and no trailing comma: for returned
                                // IDs 11, 12 and 13, picsId becomes 11,12,13.
                                if (i < imgBean.getData().size() - 1) {
                                    picsId = picsId + imgBean.getData().get(i).getData().getId() + ",";
                                } else {
                                    picsId = picsId + imgBean.getData().get(i).getData().getId();
                                }
                            }
                            //发起上传
                            uploadCategoryInfoApi(Constant.CURRENT_UID, m_type, m_title, m_descrip, picsId);
                        }
                    } else {
                        ToastUtil.DisplayToast(CategoryUploadActivity.this, "上传图片失败，请重试!");
                    }
                }
            });
        }else {
            // Without photos the entry is posted with picsId as it stands, which is empty after
            // the previous call's reset.
            uploadCategoryInfoApi(Constant.CURRENT_UID, m_type, m_title, m_descrip, picsId);
            closeUploadDialog();
        }

        picsId = "";
    }


    @OnClick(R.id.select_chatTv)
    public void selectType1() {
        // Chat is value 1; the two tab backgrounds are swapped so only the chosen tab shows as
        // selected.
        m_type = "1";
        select_chatTv.setBackgroundResource(R.drawable.icon_textview_selected);
        select_answerTv.setBackgroundResource(R.drawable.icon_textview_default);
    }

    @OnClick(R.id.select_answerTv)
    public void selectType2() {
        // Same as selectType1 for value 2, with the backgrounds mirrored.
        m_type = "2";
        select_answerTv.setBackgroundResource(R.drawable.icon_textview_selected);
        select_chatTv.setBackgroundResource(R.drawable.icon_textview_default);
    }


    @OnClick(R.id.top_right_tv)
    public void submit() {
        m_title = edit_titleEt.getEditableText().toString();
        m_descrip = edit_contentEt.getEditableText().toString();

        for (int i = 0; i < selectedPhotos.size(); i++) {
            Log.i("TTSS", i + "=>" + selectedPhotos.get(i));
        }

        // Both title and body must be non-empty; whitespace alone counts as content, because
        // TextUtils.isEmpty only checks for null or zero length.
        if (!TextUtils.isEmpty(m_title) && !TextUtils.isEmpty(m_descrip)) {
            uploadImages();
        } else {
            ToastUtil.DisplayToast(CategoryUploadActivity.this, "标题或正文不能为空！");
        }

    }


    /**
     * 处理EventBus通信
     */
    public void onEventMainThread(EventBean uploadEvent) {
        // Handlers named onEventMainThread run on the main thread; an EVENT_CONFIRM_EXIT action
        // finishes the screen, and getAction must not return null since equals is called on it.
        if (uploadEvent.getAction().equals("EVENT_CONFIRM_EXIT")) {
            finish();
        }


        if (uploadEvent.getAction().equals("EVENT_SAVE_AND_EXIT")) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so the bus stops holding this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "getResult,result=" + result);
        // Only a success type is parsed; other types end after the base class handling.
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    // Success needs state 1 and the data string true; any other reply shows the
                    // server's data text as a toast. A null data field throws here and lands in
                    // the catch, which shows the generic error instead.
                    if (data.getState() == 1 && data.getData().equals("true")) {
                        DialogUtil.showUploadSuccess(this, "童友会上传成功,是否离开?");
                    } else{
                        ToastUtil.DisplayToast(this, data.getData());
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
                e.printStackTrace();
            }
        }
    }



}
