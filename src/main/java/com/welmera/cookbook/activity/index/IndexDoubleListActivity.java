/*
 * Shows one vertical list of users, chosen by the CONFIG_RANK_TYPE string extra. Types "1" and "2"
 * show the fans and score rankings passed in as a serializable extra, while "3" and "4" show three
 * built-in sample rows. onCreate inflates the layout and binds index_rank_rv, then loadIntent sets
 * the title, picks the data and calls one of three setup methods, each attaching its own adapter.
 * Tapping a row opens CheckOthersInfoActivity with that row's uid, avatar and name. In the two
 * ranking lists, follow and unfollow buttons send requests, and getResult turns the parsed reply
 * into a toast without touching the rows.
 */
package com.welmera.cookbook.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.adapter.FansRankAdapter;
import com.welmera.cookbook.adapter.IndexRankAdapter;
import com.welmera.cookbook.adapter.ScoreRankAdapter;
import com.welmera.cookbook.bean.FansRankBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.RankBean;
import com.welmera.cookbook.bean.ScoreRankBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.interfaces.ItemClickTypeListener;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexDoubleListActivity extends BaseActivity {

    /**
     * Rank type read from the intent in loadIntent; only "1" to "4" select a list.
     */
    private String getType = null;
    /**
     * Filled only by loadData for types "3" and "4". The same list object goes to IndexRankAdapter
     * and is indexed by click position, so row positions and list indexes match.
     */
    private List<RankBean> rankBeanList = new ArrayList<>();
    private IndexRankAdapter rankAdapter;
    private LinearLayoutManager linerLayoutManager;
    private String[] nameArray, imgArray;
    @InjectView(R.id.index_rank_rv)
    RecyclerView index_rank_rv;

    private FansRankAdapter fansAdapter;
    private ScoreRankAdapter scoreAdapter;
    /**
     * Starts empty and is replaced in loadIntent by the list carried in the intent for type "1";
     * the click handlers read this field at the moment of the tap.
     */
    private List<FansRankBean.DataEntity> fansList = new ArrayList<>();
    /**
     * Same role as fansList, for the score ranking of type "2".
     */
    private List<ScoreRankBean.DataEntity> scoreList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_ranklist);
        // Must follow setContentView, because injection looks up index_rank_rv in the inflated
        // layout and findRequiredView fails if the id is absent.
        ButterKnife.inject(this);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.red);
        // Runs last because every setup path it calls uses index_rank_rv bound above and calls
        // setBaseTitle after initBaseView has run.
        loadIntent();

    }

    private void loadIntent() {
        // The extra is required: getStringExtra returns null when it is missing, and the equals
        // call below would then throw. A value outside "1" to "4" sets no title and attaches no
        // adapter, so the list stays blank.
        getType = getIntent().getStringExtra(Constant.CONFIG_RANK_TYPE);
        if (getType.equals("1")) {
            setBaseTitle(R.string.index_xrank, 0);
            // Unchecked cast: the sender must put a Serializable List of FansRankBean.DataEntity
            // under CONFIG_RANK_LIST_INFO.
            fansList = (List<FansRankBean.DataEntity>) getIntent().getSerializableExtra(Constant.CONFIG_RANK_LIST_INFO);
            setLinearLayoutFans();
        } else if (getType.equals("2")) {
            setBaseTitle(R.string.index_scoreboard, 0);
            scoreList = (List<ScoreRankBean.DataEntity>) getIntent().getSerializableExtra(Constant.CONFIG_RANK_LIST_INFO);
            setLinearLayoutScore();
        } else if (getType.equals("3")) {// 最新关注
            setBaseTitle(R.string.index_attenttion, 0);
            // loadData runs before the adapter is built, so the three sample rows are already in
            // rankBeanList when the list first draws.
            loadData();
            setLinearLayoutRecyclerView();
        } else if (getType.equals("4")) {// 最新粉丝
            setBaseTitle(R.string.index_fans, 0);
            loadData();
            setLinearLayoutRecyclerView();
        }
    }


    /**
     * 填充示例数据
     */
    private void loadData() {

        // Builds three sample rows from the loop index. For i = 1 the id is "11" and the subtitle
        // is "101积分/116人浏览"; every row gets true as its last argument.
        for (int i = 0; i < 3; i++) {
            RankBean rankBean = new RankBean("1" + i, "http://www.xkb.com.au/dedecms/uploads/allimg/151021/12_151021105430_1.JPG",
                    "胡歌" + i, "10" + i + "积分/1" + i + "6人浏览", true);
            rankBeanList.add(rankBean);
        }
    }

    /**
     * Setup for the sample lists: a vertical LinearLayoutManager and default item animations, then
     * an IndexRankAdapter whose row taps open the tapped user's profile.
     */
    private void setLinearLayoutRecyclerView() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        index_rank_rv.setLayoutManager(linerLayoutManager);
        index_rank_rv.setItemAnimator(new DefaultItemAnimator());
        rankAdapter = new IndexRankAdapter(this, rankBeanList);
        rankAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(IndexDoubleListActivity.this, CheckOthersInfoActivity.class);

                // The position comes from the adapter, which was built on rankBeanList, so it
                // indexes the same list here.
                intent.putExtra(Constant.CONFIG_CHECK_USER_ID, rankBeanList.get(postion).getU_id());
                intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, rankBeanList.get(postion).getU_img());
                intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, rankBeanList.get(postion).getU_name());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {
                // In the sample lists the row's sub-view only shows a toast; no follow request is
                // sent.
                ToastUtil.DisplayToast(IndexDoubleListActivity.this, "关注或取消关注!");

            }
        });
        index_rank_rv.setAdapter(rankAdapter);
    }

    /**
     * Setup for the fans ranking. It uses the same layout as the sample list, but FansRankAdapter
     * reports sub-view clicks with a type that selects follow or unfollow.
     */
    private void setLinearLayoutFans() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        index_rank_rv.setLayoutManager(linerLayoutManager);
        index_rank_rv.setItemAnimator(new DefaultItemAnimator());

        fansAdapter = new FansRankAdapter(this, fansList);

        fansAdapter.setItemClickListener(new ItemClickTypeListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(IndexDoubleListActivity.this, CheckOthersInfoActivity.class);

                intent.putExtra(Constant.CONFIG_CHECK_USER_ID, fansList.get(postion).getUid());
                intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, fansList.get(postion).getAvatar());
                intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, fansList.get(postion).getUsername());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion, int type) {

                // Types 1 and 2 send a request with Constant.CURRENT_UID as the acting user and
                // the row's uid as the target; any other type does nothing. getResult's follow and
                // unfollow cases show the outcome.
                if (type == 1) {//关注
                    focusOtherUserApi(Constant.CURRENT_UID, fansList.get(postion).getUid());
                } else if (type == 2) {//取消关注
                    unfocusOtherUserApi(Constant.CURRENT_UID, fansList.get(postion).getUid());
                }
            }
        });
        index_rank_rv.setAdapter(fansAdapter);
    }

    /**
     * Setup for the score ranking; it mirrors setLinearLayoutFans but reads rows from scoreList
     * through ScoreRankAdapter.
     */
    private void setLinearLayoutScore() {
        linerLayoutManager = new LinearLayoutManager(this);
        linerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        index_rank_rv.setLayoutManager(linerLayoutManager);
        index_rank_rv.setItemAnimator(new DefaultItemAnimator());

        scoreAdapter = new ScoreRankAdapter(this, scoreList);

        scoreAdapter.setItemClickListener(new ItemClickTypeListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(IndexDoubleListActivity.this, CheckOthersInfoActivity.class);

                intent.putExtra(Constant.CONFIG_CHECK_USER_ID, scoreList.get(postion).getUid());
                intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, scoreList.get(postion).getAvatar());
                intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, scoreList.get(postion).getUsername());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion, int type) {

                if (type == 1) {//关注
                    focusOtherUserApi(Constant.CURRENT_UID, scoreList.get(postion).getUid());
                } else if (type == 2) {//取消关注
                    unfocusOtherUserApi(Constant.CURRENT_UID, scoreList.get(postion).getUid());
                }

            }
        });
        index_rank_rv.setAdapter(scoreAdapter);
    }




    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "result=" + result);

        try {
            // type names the request this reply belongs to; only the follow and unfollow types are
            // parsed, both as FocusBean.
            switch (type) {
                case Constant.REQUEST_TYPE_FOCUS_OTHERS://关注
                    Gson gson = new Gson();
                    FocusBean data1 = gson.fromJson(result, FocusBean.class);
                    Log.i("TTSS", "data1=" + data1);
                    // A null parse result counts as bad data and shows the parse-error toast.
                    if (data1 != null) {
                        Log.i("TTSS", "data.getState1=" + data1.getState());
                        // Only state 1 shows the success toast; any other state passes silently
                        // apart from the log lines.
                        if (data1.getState() == 1) {
                            ToastUtil.DisplayToast(IndexDoubleListActivity.this, " 关注成功! ");
                        }
                        Log.i("TTSS", "data.getState2");
                    } else {
                        Log.i("TTSS", "data.getState.else");
                        ToastUtil.DisplayToast(IndexDoubleListActivity.this, "数据解析异常!");
                    }
                    break;

                case Constant.REQUEST_TYPE_UNFOCUS_OTHERS://取消关注
                    Gson gson2 = new Gson();
                    FocusBean data2 = gson2.fromJson(result, FocusBean.class);
                    if (data2 != null) {
                        if (data2.getState() == 1) {
                            ToastUtil.DisplayToast(IndexDoubleListActivity.this, " 取消关注成功! ");
                        }
                    } else {
                        ToastUtil.DisplayToast(IndexDoubleListActivity.this, "数据解析异常!");
                    }
                    break;
                // Any other request type reaching this activity shows the no-data toast.
                default:
                    ToastUtil.DisplayToast(IndexDoubleListActivity.this, "无数据!");
                    break;

            }
        } catch (Exception e) {
            // A body that is not JSON at all, such as an error page, gets the parse-error toast too.
            ToastUtil.DisplayToast(IndexDoubleListActivity.this, "数据解析异常!");
            e.printStackTrace();
        }
    }


}
