/*
 * Shows the "mine" profile tab: an avatar, a nickname, follow and fan counts, per-section
 * counters, and rows that open other screens. Login state and profile data live in static Constant
 * fields. initView switches between a logged-out layout with "0" counters and a logged-in header,
 * while loadData asks the server for the current user's general info. getResult parses that reply,
 * updateView copies it into Constant and the labels, and then a second request fills the
 * private-letter count. The tab refreshes when it becomes visible, when login or settings returns,
 * and on EventBus refresh events. It registers with EventBus in onCreateView and unregisters in
 * onDestroyView.
 */
package com.welmera.cookbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.activity.harvest.IntegralRuleActivity;
import com.welmera.cookbook.activity.myself.DraftBoxActivity;
import com.welmera.cookbook.activity.myself.ExchangeHistoryActivity;
import com.welmera.cookbook.activity.myself.FeedBackActivity;
import com.welmera.cookbook.activity.myself.InviteFriendsActivity;
import com.welmera.cookbook.activity.myself.MineCollectionsActivity;
import com.welmera.cookbook.activity.myself.MineCooksActivity;
import com.welmera.cookbook.activity.myself.MineMessageActivity;
import com.welmera.cookbook.activity.myself.PendingAuditActivity;
import com.welmera.cookbook.activity.myself.PersonalDataActivity;
import com.welmera.cookbook.activity.myself.PostingNumberActivity;
import com.welmera.cookbook.activity.myself.PrivateLetterListActivity;
import com.welmera.cookbook.activity.myself.SettingActivity;
import com.welmera.cookbook.activity.myself.UserFocusFansActivity;
import com.welmera.cookbook.activity.user.LoginActivity;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.LetterSumBean;
import com.welmera.cookbook.bean.UserGeneralInfoBean;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.PreferenceUtil;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class MineFragment extends BaseFragment {

	/**
	 * Set in onCreateView from getActivity, so it is null until the view has been created.
	 */
	private Context mContext;
	/**
	 * Shown for each counter while logged out; points and order records append a unit suffix,
	 * giving "0积分" and "0次".
	 */
	private String default_value = "0";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, container, false);
		// Must come before initView, because initView and the later handlers read the injected
		// fields.
		ButterKnife.inject(this, view);
		Log.i("TTSS", "isLOging=" + Constant.IS_LOGIN);
		mContext = getActivity();
		// Registration here is paired with the unregister in onDestroyView, so each recreated view
		// registers once.
		EventBus.getDefault().register(this); 
		initView();
		return view;
	}
	
	/**
	 * Does nothing when logged out; otherwise it only issues the request, and the reply arrives
	 * later in getResult.
	 */
	private void loadData(){
		if (Constant.IS_LOGIN) {
			getUserGeneralInfoApi(Constant.CURRENT_UID);
		}
	}

	/**
	 * The logged-in branch sets only visibility, the avatar and the nickname from Constant; the
	 * counters keep their current text until updateView runs with fresh server data.
	 */
	private void initView() {
		if (!Constant.IS_LOGIN) {
			tologin.setVisibility(View.VISIBLE);
			nick.setVisibility(View.GONE);
			attention.setVisibility(View.GONE);
			attention_count.setVisibility(View.GONE);
			fans.setVisibility(View.GONE);
			fans_count.setVisibility(View.GONE);
			avator.setImageResource(R.drawable.icon_default_avatar);
			menu_count.setText(default_value);
			note_count.setText(default_value);
			audit_count.setText(default_value);
			drift_count.setText(default_value);
			point.setText(default_value+"积分");
			record_Tv.setText(default_value+"次");
			collect_Tv.setText(default_value);
		} else {
			tologin.setVisibility(View.GONE);
			nick.setVisibility(View.VISIBLE);
			attention.setVisibility(View.VISIBLE);
			attention_count.setVisibility(View.VISIBLE);
			fans.setVisibility(View.VISIBLE);
			fans_count.setVisibility(View.VISIBLE);
			String url = Constant.CURRENT_IMG;
			// Memory and disk caching are off, so a new picture at the same URL still shows. The
			// default avatar is shown while loading, for an empty URL and on failure, and the
			// bitmap is drawn with rounded corners of radius 100.
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default_avatar)
					.showImageForEmptyUri(R.drawable.icon_default_avatar).showImageOnFail(R.drawable.icon_default_avatar)
					.cacheInMemory(false).cacheOnDisc(false).resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(100)).build();
			ImageLoader.getInstance().displayImage(url, avator, options);
			nick.setText(Constant.CURRENT_NICKNAME);
		}
	}
	
	/**
	 * Writes the server profile into the shared Constant fields that other screens read, then
	 * refreshes the labels. Each count is turned into text with +"", so a fans value of 12 shows
	 * "12" and a score of 120 shows "120积分".
	 */
	private void updateView(UserGeneralInfoBean.DataEntity data) {
		Constant.CURRENT_REALNAME = data.getUsername();
		Constant.CURRENT_NICKNAME = data.getName();
		Constant.CURRENT_PHONE = data.getPhone();
		Constant.CURRENT_OPENID = data.getOpenid();
		// An empty nickname falls back to the account's username.
		if(TextUtils.isEmpty(Constant.CURRENT_NICKNAME)){
			nick.setText(Constant.CURRENT_REALNAME);
		}else{
			nick.setText(Constant.CURRENT_NICKNAME);
		}
		attention_count.setText(data.getFocus()+"");
		fans_count.setText(data.getFans()+"");
		menu_count.setText(data.getRecipes()+"");
		note_count.setText(data.getPosts()+"");
		audit_count.setText(data.getUnresolved()+"");
		drift_count.setText(data.getDraftnum()+"");
		Log.i("TEST", "当前积分:"+data.getScore());
		point.setText(data.getScore()+"积分");
		record_Tv.setText(data.getOrders()+"次");
		collect_Tv.setText(data.getFavourite()+"");
		Constant.CURRENT_TOKEN = data.getToken();
		Constant.CURRENT_HOMETOWN = data.getHometown();
		Constant.CURRENT_GENDER = data.getGender();
		Constant.CURRENT_SIGNATURE = data.getSignature();
		
		// CURRENT_IMG is updated before the avatar choice below, so that choice sees the server
		// value.
		Constant.CURRENT_IMG = data.getAvatar();
		Log.i("TEST", "Constant.CURRENT_IMG:"+Constant.CURRENT_IMG);
		Constant.CURRENT_SCORE = data.getScore(); 
		Constant.CURRENT_TOTALSCORE = data.getTotalScore();
		String url;
		// Fall back to the stored WeChat avatar when the account has none
		if(TextUtils.isEmpty(Constant.CURRENT_IMG)){
			url = PreferenceUtil.getSharePreference(mContext,Constant.CONFIG_WX_AVATOR_IMG);
			Log.i("TEST", "Constant.CURRENT_IMG:111,url1="+url);
		}else{
			url = Constant.CURRENT_IMG;
			Log.i("TEST", "Constant.CURRENT_IMG:222,url2="+url);
		}
		// If both the account avatar and the stored preference are empty, showImageForEmptyUri
		// shows the default avatar.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default_avatar)
				.showImageForEmptyUri(R.drawable.icon_default_avatar).showImageOnFail(R.drawable.icon_default_avatar)
				.cacheInMemory(false).cacheOnDisc(false).resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(100)).build();
		ImageLoader.getInstance().displayImage(url, avator, options);
	}

	/**
	 * Each branch needs both the request code and the result code to match; any other return
	 * leaves the screen as it is.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("TTSS", "onActivityResult,requestCode="+requestCode+",resultCode="+resultCode);
		// Returned from login
		if (requestCode == Constant.LOGIN_REQUESTCODE && resultCode == Constant.LOGIN_RESULTCODE) {
			// loadData only starts the request, so initView applies the logged-in layout at once
			// and the counters fill in when the reply arrives.
			loadData();
			initView();
		}
		// Logged out from settings
		if (requestCode == Constant.SETTING_REQUESTCODE && resultCode == Constant.SETTING_RESULTCODE) {
			// Only the login flag is cleared; the other Constant profile fields keep their values,
			// but the logged-out layout does not show them.
			Constant.IS_LOGIN = false;
			initView();
		}
	}

	/**
	 * EventBus calls this on the main thread by its method name. The two checks are independent: a
	 * UI refresh refetches everything, while an avatar refresh reloads only the picture from
	 * CURRENT_IMG. Those avatar options leave caching at the library defaults.
	 */
	public void onEventMainThread(EventBean bean) {
		if(bean.getAction().equals("EVENT_REFRESH_UI")){
			loadData();
			initView();
		}
		if(bean.getAction().equals("EVENT_REFRESH_AVATAR")){
			String url = Constant.CURRENT_IMG;
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default_avatar)
					.showImageForEmptyUri(R.drawable.icon_default_avatar).showImageOnFail(R.drawable.icon_default_avatar)
					.resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(100)).build();
			ImageLoader.getInstance().displayImage(url, avator, options);
		}
	}

	/**
	 * The tologin view is visible only while logged out, so there is no checkLogin gate; the
	 * outcome returns through onActivityResult.
	 */
	@OnClick(R.id.tologin)
	public void JumpToLogin() {
		Intent intent = new Intent(mContext, LoginActivity.class);
		startActivityForResult(intent, Constant.LOGIN_REQUESTCODE);
	}

	/**
	 * checkLogin gates the jump, and when it returns false nothing opens. Extra "3" here and "4"
	 * in JumpToFans choose which list UserFocusFansActivity shows.
	 */
	@OnClick(R.id.linear_attention)
	public void JumpToAttentions() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, UserFocusFansActivity.class);
			intent.putExtra(Constant.CONFIG_RANK_TYPE, "3");
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.linear_fans)
	public void JumpToFans() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, UserFocusFansActivity.class);
			intent.putExtra(Constant.CONFIG_RANK_TYPE, "4");
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.linear_menu)
	public void JumpToMenus() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, MineCooksActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.linear_note)
	public void JumpToNotes() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, PostingNumberActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.linear_audit)
	public void JumpToAudits() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, PendingAuditActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.linear_drift)
	public void JumpToDrifts() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, DraftBoxActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.rl_mine1)
	public void JumpToIntegral() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, IntegralRuleActivity.class);
			// Passes false for the integral-rule flag to IntegralRuleActivity.
			intent.putExtra(Constant.CONFIG_IS_INTEGRAL_RULE, false);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.rl_mine4)
	public void JumpToExchangeHistory() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, ExchangeHistoryActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.rl_mine2)
	public void JumpToPrivateLetters() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, PrivateLetterListActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.rl_mine3)
	public void JumpToCollections() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, MineCollectionsActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.rl_mine5)
	public void JumpToFeedBack() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, FeedBackActivity.class);
			startActivity(intent);
		}
	}
	
	/**
	 * Settings is open without login and is started for a result, so a logout there flows back to
	 * onActivityResult.
	 */
	@OnClick(R.id.rl_mine6)
	public void JumpToSetting() {
		Intent intent = new Intent(mContext, SettingActivity.class);
		startActivityForResult(intent, Constant.SETTING_REQUESTCODE);
	}
	
	@OnClick(R.id.rl_mine7)
	public void JumpToMessage() {
		if(DialogUtil.checkLogin(mContext)){
		Intent intent = new Intent(mContext, MineMessageActivity.class);
		startActivity(intent);
		}
	}
	
	@OnClick(R.id.rl_mine8)
	public void JumpToInvite() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, InviteFriendsActivity.class);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.arrow_white)
	public void JumpToPersonalDat() {
		if(DialogUtil.checkLogin(mContext)){
			Intent intent = new Intent(mContext, PersonalDataActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * A success type is parsed as the general-info reply. If that parse works, it chains the
	 * letter-count request, so the letter count refreshes only after the profile loads.
	 */
	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		if (type == Constant.API_REQUEST_SUCCESS) {
			Gson gson = new Gson();
			UserGeneralInfoBean data = gson.fromJson(result, UserGeneralInfoBean.class);
			if (data != null && data.getState() == 1) {
				updateView(data.getData());
				getPrivateSumApi(Constant.CURRENT_UID);
			} else {
				ToastUtil.DisplayToast(mContext, "数据解析异常!");
			}
		}
		// Private letter count response
		if (type == Constant.REQUEST_TYPE_LETTER_SUM) {
			Gson gson = new Gson();
			LetterSumBean data = gson.fromJson(result, LetterSumBean.class);
			if (data != null && data.getState() == 1) {
				// The badge shows the number of entries returned, so a list of 3 letters shows
				// "3".
				letter_num_tv.setText(data.getData().size()+"");
			} else {
				ToastUtil.DisplayToast(mContext, "数据解析异常!");
			}
		}
	}
	
	/**
	 * Refetches the profile every time the tab becomes visible to the user.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			loadData();
		}
	}

	/**
	 * Fields are package-private because the injector assigns them directly.
	 */
	@InjectView(R.id.avator)
	ImageView avator;
	@InjectView(R.id.tologin)
	TextView tologin;
	@InjectView(R.id.nick)
	TextView nick;
	@InjectView(R.id.attention)
	TextView attention;
	@InjectView(R.id.attention_count)
	TextView attention_count;
	@InjectView(R.id.fans)
	TextView fans;
	@InjectView(R.id.fans_count)
	TextView fans_count;
	@InjectView(R.id.menu_count)
	TextView menu_count;
	@InjectView(R.id.note_count)
	TextView note_count;
	@InjectView(R.id.audit_count)
	TextView audit_count;
	@InjectView(R.id.drift_count)
	TextView drift_count;
	@InjectView(R.id.letter_num_tv)
	TextView letter_num_tv;
	@InjectView(R.id.point)
	TextView point;
	@InjectView(R.id.record_Tv)
	TextView record_Tv;
	@InjectView(R.id.collect_Tv)
	TextView collect_Tv;
	
	/**
	 * Balances the EventBus registration made in onCreateView.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);  
	}
}
