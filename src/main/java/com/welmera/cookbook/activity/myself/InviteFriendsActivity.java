/*
 * Shows the user's invite QR code and share text and lets them share it. onCreate fires two
 * requests in turn; their replies arrive separately in getResult, which tells them apart by type,
 * stores the QR URL, title and thumbnail in fields and fills the views. The share button reads
 * those fields, so tapping it before both replies arrive shares the empty initial strings.
 */
package com.welmera.cookbook.activity.myself;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.PicSingerBean;
import com.welmera.cookbook.bean.ShareInfoBean;
import com.welmera.cookbook.selfview.UMShareAgent;
import com.welmera.cookbook.util.ToastUtil;

/**
 * 邀请好友：显示我的邀请二维码(getQrcodeApi)和分享文本(getShareMsgInfoApi)，可一键分享
 */
public class InviteFriendsActivity extends BaseActivity {
    private String m_title = "";   //分享标题
    private String m_thumb = "";   //分享配图
    private String m_qrcode = "";  //二维码图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setBaseTitle(R.string.invite_friends, 0);
        findViewById(R.id.invite_shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareInfo();
            }
        });
        getQrcodeApi(Constant.CURRENT_UID);
        getShareMsgInfoApi();
    }

    //分享邀请
    private void shareInfo() {
        UMShareAgent umShareAgent = UMShareAgent.getInstance(this);
        umShareAgent.oneKeyShare(this, false, this.getString(R.string.app_name), m_title, m_thumb, m_qrcode);
        // The share panel is anchored to the bottom of the window's decor view.
        umShareAgent.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // One try covers both reply types: a null data object throws before any field changes, is
        // caught, and only a toast is shown.
        try {
            Gson gson = new Gson();
            // Replies of any other type are ignored here after the base class has handled them.
            if (type == Constant.REQUEST_TYPE_GET_QRCODE) {
                PicSingerBean data = gson.fromJson(result, PicSingerBean.class);
                m_qrcode = data.getData();
                ImageLoader.getInstance().displayImage(m_qrcode, (ImageView) findViewById(R.id.invite_qrcodeIv));
            }
            if (type == Constant.REQUEST_TYPE_GET_SHARE_INFO) {
                ShareInfoBean data = gson.fromJson(result, ShareInfoBean.class);
                m_title = data.getData().getTitle();
                m_thumb = data.getData().getThumburl();
                ((TextView) findViewById(R.id.invite_contentTv)).setText(data.getData().getContent());
            }
        } catch (Exception e) {
            ToastUtil.DisplayToast(this, "返回内容异常!");
            e.printStackTrace();
        }
    }
}
