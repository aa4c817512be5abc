/*
 * Shows one recipe's detail page: picture, author, stats, ingredient grid, HTML step content and a
 * comment list, plus favorite, share and comment actions. onCreate reads the recipe id from the
 * launching intent, starts the detail request and creates the adapters. All server replies come
 * back through getResult, which dispatches on the request type. The detail reply fills the share,
 * author and avatar fields and calls updateView, which draws the page and then requests the
 * comments. isSupportCollect, shared by addCollection and the two favorite branches of getResult,
 * decides whether the attention icon adds or cancels a favorite.
 */
package com.welmera.cookbook.activity.menu_general;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.adapter.GeneralPeiliaoAdapter;
import com.welmera.cookbook.adapter.GeneralStepAdapter;
import com.welmera.cookbook.adapter.MenuReplyAdapter;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.GeneralDetailBean;
import com.welmera.cookbook.bean.MenuCommentsBean;
import com.welmera.cookbook.bean.VideoStepBean;
import com.welmera.cookbook.selfview.UMShareAgent;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GeneralDetailActivity extends BaseActivity {
    @InjectView(R.id.general_pic_iv)
    ImageView general_pic_iv;
    @InjectView(R.id.top_attention_iv)
    ImageView top_attention_iv;
    @InjectView(R.id.general_author_imgIv)
    ImageView general_author_imgIv;
    @InjectView(R.id.general_detail_nameTv)
    TextView general_detail_nameTv;
    @InjectView(R.id.general_author_nameTv)
    TextView general_author_nameTv;
    @InjectView(R.id.general_detail_msgTv)
    TextView general_detail_msgTv;
    @InjectView(R.id.general_menu_feelTv)
    TextView general_menu_feelTv;
    @InjectView(R.id.general_detail_tipTv)
    TextView general_detail_tipTv;
    @InjectView(R.id.general_detail_materialGv)
    GridView general_detail_materialGv;
    @InjectView(R.id.general_detail_stepLv)
    ListView general_detail_stepLv;
    @InjectView(R.id.general_detail_stepTv)
    WebView general_detail_stepTv;
    @InjectView(R.id.general_detail_replyLv)
    ListView general_detail_replyLv;
    @InjectView(R.id.general_comments_et)
    EditText general_comments_et;
    @InjectView(R.id.general_comments_submitBtn)
    Button general_comments_submitBtn;


    /**
     * updateView replaces this adapter with one built from the server's ingredient list.
     */
    private GeneralPeiliaoAdapter peiliaoAdapter;
    private GeneralStepAdapter generalStepAdapter;
    private MenuReplyAdapter replyAdapterAdapter;

    /**
     * m_id is the recipe id from the intent. It keys the detail, favorite and comment requests
     * alike.
     */
    private String m_id = "";
    private String m_title = "";
    private String m_pic = "";
    private String m_img = "http://i12.tietuku.com/7169378d82090b1bs.jpg";
    private String m_browes = "124浏览";
    private String m_collections = "234收藏";
    /**
     * m_share, m_uid and m_avatar stay empty until the detail reply arrives, so sharing or opening
     * the author page before then passes empty values.
     */
    private String m_share = "";
    private String m_uid = "";
    private String m_avatar = "";
    private String m_authorName = "示例作者";
    /**
     * cur_page is never changed in this class, so every comments request asks for page 0.
     */
    private int cur_page = 0;
    /**
     * When true, the next tap on the attention icon adds a favorite. When false, it cancels one.
     * Only the server's favorite flag or a confirmed add or cancel reply flips it.
     */
    private Boolean isSupportCollect = true;
    //实际数据
    private List<GeneralDetailBean.DataEntity.PeiliaoEntity> peiliaoEntityList = new ArrayList<>();
    private List<VideoStepBean> videoStepBeanList = new ArrayList<>();
    //回复数据
    private List<MenuCommentsBean.DataEntity> replyBeanList = new ArrayList<>();


    /**
     * The order matters. The layout must be set before injection, injection before any field use,
     * and loadIntent before loadData, because the detail request needs m_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_detail);
        ButterKnife.inject(this);
        // The translucent status flag needs API 19 or above, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initBackButton(R.id.top_back_iv);

        loadIntent();
        //1.首先加载界面数据
        loadData();
        //2.加载适配器
        initAdapter();
    }

    /**
     * The process dialog opened here is closed in getResult, which runs for every request type.
     */
    private void loadData() {
        showProcessDialog();
        getFoodMenuDetailApi(m_id, Constant.CURRENT_UID);
    }

    /**
     * getResult appends comments through replyAdapterAdapter and would fail on a null adapter, so
     * this method has to have run before any comments reply is handled.
     */
    private void initAdapter() {
        replyAdapterAdapter = new MenuReplyAdapter(this, replyBeanList);
        general_detail_replyLv.setAdapter(replyAdapterAdapter);
        //步骤详情
        generalStepAdapter = new GeneralStepAdapter(this, videoStepBeanList);
        general_detail_stepLv.setAdapter(generalStepAdapter);
        //实际数据
        peiliaoAdapter = new GeneralPeiliaoAdapter(this, peiliaoEntityList);
        general_detail_materialGv.setAdapter(peiliaoAdapter);
    }

    /**
     * Draws the detail reply onto the page and then chains the comments request. It is the only
     * caller of getDeliciousMenuCommentsApi besides a successful comment post.
     */
    private void updateView(GeneralDetailBean.DataEntity data) {
        peiliaoAdapter = new GeneralPeiliaoAdapter(this, data.getPeiliao());
        general_detail_materialGv.setAdapter(peiliaoAdapter);

        //加载图片
        String url = data.getThumb();
        // A null URL becomes empty, so the loader shows the empty-URI placeholder instead of
        // failing.
        if (url == null) url = "";
        // A corner radius of 0 keeps the recipe picture square. Results are cached in memory and
        // on disc.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, general_pic_iv, options);

        //加载头像
        String url2 = data.getAvatar();
        if (url2 == null) url2 = "";
        // A radius of 100 rounds the avatar. A missing avatar falls back to the default avatar
        // icon.
        DisplayImageOptions options2 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url2, general_author_imgIv, options2);

        general_detail_nameTv.setText(data.getTitle());
        // For example, readnum 124 and collectnum 234 give "124浏览/234收藏".
        general_detail_msgTv.setText(data.getReadnum() + "浏览/" + data.getCollectnum() + "收藏");
        general_author_nameTv.setText(data.getAuthor());
        general_menu_feelTv.setText(data.getThoughts());
        general_detail_tipTv.setText(data.getDescription());

        // A null content throws here, and getResult's catch turns that into the error toast. The
        // replaceAll strips only the exact tag <img src="" />, so an empty image with other
        // attributes or spacing is kept.
        String content = data.getContent().trim();
        //去除空图片
        content = content.replaceAll("<img src=\\\"\\\" \\/>", "");

        Log.i("TTSS", "content=" + content + "\nV1=" + general_detail_stepTv.getVisibility() + "\nV2=" + general_author_nameTv.getVisibility());
        general_detail_stepTv.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a null base URL, relative links in the HTML have no origin. Declaring the encoding
        // as UTF-8, both here and in the settings above, keeps Chinese text from being garbled.
        general_detail_stepTv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // The server's favorite flag sets both the icon and which action the next tap will take.
        if (data.isFavorite()) {//显示已经收藏
            isSupportCollect = false;
            top_attention_iv.setImageResource(R.drawable.icon_already_collect);
        } else {
            isSupportCollect = true;
            top_attention_iv.setImageResource(R.drawable.icon_attention_circle);
        }
        //3.加载美味界面评论数据
        getDeliciousMenuCommentsApi(m_id, cur_page);

    }

    /**
     * getStringExtra returns null for a missing extra, so a launch without the author name
     * replaces the sample default with null.
     */
    private void loadIntent() {
        m_id = getIntent().getStringExtra(Constant.CONFIG_MENU_ID);
        m_title = getIntent().getStringExtra(Constant.CONFIG_MENU_NAME);
        m_pic = getIntent().getStringExtra(Constant.CONFIG_MENU_PIC);
        m_authorName = getIntent().getStringExtra(Constant.CONFIG_MENU_AUTHOR_NAME);
    }

    /**
     * This passes the author fields from the detail reply, so before that reply arrives the user
     * id and avatar are empty strings.
     */
    @OnClick(R.id.linear2)
    public void jumpToOthers() {
        Intent intent = new Intent(GeneralDetailActivity.this, CheckOthersInfoActivity.class);
        intent.putExtra(Constant.CONFIG_CHECK_USER_ID, m_uid);
        intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, m_avatar);
        intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, m_authorName);
        startActivity(intent);
    }

    /**
     * Nothing is sent unless checkLogin passes. The icon and flag change only later, in getResult,
     * once the server confirms.
     */
    @OnClick(R.id.top_attention_iv)
    public void addCollection() {
        if (DialogUtil.checkLogin(GeneralDetailActivity.this)) {
            if (isSupportCollect) {
                addCollectionApi(m_id, "caipu", Constant.CURRENT_UID);
            } else {
                cancelCollectionApi(m_id, "caipu", Constant.CURRENT_UID);
            }
        }
    }

    /**
     * The title and picture come from the intent, while the share link comes from the detail
     * reply.
     */
    @OnClick(R.id.top_share_iv)
    public void shareInfo() {
        UMShareAgent umShareAgent = UMShareAgent.getInstance(this);
        Log.i("TTSS", "m_share=" + m_share);
        umShareAgent.oneKeyShare(this, false, getString(R.string.app_name), m_title, m_pic, m_share);
        umShareAgent.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    /**
     * TextUtils.isEmpty only rejects zero-length text, so a comment of spaces alone is still
     * posted.
     */
    @OnClick(R.id.general_comments_submitBtn)
    public void sendReplyMsg() {
        if (DialogUtil.checkLogin(GeneralDetailActivity.this)) {
            //评论内容
            String content = general_comments_et.getEditableText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.DisplayToast(this, "回复内容不能为空!");
            } else {
                //发布评论
                postDeliciousCommentsApi(Constant.CURRENT_UID, m_id, content);

            }
        }
    }


    /**
     * Every reply passes through here. The branches are separate ifs keyed on type, and each one
     * parses its own JSON shape with Gson.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        closeProcessDialog();
        Log.e("TTSS", "getResult.result=" + result);
        // This is the detail reply. A null getData() throws inside the try and ends in the error
        // toast, not a crash.
        if (type == Constant.API_REQUEST_SUCCESS) {
            //请求返回信息
            try {
                //设置数据
                Gson gson = new Gson();
                GeneralDetailBean data = gson.fromJson(result, GeneralDetailBean.class);
                if (data != null) {
                    // Appending an empty string turns a null share value into the text "null", not
                    // a null reference.
                    m_share = data.getData().getShare() + "";
                    m_uid = data.getData().getUid();
                    m_authorName = data.getData().getAuthor();
                    m_avatar = data.getData().getAvatar() + "";
                    updateView(data.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                Log.e("TTSS", "GeneralDetail.Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }

        }
        // A favorite is confirmed only when the state is 1 and the data is the text "true". Any
        // other reply changes nothing and shows nothing.
        if (type == Constant.REQUEST_TYPE_ADD_COLLECTION) {//添加收藏成功
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // data != null is tested first, so the chained getters are never called on a null
                // parse.
                if (data != null && data.getState() == 1 && data.getData().equals("true")) {
                    isSupportCollect = false;
                    ToastUtil.DisplayToast(this, "添加收藏成功!");
                    top_attention_iv.setImageResource(R.drawable.icon_already_collect);
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        // The cancel branch mirrors the add branch, resetting the flag so the next tap adds again.
        if (type == Constant.REQUEST_TYPE_CANCEL_COLLECTION) {//取消收藏
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null && data.getState() == 1 && data.getData().equals("true")) {
                    isSupportCollect = true;
                    ToastUtil.DisplayToast(this, "取消收藏成功!");
                    top_attention_iv.setImageResource(R.drawable.icon_attention_circle);
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        // addAll appends, so each comments reply adds to what is already listed.
        if (type == Constant.REQUEST_TYPE_GET_COMMENTS) {//获取评论
            Log.i("TTSS", "获取评论:" + result);
            try {
                //设置数据
                Gson gson = new Gson();
                MenuCommentsBean data = gson.fromJson(result, MenuCommentsBean.class);
                if (data != null) {
                    replyAdapterAdapter.addAll(data.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }

        //发表评论
        if (type == Constant.REQUEST_TYPE_POST_COMMENTS) {
            // On success, the list is cleared before the refetch. Without that, page 0 would be
            // appended again and every existing comment would show twice.
            Log.i("TTSS", "发表评论:" + result);
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null && data.getState() == 1 && data.getData().equals("true")) {
                    ToastUtil.DisplayToast(this, "评论成功!");
                    replyAdapterAdapter.clearAll();
                    general_comments_et.setText("");
                    getDeliciousMenuCommentsApi(m_id, cur_page);
                } else {
                    // On failure, the server's data text is shown as the message; a reply that
                    // parses to nothing gets the parse-error toast.
                    ToastUtil.DisplayToast(this, data != null ? data.getData() + "" : "数据解析异常!");
                }
            } catch (Exception e) {
                // Unlike the other branches, a parse failure here only prints the stack trace, and
                // no toast is shown.
                e.printStackTrace();
            }
        }

    }

    /**
     * This only defers to the superclass, and no view references are reset here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
