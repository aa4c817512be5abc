/*
 * Shows one ingredient. The title and image passed in the intent appear at once, while the detail
 * text is fetched by id and rendered as HTML in the RichText view when getResult receives it. A
 * progress dialog covers the request and is closed on any result. The share button hands the
 * title, the image and the share text from the response to UMShareAgent.
 */
package com.welmera.cookbook.activity.menu_general;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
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
import com.welmera.cookbook.bean.IngredientDetailBean;
import com.welmera.cookbook.selfview.UMShareAgent;
import com.welmera.cookbook.util.DensityUtil;
import com.welmera.cookbook.util.ToastUtil;

import zhou.widget.RichText;

/**
 * @Description: 食材详情界面
 */
public class IngredientDetailActivity extends BaseActivity {

    @InjectView(R.id.detail_picIv)
    ImageView detail_picIv;// 显示食材图片
    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;// 显示食材标题
    @InjectView(R.id.detail_contentRtv)
    RichText detail_contentRtv;

    /**
     * Until a successful response sets m_share, sharing passes an empty string.
     */
    private String m_id = "";
    private String m_title = "";
    private String m_pic = "";
    private String m_share = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingredient_detail);
        ButterKnife.inject(this);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);
        // loadIntent has to run first, since initView reads m_title and m_pic.
        loadIntent();
        initView();
    }

    private void loadIntent() {
        m_id = getIntent().getStringExtra(Constant.CONFIG_INGREDIENT_ID);
        m_title = getIntent().getStringExtra(Constant.CONFIG_INGREDIENT_TITLE);
        m_pic = getIntent().getStringExtra(Constant.CONFIG_INGREDIENT_PIC);
        // Without an id no request is made and no dialog is shown, so the page keeps only the
        // title and image from the intent.
        if (m_id != null) {
            showProcessDialog();
            getIngredientDetailApi(m_id);
        }
    }

    private void initView() {
        top_title_tv.setText(m_title);
        String url = m_pic;
        // The same placeholder is used while loading, for an empty URL and on failure. Images are
        // cached in memory and on disk, and the view is cleared before loading. A radius of 0
        // gives square corners.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_defualt_null) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)
                // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)
                // 设置下载的图片是否缓存在SD卡中
                .resetViewBeforeLoading(true)
                // 设置图片在下载前是否重置，复位
                .displayer(new RoundedBitmapDisplayer(0)) // 是否设置为圆角
                .build();
        ImageLoader.getInstance().displayImage(url, detail_picIv, options);
    }

    @OnClick(R.id.top_right_iv)
    public void shareArticle() {
        UMShareAgent umShareAgent = UMShareAgent.getInstance(this);
        Log.i("TTSS", "m_share=" + m_share);
        umShareAgent.oneKeyShare(this, false, getString(R.string.app_name),
                m_title, m_pic, m_share);
        // Shows the share panel anchored to the bottom of the window's decor view, with no offset.
        umShareAgent.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,
                0, 0);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The dialog is closed before the type check, so a failed request also dismisses it.
        closeProcessDialog();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                IngredientDetailBean data = gson.fromJson(result,
                        IngredientDetailBean.class);
                if (data != null) {
                    // The +"" turns whatever getShare returns into a String.
                    m_share = data.getData().getShare()+"";
                    // Example: "  <p>Salt</p><img src=\"\" /> " is trimmed and loses the empty
                    // image tag, leaving "<p>Salt</p>". Only that exact tag spelling is removed.
                    String content = data
                            .getData()
                            .getContent()
                            .trim()
                            .replaceAll("<img src=\\\"\\\" \\/>",
                                    "");
                    // The listener is set before setRichText so each image in this content is
                    // sized to the full screen width and height with CENTER_INSIDE. This fits the
                    // image within the screen and keeps its proportions.
                    detail_contentRtv
                            .setImageFixListener(new RichText.ImageFixListener() {

                                @Override
                                public void onFix(RichText.ImageHolder imageHolder) {
                                    imageHolder.setWidth(DensityUtil.getScreenWidth(IngredientDetailActivity.this));
                                    imageHolder.setHeight(DensityUtil.getScreenHeight(IngredientDetailActivity.this));
                                    imageHolder
                                            .setScaleType(RichText.ImageHolder.CENTER_INSIDE);
                                }

                            });
                    detail_contentRtv.setRichText(content);
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }
            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
