/*
 * Shows a screen with an auto-turning banner of three fixed image URLs above a two-column grid of
 * twenty generated sample goods. onCreateView first injects views and then runs a fixed order:
 * setViews finds the banner, loadData fills integralList, init gives the image list to the banner,
 * and setGridLayoutRecyclerView copies each bean into the adapter's DataEntity list. init depends
 * on setViews having set convenientBanner, and the grid copy depends on loadData having run. Item
 * taps open the goods detail screen. The rule text opens the rule screen.
 */
package com.welmera.cookbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.harvest.IntegralGoodsDetailActivity;
import com.welmera.cookbook.activity.harvest.IntegralRuleActivity;
import com.welmera.cookbook.adapter.IntegralAdapter;
import com.welmera.cookbook.bean.IntegralBean;
import com.welmera.cookbook.interfaces.ItemClickListener;
import com.welmera.cookbook.selfview.NetworkImageHolderView;
import com.welmera.cookbook.selfview.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiscFragment extends BaseFragment {
    @InjectView(R.id.rl_search)
    RelativeLayout rl_search;
    @InjectView(R.id.rl_integral)
    RelativeLayout rl_integral;
    /**
     * Holds the hosting Activity captured in onCreateView. It is used for the adapter and for
     * every Intent.
     */
    private Context mContext;
    @InjectView(R.id.disc_rv)
    RecyclerView disc_rv;
    @InjectView(R.id.integral_rule_tv)
    TextView integral_rule_tv;
    private IntegralAdapter integral_adpter;
    private GridLayoutManager gridLayoutManager; //网格布局
    private ConvenientBanner convenientBanner;
    /**
     * init replaces this with a fixed-size list backed by images.
     */
    private List<String> banners = new ArrayList<>();
    private String[] images = {
            "http://img.taopic.com/uploads/allimg/121020/240425-121020211J753.jpg",
            "http://img.taopic.com/uploads/allimg/121016/240425-12101620594610.jpg",
            "http://img.taopic.com/uploads/allimg/121015/240425-121015222P495.jpg",};
    /**
     * Holds the sample goods. Its indexes match adapter positions because the grid copy keeps both
     * order and count.
     */
    private List<IntegralBean> integralList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_disc, container, false);
        mContext = getActivity();
        // Must run before setViews, which reads the injected rl_search and rl_integral.
        ButterKnife.inject(this, view);
        setViews(view);
        loadData();
        init();
        setGridLayoutRecyclerView();
        return view;
    }

    private void loadData() {
        for (int i = 0; i < 20; i++) {
            // Worked example: i = 3 gives id "3", price "¥63.00" and points "5003", and i = 12
            // gives "¥612.00" and "50012". Each pass appends to the field without clearing it.
            IntegralBean bean = new IntegralBean(i + "", "九阳豆浆机" + i, "http://img.hc360.com/ceo/info/images/200611/doujiangji.jpg", "¥6" + i + ".00", "500" + i);
            integralList.add(bean);
        }
    }

    private void init() {
        // Arrays.asList returns a view over images, so this list cannot grow or shrink.
        banners = Arrays.asList(images);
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
        convenientBanner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startTurning in onResume so the banner does not keep turning while the
        // fragment is paused.
        convenientBanner.stopTurning();
    }

    private void setViews(View v) {
        // The shared header layout has a search bar and an integral bar. This screen shows only
        // the integral bar.
        rl_search.setVisibility(View.GONE);
        rl_integral.setVisibility(View.VISIBLE);

        // The banner is not an injected field, so it is looked up here. init needs it to be set
        // first.
        convenientBanner = (ConvenientBanner) v.findViewById(R.id.convenientBanner);
        View mTV = v.findViewById(R.id.toserch);
        mTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 设置网格布局
     */
    private void setGridLayoutRecyclerView() {
        // Span count 2 gives two goods per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        disc_rv.addItemDecoration(new RecycleItemDecoration(getActivity())); //设置分隔线
        disc_rv.setLayoutManager(gridLayoutManager);
        // The adapter shows the sample goods in integralList's order, as the click handler expects.
        List<IntegralBean.DataEntity> goods = new ArrayList<>();
        for (IntegralBean bean : integralList) {
            // Maps the five bean getters one to one onto DataEntity setters. For i = 3 the item
            // gets id "3" and point "5003".
            IntegralBean.DataEntity item = new IntegralBean.DataEntity();
            item.setId(bean.getIntegral_gid());
            item.setTitle(bean.getIntegral_gname());
            item.setThumb(bean.getIntegral_gpic());
            item.setPrice(bean.getIntegral_gprice());
            item.setPoint(bean.getIntegral_gintegral());
            goods.add(item);
        }
        integral_adpter = new IntegralAdapter(mContext, goods);
        integral_adpter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                //点击跳转商品详情
                Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                // The position indexes integralList directly. This is valid only while goods
                // mirrors it, so tapping position 5 sends id "5".
                intent.putExtra(Constant.CONFIG_INTEGRAL_ID, integralList.get(postion).getIntegral_gid());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
                // A long click opens the same detail screen but passes no goods id.
                Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(View view, int postion) {

            }
        });
        // The adapter is attached only after its click listener is set, so the first bound items
        // already respond to taps.
        disc_rv.setAdapter(integral_adpter);
    }

    /**
     * 跳转规则
     */
    @OnClick(R.id.integral_rule_tv)
    public void JumpToDRule() {
        // Called by the debounced listener that the injector puts on integral_rule_tv. Unlike the
        // rule link in DiscTestFragment, it sends CONFIG_IS_INTEGRAL_RULE as true.
        Intent intent = new Intent(mContext, IntegralRuleActivity.class);
        intent.putExtra(Constant.CONFIG_IS_INTEGRAL_RULE, true);
        startActivity(intent);
    }

}
