/*
 * Shows one restaurant menu article with its picture, author, HTML body, favorite state and
 * comment list, and lets the user favorite it, share it, open the author's profile or post a
 * comment. onCreate binds views, sets up the comment adapter and then requests the detail for the
 * id passed in the Intent. Every request answers through getResult, which tells responses apart by
 * type. A detail response fills fields read later by share and profile clicks, and then calls
 * updateView. updateView in turn requests the comments. The favorite button's text is the only
 * state used to choose between adding and cancelling a favorite.
 */
package com.welmera.cookbook.activity.menu_business;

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

public class BusinessDetailActivity extends BaseActivity {

    /**
     * These fields are filled by BusinessDetailActivity$$ViewInjector during ButterKnife.inject
     * and stay null before that call.
     */
    @InjectView(R.id.business_author_imgIv)
    ImageView business_author_imgIv;
    @InjectView(R.id.business_detail_contentIv)
    ImageView business_detail_contentIv;
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.business_detail_titleTv)
    TextView business_detail_titleTv;
    @InjectView(R.id.business_author_nameTv)
    TextView business_author_nameTv;
    @InjectView(R.id.business_detail_timeTv)
    TextView business_detail_timeTv;
    @InjectView(R.id.business_detail_contentTv)
    WebView business_detail_contentTv;
    @InjectView(R.id.business_collect_tv)
    TextView business_collect_tv;
    @InjectView(R.id.business_detail_replyLv)
    ListView business_detail_replyLv;
    @InjectView(R.id.comments_et)
    EditText comments_et;

    /**
     * The next fields are copied from the detail response in getResult. Share and profile clicks
     * read them, so before the response arrives they still hold these starting values.
     */
    private String m_topTitle = "";//标题    
    /**
     * The article id from the Intent. It is used for the detail, comment, favorite and
     * post-comment requests.
     */
    private String m_id = "";//id
    private String m_title = "";//资讯标题
    private String m_pic = "";//图片url
    private String m_img = "http://i12.tietuku.com/7169378d82090b1bs.jpg";
    private String m_time = "小时前";//时间
    private String m_description = "";//介绍
    private String content = "新闻内容";
    private String m_share = "";//分享URL
    /**
     * Page number sent with each comment request.
     */
    private int cur_page = 0;//第几页
    private String m_uid = "";//用户id
    private String m_avatar = "";//用户头像
    private String m_authorName = "示例作者";
    /**
     * The same list instance is given to the adapter in initAdapter, so the adapter and this field
     * share it.
     */
    private List<MenuCommentsBean.DataEntity> replyBeanList = new ArrayList<>();
    private MenuReplyAdapter replyAdapterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The order matters. The views must be injected before initAdapter and loadIntent touch
        // them. The adapter must exist before the detail request, because its response leads on to
        // the comment load that fills the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        ButterKnife.inject(this);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);
        initAdapter();
        loadIntent();
    }

    /**
     * 接受传值
     */
    private void loadIntent()
    {
        // An empty or missing title extra falls back to a fixed heading.
        m_topTitle = getIntent().getStringExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE);
        if (TextUtils.isEmpty(m_topTitle))
        {
            top_title_tv.setText("餐饮菜谱");
        }
        else
        {
            top_title_tv.setText(m_topTitle);
        }
        m_id = getIntent().getStringExtra(Constant.CONFIG_BUSINESS_MENU_ID);
        // The progress dialog opened here is closed at the top of getResult, whichever response
        // arrives.
        showProcessDialog();
        getRestaurantMenuDetailApi(m_id, Constant.CURRENT_UID);
    }

    private void initAdapter()
    {
        replyAdapterAdapter = new MenuReplyAdapter(this, replyBeanList);
        business_detail_replyLv.setAdapter(replyAdapterAdapter);
    }

    /**
     * 刷新界面
     *
     * @param data
     */
    private void updateView(BussinessDetailBean.DataEntity data)
    {
        //菜谱图片
        String url = "" + data.getThumb();
        // An empty URL makes the image loader show its empty-URI drawable rather than try a
        // download.
        if (TextUtils.isEmpty(url))
        {
            url = "";
        }

        // With a corner radius of 0 the picture keeps square corners. The gray color shows while
        // loading, and the default drawable shows on an empty URI or on failure.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))//圆角
                .build();
        ImageLoader.getInstance().displayImage(url, business_detail_contentIv, options);

        //头像
        String avatarUrl = data.getAvatar();
        if (TextUtils.isEmpty(avatarUrl))
        {
            avatarUrl = "";
        }

        // Same as the picture options, but with a radius of 100 so the avatar is drawn rounded,
        // and with the default avatar as the fallback.
        DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_default_avatar)
                .showImageOnFail(R.drawable.icon_default_avatar)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))//圆角
                .build();
        ImageLoader.getInstance().displayImage(avatarUrl, business_author_imgIv, avatarOptions);

        Log.i("TEST", "data.getTitle()=" + data.getTitle());
        business_detail_titleTv.setText(data.getTitle());
        // inputtime holds seconds as text, which DateUtil.second2Date formats. A non-numeric value
        // throws here, and the exception is caught by the try block in getResult that called
        // updateView.
        Long inputTime = Long.parseLong(data.getInputtime());
        business_detail_timeTv.setText("发表于" + DateUtil.second2Date(inputTime));
        business_author_nameTv.setText(data.getAuthor());

        //加载文本内容
        String content = data.getContent().trim().replaceAll("<img src=\\\"\\\" \\/>", "")
                .replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
        business_detail_contentTv.getSettings().setDefaultTextEncodingName("UTF-8");
        // With a null base URL the HTML loads without a base for resolving relative links, so
        // images need absolute URLs.
        business_detail_contentTv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // The unfavorited label has a leading space. collectMsg trims the text before comparing,
        // so " 收藏" still counts as not favorited.
        if (data.isFavorite())
        {
            business_collect_tv.setText("已收藏");
            business_collect_tv.setTextColor(getResources().getColor(R.color.white));
            business_collect_tv.setBackgroundResource(R.drawable.textview_shape_redbg);
        }
        else
        {
            business_collect_tv.setText(" 收藏");
            business_collect_tv.setTextColor(getResources().getColor(R.color.red));
            business_collect_tv.setBackgroundResource(R.drawable.textview_shape_red);
        }
        // Comments are requested only after a detail response has been displayed. They are not
        // requested in onCreate.
        getBussinessCommentsApi(m_id, cur_page);

    }

    /**
     * 查看作者信息
     */
    @OnClick(R.id.business_linear)
    public void jumpToOthers()
    {
        // Before the detail arrives, these extras carry the field defaults.
        Intent intent = new Intent(this, CheckOthersInfoActivity.class);
        intent.putExtra(Constant.CONFIG_CHECK_USER_ID, m_uid);//用户id 
        intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, m_avatar);
        intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, m_authorName);
        startActivity(intent);
    }

    /**
     * 收藏菜谱资讯
     */
    @OnClick(R.id.business_collect_tv)
    public void collectMsg()
    {
        // Nothing happens if checkLogin fails.
        if (checkLogin(this))
        {
            Log.i("TTSS", "collectMsg=" + business_collect_tv.getText().toString());
            // The visible text decides the request. " 收藏".trim() equals "收藏", which adds a
            // favorite; "已收藏" does not, which cancels. The "cycp" type string is sent with both
            // requests.
            if (business_collect_tv.getText().toString().trim().equals("收藏"))
            {
                addCollectionApi(m_id, "cycp", Constant.CURRENT_UID);
            }
            else
            {
                cancelCollectionApi(m_id, "cycp", Constant.CURRENT_UID);
            }
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.top_share_iv)
    public void shareInfo()
    {
        // Uses m_title, m_pic and m_share, which are empty strings until the detail response fills
        // them. The panel is shown anchored to the bottom of the window.
        UMShareAgent umShareAgent = UMShareAgent.getInstance(this);
        umShareAgent.oneKeyShare(this, false, getString(R.string.app_name), m_title, m_pic, m_share);
        umShareAgent.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 发表评论
     */
    @OnClick(R.id.comments_submitBtn)
    public void sendReplyMsg()
    {
        if (DialogUtil.checkLogin(this))
        {
            String content = comments_et.getEditableText().toString();
            // A blank entry shows a toast and sends nothing. Only a fully empty string counts as
            // blank, so whitespace-only text is still posted.
            if (TextUtils.isEmpty(content))
            {
                ToastUtil.DisplayToast(this, "回复内容不能为空!");
            }
            else
            {
                //发送评论
                postBussinessCommentsApi(Constant.CURRENT_UID, m_id, content);
            }
        }
    }

    @Override
    public void getResult(String result, int type)
    {
        super.getResult(result, type);
        closeProcessDialog();
        if (type == Constant.API_REQUEST_SUCCESS)
        {
            try
            {
                Gson gson = new Gson();
                BussinessDetailBean data = gson.fromJson(result, BussinessDetailBean.class);
                // The fields read by shareInfo and jumpToOthers are set before updateView runs.
                // Concatenating with "" yields a String even from a null getter (as the text
                // "null"), whereas m_uid and m_authorName keep a null unchanged.
                if (data != null)
                {
                    m_title = "" + data.getData().getTitle();
                    m_pic = "" + data.getData().getThumb();
                    m_share = "" + data.getData().getShare();

                    m_uid = data.getData().getUid();
                    m_authorName = data.getData().getAuthor();
                    m_avatar = "" + data.getData().getAvatar();

                    // Anything updateView throws, including the inputtime parse or a null content,
                    // ends up in the catch below.
                    updateView(data.getData());
                }
                else
                {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            }
            catch (Exception e)
            {
                Log.e("TEST", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }


        if (type == Constant.REQUEST_TYPE_GET_COMMENTS)
        {
            Log.i("TTSS", "获取评论:" + result);
            try
            {
                Gson gson = new Gson();
                MenuCommentsBean data = gson.fromJson(result, MenuCommentsBean.class);
                // Comments are handed to the adapter, which holds the same list as replyBeanList.
                if (data != null)
                {
                    //数据填充ListView
                    replyAdapterAdapter.addAll(data.getData());
                }
                else
                {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            }
            catch (Exception e)
            {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }

        if (type == Constant.REQUEST_TYPE_POST_COMMENTS)
        {
            Log.i("TTSS", "发表评论:" + result);
            try
            {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // A post counts as successful only when state is 1 and data is the string "true".
                // Otherwise the data text is shown as the message.
                if (data != null && data.getState() == 1 && data.getData().equals("true"))
                {
                    ToastUtil.DisplayToast(this, "评论成功!");
                    //评论成功后，清除数据列表
                    replyAdapterAdapter.clearAll();
                    comments_et.setText("");
                    //重新加载数据
                    getBussinessCommentsApi(m_id, cur_page);
                }
                else
                {
                    ToastUtil.DisplayToast(this, "" + data.getData());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (type == Constant.REQUEST_TYPE_ADD_COLLECTION)
        {
            try
            {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // A successful add switches the button to the favorited text and style set in
                // updateView. Any later tap then cancels the favorite.
                if (data != null && data.getState() == 1)
                {
                    ToastUtil.DisplayToast(this, "添加收藏成功!");
                    business_collect_tv.setText("已收藏");
                    business_collect_tv.setTextColor(getResources().getColor(R.color.white));
                    business_collect_tv.setBackgroundResource(R.drawable.textview_shape_redbg);
                }
            }
            catch (Exception e)
            {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (type == Constant.REQUEST_TYPE_CANCEL_COLLECTION)
        {
            try
            {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                // A successful cancel restores the unfavorited label, including its leading space,
                // so the next tap adds the favorite again.
                if (data != null && data.getState() == 1)
                {
                    ToastUtil.DisplayToast(this, "取消收藏成功!");
                    business_collect_tv.setText(" 收藏");
                    business_collect_tv.setTextColor(getResources().getColor(R.color.red));
                    business_collect_tv.setBackgroundResource(R.drawable.textview_shape_red);
                }
            }
            catch (Exception e)
            {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

}
