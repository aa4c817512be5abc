/*
 * Shows a vertical list of videos, either for a search term or for a label, depending on which
 * extra the launching Intent carries. onCreate binds the views, then loadIntent sends the first
 * request. After that, setLinearLayoutRecyclerView builds the adapter; it needs m_search to be set
 * already, because refresh and paging are wired only in label mode. getResult parses a JSON result
 * into VideoBean and adds its entries to the adapter. refresh sets isFresh so that the next result
 * clears the old rows first. Tapping a row opens VideoDetailActivity with the video's id and
 * thumb.
 */
package com.welmera.cookbook.activity.menu_video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.VideoMenuAdapter;
import com.welmera.cookbook.bean.VideoBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoSearchReasultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @InjectView(R.id.top_title_tv)
    TextView top_title_tv;
    @InjectView(R.id.super_rv)
    SuperRecyclerView super_rv;

    private List<VideoBean.DataEntity> videoBeanList = new ArrayList<VideoBean.DataEntity>();
    private VideoMenuAdapter videoAdapter;
    private LinearLayoutManager linerLayoutManager;
    private String[] picArray = new String[]{
            "http://img2.imgtn.bdimg.com/it/u=461048625,4068709965&fm=21&gp=0.jpg",
            "http://d01.res.meilishuo.net/pic/_o/14/e8/23692d0cd3d38031afe838e0eaba_1280_1024.jpg?frm=out_pic",
            "http://pic9.nipic.com/20100821/4300410_094436028241_2.jpg",
            "http://pic5.huitu.com/res/20121115/1912_20121115202722917200_1.jpg",
            "http://pic1.nipic.com/2008-12-19/200812192357979_2.jpg",
            "http://image06.u69cn.com/2014/contentinfo/03/27076_zi.jpg"
    };
    /**
     * m_id and m_name are used only when no search term arrived. A non-empty m_search keeps search
     * mode for the activity's whole lifetime.
     */
    private String m_id = "";
    private String m_name = "";
    private String m_search = "";
    /**
     * This is the page index for label browsing and starts at 0. refresh sets it back to 0, and
     * loadMore increments it before each request.
     */
    private int cur_page = 0;
    /**
     * When true, the next getResult drops the existing rows before adding new ones.
     */
    private Boolean isFresh = false;
    private Boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_super_recyclerview);
        ButterKnife.inject(this);
        /*透明状态栏*/
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        loadIntent();
        setLinearLayoutRecyclerView();
    }

    private void loadIntent() {
        // getStringExtra returns null when the extra is absent. TextUtils.isEmpty treats null and
        // "" the same way, so both cases fall through to label mode.
        m_search = getIntent().getStringExtra(Constant.CONFIG_SEARCH_CONTENT);
        if (TextUtils.isEmpty(m_search)) {
            m_id = getIntent().getStringExtra(Constant.CONFIG_LABLE_ID);
            m_name = getIntent().getStringExtra(Constant.CONFIG_LABLE_NAME);
            top_title_tv.setText("关于" + m_name);
            getVideoClassifyListApi(m_id, cur_page);
        } else {
            top_title_tv.setText("关于" + m_search);
            // Search mode sends a single request with the fixed type "video" and no page number,
            // so no further pages are ever requested.
            postSearchInfoApi("video", m_search);
        }
    }

    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        refresh();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        Log.i("TTSS", "onMoreAsked");
        loadMore();
    }

    /**
     * Only label mode pages. For example, after the first load at page 0, the first call asks for
     * page 1 and the next for page 2. In search mode this is a no-op.
     */
    private void loadMore() {
        if (TextUtils.isEmpty(m_search)) {
            cur_page++;
            getVideoClassifyListApi(m_id, cur_page);
        }
    }

    /**
     * isFresh is set before the request, so the response does the clearing and not this call. The
     * old rows stay visible until new data arrives.
     */
    private void refresh() {
        if (TextUtils.isEmpty(m_search)) {
            isFresh = true;
            cur_page = 0;
            getVideoClassifyListApi(m_id, cur_page);
        }
    }

    private void setLinearLayoutRecyclerView() {
        videoAdapter = new VideoMenuAdapter(this, videoBeanList);
        linerLayoutManager = new LinearLayoutManager(this);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        videoAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(VideoSearchReasultActivity.this, VideoDetailActivity.class);
                // The item is looked up by the clicked position at click time, so it matches
                // whatever the adapter holds at that moment.
                intent.putExtra(Constant.CONFIG_VIDEO_ID, videoAdapter.getItem(postion).getId());
                intent.putExtra(Constant.CONFIG_VIDEO_THUMB, videoAdapter.getItem(postion).getThumb());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });

        // Pull-to-refresh and paging only apply to label browsing, not to search results
        if (TextUtils.isEmpty(m_search)) {
            super_rv.setRefreshListener(this);
            super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                    android.R.color.holo_green_light, android.R.color.holo_red_light);//设置旋转圆点颜色
            // The 1 is how many items from the end the list must reach before onMoreAsked fires.
            super_rv.setupMoreListener(this, 1);
            super_rv.hideMoreProgress();
        }
        super_rv.setAdapter(videoAdapter);
    }

    /**
     * This runs at the start of every getResult, even when the request failed. So a failed refresh
     * still empties the list and resets the flag.
     */
    private void clearHistory() {
        if (isFresh) {
            isFresh = false;
            videoBeanList.clear();
            videoAdapter.clearAll();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        clearHistory();
        Log.i("TEST", "getResult...1");
        // Other result types are ignored, apart from the clearing above.
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                VideoBean data = gson.fromJson(result, VideoBean.class);
                if (data != null) {
                    // The field is replaced with the newly parsed page, and only that page is
                    // passed to addAll.
                    videoBeanList = data.getData();
                    videoAdapter.addAll(videoBeanList);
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
}
