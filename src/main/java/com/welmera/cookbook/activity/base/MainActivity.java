/*
 * Hosts four fragments in a ViewPager and keeps a bottom bar of four tabs in step with the current
 * page. Tab taps go through onClick and swipes go through onPageSelected, and both end in
 * setTabSelection. setTabSelection clears every tab with changebottom and then highlights one. On
 * start the activity copies the saved login state into Constant. Pressing back twice within two
 * seconds exits. The add button opens a bottom dialog whose four options each start an upload
 * screen once DialogUtil.checkLogin allows it.
 */
package com.welmera.cookbook.activity.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.upload.BusinessUploadActivity;
import com.welmera.cookbook.activity.upload.CategoryUploadActivity;
import com.welmera.cookbook.activity.upload.FoodUploadActivity;
import com.welmera.cookbook.activity.upload.GeneralUploadActivity;
import com.welmera.cookbook.fragment.CategoryFragment;
import com.welmera.cookbook.fragment.DiscTestFragment;
import com.welmera.cookbook.fragment.MainFragment;
import com.welmera.cookbook.fragment.MineFragment;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.PreferenceUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own View.OnClickListener, so a single onClick serves all four tab bars wired
 * in initView.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * 页卡内容
     */
    @InjectView(R.id.container)
    ViewPager mViewPager;
    /**
     * A fragment's position in this list is its page index for both the adapter and
     * setTabSelection: 0 MainFragment, 1 CategoryFragment, 2 DiscTestFragment, 3 MineFragment.
     */
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    public FragmentPagerAdapter mAdapter;


    @InjectView(R.id.rl_main)
    RelativeLayout rl_main;

    @InjectView(R.id.rl_disc)
    RelativeLayout rl_disc;

    @InjectView(R.id.rl_category)
    RelativeLayout rl_category;

    @InjectView(R.id.rl_mine)
    RelativeLayout rl_mine;

    @InjectView(R.id.main_Tv)
    TextView main_Tv;

    @InjectView(R.id.disc_Tv)
    TextView disc_Tv;

    @InjectView(R.id.category_Tv)
    TextView category_Tv;

    @InjectView(R.id.mine_Tv)
    TextView mine_Tv;


    @InjectView(R.id.main_Iv)
    ImageView main_Iv;

    @InjectView(R.id.disc_Iv)
    ImageView disc_Iv;

    @InjectView(R.id.category_Iv)
    ImageView category_Iv;

    @InjectView(R.id.mine_Iv)
    ImageView mine_Iv;

    // Fragment
    private MainFragment mTab01;
    private CategoryFragment mTab02;
    private DiscTestFragment mTab03;
    private MineFragment mTab04;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fields marked @InjectView stay null until this call, so it has to come before initView
        // and setTabSelection, which dereference them.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        //initLoginSate:初始化登录状态
        initLoginSate();
        // Fills mFragments, which must hold its four fragments before the adapter below is
        // attached and asked for its count.
        initView();

        // The adapter reads mFragments on every call, so that list alone decides the page count
        // (four) and which fragment sits at each position.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        // Swipes reach setTabSelection through onPageSelected, so swiping and tapping repaint the
        // bottom bar the same way.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps one page on each side of the current one; pages farther away may have their views
        // destroyed and rebuilt when the user returns to them.
        mViewPager.setOffscreenPageLimit(1);
        // Paints the first highlight and shows page 0, because nothing is selected before this
        // call.
        setTabSelection(0);
    }

    //初始化登录状态
    private void initLoginSate() {
        //PreferenceUtil.getBooleanSharePreference:取得保存在表中key所指向的值
        Constant.IS_LOGIN = PreferenceUtil.getBooleanSharePreference(this, Constant.PREFERENCE_LOGIN_STATE, false);
        // This line and the one above copy the saved login state into Constant's static fields;
        // IS_LOGIN falls back to false when nothing was saved.
        Constant.CURRENT_UID = PreferenceUtil.getSharePreference(this,Constant.PREFERENCE_CURRENT_UID);
        // Logs the current time under the tag TTSS and changes no state.
        Log.i("TTSS","currentTimeMillis="+System.currentTimeMillis());
    }

    @Override
    public void onClick(View v) {
        // Ids map to page indices in mFragments order: rl_category goes to 1 and rl_disc to 2. Any
        // other id falls through and nothing happens.
        switch (v.getId()) {
            case R.id.rl_main://进入到首页
                setTabSelection(0);
                break;
            case R.id.rl_category://进入到分类页面
                setTabSelection(1);
                break;
            case R.id.rl_disc:
                setTabSelection(2);
                break;
            case R.id.rl_mine://我的界面
                setTabSelection(3);
                break;
        }

    }


    // 设置显示哪个Tab
    private void setTabSelection(int index) {
        // Each case moves the pager without animation, resets all tabs, then colours only the
        // chosen tab's icon and text red, so one tab stays highlighted. An index outside 0–3
        // changes nothing. When the call comes from onPageSelected, the pager is already on that
        // page and setCurrentItem only repeats it.
        switch (index) {
            case 0:
                mViewPager.setCurrentItem(0, false);
                changebottom();
                main_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_click));
                main_Tv.setTextColor(getResources().getColor(R.color.red));
                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                changebottom();
                category_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_child_friendly_click));
                category_Tv.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                mViewPager.setCurrentItem(2, false);
                changebottom();
                disc_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_reward_click));
                disc_Tv.setTextColor(getResources().getColor(R.color.red));
                break;
            case 3:
                mViewPager.setCurrentItem(3, false);
                changebottom();
                mine_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_click));
                mine_Tv.setTextColor(getResources().getColor(R.color.red));
                break;

            default:
                break;
        }
    }

    /**
     * Gives all four tabs their default icon and light gray text; setTabSelection depends on this
     * to remove the previous highlight before it paints the new one.
     */
    private void changebottom() {
        main_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_default));
        main_Tv.setTextColor(getResources().getColor(R.color.font_gray_light));
        disc_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_reward_default));
        disc_Tv.setTextColor(getResources().getColor(R.color.font_gray_light));
        category_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_child_friendly_default));
        category_Tv.setTextColor(getResources().getColor(R.color.font_gray_light));
        mine_Iv.setImageDrawable(getResources().getDrawable(R.drawable.icon_me_default));
        mine_Tv.setTextColor(getResources().getColor(R.color.font_gray_light));
    }

    /**
     * The order of the adds below fixes the page indices. A second call would append four more
     * fragments and double the page count.
     */
    private void initView() {
        rl_main.setOnClickListener(this);
        rl_disc.setOnClickListener(this);
        rl_category.setOnClickListener(this);
        rl_mine.setOnClickListener(this);

        mTab01 = new MainFragment();
        mTab02 = new CategoryFragment();
        mTab03 = new DiscTestFragment();
        mTab04 = new MineFragment();

        mFragments.add(mTab01);
        mFragments.add(mTab02);
        mFragments.add(mTab03);
        mFragments.add(mTab04);

    }

    /**
     * Starts at 0, so the first back press always lies more than 2000 ms after it and shows the
     * hint instead of exiting.
     */
    private long exitTime = 0;

    // 两秒内再次按键则退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back counts; other keys keep their default handling. A press at t=10000 ms shows the
        // hint, a press at 11500 ms (1500 ms later) finishes, and one at 12500 ms would show the hint
        // again. True is returned for back, so it never reaches the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Only ACTION_DOWN is timed, so the second press is counted by its key-down event.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.DisplayToast(this, "再按一次退出！");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
        return true;
    }


    @OnClick(R.id.rl_add)
    public void toastChoose() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create(); // 创建构造者
        dialog.show(); // 显示对话框
        // The window is adjusted after show(). setContentView replaces the dialog's content with
        // layout_category, and BOTTOM gravity places it at the bottom edge with the toastdig
        // animations.
        Window window = dialog.getWindow(); // 得到对话框窗口
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.toastdig);
        View view = View.inflate(this, R.layout.layout_category, null);
        window.setContentView(view);
        // Option mapping: cate2 opens GeneralUploadActivity, cate3 BusinessUploadActivity, cate5
        // FoodUploadActivity and cate6 CategoryUploadActivity. The layout must contain all five
        // ids, or findViewById returns null and the setOnClickListener call below fails.
        RelativeLayout rl_dialog1 = (RelativeLayout) view.findViewById(R.id.rl_dialog_cate2);
        RelativeLayout rl_dialog2 = (RelativeLayout) view.findViewById(R.id.rl_dialog_cate3);
        RelativeLayout rl_dialog3 = (RelativeLayout) view.findViewById(R.id.rl_dialog_cate5);
        RelativeLayout rl_dialog4 = (RelativeLayout) view.findViewById(R.id.rl_dialog_cate6);
        RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.cancel);

        // Each option dismisses the dialog first and then starts its screen only if
        // DialogUtil.checkLogin returns true; when it returns false the dialog is still closed and
        // nothing is started.
        rl_dialog1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (DialogUtil.checkLogin(MainActivity.this)) {
                    Intent intent1 = new Intent(MainActivity.this, GeneralUploadActivity.class);
                    startActivity(intent1);
                }
            }
        });

        rl_dialog2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (DialogUtil.checkLogin(MainActivity.this)) {
                    Intent intent2 = new Intent(MainActivity.this, BusinessUploadActivity.class);
                    startActivity(intent2);
                }
            }
        });

        rl_dialog3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (DialogUtil.checkLogin(MainActivity.this)) {
                    Intent intent3 = new Intent(MainActivity.this, FoodUploadActivity.class);
                    startActivity(intent3);
                }
            }
        });
        rl_dialog4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (DialogUtil.checkLogin(MainActivity.this)) {
                    Intent intent4 = new Intent(MainActivity.this, CategoryUploadActivity.class);
                    startActivity(intent4);
                }
            }
        });
        // Cancel only closes the dialog and starts nothing.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
