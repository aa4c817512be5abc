/*
 * Shows another user's profile. The id, avatar and name arrive in the launching Intent, the name
 * is shown at once, and a profile request is sent. Its reply comes back through getResult and
 * fills in hometown, avatar, counts, signature and follow state, and only then is the two-tab
 * pager built. The follow button's look is its state: filled red with white text means followed,
 * outlined with red text means not followed. addAttenTion reads that text color to choose between
 * follow and unfollow, and the replies to those calls switch the look.
 */
package com.welmera.cookbook.activity.check_info;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseFragmentActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.myself.UserFocusFansActivity;
import com.welmera.cookbook.activity.upload.AddContentActivity;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.OtherGeneralInfoBean;
import com.welmera.cookbook.selfview.PagerSlidingTabStrip;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckOthersInfoActivity extends BaseFragmentActivity {

	@InjectView(R.id.pager) ViewPager pager;
	@InjectView(R.id.tabs) PagerSlidingTabStrip tabs;

	@InjectView(R.id.user_imgIv) ImageView user_imgIv;
	@InjectView(R.id.user_isleave_msgTv) TextView user_isleave_msgTv;
	@InjectView(R.id.user_nameTv) TextView user_nameTv;
	@InjectView(R.id.user_addressTv) TextView user_addressTv;
	@InjectView(R.id.user_is_attentionTv) TextView user_is_attentionTv;
	@InjectView(R.id.attention_count) TextView attention_count;
	@InjectView(R.id.fans_count) TextView fans_count;
	@InjectView(R.id.integral_count) TextView integral_count;
	@InjectView(R.id.user_homepageTv) TextView user_homepageTv;


	/**
	 * Tab titles. The pager adapter reports their count as its page count, so it must equal the
	 * number of fragments in mChild.
	 */
	private String[] TOP_TAB = { "菜谱", "帖子" };
	private List<Fragment> mChild;
	private CAFrag afrag;
	private CBFrag bfrag;

	/**
	 * getStringExtra yields null when an extra is absent, which replaces these empty defaults.
	 */
	private String m_id="";
	private String m_img="";
	private String m_name="";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_otherinfo);
		// Injection must follow setContentView, since views are looked up in the content. It must
		// also precede loadIntent, whose showView writes user_nameTv.
		ButterKnife.inject(this);
		// FLAG_TRANSLUCENT_STATUS exists from API 19, so older versions keep the default status
		// bar.
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		loadIntent();
	}


	/**
	 * Called from updateView, so the pager is built only after a successful profile reply, and
	 * built again with fresh fragments on each later one.
	 */
	private void initView() {
		afrag=new CAFrag();
		bfrag=new CBFrag();
		mChild = new ArrayList<>();
		if (mChild != null)
			mChild.clear();

		mChild.add(afrag);
		mChild.add(bfrag);

		// getItem indexes mChild by position while the count and titles come from TOP_TAB, so
		// position 0 is CAFrag under the first title and position 1 is CBFrag under the second.
		pager.setAdapter(new FragmentPagerAdapter(
				getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mChild.get(position);
			}
			@Override
			public int getCount() {
				return TOP_TAB.length;
			}
			@Override
			public CharSequence getPageTitle(int position) {
				return TOP_TAB[position];
			}
		});

		// With two pages, a limit of one keeps the hidden page alive too, so switching tabs
		// recreates neither fragment.
		pager.setOffscreenPageLimit(1);
		pager.setCurrentItem(0);
		tabs.setViewPager(pager);
	}

	/**
	 * Reads the extras, shows the name and publishes m_id in the static Constant.CURRENT_OID. It
	 * then requests m_id's profile as seen by Constant.CURRENT_UID.
	 */
	private void loadIntent(){
		m_id=getIntent().getStringExtra(Constant.CONFIG_CHECK_USER_ID);
		m_img=getIntent().getStringExtra(Constant.CONFIG_CHECK_USER_IMG);
		m_name=getIntent().getStringExtra(Constant.CONFIG_CHECK_USER_NAME);
		showView();
		Constant.CURRENT_OID=m_id;
		Log.i("TTSS","loadIntent,m_id="+m_id+",m_img="+m_img+",m_name="+m_name);
		getOtherGeneralInfoApi(m_id,Constant.CURRENT_UID);
	}

	/**
	 * 显示默认界面**/
	private void showView(){
		// TextUtils.isEmpty is true for both null and empty, so a missing name extra shows blank
		// text.
		if (TextUtils.isEmpty(m_name)) {
			user_nameTv.setText("");
		} else {
			user_nameTv.setText(m_name);
		}
	}

	/**
	 * 更新界面
	 * **/
	private void updateView(OtherGeneralInfoBean.DataEntity data){
		user_addressTv.setText(""+data.getHometown());
		user_nameTv.setText(data.getName());
		DisplayImageOptions options;
		ImageLoader imageLoader = ImageLoader.getInstance();
		String uri ="";
		// A null or empty avatar leaves uri empty, and the image loader answers an empty URI with
		// icon_default_avatar.
		if (TextUtils.isEmpty(data.getAvatar())) {
			uri ="";
		} else {
			uri =data.getAvatar();
		}
		// The default avatar covers the loading, empty and failed cases. resetViewBeforeLoading
		// clears any earlier image first, and the corners are rounded with a 100-pixel radius.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_default_avatar) //
				.showImageForEmptyUri(R.drawable.icon_default_avatar) //
				.showImageOnFail(R.drawable.icon_default_avatar) //
				.resetViewBeforeLoading(true)//
				.displayer(new RoundedBitmapDisplayer(100))
				.build();
		imageLoader.displayImage(uri, user_imgIv, options);

		Log.i("TEST","isWatched="+data.isWatched());
		// addAttenTion and getResult depend on these two styles: white text marks followed, red
		// text marks not followed.
		if (data.isWatched()){
			user_is_attentionTv.setBackgroundResource(R.drawable.textview_shape_redbg);
			user_is_attentionTv.setTextColor(getResources().getColor(R.color.white));
		}else {
			user_is_attentionTv.setBackgroundResource(R.drawable.textview_shape_red);
			user_is_attentionTv.setTextColor(getResources().getColor(R.color.red));
		}

		// Concatenating with an empty string turns each value into text before setText gets it.
		attention_count.setText(""+data.getFocus());
		fans_count.setText(""+data.getFans());
		integral_count.setText(""+data.getScore());

		user_homepageTv.setText(""+data.getSignature());

		initView();
	}

	//----------------Response------------------------------------------
	//点击留言给TA
	@OnClick(R.id.user_isleave_msgTv)
	public void leaveMsgTo(){
		if (DialogUtil.checkLogin(CheckOthersInfoActivity.this)) {
			Intent intent = new Intent(CheckOthersInfoActivity.this, AddContentActivity.class);
			intent.putExtra(Constant.CURRENT_OID, m_id);
			intent.putExtra(Constant.CONFIG_UPLOAD_CONTENT,"");
			intent.putExtra(Constant.CONFIG_UPLOAD_TOP_TITLE,"留言");
			startActivity(intent);
		}
	}

	//点击添加关注
	@OnClick(R.id.user_is_attentionTv)
	public void addAttenTion(){
		if (DialogUtil.checkLogin(CheckOthersInfoActivity.this)) {
			// The text color is the only follow state kept. Red, set when the user is not
			// followed, leads to a follow call; any other color leads to unfollow.
			if (user_is_attentionTv.getCurrentTextColor()==getResources().getColor(R.color.red)){
				//红色，去添加关注
				focusOtherUserApi(Constant.CURRENT_UID, m_id);
			}else {
				//白色，去取消关注
				unfocusOtherUserApi(Constant.CURRENT_UID, m_id);
			}
		}
	}

	/**
	 * 关注
	 * **/
	@OnClick(R.id.linear_focus)
	public void jumpToFocus(){
		// Rank type 5 makes OthersFocusActivity ignore row taps and pass false for both of its
		// adapter flags. The list it fetches is for m_id.
		Intent intent = new Intent(CheckOthersInfoActivity.this, OthersFocusActivity.class);
		intent.putExtra(Constant.CONFIG_RANK_TYPE, "5");
		intent.putExtra(Constant.CONFIG_CURRENT_UID,m_id);
		startActivity(intent);
	}

	/**
	 * 粉丝
	 * **/
	@OnClick(R.id.linear_fans)
	public void jumpToFans(){
		Intent intent = new Intent(CheckOthersInfoActivity.this, UserFocusFansActivity.class);
		intent.putExtra(Constant.CONFIG_RANK_TYPE, "6");
		intent.putExtra(Constant.CONFIG_CURRENT_UID,m_id);
		startActivity(intent);
	}



	//---------请求返回结果-------------
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		// The three checks are separate ifs on type. A type that matches none of them is ignored
		// here after the base class has seen it.
		try {
			if (type==Constant.API_REQUEST_SUCCESS){
				Gson gson=new Gson();
				OtherGeneralInfoBean data=gson.fromJson(result,OtherGeneralInfoBean.class);
				// Only state 1 counts as success. A null parse or any other state shows the
				// parse-error toast and keeps the default view.
				if (data!=null && data.getState()==1){
					updateView(data.getData());
				}else {
					ToastUtil.DisplayToast(CheckOthersInfoActivity.this, "数据解析异常!");
				}
			}

			if (type==Constant.REQUEST_TYPE_FOCUS_OTHERS){
				Gson gson=new Gson();
				FocusBean data=gson.fromJson(result,FocusBean.class);
				if (data!=null){
					// Any state other than 1 leaves the button unchanged and shows nothing.
					if (data.getState()==1){
						user_is_attentionTv.setBackgroundResource(R.drawable.textview_shape_redbg);
						user_is_attentionTv.setTextColor(getResources().getColor(R.color.white));
						ToastUtil.DisplayToast(CheckOthersInfoActivity.this, " 关注成功! ");
					}
				}else {
					ToastUtil.DisplayToast(CheckOthersInfoActivity.this, "数据解析异常!");
				}
			}

			if (type==Constant.REQUEST_TYPE_UNFOCUS_OTHERS){
				Gson gson=new Gson();
				FocusBean data=gson.fromJson(result,FocusBean.class);
				if (data!=null){
					if (data.getState()==1){
						user_is_attentionTv.setBackgroundResource(R.drawable.textview_shape_red);
						user_is_attentionTv.setTextColor(getResources().getColor(R.color.red));
						ToastUtil.DisplayToast(CheckOthersInfoActivity.this, " 取消关注成功! ");
					}
				}else {
					ToastUtil.DisplayToast(CheckOthersInfoActivity.this, "数据解析异常!");
				}
			}
		} catch (Exception e) {
			// A body that is not JSON at all, such as an error page, gets the parse-error toast too.
			ToastUtil.DisplayToast(CheckOthersInfoActivity.this, "数据解析异常!");
			e.printStackTrace();
		}
	}
}
