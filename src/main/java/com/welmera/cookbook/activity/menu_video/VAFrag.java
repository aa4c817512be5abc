/*
 * Lists video recipes page by page in a vertical SuperRecyclerView with pull-to-refresh and
 * load-more. refresh resets cur_page to 0 and marks isFresh, loadMore advances cur_page, and both
 * pass the page to getVideoListInfoApi; getResult parses each JSON reply into VideoBean and hands
 * its entries to videoAdapter.addAll. The isFresh flag ties the two together: the first reply
 * after a refresh empties the old rows before adding, while later replies leave existing rows in
 * place. Tapping a row opens VideoDetailActivity with that video's id and thumbnail.
 */
package com.welmera.cookbook.activity.menu_video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.VideoMenuAdapter;
import com.welmera.cookbook.bean.VideoBean;
import com.welmera.cookbook.fragment.BaseFragment;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VAFrag extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @InjectView(R.id.super_rv) SuperRecyclerView super_rv;
    // 视图view
    private View view;
    // 应用上下文
    private Context mContext;
    private LinearLayoutManager linerLayoutManager;
    // 适配器
    private VideoMenuAdapter videoAdapter;
    // 菜谱列表
    private List<VideoBean.DataEntity> videoBeanList = new ArrayList<>();

    private String[] picArray = new String[]
            {"http://img2.imgtn.bdimg.com/it/u=461048625,4068709965&fm=21&gp=0.jpg",
                    "http://d01.res.meilishuo.net/pic/_o/14/e8/23692d0cd3d38031afe838e0eaba_1280_1024.jpg?frm=out_pic",
                    "http://pic9.nipic.com/20100821/4300410_094436028241_2.jpg",
                    "http://pic5.huitu.com/res/20121115/1912_20121115202722917200_1.jpg",
                    "http://pic1.nipic.com/2008-12-19/200812192357979_2.jpg",
                    "http://image06.u69cn.com/2014/contentinfo/03/27076_zi.jpg"};

    /**
     * Page of the latest request: 0 after refresh, then 1, 2 and so on with each onMoreAsked.
     */
    private  int cur_page = 0;
    /**
     * Set by refresh and cleared by clearHistory when the next reply arrives, so only that one
     * reply wipes the list.
     */
    private Boolean isFresh = false;
    private Boolean isLoadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onBundle) {
        view = inflater.inflate(R.layout.fragment_base_super_recyclerview, container,false);
        mContext = getActivity();
        ButterKnife.inject(this, view);

        refresh();
        setLinearLayoutRecyclerView();

        return view;
    }

    private void setLinearLayoutRecyclerView() {
        videoAdapter = new VideoMenuAdapter(mContext, videoBeanList);
        linerLayoutManager = new LinearLayoutManager(mContext);
        super_rv.setLayoutManager(linerLayoutManager);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoAdapter.setItemClickListener(new ItemClickListener()  {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, VideoDetailActivity.class);
                // Resolves the position through videoAdapter.getItem, against the adapter's
                // contents rather than videoBeanList, which getResult replaces with each reply's
                // list.
                intent.putExtra(Constant.CONFIG_VIDEO_ID, videoAdapter.getItem(postion).getId());
                intent.putExtra(Constant.CONFIG_VIDEO_THUMB, videoAdapter.getItem(postion).getThumb());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
            }
        });

        super_rv.setRefreshListener(this);
        super_rv.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Registers this fragment for onMoreAsked, with 1 as the item threshold the library uses
        // to decide when the end is near; the more-progress indicator starts hidden.
        super_rv.setupMoreListener(this, 1);
        super_rv.hideMoreProgress();

        super_rv.setAdapter(videoAdapter);
    }


    private void loadMore(){
         cur_page ++;
        getVideoListInfoApi(cur_page);
    }

    private void refresh(){
        isFresh = true;
        cur_page = 0;
        getVideoListInfoApi(cur_page);
    }

    private void clearHistory(){
        // Clears only once per refresh: with isFresh true, both the field list and the adapter are
        // emptied and the flag reset, so a load-more reply on its own does not clear earlier
        // pages.
        if(isFresh) {
            isFresh = false;
            videoBeanList.clear();
            videoAdapter.clearAll();
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Runs before the success check, so a refresh whose reply fails still empties the list.
        clearHistory();
        if(type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                VideoBean data = gson.fromJson(result, VideoBean.class);
                if (data != null) {
                    // The field now refers to this reply's list, whose entries go to the adapter,
                    // which after a refresh has just been emptied.
                    videoBeanList = data.getData();
                    videoAdapter.addAll(videoBeanList);
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRefresh() {
        Log.i("TTSS", "onRefresh");
        refresh();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        Log.i("TTSS", "onMoreAsked");
        loadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        videoBeanList.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }
}
