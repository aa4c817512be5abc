/*
 * Shows one video: reads its id and thumbnail from the launching intent, requests the detail,
 * fills the page and prepares the player from the reply, then requests its comments. Network
 * replies come back through getResult, which branches on type to fill the page, flip the collect
 * icon or refill the comment list. The collect icon's drawable also serves as the collected state
 * that addCollection reads. Playback needs initPlay, which runs only from updataView; off wifi it
 * waits for an EventBus event, and the activity stays registered from onCreate until onDestroy.
 */
package com.welmera.cookbook.activity.menu_video;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.VideoPeiliaoAdapter;
import com.welmera.cookbook.adapter.VideoReplyAdapter;
import com.welmera.cookbook.bean.EventBean;
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.VideoCommentsBean;
import com.welmera.cookbook.bean.VideoDetailBean;
import com.welmera.cookbook.selfview.UMShareAgent;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.NetWorkUtil;
import com.welmera.cookbook.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing VideoViewCallback lets the player report fullscreen changes, pause/start and
 * buffering back here; only onScaleChange acts, the rest just log.
 */
public class VideoDetailActivity extends BaseActivity implements UniversalVideoView.VideoViewCallback {

    private static final String TAG = "VideoTestActivity";
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";

    private static final String VIDEO_URL = "http://media.example/data/upload/20160105/568b39d0eadbd.mp4";
    @InjectView(R.id.top_attention_iv)
    ImageView top_attention_iv;
    @InjectView(R.id.top_share_iv)
    ImageView top_share_iv;
    @InjectView(R.id.video_paly_buttonIv)
    ImageView video_paly_buttonIv;

    @InjectView(R.id.video_pic_iv)
    ImageView video_pic_iv;

    @InjectView(R.id.video_detail_nameTv)
    TextView video_detail_nameTv;
    @InjectView(R.id.video_detail_resourceTv)
    TextView video_detail_resourceTv;
    @InjectView(R.id.video_detail_msgTv)
    TextView video_detail_msgTv;

    @InjectView(R.id.video_detail_materialGv)
    GridView video_detail_materialGv;

    @InjectView(R.id.video_detail_stepLv)
    ListView video_detail_stepLv;

    @InjectView(R.id.video_detail_stepTv)
    WebView video_detail_stepTv;

    @InjectView(R.id.video_detail_replyLv)
    ListView video_detail_replyLv;

    @InjectView(R.id.video_comments_et)
    EditText video_comments_et;

    @InjectView(R.id.video_comments_submitBtn)
    Button video_comments_submitBtn;

    /**
     * Looked up by id in initPlay rather than injected, so these and mVideoLayout stay null until
     * the first detail reply reaches updataView.
     */
    UniversalVideoView mVideoView;
    UniversalMediaController mMediaController;

    private VideoPeiliaoAdapter peiliaoAdapter;
    private VideoReplyAdapter replyAdapterAdapter;
    View mVideoLayout;

    private int mSeekPosition;
    /**
     * cachedHeight holds the video layout's height from before fullscreen, so leaving fullscreen
     * can put it back.
     */
    private int cachedHeight;
    private boolean isFullscreen;

    /**
     * These start as "" so a share before the detail reply sends empty strings; m_id and m_thumb
     * become null if the intent lacks the extra.
     */
    private String m_id = "";
    private String m_title = "";
    private String m_pic = "";
    private String m_thumb = "";
    private String m_url = "";
    private String m_browes = "";
    private String m_collections = "";

    /**
     * Backs only the adapter made in initAdapter; updataView replaces that adapter with one over
     * the reply's own list.
     */
    private List<VideoDetailBean.DataEntity.PeiliaoEntity> peiliaoEntityList = new ArrayList<>();
    private List<VideoCommentsBean.DataEntity> replyBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Injection must follow setContentView and precede initAdapter, which sets adapters on the
        // injected list and grid views.
        ButterKnife.inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        initBackButton(R.id.top_back_iv);
        EventBus.getDefault().register(this);

        initAdapter();
        // loadIntent comes last because handling its replies uses the adapters created just above.
        loadIntent();
    }

    private void initPlay(String url) {
        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = (UniversalVideoView) findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) findViewById(R.id.media_controller);

        mVideoView.setMediaController(mMediaController);
        setVideoAreaSize(url);
        mVideoView.setVideoViewCallback(this);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Example: with the layout 600 px tall, entering fullscreen stores 600 in cachedHeight and
        // sets both sides to FILL_PARENT; leaving restores height 600 at full width. Only the
        // entering branch writes cachedHeight, so leaving without having entered restores the
        // field's default of 0.
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            this.cachedHeight = layoutParams.height;
            layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
            layoutParams.height = this.cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) { // 视频暂停
        Log.d(TAG, "onPause UniversalVideoView callback");
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) { //视频开始播放或者由暂停恢复播放
        Log.d(TAG, "onStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause ");
    }

    private void setVideoAreaSize(String url) {
        // Posting defers the resize and setVideoPath to a later pass of the UI thread instead of
        // doing them inside this call; the path is only loaded here, and playback starts in
        // playVideo.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.FILL_PARENT;
                videoLayoutParams.height = ViewGroup.LayoutParams.FILL_PARENT;
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoView.setVideoPath(url);
                mVideoView.requestFocus();
            }
        });
    }

    private void initAdapter() {
        // This reply adapter is never replaced, so comment replies always accumulate in this one
        // instance.
        replyAdapterAdapter = new VideoReplyAdapter(this, replyBeanList);
        video_detail_replyLv.setAdapter(replyAdapterAdapter);
        peiliaoAdapter = new VideoPeiliaoAdapter(this, peiliaoEntityList);
        video_detail_materialGv.setAdapter(peiliaoAdapter);
    }

    public void updataView(VideoDetailBean.DataEntity data) {
        //播放地址
        Log.i("TTSS", "updataView,V_url=" + data.getVideourl() + ",title" + data.getTitle());
        // Concatenating with "" turns a null field into the text "null"; for example a reply
        // without a video url leaves m_url as "null", never null.
        m_url = "" + data.getVideourl();
        m_title = "" + data.getTitle();
        m_pic = "" + data.getThumb();
        // The reply's ingredient list gets a fresh adapter on every detail reply.
        peiliaoAdapter = new VideoPeiliaoAdapter(this, data.getPeiliao());
        video_detail_materialGv.setAdapter(peiliaoAdapter);
        //收藏
        if (data.isFavorite()) {
            //已经收藏
            top_attention_iv.setImageResource(R.drawable.icon_already_collect);
        } else {
            top_attention_iv.setImageResource(R.drawable.icon_attention_circle);
        }
        //海报
        String url = m_thumb;
        // A null thumb becomes "", so ImageLoader shows icon_defualt_null as its empty-URI image
        // instead of trying a load.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Log.i("TTSS", "海报.url=" + url);
        // A radius of 0 keeps square corners; resetViewBeforeLoading clears any earlier bitmap
        // while the gray placeholder shows.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(url, video_pic_iv, options);
        //视频标题
        video_detail_nameTv.setText("" + data.getTitle());
        //视频来源
        video_detail_resourceTv.setText("视频来源:" + data.getSourcevideo());
        //浏览数/收藏数
        video_detail_msgTv.setText(data.getHits() + "浏览/" + data.getStored() + "收藏");
        //描述：去掉空图片标签，图片宽度适配屏幕
        String content = data.getContent().trim().replaceAll("<img src=\\\"\\\" \\/>", "").replaceAll("<img", "<img style=\\\"width:100% !important;\\\"");
        Log.i("TTSS", "content=" + content);
        // UTF-8 is set both as the WebView default and in the load call so Chinese text in the
        // HTML decodes.
        video_detail_stepTv.getSettings().setDefaultTextEncodingName("UTF-8");
        video_detail_stepTv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        /////加载url
        initPlay(m_url);
        // Comments are requested only after the detail has arrived, using the id from the intent,
        // so the list stays empty until then.
        getVideoCommentsApi(m_id);
    }

    //获取视频详情
    private void loadIntent() {
        m_id = getIntent().getStringExtra(Constant.CONFIG_VIDEO_ID);
        m_thumb = getIntent().getStringExtra(Constant.CONFIG_VIDEO_THUMB);
        // Sends Constant.CURRENT_UID as the user; the reply is handled in getResult's
        // API_REQUEST_SUCCESS branch.
        getVideoDetailInfoApi(m_id, Constant.CURRENT_UID);
    }

    //页面按钮
    @OnClick(R.id.top_attention_iv)
    public void addCollection() {
        // When checkLogin returns false, nothing is sent.
        if (DialogUtil.checkLogin(this)) {
            // Compares the icon's current ConstantState with a freshly loaded
            // icon_already_collect: a match means already collected, so the tap cancels; any other
            // drawable, including the layout's initial one, leads to an add.
            if (top_attention_iv.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.icon_already_collect).getConstantState())) {
                //取消收藏
                cancelCollectionApi(m_id, "video", Constant.CURRENT_UID);
            } else {
                //收藏
                addCollectionApi(m_id, "video", Constant.CURRENT_UID);
            }
        }

    }

    //分享
    @OnClick(R.id.top_share_iv)
    public void shareInfo() {
        UMShareAgent umShareAgent = UMShareAgent.getInstance(this);
        // Shares the app name plus the title, thumb and video url stored by updataView.
        umShareAgent.oneKeyShare(this, false, this.getString(R.string.app_name), m_title, m_pic, m_url);
        // The share panel is anchored to the bottom of the window's decor view with no offset.
        umShareAgent.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //播放
    @OnClick(R.id.video_paly_buttonIv)
    public void startVieo() {
        //判断是否wifi
        if (NetWorkUtil.isWifiConnected(this)) {
            playVideo();
        } else {
            // Off wifi nothing plays here; onEventMainThread starts playback once an EventBean
            // with action EVENT_SHOW_WIFI_TIP arrives.
            DialogUtil.showWifiDialog(this);
        }
    }

    private void playVideo() {
        try {
            // Hides the poster and play button and shows the player. Seeking to 0 means every play
            // starts from the beginning instead of resuming. Any exception, including the player
            // fields still being null before the detail reply, becomes a toast with its message.
            video_pic_iv.setVisibility(View.INVISIBLE);
            video_paly_buttonIv.setVisibility(View.INVISIBLE);
            mVideoLayout.setVisibility(View.VISIBLE);
            mVideoView.seekTo(0);
            mVideoView.start();
        } catch (Exception e) {
            ToastUtil.DisplayToast(this, "播放失败!" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers posted EventBeans here on the main thread while the activity is
     * registered; any other action is ignored.
     */
    public void onEventMainThread(EventBean bean) {
        if (bean.getAction().equals("EVENT_SHOW_WIFI_TIP")) {
            playVideo();
        }
    }

    @OnClick(R.id.video_comments_submitBtn)
    public void sendReplyMsg() {
        if (DialogUtil.checkLogin(this)) {
            // TextUtils.isEmpty checks only length, so whitespace such as "  " passes and is
            // posted.
            String content = video_comments_et.getEditableText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.DisplayToast(this, "填写信息不能为空!");
            } else {
                postVideoCommentsApi(Constant.CURRENT_UID, m_id, content);
            }
        }
    }


    //////请求返回
    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // The progress dialog is closed for every reply type before branching.
        closeProcessDialog();
        if (type == Constant.API_REQUEST_SUCCESS) {
            try {
                Gson gson = new Gson();
                VideoDetailBean data = gson.fromJson(result, VideoDetailBean.class);
                // Only the first entry is shown; an empty list gives the parse-error toast.
                if (data != null && data.getData().size() > 0) {
                    updataView(data.getData().get(0));
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }

            } catch (Exception e) {
                Log.e("TTSS", "Error=" + e.getMessage());
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //添加收藏
        if (type == Constant.REQUEST_TYPE_ADD_COLLECTION) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    // Only state 1 with data "true" changes the icon; any other parsed reply is silent.
                    if (data.getState() == 1 && data.getData().equals("true")) {
                        ToastUtil.DisplayToast(this, "添加收藏成功!");
                        top_attention_iv.setImageResource(R.drawable.icon_already_collect);
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //取消收藏
        if (type == Constant.REQUEST_TYPE_CANCEL_COLLECTION) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    if (data.getState() == 1 && data.getData().equals("true")) {
                        ToastUtil.DisplayToast(this, "取消收藏成功!");
                        top_attention_iv.setImageResource(R.drawable.icon_attention_circle);
                    }
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //获取视频评论
        if (type == Constant.REQUEST_TYPE_GET_COMMENTS) {
            Log.i("TTSS", "获取评论:" + result);
            try {
                Gson gson = new Gson();
                VideoCommentsBean data = gson.fromJson(result, VideoCommentsBean.class);
                if (data != null) {
                    // addAll appends to whatever the adapter already holds, which is why the post
                    // branch clears it before fetching again.
                    replyAdapterAdapter.addAll(data.getData());
                } else {
                    ToastUtil.DisplayToast(this, "数据解析异常!");
                }

            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!\n" + e.getMessage());
                e.printStackTrace();
            }
        }
        //发表评论
        if (type == Constant.REQUEST_TYPE_POST_COMMENTS) {
            Log.i("TTSS", "发表评论:" + result);
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null && data.getState() == 1) {
                    ToastUtil.DisplayToast(this, "评论成功!");
                    // Clearing before the refetch lets the reloaded comments replace the list
                    // rather than duplicate it; the input box is emptied too.
                    replyAdapterAdapter.clearAll();
                    video_comments_et.setText("");
                    getVideoCommentsApi(m_id);
                } else {
                    ToastUtil.DisplayToast(this, data.getData() + "");
                }
            } catch (Exception e) {
                // Unlike the other branches, failures here are only printed, with no toast.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        // Unregistering stops event delivery to the destroyed activity; the player is closed only
        // when still playing, so a paused player is not closed here.
        EventBus.getDefault().unregister(this);
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.closePlayer();
        }
    }

}
