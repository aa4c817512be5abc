/*
 * Keeps the bound views and string fields for a screen that shows an author, title, time, reply
 * count, source label and a round image. loadIntent copies seven intent extras into the fields,
 * and showView writes them into the bound views. showView therefore needs loadIntent to have run
 * and the views to be bound first. loadData separately appends three sample rank entries to
 * rankBeanList.
 */
package com.welmera.cookbook.activity.myself;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.IndexRankAdapter;
import com.welmera.cookbook.bean.RankBean;

import java.util.ArrayList;
import java.util.List;

public class MineActivity extends BaseActivity {

    /**
     * These fields are filled by MineActivity$$ViewInjector by id and must stay visible to that
     * class in the same package.
     */
    @InjectView(R.id.category_comefrom_tv)
    TextView category_comefrom_tv;
    @InjectView(R.id.category_comments_tv)
    TextView category_comments_tv;
    @InjectView(R.id.category_imgIv)
    ImageView category_imgIv;
    @InjectView(R.id.category_nameTv)
    TextView category_nameTv;
    @InjectView(R.id.category_titleTv)
    TextView category_titleTv;
    @InjectView(R.id.category_timeTv)
    TextView category_timeTv;
    @InjectView(R.id.category_attentionTv)
    TextView category_attentionTv;
    @InjectView(R.id.category_comments_et)
    EditText category_comments_et;

    private LinearLayoutManager linerLayoutManager;
    private IndexRankAdapter rankAdapter;
    private String m_id = "";//请求ID
    private String m_type = "";//"1"为闲聊，其余为求解答
    private String m_author = "";//作者
    private String m_title = "";//标题
    private String m_time = "";//发布日期
    private String m_pic = "";//缩略图
    private String m_replies = "";//评论数
    /**
     * showView loads this fixed url; the m_pic value read from the intent is stored but not
     * displayed.
     */
    private String m_img = "http://f.hiphotos.baidu.com/image/pic/item/f2deb48f8c5494ee55f2d7482ff5e0fe98257e8b.jpg";

    private List<RankBean> rankBeanList = new ArrayList<RankBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * getStringExtra gives null for any absent extra, replacing the empty defaults, so after this
     * call each of these fields may be null.
     */
    private void loadIntent() {
        m_id = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_ID);
        m_type = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_COMEFROM);
        m_author = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_AUTHOR);
        m_title = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_TITLE);
        m_time = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_TIME);
        m_replies = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_REPLIES);
        m_pic = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_SHOWPIC);
    }

    private void showView() {
        String url = m_img;
        // Grey placeholder while loading, default icon for an empty url or a failed load, cached
        // in memory and on disk, view cleared before each load, corners rounded with radius 100
        // px.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
        ImageLoader.getInstance().displayImage(url, category_imgIv, options);
        // equals is called on m_type, so it must be non-null here; any value other than exactly
        // "1", including the empty default, gives the second label.
        if (m_type.equals("1")) {
            category_comefrom_tv.setText("来自:" + "闲聊");
        } else {
            category_comefrom_tv.setText("来自:" + "求解答");
        }
        category_nameTv.setText(m_author);
        // Concatenation turns a null m_replies into the text "null" after the prefix.
        category_comments_tv.setText("评论:" + m_replies);
        category_timeTv.setText(m_time);
        category_titleTv.setText(m_title);
    }

    private void loadData() {
        // Each pass appends one entry built from the index: i = 0 gives id "10" and the text
        // "100积分/106人浏览", while i = 2 gives id "12" and "102积分/126人浏览". The list is never cleared,
        // so every call adds three more.
        for (int i = 0; i < 3; i++) {
            RankBean rankBean = new RankBean("1" + i, "http://www.xkb.com.au/dedecms/uploads/allimg/151021/12_151021105430_1.JPG",
                    "胡歌" + i, "10" + i + "积分/1" + i + "6人浏览", true);
            rankBeanList.add(rankBean);
        }
    }
}
