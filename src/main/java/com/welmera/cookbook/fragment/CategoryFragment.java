package com.welmera.cookbook.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 闲聊和求解答
 */

public class CategoryFragment extends BaseFragment {
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    private ChatFragment chatFragment;//闲聊
    private AskFragment askFragment;//求解答
    private String[] CONTENT = new String[]{"闲聊","求解答"};
    private List<Fragment> mChild;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_category,container,false);
        ButterKnife.inject(this,view);
        // Shown again after its view was destroyed (e.g. from the mine tab): the visible hint came
        // before this view existed, so the pager is set up here.
        if(getUserVisibleHint()){
            initView();
        }
        return view;
    }

    /**
     * Runs every time this fragment becomes visible. It builds new child fragments and a new pager
     * adapter each time.
     */
    private void initView(){
        chatFragment=new ChatFragment();
        askFragment=new AskFragment();
        mChild=new ArrayList<Fragment>();
        if(mChild!=null){
            mChild.clear();
        }
        mChild.add(chatFragment);
        mChild.add(askFragment);
        // The child fragment manager keeps the two tab fragments nested under this fragment.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                return mChild.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from CONTENT but getItem indexes mChild, so both must hold two
                // entries in the same order.
                return CONTENT.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return CONTENT[position];
            }

        });

        // Starts on the chat tab, index 0.
        pager.setCurrentItem(0);
        tabs.setViewPager(pager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager is set up on becoming visible while the view exists; without a view,
        // onCreateView sets it up.
        if(isVisibleToUser && getView()!=null){
            initView();
        }
    }
}
