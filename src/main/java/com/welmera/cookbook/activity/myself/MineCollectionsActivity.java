/*
 * Shows the current user's saved items in five lists and opens a matching detail screen when an
 * item is tapped. onCreate inflates the layout, binds the lists, sets up the title bar and creates
 * one adapter per list over its own backing list, each with a click handler. It then requests the
 * saved items for Constant.CURRENT_UID under a progress dialog. A successful reply reaches
 * getResult as JSON, which Gson turns into one CollectionLvBean whose five sections are appended
 * to the five adapters. Closing the screen posts a refresh event on the default EventBus.
 */
package com.welmera.cookbook.activity.myself;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.menu_business.BusinessDetailActivity;
import com.welmera.cookbook.activity.menu_food.FoodDetailActivity;
import com.welmera.cookbook.activity.menu_general.GeneralDetailActivity;
import com.welmera.cookbook.activity.menu_video.VideoDetailActivity;
import com.welmera.cookbook.activity.public_message.PublicMsgDetailActivity;
import com.welmera.cookbook.adapter.CollectCycpLvAdapter;
import com.welmera.cookbook.adapter.CollectNoticeLvAdapter;
import com.welmera.cookbook.adapter.CollectSpcpLvAdapter;
import com.welmera.cookbook.adapter.CollectionMscpLvAdapter;
import com.welmera.cookbook.adapter.CollectionVideoLvAdapter;
import com.welmera.cookbook.bean.CollectionLvBean;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionsActivity extends BaseActivity {

    /**
     * Bound by MineCollectionsActivity$$ViewInjector; all five ids must exist in
     * activity_mine_collection or the inject call in onCreate fails.
     */
    @InjectView(R.id.collection_mscp_listview)
    ListView collection_mscp_listview;

    @InjectView(R.id.collection_video_listview)
    ListView collection_video_listview;

    @InjectView(R.id.collection_cycp_listview)
    ListView collection_cycp_listview;

    @InjectView(R.id.collection_spcp_listview)
    ListView collection_spcp_listview;

    @InjectView(R.id.collection_notice_listview)
    ListView collection_notice_listview;

    private CollectionMscpLvAdapter mscpLvAdapter;
    private CollectionVideoLvAdapter videoLvAdapter;
    private CollectCycpLvAdapter cycpLvAdapter;
    private CollectSpcpLvAdapter spcpLvAdapter;
    private CollectNoticeLvAdapter noticeLvAdapter;

    /**
     * Backing lists handed to the adapters; the caipu and video handlers index these lists by
     * position, while the other three read items through the adapter's getItem.
     */
    private List<CollectionLvBean.DataEntity.CycpEntity> cycpList = new ArrayList<CollectionLvBean.DataEntity.CycpEntity>();
    private List<CollectionLvBean.DataEntity.SpcpEntity> spcpList = new ArrayList<CollectionLvBean.DataEntity.SpcpEntity>();
    private List<CollectionLvBean.DataEntity.NoticeEntity> noticeList = new ArrayList<CollectionLvBean.DataEntity.NoticeEntity>();
    private List<CollectionLvBean.DataEntity.CaipuEntity> mscpList = new ArrayList<CollectionLvBean.DataEntity.CaipuEntity>();
    private List<CollectionLvBean.DataEntity.VideoEntity> videoList = new ArrayList<CollectionLvBean.DataEntity.VideoEntity>();
    private String[] picArray = new String[]{
            "http://pic.nipic.com/2007-10-18/20071018184017660_2.jpg",
            "http://pic10.nipic.com/20101009/4713900_170748400402_2.jpg",
            "http://pic21.nipic.com/20120608/3317242_091554240168_2.jpg",
            "http://www.lululx.com/upfile/zt/20130415152547_966.jpg"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the five ids up in it.
        setContentView(R.layout.activity_mine_collection);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.mine_collections, 0);
        // Adapters are created before loadData so none is null when a reply reaches getResult.
        setLinearLayout();
        loadData();
    }

    private void loadData() {
        // The dialog opened here is closed at the top of getResult for every result type.
        showProcessDialog();
        getMineCollectionApi(Constant.CURRENT_UID);
    }

    private void setLinearLayout() {
        mscpLvAdapter = new CollectionMscpLvAdapter(this, mscpList);
        collection_mscp_listview.setAdapter(mscpLvAdapter);
        mscpLvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opens the general detail screen with the tapped recipe's cid, thumb, title and
                // author, read from mscpList at the tapped position.
                Intent intent = new Intent(MineCollectionsActivity.this, GeneralDetailActivity.class);
                intent.putExtra(Constant.CONFIG_MENU_ID, mscpList.get(postion).getCid());
                intent.putExtra(Constant.CONFIG_MENU_PIC, mscpList.get(postion).getThumb());
                intent.putExtra(Constant.CONFIG_MENU_NAME, mscpList.get(postion).getTitle());
                intent.putExtra(Constant.CONFIG_MENU_AUTHOR_NAME, mscpList.get(postion).getAuthor());
                startActivity(intent);
            }

            // Long clicks and sub-view clicks do nothing in any of the five lists.
            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        videoLvAdapter = new CollectionVideoLvAdapter(this, videoList);
        collection_video_listview.setAdapter(videoLvAdapter);
        videoLvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(MineCollectionsActivity.this, VideoDetailActivity.class);
                // The URL extra carries the item's id, and the read and collect counts go out as
                // the browse and collection extras.
                intent.putExtra(Constant.CONFIG_VIDEO_ID, videoList.get(postion).getCid());
                intent.putExtra(Constant.CONFIG_VIDEO_THUMB, videoList.get(postion).getThumb());
                intent.putExtra(Constant.CONFIG_VIDEO_TITLE, videoList.get(postion).getTitle());
                intent.putExtra(Constant.CONFIG_VIDEO_URL, videoList.get(postion).getId());
                intent.putExtra(Constant.CONFIG_VIDEO_BROWES, videoList.get(postion).getReadnum());
                intent.putExtra(Constant.CONFIG_VIDEO_COLLECTIONS, videoList.get(postion).getCollectnum());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        cycpLvAdapter = new CollectCycpLvAdapter(this, cycpList);
        collection_cycp_listview.setAdapter(cycpLvAdapter);
        cycpLvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Log.i("TEST", "data.id,postion=" + postion);
                // The item is fetched through the adapter and cast; the log lines print its id
                // next to cycpList's entry at the same position.
                CollectionLvBean.DataEntity.CycpEntity data = (CollectionLvBean.DataEntity.CycpEntity) cycpLvAdapter.getItem(postion);
                Log.i("TEST", "data.id1=" + data.getId());
                Log.i("TEST", "data.id2=" + cycpList.get(postion).getId());
                Intent businessIntent = new Intent(MineCollectionsActivity.this, BusinessDetailActivity.class);
                // Prefixing "" makes the extra a String whatever getCid returns; for example, a
                // cid of 42 is sent as "42".
                businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, "" + data.getCid());
                // Every tapped item gets this fixed top title; the food handler below uses the
                // same one.
                businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE, "帖子详情");
                businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, data.getThumb());
                businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, data.getTitle());
                businessIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, data.getDescription());
                startActivity(businessIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        spcpLvAdapter = new CollectSpcpLvAdapter(this, spcpList);
        collection_spcp_listview.setAdapter(spcpLvAdapter);
        spcpLvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                CollectionLvBean.DataEntity.SpcpEntity data = (CollectionLvBean.DataEntity.SpcpEntity) spcpLvAdapter.getItem(postion);
                Intent foodIntent = new Intent(MineCollectionsActivity.this, FoodDetailActivity.class);
                // The food detail screen is sent the same business-menu keys as the cycp handler
                // above, so it receives the id, picture, title and description under those names.
                foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, "" + data.getCid());
                foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TOP_TITLE, "帖子详情");
                foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, data.getThumb());
                foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, data.getTitle());
                foodIntent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, data.getDescription());
                startActivity(foodIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        noticeLvAdapter = new CollectNoticeLvAdapter(this, noticeList);
        collection_notice_listview.setAdapter(noticeLvAdapter);
        noticeLvAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                CollectionLvBean.DataEntity.NoticeEntity data = (CollectionLvBean.DataEntity.NoticeEntity) noticeLvAdapter.getItem(postion);
                Intent intent = new Intent(MineCollectionsActivity.this, PublicMsgDetailActivity.class);
                // Notices pass only the id, again under the business-menu id key.
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, "" + data.getCid());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

    }

    @Override
    public void getResult(String result, int type) {
        // The dialog is closed before the type check, so failures also dismiss it; only
        // Constant.API_REQUEST_SUCCESS replies are parsed.
        super.getResult(result, type);
        closeProcessDialog();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                // Gson yields null for an empty body, which the check below skips; malformed JSON
                // throws and lands in the catch.
                CollectionLvBean data = gson.fromJson(result, CollectionLvBean.class);
                if (data != null) {
                    // getData() and each section are used without null checks; a missing section
                    // throws into the catch, and sections already appended stay in their lists.
                    mscpLvAdapter.addAll(data.getData().getCaipu());
                    videoLvAdapter.addAll(data.getData().getVideo());
                    spcpLvAdapter.addAll(data.getData().getSpcp());
                    cycpLvAdapter.addAll(data.getData().getCycp());
                    noticeLvAdapter.addAll(data.getData().getNotice());
                    // The toast shows only when all five sections are empty; one video and nothing
                    // else, for instance, shows none.
                    if (data.getData().getCaipu().size()==0&&data.getData().getVideo().size()==0&&data.getData().getSpcp().size()==0&&data.getData().getCycp().size()==0&&data.getData().getNotice().size()==0){
                        ToastUtil.DisplayToast(this, "当前无收藏记录哦~~");
                    }
                }
            } catch (Exception e) {
                // Parse and data errors are only logged; the user sees no message, and the lists
                // keep whatever was added before the failure.
                Log.i("TTSS","Exception="+e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy; any subscriber on the default bus receives an EventBean
        // carrying "EVENT_REFRESH_UI" and can refresh its own views.
        EventBus.getDefault().post(new EventBean("EVENT_REFRESH_UI"));
    }
}
