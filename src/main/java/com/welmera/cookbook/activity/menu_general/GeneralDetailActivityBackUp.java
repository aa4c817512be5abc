/*
 * Shows a recipe detail screen. onCreate sets the layout, binds the views, reads id, title,
 * picture and author from the launching Intent and fills the image and text views. It then builds
 * sample ingredient, step and reply lists in memory and attaches adapters for steps and
 * ingredients. loadIntent must run before initView, because initView reads m_pic, m_title and
 * m_authorName. loadData must run before initAdapter so the adapters receive filled lists without
 * a later refresh. The three click handlers only show a toast.
 */
package com.welmera.cookbook.activity.menu_general;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.CategoryReplyAdapter;
import com.welmera.cookbook.adapter.GeneralStepAdapter;
import com.welmera.cookbook.adapter.VideoIngredientAdapter;
import com.welmera.cookbook.bean.CategoryReplyBean;
import com.welmera.cookbook.bean.VideoIngredientBean;
import com.welmera.cookbook.bean.VideoStepBean;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：一般菜谱详细信息
 */
public class GeneralDetailActivityBackUp extends BaseActivity {

    @InjectView(R.id.general_pic_iv)
    ImageView general_pic_iv;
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
    @InjectView(R.id.general_detail_replyLv)
    ListView general_detail_replyLv;

    @InjectView(R.id.general_comments_et)
    EditText general_comments_et;
    @InjectView(R.id.general_comments_submitBtn)
    Button general_comments_submitBtn;

    //子控件
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    private VideoIngredientAdapter videoIngredientAdapter;
    private GeneralStepAdapter generalStepAdapter;
    private CategoryReplyAdapter replyAdapterAdapter;
    // 一般的数据集合
    private String m_id = "";//ID
    private String m_title = "";//名字
    private String m_pic = "";//图片
    private String m_authorName = "李小明";//作者名字
    private String m_img = "http://i12.tietuku.com/7169378d82090b1bs.jpg";//作者头像
    private String m_browes = "124浏览";
    private String m_collections = "234收藏";

    private List<VideoIngredientBean> videoIngredientBeanList = new ArrayList<>();//材料
    private List<VideoStepBean> videoStepBeanList = new ArrayList<>();//步骤
    private List<CategoryReplyBean> replyBeanList = new ArrayList<>();//回复

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_detail);
        ButterKnife.inject(this);
        // FLAG_TRANSLUCENT_STATUS exists only from API level 19, so older devices keep an opaque
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initBackButton(R.id.top_back_iv);
        loadIntent();
        initView();
        loadData();
        initAdapter();
    }

    private void loadData() {
        // Builds five ingredients, i = 1 to 5, with ids "11" to "15". i = 3 and i = 5 get the
        // quantity "适量"; the others get "1" + i + "克", so i = 2 gives "12克".
        for (int i = 1; i < 6; i++) {
            VideoIngredientBean ingredientBean;
            if (i == 3 || i == 5) {
                ingredientBean = new VideoIngredientBean("1" + i, "八角" + i, "适量");
            } else {
                ingredientBean = new VideoIngredientBean("1" + i, "生姜" + i, "1" + i + "克");
            }
            videoIngredientBeanList.add(ingredientBean);
        }
        // Builds four steps with ids "11" to "14". Each reuses the recipe picture m_pic and
        // prefixes its text with the step number, for example "1.".
        for (int i = 1; i < 5; i++) {
            VideoStepBean videoStepBean = new VideoStepBean("1" + i, m_pic, i + ".准备食材准备准备食材准备准备食材准备准备食材准备");
            videoStepBeanList.add(videoStepBean);
        }
        // Builds four replies, i = 0 to 3, with ids "10" to "13". In i + 1 + "楼" the numeric
        // addition happens before the concatenation, so i = 0 yields "1楼", not "01楼".
        for (int i = 0; i < 4; i++) {
            CategoryReplyBean replyBeanBean = new CategoryReplyBean("1" + i, "http://www.xkb.com.au/dedecms/uploads/allimg/151021/12_151021105430_1.JPG", "奥巴马" + i + "号", i + "分钟前", "我给打" + i + "分,太赞了，太赞了，太赞了，太赞了，太赞了，太赞了，太赞了，太赞了，", i + 1 + "楼");
            replyBeanList.add(replyBeanBean);
        }
    }
    /**
     * Both adapters receive the same list instances that loadData filled, so later changes to
     * those lists show only after the adapter is notified.
     */
    private void initAdapter() {
        //步骤
        generalStepAdapter = new GeneralStepAdapter(this, videoStepBeanList);
        general_detail_stepLv.setAdapter(generalStepAdapter);
        //材料
        videoIngredientAdapter = new VideoIngredientAdapter(this, videoIngredientBeanList);
        general_detail_materialGv.setAdapter(videoIngredientAdapter);
    }

    private void initView() {
        // 加载网络图片
        String picUrl = m_pic;
        // Shows a gray placeholder while loading and the default icon for an empty URI or a failed
        // load, and caches in memory and on disc. A radius of 0 leaves the corners square.
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.color.gray).showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null).cacheInMemory(true).cacheOnDisc(true).
                        resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(0)).build();
        ImageLoader.getInstance().displayImage(picUrl, general_pic_iv, options);

        String authorImgUrl = m_img;
        // Uses the same options as the main picture, except that radius 100 rounds the author
        // avatar's corners.
        DisplayImageOptions optionsAuthor = new DisplayImageOptions.Builder().showImageOnLoading(R.color.gray).showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null).cacheInMemory(true).cacheOnDisc(true).
                        resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(100)).build();
        ImageLoader.getInstance().displayImage(authorImgUrl, general_author_imgIv, optionsAuthor);

        general_detail_nameTv.setText(m_title);
        // Joins the two counters with a slash, giving "124浏览/234收藏" with the initial values.
        general_detail_msgTv.setText(m_browes + "/" + m_collections);
        general_author_nameTv.setText(m_authorName);
        general_menu_feelTv.setText("感想就是敢做敢当！");
        general_detail_tipTv.setText("心有多大胆，地有多大产！");
    }
    private void loadIntent() {
        // getStringExtra returns null for a missing extra, so any of these four fields can become
        // null and replace its initial value.
        m_id = getIntent().getStringExtra(Constant.CONFIG_MENU_ID);
        m_title = getIntent().getStringExtra(Constant.CONFIG_MENU_NAME);
        m_pic = getIntent().getStringExtra(Constant.CONFIG_MENU_PIC);
        m_authorName = getIntent().getStringExtra(Constant.CONFIG_MENU_AUTHOR_NAME);

    }

    @OnClick(R.id.top_attention_iv)
    public void addCollection() {
        // Only shows a toast; nothing is stored.
        ToastUtil.DisplayToast(this,"收藏帖子");
    }
    @OnClick(R.id.top_share_iv)
    public void shareInfo() {
        ToastUtil.DisplayToast(this,"分享了此菜谱");
    }

    @OnClick(R.id.general_comments_submitBtn)
    public void sendReplyMsg() {
        // Shows a toast only; the text in general_comments_et is neither read nor cleared.
        ToastUtil.DisplayToast(this,"回复成功?");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
