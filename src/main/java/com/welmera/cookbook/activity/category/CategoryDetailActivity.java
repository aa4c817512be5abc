/*
 * Shows one post in detail: the author's avatar, name, post text, picture list and time, with a
 * comment list below, a follow toggle for the author and a comment box. onCreate binds the views,
 * reads the post fields from the launching Intent, attaches the comment adapter and requests the
 * detail. Each server reply arrives in getResult, which switches on the request type. The detail
 * reply fills the views and then triggers the comment request. A successful new comment reloads
 * the comments, and a successful follow change restyles the follow label, whose text color doubles
 * as the follow state that addAttention reads.
 */
package com.welmera.cookbook.activity.category;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.CategoryLvAdapter;
import com.welmera.cookbook.adapter.CategoryReplyAdapter;
import com.welmera.cookbook.bean.CategoryDetailBean;
import com.welmera.cookbook.bean.CommentsBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.util.DateUtil;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity {
	@InjectView(R.id.middle_sv)
	ScrollView middle_sv;
	@InjectView(R.id.category_comefrom_tv)
	TextView category_comefrom_tv;
	@InjectView(R.id.category_comments_tv)
	TextView category_comments_tv;
	@InjectView(R.id.category_imgIv)
	ImageView category_imgIv;
	@InjectView(R.id.category_nameTv)
	TextView category_nameTv;
	@InjectView(R.id.category_titleTv)
	TextView category_titleTv;
	@InjectView(R.id.category_timeTv)
	TextView category_timeTv;
	@InjectView(R.id.category_attentionTv)
	TextView category_attentionTv;
	@InjectView(R.id.category_lv)
	ListView category_lv; 
	@InjectView(R.id.category_show_picList)
	ListView category_show_picList;
	@InjectView(R.id.category_comments_et)
	EditText category_comments_et ;

	private CategoryLvAdapter picAdapter;
	private CategoryReplyAdapter replyAdapterAdapter;

	/**
	 * These are filled from the launching Intent in loadIntent, while m_authorId and isFocus are
	 * set only when the detail reply reaches updataView.
	 */
	private String m_id = "" ; 				//帖子id
	private String m_type = "";				//来自分类
	private String m_author = "";        	//发布者
	private String m_title = "";			//标题
	private String m_time = ""; 			//时间
	private String m_pic = "";				//展示图片
	private String m_replies = "";			//评论
	private String m_authorId = "";    		//发布者id
	private boolean isFocus = false; 		//关注
	private String m_img = "http://f.hiphotos.baidu.com/image/pic/item/f2deb48f8c5494ee55f2d7482ff5e0fe98257e8b.jpg";

	private List<CommentsBean.DataEntity> replyBeanList = new ArrayList<CommentsBean.DataEntity>();
	private List<String> picList = new ArrayList<String>();
	
	
	/**
	 * Stays true until the first comment list has been shown. Comment loads after that one, such
	 * as the reload after posting a reply, scroll the page to the bottom.
	 */
	private boolean isFirst =true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_detail_listview);
		// Binding must come before any code below, because setLineartLayoutListView and later
		// updataView use the injected fields.
		ButterKnife.inject(this);
		setTranslucentStatus(R.color.red);
		
		initBaseView();
		initBackButton(R.id.top_back_iv);

		// loadIntent must run before loadData, since the detail request sends the m_id read here.
		loadIntent();
		setLineartLayoutListView();
		loadData();
	}

	/**
	 * 初始化并加载留言列表
	 */
	private void setLineartLayoutListView() {
		
		// The adapter wraps replyBeanList. Comment replies later refill it through clearAll and
		// addComments instead of replacing the adapter.
		replyAdapterAdapter = new CategoryReplyAdapter(this, replyBeanList);
		category_lv.setAdapter(replyAdapterAdapter);
	}
 

	private void loadIntent() {
		m_id = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_ID);
		m_type = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_COMEFROM);
		m_author = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_AUTHOR);
		m_title = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_TITLE);
		m_time = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_TIME);
		m_replies = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_REPLIES);
		m_pic = getIntent().getStringExtra(Constant.CONFIG_CATEGORY_SHOWPIC);

		// "1" selects the chat title; any other value, including "2", selects the ask title.
		if (m_type.equals("1")) {//1.来自闲聊  2.来自求解答
			setBaseTitle(R.string.tyh_chat, 0);
		} else {
			setBaseTitle(R.string.tyh_ask, 0);
		}
	}

	/**
	 * Called from the detail branch of getResult. It styles the follow label from the server flag,
	 * loads the round avatar and binds the picture list. It then chains the comment request, so
	 * comments always load after the detail.
	 */
	private void updataView(CategoryDetailBean.DataEntity entity) {

		if (m_type.equals("1")) {//1.来自闲聊  2.来自求解答
			category_comefrom_tv.setText("来自:闲聊");
		} else {
			category_comefrom_tv.setText("来自:求解答");
		}

		 
		m_authorId = entity.getUid();
		isFocus = entity.isFocus();
		
		
		// A red-filled background with white text marks an author who is followed, and a red
		// outline with red text marks one who is not. addAttention later tells the two apart by
		// text color alone.
		if (isFocus) {
			category_attentionTv
					.setBackgroundResource(R.drawable.textview_shape_redbg);
			category_attentionTv
					.setTextColor(getResources().getColor(R.color.white));
		} else {
			category_attentionTv
					.setBackgroundResource(R.drawable.textview_shape_red);
			category_attentionTv
					.setTextColor(getResources().getColor(R.color.red));
		}

		category_titleTv.setText(entity.getDescription());
		 
		
	
		String url = entity.getThumb();
		// A null thumbnail becomes an empty string, which makes the loader show the
		// showImageForEmptyUri placeholder.
		if (url == null) {
			url = "";
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder()//
				.showImageOnLoading(R.drawable.icon_default_avatar) // 在ImageView加载过程中显示图片
				.showImageForEmptyUri(R.drawable.icon_default_avatar) // image连接地址为空时
				.showImageOnFail(R.drawable.icon_default_avatar) // image加载失败
				.cacheInMemory(true) // 加载图片时会在内存中加载缓存
				.cacheOnDisc(true) // 加载图片时会在磁盘中加载缓存
				.resetViewBeforeLoading(true)
				.displayer(new RoundedBitmapDisplayer(100)).build();// 设置成圆角图片

		ImageLoader.getInstance().displayImage(url, category_imgIv, options);

		picAdapter = new CategoryLvAdapter(this, entity.getPics());
		category_show_picList.setAdapter(picAdapter);
		category_nameTv.setText(m_author);
		// The count is taken from the detail reply's own comment list; the later comment reload
		// does not update this label.
		category_comments_tv.setText("评论:" + entity.getComments().size());
		
		// m_time is the post time as numeric text from the Intent, and parseLong turns it into the
		// Long that DateUtil.second2Date formats. Non-numeric text throws NumberFormatException
		// here. getResult's catch then shows the content-error toast, while the views set above
		// keep their values and getCommentApi is never reached.
		Long inputTime =Long.parseLong(m_time);
		category_timeTv.setText(DateUtil.second2Date(inputTime) );

		getCommentApi(m_id);
	}

	/**
	 * 加载数据
	 */
	private void loadData(){
		
		// Logged-in users send their current uid with the detail request; guests send an empty
		// uid.
		if (Constant.IS_LOGIN) {
			// 加载详情
			getShowOutDetailApi(m_id, Constant.CURRENT_UID);
		} else {
			// 加载详情
			getShowOutDetailApi(m_id, "");
		}

	}
	
	/**
	 * 添加收藏
	 */
	@OnClick(R.id.top_attention_iv)
	public void addCollection(){
		ToastUtil.DisplayToast(this, "收藏帖子");
	}

	/**
	 * 分享
	 */
	@OnClick(R.id.top_share_iv)
	public void shareInfo(){
		ToastUtil.DisplayToast(this, "分享。。。");
	}
	
	
	/**
	 * 回复评论
	 */
	@OnClick(R.id.category_comments_submitBtn)
	public void sendReplyMsg() {
		// When checkLogin returns false, nothing is sent. TextUtils.isEmpty only rejects an empty
		// string, so text made of spaces is still submitted.
		if (DialogUtil.checkLogin(this)) {
				String content = category_comments_et.getEditableText() .toString();
		 
				if (TextUtils.isEmpty(content) ) {
					ToastUtil.DisplayToast(this, "填写信息不能为空!");
				} else {
					addCommentApi(m_id, Constant.CURRENT_UID, content);
				}
		}
	}

	/**
	 * 添加关注
	 */
	@OnClick(R.id.category_attentionTv)
	public void addAttention() {
		// The label's text color is the follow state. Red (not followed) sends a follow request,
		// and any other color, such as the white set after a follow, sends an unfollow. The color
		// changes only when the server answers with state 1, so after a failed request the next
		// tap sends the same request again.
		if (DialogUtil.checkLogin(this)) {
			if (category_attentionTv.getCurrentTextColor() == this
					.getResources().getColor(R.color.red)) {
				focusOtherUserApi(Constant.CURRENT_UID, m_authorId);
			} else {
				unfocusOtherUserApi(Constant.CURRENT_UID, m_authorId);
			}
		}

	}

	@Override
	public void getResult(String result, int type) {
		super.getResult(result, type);
		Log.i("TTSS", "result=" + result + ",type=" + type);
		switch (type) {
		case Constant.REQUEST_TYPE_CATEGORY_DETAIL: //获取详情
			Gson gson1 = new Gson();
			try {
				CategoryDetailBean detailBean = gson1.fromJson(result,
						CategoryDetailBean.class);
				if (detailBean != null) {
					updataView(detailBean.getData());
				} else {
					ToastUtil.DisplayToast(this, "数据解析异常!");
				}
			} catch (Exception e) {
				Log.i("TTSS", "Exception=" + e.getMessage());
				ToastUtil.DisplayToast(this, "返回内容异常!");
				e.printStackTrace();
			}
			break;
			 
		case Constant.REQUEST_TYPE_ADD_SHOWOUT_COMMENT: //评论新增
			Gson gson3 = new Gson();
			try {
				FocusBean focusBean3 = gson3.fromJson(result, FocusBean.class);
				if (focusBean3 != null) {
					// On success the input box is cleared and the comments are reloaded. Once the
					// first comment list has loaded, isFirst is false, so this reload scrolls to
					// the bottom.
					if (focusBean3.getState() == 1) {
						ToastUtil.DisplayToast(this, "回复成功!");
						category_comments_et.setText("");
						getCommentApi(m_id);
					}
				} else {
					ToastUtil.DisplayToast(this, "数据解析异常!");
				}
			} catch (Exception e) {
				ToastUtil.DisplayToast(this, "返回内容异常!");
				e.printStackTrace();
			}
			break;
			
		case Constant.REQUEST_TYPE_GET_SHOWOUT_COMMENT:  //获取评论列表
			Gson gson2 = new Gson();
			try{
			CommentsBean commentsBean = gson2.fromJson(result,
					CommentsBean.class);
			if (commentsBean != null) {
				// The list is cleared before adding, so repeated loads replace the comments
				// instead of duplicating them.
				if (commentsBean.getState() == 1) {
					//清空评论列表
					replyAdapterAdapter.clearAll();
					// 添加评论
					replyAdapterAdapter.addComments(commentsBean.getData());
					if(isFirst){//第一次则不滚动到底部
						isFirst = false;
					}else{
						// The scroll is posted to mHandler with a 500 ms delay, so it runs on the
						// main thread after the refreshed rows have been handed to the list.
						mHandler.sendEmptyMessageDelayed(SCROLL_TO_BOTTOM, 500);
					}
				}
			} else {
				ToastUtil.DisplayToast(this, "数据解析异常!");
			}
			}catch(Exception e){
				Log.i("TTSS", "Exception.e="+result);
				e.printStackTrace();
			}
			break;

		case Constant.REQUEST_TYPE_FOCUS_OTHERS: // 关注用户： 成功后变为红色背景
			Gson gson = new Gson();
			try {
				FocusBean focusBean = gson.fromJson(result, FocusBean.class);
				if (focusBean != null) {
					if (focusBean.getState() == 1) {
						// This switches to the followed style, whose white text addAttention then
						// reads as followed.
						category_attentionTv
								.setBackgroundResource(R.drawable.textview_shape_redbg);
						category_attentionTv
								.setTextColor(getResources().getColor(R.color.white));
						ToastUtil.DisplayToast(this, " 关注成功! ");
					}

				} else {
					ToastUtil.DisplayToast(this, "数据解析异常!");
				}
			} catch (Exception e) {
				ToastUtil.DisplayToast(this, "返回内容异常!");
				e.printStackTrace();
			}
			break;

		case Constant.REQUEST_TYPE_UNFOCUS_OTHERS: // 取消关注用户： 成功后恢复红色边框样式
			Gson gson4 = new Gson();
			try {
				FocusBean focusBean4 = gson4.fromJson(result, FocusBean.class);
				if (focusBean4 != null) {
					if (focusBean4.getState() == 1) {
						// This restores the red-text style, which addAttention reads as not
						// followed.
						category_attentionTv
								.setBackgroundResource(R.drawable.textview_shape_red);
						category_attentionTv.setTextColor(getResources().getColor(
								R.color.red));

						ToastUtil.DisplayToast(this, " 取消关注成功! ");
					}
				} else {
					ToastUtil.DisplayToast(this, "数据解析异常!");
				}
			} catch (Exception e) {
				ToastUtil.DisplayToast(this, "返回内容异常!");
				e.printStackTrace();
			}
			break;

		}
	}

	/**
	 * The only message code mHandler acts on; any other what value is ignored.
	 */
	private static final int SCROLL_TO_BOTTOM = 101;

	/**
	 * The handler is created during the activity's construction, so it is tied to that thread's
	 * looper, and handleMessage runs there, where the ScrollView can be touched.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SCROLL_TO_BOTTOM:
				middle_sv.fullScroll(ScrollView.FOCUS_DOWN);
				break; 
			}
		}
	};
	
	/**
	 * 滚动到底部
	 */
	private void scrollViewToBottom() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				middle_sv.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}).start();
	
		  
	}
}
