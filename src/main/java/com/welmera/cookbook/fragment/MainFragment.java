/*
 * Drives the home screen: an auto-turning image banner, two notice cards, a fans ranking grid, a
 * score ranking grid and shortcuts to category screens. onCreateView inflates and binds the views,
 * registers with EventBus and builds the grid adapters over the fragment's own lists. Data is
 * requested each time the fragment becomes visible to the user or an "EVENT_REFRESH_NOW" event
 * arrives. getResult handles the replies by request type, parses each with Gson and updates the
 * banner, grids or notice cards. A score reply may also start a one-off version check.
 */
package com.welmera.cookbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.check_info.CheckOthersInfoActivity;
import com.welmera.cookbook.activity.classification.ClassificationListActivity;
import com.welmera.cookbook.activity.index.IndexDoubleTestActivity;
import com.welmera.cookbook.activity.menu_business.BusinessMenuActivity;
import com.welmera.cookbook.activity.menu_food.FoodMenuActivity;
import com.welmera.cookbook.activity.menu_general.GeneralMenuActivity;
import com.welmera.cookbook.activity.menu_video.VideoMenuActivity;
import com.welmera.cookbook.activity.public_message.PublicMsgDetailActivity;
import com.welmera.cookbook.activity.public_message.PublicMsgListActivity;
import com.welmera.cookbook.adapter.IndexGridFansAdapter;
import com.welmera.cookbook.adapter.IndexGridScoreAdapter;
import com.welmera.cookbook.bean.BannerBean;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FansRankBean;
import com.welmera.cookbook.bean.NoticeBean;
import com.welmera.cookbook.bean.ScoreRankBean;
import com.welmera.cookbook.bean.VersionBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.selfview.MyScrollView;
import com.welmera.cookbook.selfview.NetworkImageHolderView;
import com.welmera.cookbook.util.PreferenceUtil;
import com.welmera.cookbook.util.ToastUtil;
import com.welmera.cookbook.util.UpdateManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页
 *
 */
public class MainFragment extends BaseFragment {

    /**
     * Filled by MainFragment$$ViewInjector when onCreateView calls ButterKnife.inject; the fields
     * are package-private so that injector can assign them.
     */
    @InjectView(R.id.main_sv)
    MyScrollView main_sv;

    @InjectView(R.id.rl_integral)
    RelativeLayout rl_integral;

    //grid1

    @InjectView(R.id.grid1)
    GridView grid1;


    //grid2

    @InjectView(R.id.grid2)
    GridView grid2;

    @InjectView(R.id.news_img)
    ImageView news_img;

    @InjectView(R.id.news_title)
    TextView news_title;

    @InjectView(R.id.content)
    TextView content;

    @InjectView(R.id.news2_img)
    ImageView news2_img;

    @InjectView(R.id.news2_title)
    TextView news2_title;

    @InjectView(R.id.content2)
    TextView content2;

    /**
     * Set to the host activity in onCreateView before initAdapter, which hands it to both adapters
     * and to the tap intents.
     */
    private Context mContext;

    //轮播图
    ConvenientBanner convenientBanner;
    /**
     * Image URLs given to ConvenientBanner by initBanner; cleared and refilled on every banner
     * reply.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * Fallback banner pages, used when the banner reply does not carry state 1.
     */
    private String[] images = new String[]{
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://d.3987.com/sqmy_131219/001.jpg",
            "http://img2.3lian.com/2014/f2/37/d/39.jpg"
    };
    /**
     * Sent with the fans list to the ranking screen by JumpToXrank.
     */
    private String[] images1 = new String[]{
            "http://img.woyaogexing.com/2015/12/21/768e0d3e0ec4bfe7!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/12/2be58a184a59cf05!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/12/822195743ed963b7!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/12/5c8eb5417d2317ee!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/12/447a8752cb66c599!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/12/618389f92aedb98d!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/20/733b5623517d00a5!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/20/d5f257798b328d45!200x200.jpg"
    };
    /**
     * Sent with the score list to the ranking screen by JumpToScoreboard.
     */
    private String[] images2 = new String[]{
            "http://cdn.duitang.com/uploads/item/201402/22/20140222110805_wfFYF.jpeg",
            "http://i2.tietuku.com/1dcaf8d22694d944s.jpg",
            "http://www.qqpk.cn/Article/UploadFiles/201107/20110715095728199.jpg",
            "http://img.woyaogexing.com/2015/12/20/2f22c195b5938718!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/20/733b5623517d00a5!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/20/d5f257798b328d45!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/20/733b5623517d00a5!200x200.jpg",
            "http://img.woyaogexing.com/2015/12/20/d5f257798b328d45!200x200.jpg"
    };
    /**
     * Name arrays go to the ranking screens together with the matching image array, nameArray1 for
     * fans and nameArray2 for score.
     */
    private String[] nameArray1 = new String[]{"赢了爱情", "梦绕魂牵", "心安勿忘", "无处安放", "两重心事", "残缺韵律", "夏花依旧", "一抹红尘", "流绪微梦"};
    private String[] nameArray2 = new String[]{"半个灵魂", "痴心易碎", "经年未变", "浅尝辄止", "回眸的笑", "醉生梦死", "散场电影", "淡忘如思", "回眸的笑"};

    //adapter

    private IndexGridFansAdapter indexGridAdapter1;
    /**
     * Built over rankBeanList2 in initAdapter; getResult adds each parsed score page through it.
     */
    private IndexGridScoreAdapter indexGridAdapter2;

    //数据

    private List<FansRankBean.DataEntity> rankBeanList1 = new ArrayList<>();

    /**
     * Handed to IndexGridScoreAdapter at construction and emptied before each addAll in getResult;
     * JumpToScoreboard sends it as the rank list extra.
     */
    private List<ScoreRankBean.DataEntity> rankBeanList2 = new ArrayList<>();

    /**
     * Last parsed notice reply, null until the first arrives; both notice click handlers check it
     * before reading entries 0 and 1.
     */
    private NoticeBean noticeBean;


    /**
     * The order matters: inject must run before setViews and initAdapter, which use the bound
     * fields. mContext must be set before initAdapter passes it to the adapters. The EventBus
     * registration here is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        mContext = getActivity();
        setViews(view);
        initAdapter();
        return view;
    }

    /**
     * Starts the four loads and shows the progress dialog; the fans, score and notice cases of
     * getResult each close it, the banner case does not.
     */
    private void loadData() {
        Log.i("TTSS", "loadData");
        showProcessDialog();
        getIndexBannerApi();
        getIndexNoticeApi(2);
        // A logged-in user's uid goes to both ranking calls; otherwise an empty string is passed
        // in its place.
        if (Constant.IS_LOGIN) {
            getOrderByFansApi(Constant.CURRENT_UID);
            getOrderByScoreApi(Constant.CURRENT_UID);
        } else {
            getOrderByFansApi("");
            getOrderByScoreApi("");
        }
    }

    /**
     * Entry 0 fills the first card; entry 1 fills the second only if the list has two or more
     * items. With one item the second card keeps what it showed before, and an empty list changes
     * nothing.
     */
    private void updateNotice(List<NoticeBean.DataEntity> mList) {
        if (mList.size() > 0) {
            news_title.setText(mList.get(0).getTitle());
            // Builds the stats line from the read count then the collect count, e.g. 12 and 3 give
            // "12次浏览 3次收藏".
            content.setText(mList.get(0).getReadnum() + "次浏览 " + mList.get(0).getCollectnum() + "次收藏");
            String url = mList.get(0).getThumb();

            // The same placeholder covers loading, an empty URI and failure.
            // resetViewBeforeLoading clears the previous picture while the new URL loads.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.icon_defualt_null) // 设置图片下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.icon_defualt_null) // 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.icon_defualt_null) // 设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true) // 设置下载的图片是否缓存在磁盘中
                    .resetViewBeforeLoading(true)  // 设置图片在下载前是否重置，复位
                    .displayer(new RoundedBitmapDisplayer(0)) // 圆角半径为0
                    .build(); // 构建完成
            ImageLoader.getInstance().displayImage(url, news_img, options);
            // Guarded separately so a one-item reply never reads index 1.
            if (mList.size() > 1) {
                news2_title.setText(mList.get(1).getTitle());
                content2.setText(mList.get(1).getReadnum() + "次浏览 " + mList.get(1).getCollectnum() + "次收藏");
                String url1 = mList.get(1).getThumb();

                DisplayImageOptions options1 = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.icon_defualt_null) // 设置图片下载期间显示的图片
                        .showImageForEmptyUri(R.drawable.icon_defualt_null) // 设置图片Uri为空或是错误的时候显示的图片
                        .showImageOnFail(R.drawable.icon_defualt_null) // 设置图片加载/解码过程中错误时候显示的图片
                        .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                        .cacheOnDisc(true) // 设置下载的图片是否缓存在磁盘中
                        .resetViewBeforeLoading(true)  // 设置图片在下载前是否重置，复位
                        .displayer(new RoundedBitmapDisplayer(0)) // 圆角半径为0
                        .build(); // 构建完成
                ImageLoader.getInstance().displayImage(url1, news2_img, options1);

            }


        }

    }

    /**
     * Both grids bind to this fragment's lists, and a tap opens CheckOthersInfoActivity with that
     * row's uid, avatar and username. Long clicks and sub-view clicks do nothing.
     */
    private void initAdapter() {
        indexGridAdapter1 = new IndexGridFansAdapter(mContext, rankBeanList1);
        grid1.setAdapter(indexGridAdapter1);
        indexGridAdapter1.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, CheckOthersInfoActivity.class);
                // rankBeanList1 is the grid's own list, so the position indexes the cell tapped.
                intent.putExtra(Constant.CONFIG_CHECK_USER_ID, rankBeanList1.get(postion).getUid());
                intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, rankBeanList1.get(postion).getAvatar());
                intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, rankBeanList1.get(postion).getUsername());
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });

        // Mirrors the fans grid: the tapped position indexes rankBeanList2, the list this adapter
        // was built on.
        indexGridAdapter2 = new IndexGridScoreAdapter(mContext, rankBeanList2);
        grid2.setAdapter(indexGridAdapter2);
        indexGridAdapter2.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(mContext, CheckOthersInfoActivity.class);
                intent.putExtra(Constant.CONFIG_CHECK_USER_ID, rankBeanList2.get(postion).getUid());
                intent.putExtra(Constant.CONFIG_CHECK_USER_IMG, rankBeanList2.get(postion).getAvatar());
                intent.putExtra(Constant.CONFIG_CHECK_USER_NAME, rankBeanList2.get(postion).getUsername());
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

    /**
     * Runs on every banner reply, rebuilding the pages from the current bannerList. Each page gets
     * a fresh NetworkImageHolderView, and the two indicator drawables mark unselected and selected
     * pages.
     */
    private void initBanner() {

        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, bannerList)
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns a page every 3000 ms while the fragment is resumed; onPause stops it, so the
        // banner does not turn in the background.
        convenientBanner.startTurning(3000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    /**
     * Hides rl_integral and looks up the banner by hand, since it is not an injected field. The
     * search entry opens GeneralMenuActivity, the same screen as JumpToGeneral.
     */
    private void setViews(View view) {

        rl_integral.setVisibility(View.GONE);

        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        View toserch = view.findViewById(R.id.toserch);
        //搜索
        toserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GeneralMenuActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Unregisters from EventBus to balance onCreateView. It also empties the banner and ranking
     * lists, so a recreated view starts from the next replies.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        bannerList.clear();
        rankBeanList1.clear();
        rankBeanList2.clear();
    }

    /**
     * 全部分类
     */
    @OnClick(R.id.linear_more1)
    public void JumpToAllClassification() {
        Intent intent = new Intent(getActivity(), ClassificationListActivity.class);
        startActivity(intent);
    }

    /**
     * 公告列表
     */
    @OnClick(R.id.linear_more2)
    public void JumpToNotice() {
        Intent intent = new Intent(getActivity(), PublicMsgListActivity.class);
        startActivity(intent);
    }

    /**
     * 第一条公告详情
     */
    @OnClick(R.id.main_fragment_public1)
    public void jumpToPublic1() {
        // Does nothing when no notice data is loaded or the list is empty, unlike jumpToPublic2,
        // which shows a toast. The numeric id becomes a string through + "", and the title is
        // fixed text.
        if (noticeBean != null) {
            if (noticeBean.getData().size() > 0) {
                Intent intent = new Intent(mContext, PublicMsgDetailActivity.class);
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, noticeBean.getData().get(0).getId() + "");
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, Constant.CURRENT_IMG);
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, "达人专访");
                intent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, "");
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.main_fragment_public2)
    public void jumpToPublic2() {
        // Needs at least two notices, because it opens entry 1; with fewer it shows "当前无数据!".
        if (noticeBean != null && noticeBean.getData().size() > 1) {
            Intent intent = new Intent(mContext, PublicMsgDetailActivity.class);
            intent.putExtra(Constant.CONFIG_BUSINESS_MENU_ID, noticeBean.getData().get(1).getId() + "");
            intent.putExtra(Constant.CONFIG_BUSINESS_MENU_PIC, Constant.CURRENT_IMG);
            intent.putExtra(Constant.CONFIG_BUSINESS_MENU_TITLE, "烘焙教室");
            intent.putExtra(Constant.CONFIG_BUSINESS_MENU_DESCRIPTION, "");
            startActivity(intent);
        } else {
            ToastUtil.DisplayToast(mContext, "当前无数据!");
        }
    }


    /**
     * 粉丝排行榜
     */
    @OnClick(R.id.linear_more3)
    public void JumpToXrank() {
        // Type "1" marks the fans ranking. The cast is needed for putExtra's Serializable
        // overload; rankBeanList1 is the ArrayList created at its declaration and is never
        // reassigned.
        Intent intent = new Intent(getActivity(), IndexDoubleTestActivity.class);
        intent.putExtra(Constant.CONFIG_RANK_TYPE, "1");
        intent.putExtra(Constant.CONFIG_RANK_LIST_INFO, (Serializable) rankBeanList1);
        intent.putExtra(Constant.CONFIG_RANK_IMG_ARRAY, images1);
        intent.putExtra(Constant.CONFIG_RANK_NAME_ARRAY, nameArray1);
        startActivity(intent);
    }

    /**
     * 积分排行榜
     */
    @OnClick(R.id.linear_more4)
    public void JumpToScoreboard() {
        // Type "2" marks the score ranking, sending the score list with images2 and nameArray2.
        Intent intent = new Intent(getActivity(), IndexDoubleTestActivity.class);
        intent.putExtra(Constant.CONFIG_RANK_TYPE, "2");
        intent.putExtra(Constant.CONFIG_RANK_LIST_INFO, (Serializable) rankBeanList2);
        intent.putExtra(Constant.CONFIG_RANK_IMG_ARRAY, images2);
        intent.putExtra(Constant.CONFIG_RANK_NAME_ARRAY, nameArray2);
        startActivity(intent);
    }

    /**
     * 大众菜谱
     */
    @OnClick(R.id.rl_cate2)
    public void JumpToGeneral() {
        Intent intent = new Intent(getActivity(), GeneralMenuActivity.class);
        startActivity(intent);
    }

    /**
     * 餐馆菜谱
     */
    @OnClick(R.id.rl_cate3)
    public void JumpToBusiness() {
        Intent intent = new Intent(getActivity(), BusinessMenuActivity.class);
        startActivity(intent);
    }

    /**
     * 美食菜谱
     */
    @OnClick(R.id.rl_cate4)
    public void JumpToFood() {
        Intent intent = new Intent(getActivity(), FoodMenuActivity.class);
        startActivity(intent);
    }

    /**
     * 视频菜谱
     */
    @OnClick(R.id.rl_cate6)
    public void JumpToVideo() {
        Intent intent = new Intent(getActivity(), VideoMenuActivity.class);
        startActivity(intent);
    }


    /**
     * Reloads every time the fragment becomes visible, so switching back to it refreshes all
     * sections. Constant.IS_BANNER_CLICK is true only while it is visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Constant.IS_BANNER_CLICK = true;
            Log.i("TTSS", "Main.setUserVisibleHint");
            loadData();
        } else {
            Constant.IS_BANNER_CLICK = false;
        }

    }

    /**
     * Makes the banner focusable and requests focus for it; getResult calls this after refilling
     * the score grid.
     */
    private void scrollToTop() {
        Log.i("TTSS", "Banner焦点");
        convenientBanner.setFocusable(true);
        convenientBanner.setFocusableInTouchMode(true);
        convenientBanner.requestFocus();
    }


    /**
     * EventBus delivers onEventMainThread on the main thread, so loadData can touch views here.
     * Any action other than "EVENT_REFRESH_NOW" is ignored.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_REFRESH_NOW")) {
            Log.i("TTSS", "MainFragment.onEventMainThread");
            loadData();
        }
    }

    /**
     * Dispatches on the request type. Each case parses inside its own try, so a parse error shows
     * a toast with the exception message and leaves the other sections as they are.
     */
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Gson gson = new Gson();
        switch (type) {
            //banner
            case Constant.REQUEST_TYPE_INDEX_BANNER:
                try {
                    BannerBean bannerData = gson.fromJson(result, BannerBean.class);

                    // The raw reply is saved before its state is checked, so a reply whose state
                    // is not 1 is stored too.
                    PreferenceUtil.putSharePreference(mContext, Constant.CONFIG_INDEX_BANNER_DEATIL, result);

                    bannerList.clear();
                    // State 1 is the only case that uses the reply's image URLs; any other state,
                    // or a null parse, falls back to the local images and shows "数据解析异常!".
                    if (bannerData != null && bannerData.getState() == 1) {
                        for (int i = 0; i < bannerData.getData().size(); i++) {
                            bannerList.add(bannerData.getData().get(i).getImage());
                        }
                        initBanner();
                    } else {
                        // 使用本地默认图片
                        bannerList = new ArrayList<>(Arrays.asList(images));
                        initBanner();
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
                break;

            //fans
            case Constant.REQUEST_TYPE_FANS_ORDER:
                try {
                    // The dialog is closed before parsing, so it also goes away when this reply
                    // fails to parse.
                    closeProcessDialog();
                    FansRankBean fansData = gson.fromJson(result, FansRankBean.class);
                    if (fansData != null) {
                        // The grid shows rankBeanList1 itself: it is emptied first, so a reload
                        // replaces the cells instead of adding them again.
                        rankBeanList1.clear();
                        indexGridAdapter1.addAll(fansData.getData());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }

                } catch (Exception e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
                break;

            //score
            case Constant.REQUEST_TYPE_SCORE_ORDER:
                try {
                    closeProcessDialog();
                    ScoreRankBean scoreData = gson.fromJson(result, ScoreRankBean.class);
                    if (scoreData != null) {
                        rankBeanList2.clear();
                        indexGridAdapter2.addAll(scoreData.getData());
                        // Runs only after a successful parse, once the new score cells are in.
                        scrollToTop();
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }

                    // The flag is cleared before the call, so later score replies do not repeat
                    // the version check until the flag is set to true again.
                    if (Constant.IS_TIP_UPDATE) {
                        Constant.IS_TIP_UPDATE = false;
                        getVersionInfoApi();
                    }

                } catch (Exception e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
                break;

            //公告
            case Constant.REQUEST_TYPE_INDEX_NOTICE:
                try {
                    closeProcessDialog();
                    // Stored even before updateNotice runs, so the notice click handlers always
                    // read the latest reply.
                    noticeBean = gson.fromJson(result, NoticeBean.class);
                    if (noticeBean != null) {
                        updateNotice(noticeBean.getData());
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }
                break;

            //版本信息
            case Constant.REQUEST_TYPE_MAIN_VERSION:
                try {
                    VersionBean versionData = gson.fromJson(result, VersionBean.class);
                    Log.i("TEST","result="+versionData.getState()+",type="+versionData.getData().getAndroid()+","+versionData.getData().getAndroidurl());
                    if (versionData != null) {
                        // The Android version value and download URL reach UpdateManager as
                        // strings through + "", and checkUpdate is started right away.
                        UpdateManager manager = new UpdateManager(mContext, versionData.getData().getAndroid() + "", versionData.getData().getAndroidurl() + "");
                        manager.checkUpdate();
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!\n" + e.getMessage());
                    e.printStackTrace();
                }

                break;
        }
    }
}
