/*
 * Shows a load-more grid of integral goods under a header that holds a banner and a rule link.
 * Data arrives through getResult, which handles banner and shopping-list responses by request
 * type. onCreateView builds the header, adapter and listeners, then init fills the banner from
 * URLs cached in default SharedPreferences. The first time the fragment becomes visible, refresh
 * resets cur_page to 0, clears the adapter, and calls the banner and list APIs. Reaching the
 * list's end calls loadMore for the next page. Banner responses are cached through saveArray and
 * redisplayed through init. List responses are appended to the adapter.
 */
package com.welmera.cookbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.harvest.IntegralGoodsDetailActivity;
import com.welmera.cookbook.activity.harvest.IntegralRuleActivity;
import com.welmera.cookbook.adapter.IntegralAdapter;
import com.welmera.cookbook.bean.Banner;
import com.welmera.cookbook.bean.IntegralBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.selfview.NetworkImageHolderView;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscTestFragment extends BaseFragment {
    private Context mContext;
    @InjectView(R.id.base_xrv)
    XRecyclerView base_xrv;
    private TextView m_ruleTv;
    private IntegralAdapter integral_adpter;
    private GridLayoutManager gridLayoutManager; //网格布局
    private ConvenientBanner convenientBanner;
    private List<String> banners = new ArrayList<>();
    private String[] images = {
            "http://img.taopic.com/uploads/allimg/121020/240425-121020211J753.jpg",
            "http://img.taopic.com/uploads/allimg/121016/240425-12101620594610.jpg",
            "http://img.taopic.com/uploads/allimg/121015/240425-121015222P495.jpg",};
    /**
     * Given to IntegralAdapter. onItemClick reads goods ids from it by position.
     */
    private List<IntegralBean.DataEntity> integralList = new ArrayList<>();
    /**
     * refresh resets this to 0. loadMore increments it before requesting, so the first load-more
     * asks for page 1.
     */
    private int cur_page = 0;
    /**
     * Makes refresh run only on the first time the fragment becomes visible.
     */
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_x_recyclerview, container, false);
        mContext = getActivity();
        ButterKnife.inject(this, view);
        Log.i("TEST", "onCreateView");
        // Must come before init, because this is where convenientBanner is assigned from the
        // header.
        setGridLayoutRecyclerView();
        init();
        return view;
    }

    /**
     * Stores the count under Status_size and each URL under Status_i. For example, three URLs are
     * written as Status_size = 3 and Status_0 to Status_2. Keys left over from a longer earlier
     * list stay stored but are never read, because loadArray stops at the count.
     */
    private boolean saveArray() {
        Log.i("TEST", "saveArray");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Status_size", banners.size());
        for (int i = 0; i < banners.size(); i++) {
            editor.remove("Status_" + i);
            editor.putString("Status_" + i, banners.get(i));
        }
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * Clears banners in place, which needs a mutable list, and then refills it from preferences.
     */
    private void loadArray(Context mContext) {
        Log.i("TEST", "loadArray");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        banners.clear();
        // Defaults to 0 when nothing has been saved, which leaves banners empty and the banner
        // blank.
        int size = sharedPreferences.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            // A missing key adds null to the list.
            banners.add(sharedPreferences.getString("Status_" + i, null));
        }
    }


    private void loadMore() {
        // Incremented before the call, so page n is followed by page n + 1.
        cur_page++;
        getShoppingMallListApi(cur_page);
    }

    private void refresh() {
        Log.i("TEST", "refresh");
        cur_page = 0;
        if (integralList != null & integral_adpter != null) {
            // Empties the adapter before page 0 is requested again, so reloaded items are not
            // shown twice.
            integral_adpter.clearAll();
        }
        getIndexBannerApi("getbanner");
        getShoppingMallListApi(cur_page);

    }

    private void init() {
        Log.i("TEST", "init");
        // Runs at creation and after each banner response. The banner shows whatever was cached
        // last.
        loadArray(mContext);
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, banners)
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        Log.i("TEST", "onResume,size=" + banners.size());
        // Turns to the next page every 3000 ms while the fragment is resumed.
        convenientBanner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        Log.i("TEST", "onPause,size=" + banners.size());
        convenientBanner.stopTurning();
    }

    /**
     * 设置网格布局
     */
    private void setGridLayoutRecyclerView() {
        // Span count 2 gives two goods per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        base_xrv.setLayoutManager(gridLayoutManager);

        base_xrv.setRefreshProgressStyle(22);
        base_xrv.setLaodingMoreProgressStyle(18);
        base_xrv.setArrowImageView(R.drawable.iconfont_downgrey);
        // The header comes from its own layout, so its views are found by id here instead of being
        // injected.
        View header = LayoutInflater.from(mContext).inflate(R.layout.head_disc_fragment, null);

        convenientBanner = (ConvenientBanner) header.findViewById(R.id.convenientBanner);
        m_ruleTv = (TextView) header.findViewById(R.id.integral_rule_tv);
        m_ruleTv.setOnClickListener(ruleLisener);
        base_xrv.addHeaderView(header);
        base_xrv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Fires when the list is scrolled to its end.
                loadMore();
            }

        });
        base_xrv.setLoadingMoreEnabled(true);
        base_xrv.setPullRefreshEnabled(false);
        integral_adpter = new IntegralAdapter(mContext, integralList);
        integral_adpter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //点击跳转商品详情
                Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                // Uses the click position as an index into integralList.
                intent.putExtra(Constant.CONFIG_INTEGRAL_ID, integralList.get(postion).getId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
                Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                // A long click opens the detail screen without an id extra.
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
        base_xrv.setAdapter(integral_adpter);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closes the progress dialog before parsing, whichever request type this is.
        closeProcessDialog();
        Gson gson = new Gson();
        switch (type) {
            case Constant.REQUEST_TYPE_INDEX_BANNER:
                // Gson returns null for an empty body, and the null check below treats that as a
                // failure.
                Banner bannerData = gson.fromJson(result, Banner.class);
                banners.clear();
                // Only state 1 is treated as success. Any other state, or a null body, falls back
                // to the bundled images.
                if (bannerData != null && bannerData.getState() == 1) {
                    banners = bannerData.getData();
                    // Saving comes before init because init reloads banners from preferences
                    // rather than using this list.
                    saveArray();
                    init();
                } else {
                    // mutable copy: init() clears the list before reloading it
                    banners = new ArrayList<>(Arrays.asList(images));
                    // Saved like a server list, since init reloads banners from preferences.
                    saveArray();
                    init();
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }

                break;
            case Constant.REQUEST_TYPE_SHOPPING_LIST:
                IntegralBean data = gson.fromJson(result, IntegralBean.class);
                if (data != null) {
                    // Appends the page's items after any items already loaded.
                    integral_adpter.addAll(data.getData());
                } else
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                // Runs on both branches so the load-more footer stops even when parsing fails.
                base_xrv.loadMoreComplete();
                break;
        }
    }


    /**
     * Opens the rule screen without the CONFIG_IS_INTEGRAL_RULE extra that DiscFragment sends.
     */
    public View.OnClickListener ruleLisener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击跳转规则
            Intent intent = new Intent(mContext, IntegralRuleActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first time the fragment becomes visible triggers refresh. Later visibility
        // changes load nothing.
        if (isVisibleToUser && isFirstLoad) {
            isFirstLoad = false;
            refresh();
        }
        if (isVisibleToUser) {
            Log.i("TTSS", "DiscTest.setUserVisibleHint");
            // Sets the shared static flag false while this fragment is visible and true while it
            // is hidden.
            Constant.IS_BANNER_CLICK = false;
        } else {
            Constant.IS_BANNER_CLICK = true;
        }
    }
}
