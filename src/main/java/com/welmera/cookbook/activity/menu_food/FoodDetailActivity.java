/*
 * Shows one food recipe article: the ID from the launching intent drives a detail request, and the
 * response fills the header image, title, time, author, HTML body and favourite button. Requests
 * are started through inherited API helpers, and every response comes back through getResult,
 * which chooses its handling by a type code and closes the progress dialog each time. The comment
 * list is requested only after the detail has been shown. Clicks on the favourite button, the
 * author area, share and comment submit are bound by the view injector and read fields filled from
 * the detail response.
 */
package com.welmera.cookbook.activity.menu_food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.welmera.cookbook.adapter.MenuReplyAdapter;
import com.welmera.cookbook.bean.BussinessDetailBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.MenuCommentsBean;
import com.welmera.cookbook.selfview.UMShareAgent;
import com.welmera.cookbook.util.DateUtil;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailActivity extends BaseActivity {

    //top title
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    /**
     * Title passed in by the caller; when it is missing or empty the header falls back to the
     * default text set in loadIntent.
     */
    private String m_topTitle = "";
    /**
     * Article ID from the intent; the same value is sent with the detail, comments, favourite and
     * comment-post requests.
     */
    private String m_id = "";
    //document_msg
    @InjectView(R.id.business_detail_contentIv)
    ImageView business_detail_contentIv;
    @InjectView(R.id.business_detail_titleTv)
    TextView business_detail_titleTv;
    @InjectView(R.id.business_detail_timeTv)
    TextView business_detail_timeTv;
    @InjectView(R.id.business_detail_contentTv)
    WebView business_detail_contentTv;
    private String m_title = "";
    private String m_pic = "";
    private String m_img = "http://i12.tietuku.com/7169378d82090b1bs.jpg";
    private String m_time = "小时前";
    private String m_description = "";
    private String content = "新闻内容";

    @InjectView(R.id.business_collect_tv)
    TextView business_collect_tv;

    //author_msg
    @InjectView(R.id.business_author_imgIv)
    ImageView business_author_imgIv;
    @InjectView(R.id.business_author_nameTv)
    TextView business_author_nameTv;
    /**
     * Share link from the detail response, passed with m_title and m_pic to the share panel in
     * shareInfo.
     */
    private String m_share = "";
    /**
     * Author data read by jumpToOthers; until the detail response arrives the uid and avatar are
     * empty and the name is the placeholder below.
     */
    private String m_uid = "";
    private String m_avatar = "";
    private String m_authorName = "示例作者";

    //comments_msg
    @InjectView(R.id.business_detail_replyLv)
    ListView business_detail_replyLv;
    /**
     * Built over replyBeanList in initAdapter; comment pages are appended with addAll and emptied
     * with clearAll.
     */
    private MenuReplyAdapter replyAdapterAdapter;
    /**
     * Page sent with every comment request; nothing in this class changes it, so both the first
     * load and the reload after posting ask for page 0.
     */
    private int cur_page = 0;
    private List<MenuCommentsBean.DataEntity> replyBeanList = new ArrayList<>();

    @InjectView(R.id.comments_et)
    EditText comments_et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the views up in it and
        // fails if one is missing.
        setContentView(R.layout.activity_business_detail);
        ButterKnife.inject(this);
        initBackButton(R.id.top_back_iv);

        setTranslucentStatus(R.color.red);
        // The adapter is attached before loadIntent starts the request chain, so a comments
        // response finds replyAdapterAdapter already set.
        initAdapter();
        loadIntent();
    }

    private void loadIntent() {
        m_topTitle = getIntent().getStringExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE);
        // isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(m_topTitle)) {
            top_title_tv.setText("食品菜谱");
        } else {
            top_title_tv.setText(m_topTitle);
        }
        m_id = getIntent().getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID);

        //获取文章详情
        showProcessDialog();
        getFoodDetailInfoApi(m_id, Constant.CURRENT_UID);
    }

    private void initAdapter() {
        replyAdapterAdapter = new MenuReplyAdapter(FoodDetailActivity.this, replyBeanList);
        business_detail_replyLv.setAdapter(replyAdapterAdapter);
    }

    private void updateView(BussinessDetailBean.DataEntity data) {
        String url = "" + data.getThumb();
        // An empty URI shows the empty-URI drawable and a failed load shows the fail drawable; a
        // radius of 0 keeps the header image's corners square.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, business_detail_contentIv, options);

        String url2 = data.getAvatar();
        // Same options as above, except that radius 100 rounds the avatar and both fallbacks use
        // the default avatar icon.
        DisplayImageOptions options2 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true).cacheOnDisc(true)
                .resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url2, business_author_imgIv, options2);
        business_detail_titleTv.setText(data.getTitle());
        // A non-numeric input time throws NumberFormatException here; because updateView runs
        // inside getResult's try block, the catch reports it by toast and the comment request
        // below is not sent.
        Long inputTime = Long.parseLong(data.getInputtime());
        business_detail_timeTv.setText("发表于" + DateUtil.second2Date(inputTime));
        business_author_nameTv.setText(data.getAuthor());
        // Trims the HTML, removes img tags with an empty src, then gives every remaining img a
        // full-width style so pictures fit the WebView: <img src="a.jpg"> becomes <img
        // style="width:100% !important;" src="a.jpg">.
        String content = data.getContent().trim().
                replaceAll("<img src=\\\"\\\" \\/>", "").
                replaceAll("<img", "<img style=\\\"width:100% !important;" + "\\\"");
        business_detail_contentTv.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a null base URL the page has no base to resolve relative links against, so only
        // absolute image sources load.
        business_detail_contentTv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        // The button text doubles as the state that collectMsg reads back: " 收藏" with a leading
        // space means not yet a favourite, and "已收藏" means it already is one.
        if (data.isFavorite()) {
            business_collect_tv.setText("已收藏");
            business_collect_tv.setTextColor(getResources().getColor(R.color.white));
            business_collect_tv.setBackgroundResource(R.drawable.textview_shape_redbg);
        } else {
            business_collect_tv.setText(" 收藏");
            business_collect_tv.setTextColor(getResources().getColor(R.color.red));
            business_collect_tv.setBackgroundResource(R.drawable.textview_shape_red);
        }
        //显示评论
        getFoodsCommentsApi(m_id, cur_page);


    }

    @OnClick(R.id.business_linear)
    public void jumpToOthers() {
        // Opens the author's profile with the uid, avatar and name captured in getResult.
        Intent intent = new Intent(FoodDetailActivity.this, CheckOthersInfoActivity.class);
        intent.putExtra(Constant.CONFIG_CHECK_USER_ID, m_uid);
        intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, m_avatar);
        intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, m_authorName);
        startActivity(intent);
    }


    //share
    @OnClick(R.id.top_share_iv)
    public void shareInfo() {
        UMShareAgent umShareAgent = UMShareAgent.getInstance(FoodDetailActivity.this);
        umShareAgent.oneKeyShare(FoodDetailActivity.this, false,
                getString(R.string.app_name), m_title, m_pic, m_share);
        // The panel is anchored to the window's decor view at the bottom, with no offset.
        umShareAgent.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //收藏
    @OnClick(R.id.business_collect_tv)
    public void collectMsg() {
        // Requests are sent only for a logged-in user, as decided by the inherited checkLogin.
        if (checkLogin(FoodDetailActivity.this)) {
            Log.i("TTSS", "collectMsg=" + business_collect_tv.getText().toString());
            // trim turns " 收藏" into "收藏", so an unfavourited button adds the favourite; any other
            // text, such as "已收藏", cancels it. Both calls send the same type string.
            if (business_collect_tv.getText().toString().trim().equals("收藏")) {
                addCollectionApi(m_id, "spcp", Constant.CURRENT_UID);
            } else {
                cancelCollectionApi(m_id, "spcp", Constant.CURRENT_UID);
            }
        }
    }

    //回复评论
    @OnClick(R.id.comments_submitBtn)
    public void sendReplyMsg() {
        if (DialogUtil.checkLogin(FoodDetailActivity.this)) {
            // TextUtils.isEmpty rejects only zero-length text, so a reply made only of spaces is
            // still posted.
            String content = comments_et.getEditableText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.DisplayToast(this, "回复内容不能为空!");
            } else {
                postFoodsCommentsApi(Constant.CURRENT_UID, m_id, content);
            }
        }
    }


//=============================================Handler=====================================================

    @Override
    public void getResult(String result, int type) {
        // Each branch below parses the raw response with Gson, and most report a caught exception
        // by toast with its message. The branches are separate ifs, so the type code alone chooses
        // what runs.
        super.getResult(result, type);
        // Closed for every response type, not only for the detail request that opened the dialog.
        closeProcessDialog();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                BussinessDetailBean data = gson.fromJson(result, BussinessDetailBean.class);
                if (data != null) {
                    // These values are kept for sharing and for the author page; the "" prefix
                    // turns each into a String, so a null field becomes the text "null".
                    m_title = "" + data.getData().getTitle();
                    m_pic = "" + data.getData().getThumb();
                    m_share = "" + data.getData().getShare();
                    m_uid = data.getData().getUid();
                    m_authorName = data.getData().getAuthor();
                    m_avatar = "" + data.getData().getAvatar();
                    updateView(data.getData());
                } else {
                    ToastUtil.DisplayToast(FoodDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(FoodDetailActivity.this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //获取评论
        if (type == Constant.REQUEST_TYPE_GET_COMMENTS) {
            Log.i("TTSS", "获取评论:" + result);
            try {
                Gson gson = new Gson();
                MenuCommentsBean data = gson.fromJson(result, MenuCommentsBean.class);
                if (data != null) {
                    // Pages are appended to what the list already holds; the post branch clears
                    // the list first so that a reload does not duplicate entries.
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
            Log.i("TTSS", "发表评论:" + result);
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // Success needs both state 1 and a data value of "true"; otherwise the server's
                // data text is shown as the message.
                if (data != null && data.getState() == 1 && data.getData().equals("true")) {
                    ToastUtil.DisplayToast(this, "评论成功!");
                    //重新显示评论
                    replyAdapterAdapter.clearAll();
                    comments_et.setText("");
                    getFoodsCommentsApi(m_id, cur_page);
                } else {
                    ToastUtil.DisplayToast(this, "" + data.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //添加收藏
        if (type == Constant.REQUEST_TYPE_ADD_COLLECTION) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // Only state 1 changes the button; any other state leaves it unchanged and shows
                // no message.
                if (data != null && data.getState() == 1) {
                    ToastUtil.DisplayToast(FoodDetailActivity.this, "添加收藏成功!");
                    business_collect_tv.setText("已收藏");
                    business_collect_tv.setTextColor(getResources().getColor(R.color.white));
                    business_collect_tv.setBackgroundResource(R.drawable.textview_shape_redbg);
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(FoodDetailActivity.this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //取消收藏
        if (type == Constant.REQUEST_TYPE_CANCEL_COLLECTION) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // Mirrors the add branch, restoring " 收藏" with its leading space so that the next
                // click in collectMsg adds the favourite again.
                if (data != null && data.getState() == 1) {
                    ToastUtil.DisplayToast(FoodDetailActivity.this, "取消收藏成功!");
                    business_collect_tv.setText(" 收藏");
                    business_collect_tv.setTextColor(getResources().getColor(R.color.red));
                    business_collect_tv.setBackgroundResource(R.drawable.textview_shape_red);
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(FoodDetailActivity.this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
