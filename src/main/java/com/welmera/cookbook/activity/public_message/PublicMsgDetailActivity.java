/*
 * Shows one notice, its favorite state and its comments. onCreate inflates and injects the views,
 * builds the comment adapter, reads the notice id from the intent and then requests the detail, in
 * that order. Replies come back through getResult, keyed by request type. A parsed detail fills
 * the views in updataView, which then asks for comments. Clicks toggle the favorite, share or post
 * a comment. m_id is sent with every request, m_title, m_pic and m_share are filled from the
 * detail for sharing, and the collect button's text doubles as the favorite state that collectMsg
 * reads.
 */
package com.welmera.cookbook.activity.public_message;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.welmera.cookbook.adapter.MenuReplyAdapter;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.MenuCommentsBean;
import com.welmera.cookbook.bean.PublicDetailBean;
import com.welmera.cookbook.selfview.UMShareAgent;
import com.welmera.cookbook.util.DateUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 通知公告详情页
 */
public class PublicMsgDetailActivity extends BaseActivity {
    /**
     * Despite its name this field is a WebView, because the notice body is HTML.
     */
    @InjectView(R.id.business_detail_contentTv)
    WebView business_detail_contentTv;
    @InjectView(R.id.business_author_imgIv)
    ImageView business_author_imgIv;
    @InjectView(R.id.business_detail_contentIv)
    ImageView business_detail_contentIv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.business_collect_tv)
    TextView business_collect_tv;
    @InjectView(R.id.business_detail_titleTv)
    TextView business_detail_titleTv;
    @InjectView(R.id.business_author_nameTv)
    TextView business_author_nameTv;
    @InjectView(R.id.business_detail_timeTv)
    TextView business_detail_timeTv;
    @InjectView(R.id.business_detail_replyLv)
    ListView business_detail_replyLv;
    @InjectView(R.id.comments_et)
    EditText comments_et;

    private String m_topTitle = "";//获取二级菜单标题
    private String m_id = "";//公告id
    /**
     * m_title, m_pic and m_share stay "" until a detail result arrives, so sharing before then
     * sends empty values.
     */
    private String m_title = "";//公告标题
    private String m_pic = "";//公告配图
    private String m_authorName = "管理员";//公告作者名称
    /**
     * No code in this class assigns m_authorName or m_img, so every notice shows this author name
     * and this avatar.
     */
    private String m_img = "http://i12.tietuku.com/7169378d82090b1bs.jpg";//作者头像
    private String m_time = "小时前";//公告时间
    private String m_description = "";//公告简介
    private String content = "新闻内容";
    private MenuReplyAdapter replyAdapterAdapter;
    private List<MenuCommentsBean.DataEntity> replyBeanList = new ArrayList<>();
    /**
     * Passed to every comment request, and nothing here changes it, so comments always load from
     * page 0.
     */
    private int cur_page = 0;
    private String m_share = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_business_detail);
        // Injection must come before initAdapter and loadIntent, which both use the injected
        // views.
        ButterKnife.inject(this);
        this.initBackButton(R.id.top_back_iv);
        this.setTranslucentStatus(R.color.red);
        // The adapter is set up before any request is sent, so it exists when comment results call
        // addAll on it.
        this.initAdapter();
        this.loadIntent();
        this.loadData();
    }

    /**
     * *通过intent传值
     */
    private void loadIntent() {
        m_topTitle = this.getIntent().getStringExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE);
        // A missing extra reads as null and counts as empty. Only this path makes the collect
        // button visible here; with a title, its visibility is whatever the layout gives it.
        if (TextUtils.isEmpty(m_topTitle)) {
            top_title_tv.setText("童童家园");
            business_collect_tv.setVisibility(View.VISIBLE);
        } else {
            top_title_tv.setText(m_topTitle);
        }
        // If the extra is absent, m_id is null and is passed to every request as is.
        m_id = this.getIntent().getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID);
    }

    /**
     * *初始化adapter
     */
    private void initAdapter() {
        replyAdapterAdapter = new MenuReplyAdapter(this, replyBeanList);
        business_detail_replyLv.setAdapter(replyAdapterAdapter);
    }

    /**
     * *加载数据
     */
    private void loadData() {
        // The dialog is closed at the end of updataView, so it stays up until a detail reply has
        // been parsed and shown.
        this.showProcessDialog();
        if (Constant.IS_LOGIN) {
            this.getNoticeDetailApi(m_id, Constant.CURRENT_UID);
        } else {
            // Guests send an empty uid instead of CURRENT_UID.
            this.getNoticeDetailApi(m_id, "");
        }
    }

    /**
     * *更新视图
     *
     * @param data
     */
    private void updataView(PublicDetailBean.DataEntity data) {
        String url = data.getThumb();
        // TextUtils.isEmpty is also true for null, so a missing thumb becomes "" and ImageLoader
        // shows the empty-uri drawable.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // A corner radius of 0 gives the content picture square corners, while the author options
        // below use 100 to round the avatar.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)//加载时候图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null)//地址为null图片
                .showImageOnFail(R.drawable.icon_defualt_null)//加载失败图片
                .cacheInMemory(true)//缓存到memory
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, business_detail_contentIv, options);
        String authorUrl = m_img;
        DisplayImageOptions authorOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)//加载时候图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null)//地址为null图片
                .showImageOnFail(R.drawable.icon_defualt_null)//加载失败图片
                .cacheInMemory(true)//缓存到memory
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(authorUrl, business_author_imgIv, authorOptions);
        // Prefixing "" turns a null title into the text "null" instead of throwing.
        business_detail_titleTv.setText("" + data.getTitle());
        // inputtime must be a numeric string. Something like "abc" throws here, so the rest of
        // updataView is skipped, including closing the dialog and the comment request, and
        // getResult's catch only prints the trace.
        Long inputTime = Long.parseLong(data.getInputtime());
        business_detail_timeTv.setText(DateUtil.second2Date(inputTime));
        business_author_nameTv.setText(m_authorName);
        // First removes only the exact tag <img src="" />, so <img src=""/> without the space
        // stays. Then every remaining image gets a full-width style, for example <img src="a.jpg">
        // becomes <img style="width:100% !important;" src="a.jpg">, so pictures fit the WebView
        // width.
        String content = data.getContent().trim().replaceAll("<img src=\\\"\\\" \\/>", "").replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
        business_detail_contentTv.getSettings().setDefaultTextEncodingName("UTF-8");
        // A null base URL makes the WebView use about:blank, so relative links and image paths in
        // the content do not resolve.
        business_detail_contentTv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        // The texts set here must match what collectMsg compares. Only " 收藏" trimmed equals "收藏";
        // "已收藏" sends the cancel request.
        if(data.isFavorite()) {
            business_collect_tv.setText("已收藏");
            business_collect_tv.setTextColor(getResources().getColor(R.color.white));
            business_collect_tv.setBackgroundResource(R.drawable.textview_shape_redbg);
        } else {
            business_collect_tv.setText(" 收藏");
            business_collect_tv.setTextColor(getResources().getColor(R.color.red));
            business_collect_tv.setBackgroundResource(R.drawable.textview_shape_red);
        }
        this.closeProcessDialog();
        //获取评论
        this.getPublicMsgCommentsApi(m_id, cur_page);
    }

    @OnClick({R.id.business_collect_tv})
    public void collectMsg() {
        // When checkLogin returns false, nothing is sent.
        if (!this.checkLogin(this)) {
            return;
        }
        Log.i("TTSS", "collectMsg=" + business_collect_tv.getText().toString());
        // The trim is needed because the unfavorited label is " 收藏" with a leading space. Any
        // other text, such as "已收藏", leads to cancelCollectionApi.
        if (business_collect_tv.getText().toString().trim().equals("收藏")) {
            this.addCollectionApi(m_id, "notice", Constant.CURRENT_UID);
        } else {
            this.cancelCollectionApi(m_id, "notice", Constant.CURRENT_UID);
        }
    }

    /**
     * *分享详情
     */
    @OnClick({R.id.top_share_iv})
    public void shareInfo() {
        UMShareAgent umShareAgent = UMShareAgent.getInstance(this);
        // Uses the values cached by getResult. A detail with a null share value sends the text
        // "null", because of the "" prefix.
        umShareAgent.oneKeyShare(this, false, this.getString(R.string.app_name), m_title, m_pic, m_share);
        umShareAgent.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * *发表评论
     */
    @OnClick({R.id.comments_submitBtn})
    public void sendReplyMsg() {
        String content = comments_et.getEditableText().toString();
        // Only an empty field is rejected; a field holding just spaces, such as "  ", is still
        // posted as it is.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.DisplayToast(this, "填写信息不能为空!");
        } else {
            //提交评论
            this.postPublicMsgCommentsApi(Constant.CURRENT_UID, m_id, content);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getResult(String result, int type) {
        // Each request type is tested in its own if block, so one reply can only affect the branch
        // whose type it carries.
        super.getResult(result, type);
        if (type == Constant.API_REQUEST_SUCCESS) {
            Gson gson = new Gson();
            try {
                PublicDetailBean data = gson.fromJson(result, PublicDetailBean.class);
                // A reply whose data object is null throws at the next line, and the catch only
                // prints it, with no toast.
                if (data != null) {
                    m_title = "" + data.getData().getTitle();
                    m_pic = "" + data.getData().getThumb();
                    m_share = "" + data.getData().getShare();
                    //更新视图
                    this.updataView(data.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //添加收藏成功
        if (type == Constant.REQUEST_TYPE_ADD_COLLECTION) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    // Only state 1 changes the button; any other state leaves it as it was,
                    // without a message.
                    if (data.getState() == 1) {
                        ToastUtil.DisplayToast(this, "添加收藏成功!");
                        business_collect_tv.setText("已收藏");
                        business_collect_tv.setTextColor(getResources().getColor(R.color.white));
                        business_collect_tv.setBackgroundResource(R.drawable.textview_shape_redbg);
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //取消收藏成功
        if (type == Constant.REQUEST_TYPE_CANCEL_COLLECTION) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    if (data.getState() == 1) {
                        ToastUtil.DisplayToast(this, "取消收藏成功!");
                        business_collect_tv.setText(" 收藏");
                        business_collect_tv.setTextColor(getResources().getColor(R.color.red));
                        business_collect_tv.setBackgroundResource(R.drawable.textview_shape_red);
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //获取评论列表
        if (type == Constant.REQUEST_TYPE_GET_COMMENTS) {
            Log.i("TTSS", "获取评论:" + result);
            try {
                Gson gson = new Gson();
                MenuCommentsBean commentsBean = gson.fromJson(result, MenuCommentsBean.class);
                if (commentsBean != null) {
                    // Results are appended, not replaced; the list is emptied only after a
                    // successful post, just before it is fetched again.
                    replyAdapterAdapter.addAll(commentsBean.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //评论
        if (type == Constant.REQUEST_TYPE_POST_COMMENTS) {
            Log.i("TTSS", "发表评论:" + result);
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // Success needs state 1 and the data text "true"; otherwise the data text itself
                // is shown as the toast message.
                if (data != null && data.getState() == 1 && data.getData().equals("true")) {
                    ToastUtil.DisplayToast(this, "评论成功!");
                    // The list is cleared before the re-fetch because the comment branch appends,
                    // so the old comments would otherwise show twice.
                    replyAdapterAdapter.clearAll();
                    comments_et.setText("");
                    this.getPublicMsgCommentsApi(m_id, cur_page);
                } else {
                    ToastUtil.DisplayToast(this, "" + data.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
