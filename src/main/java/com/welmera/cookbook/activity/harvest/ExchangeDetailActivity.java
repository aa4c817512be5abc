/*
 * Shows one goods item chosen for a points exchange together with the user's delivery address, and
 * submits the exchange. onCreate binds views, reads the goods fields from the launching Intent,
 * displays them, and calls getUserAddressInfoApi for the current user. Replies come back through
 * getResult, which branches on the type code. A successful address reply fills the receiver views
 * and sets m_data and isHasAddress, which JumpToConfirm needs before it calls
 * postExchangeGoodsInfoApi. Editing the address opens ModifyAddressActivity for a result, and a
 * matching result code reloads the address. When the exchange reply reports the order as
 * submitted, the screen finishes with RESULT_OK.
 */
package com.welmera.cookbook.activity.harvest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.welmera.cookbook.bean.FocusBean;
import com.welmera.cookbook.bean.UserAddressBean;
import com.welmera.cookbook.util.ToastUtil;

/***
 * 积分兑换
 * 兑换详情
 * */
public class ExchangeDetailActivity extends BaseActivity {
    @InjectView(R.id.exchange_detail_imgIv)
    ImageView exchange_imgIv;//商品图片
    @InjectView(R.id.exchange_detail_nameTv)
    TextView exchange_nameTv;//商品名称
    @InjectView(R.id.exchange_detail_integralTv)
    TextView exchange_integralTv;//商品价格
    @InjectView(R.id.exchange_detail_sumTv)
    TextView exchange_sumTv;//数量

    @InjectView(R.id.exchange_detail_rl)
    RelativeLayout exchange_detailrl;//收件信息点击
    @InjectView(R.id.exchange_detail_receiverTv)
    TextView exchange_receiverTv;//收件信息收件人
    @InjectView(R.id.exchange_detail_rPhoneTv)
    TextView exchange_rPhoneTv;//收件人联系电话
    @InjectView(R.id.exchange_detail_rAddressTv)
    TextView exchange_rAddressTv;//收件人详细地址

    /**
     * These are overwritten in loadIntent, and getStringExtra returns null for an absent key, so
     * they can become null despite the "" defaults.
     */
    private String m_goodsId = "";//商品
    private String m_goodsPic = ""; //图片
    private String m_goodsName = "";//名称
    private String m_goodsIntegral = "";//价格-积分
    private String m_goodsSum = ""; //数量

    /**
     * Request code used when opening ModifyAddressActivity; onActivityResult reacts only to
     * replies carrying it.
     */
    private static final int REQUESTCODE_TYPE_MODIFY = 1;
    /**
     * Set only after a successful address reply, and read by JumpToConfirm to decide whether
     * m_data can be used.
     */
    private boolean isHasAddress = false;

    /**
     * Address from the last successful reply; it stays null until one arrives.
     */
    private UserAddressBean.DataEntity m_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange_detail);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);

        initBaseView();
        setBaseTitle(R.string.exchange_detail, 0);
        initBackButton(R.id.top_back_iv);

        // loadIntent must run before showView, which displays the fields it fills.
        loadIntent();
        showView();
        loadData();
    }

    private void loadIntent() {
        m_goodsId = getIntent().getStringExtra(Constant.CONFIG_INTEGRAL_ID);
        m_goodsPic = getIntent().getStringExtra(Constant.CONFIG_INTEGRAL_PIC);
        m_goodsName = getIntent().getStringExtra(Constant.CONFIG_INTEGRAL_NAME);
        m_goodsIntegral = getIntent().getStringExtra(Constant.CONFIG_INTEGRAL_VALUE);
        m_goodsSum = getIntent().getStringExtra(Constant.CONFIG_INTEGRAL_SUM);
    }

    private void showView() {
        // While loading, a gray placeholder shows; a null or empty URI and any load failure show
        // the default image; RoundedBitmapDisplayer(0) uses a radius of 0, so the corners stay
        // square.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.gray) //设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon_defualt_null)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_defualt_null)  //设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)//设置下载的图片是否缓存在SD卡中
                .resetViewBeforeLoading(true)  // 设置图片在下载前是否重置，复位
                .displayer(new RoundedBitmapDisplayer(0))//是否设置为圆角，弧度为多少
                .build();//构建完成

        ImageLoader.getInstance().displayImage(m_goodsPic, exchange_imgIv, options);
        exchange_nameTv.setText(m_goodsName);
        // E.g. extras "200" and "1" display as "200积分" and "X1"; a missing extra shows as "null积分"
        // through string concatenation.
        exchange_integralTv.setText(m_goodsIntegral + "积分");
        exchange_sumTv.setText("X" + m_goodsSum);

        exchange_nameTv.setText(m_goodsName);
    }

    private void updateView(UserAddressBean.DataEntity data) {
        exchange_receiverTv.setText(data.getName());
        exchange_rPhoneTv.setText(data.getPhone());
        exchange_rAddressTv.setText(data.getAddress());
    }

    private void loadData() {
        // The address reply is handled in getResult, in the branch for
        // Constant.API_REQUEST_SUCCESS.
        getUserAddressInfoApi(Constant.CURRENT_UID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled edit, or a reply to another request, leaves the
        // shown address as it was.
        if (requestCode == REQUESTCODE_TYPE_MODIFY && resultCode == Constant.MODIFY_SUCCESS_RESULTCODE) {
            loadData();//刷新收货信息
        }
    }

    @OnClick(R.id.exchange_detail_rl)
    public void JumpToModifyAddress() {
        Intent intent = new Intent(ExchangeDetailActivity.this, ModifyAddressActivity.class);
        // Started for a result so that onActivityResult can reload the address after a successful
        // edit.
        startActivityForResult(intent, REQUESTCODE_TYPE_MODIFY);
    }

    @OnClick(R.id.exchange_detail_confirmBtn)
    public void JumpToConfirm() {
        // m_data is set in the same step as isHasAddress, so checking the flag keeps the m_data
        // calls below from dereferencing null.
        if (isHasAddress) {//已经有地址信息,可进行兑换操作
            // Sends the goods id, user id, name and points together with the stored receiver name,
            // phone and address; getResult's REQUEST_TYPE_EXCHANGE_GOODS branch parses the reply.
            postExchangeGoodsInfoApi(m_goodsId, Constant.CURRENT_UID, m_goodsName, m_goodsIntegral, m_data.getName(), m_data.getPhone(), m_data.getAddress());
        }else{
            ToastUtil.DisplayToast(ExchangeDetailActivity.this,"请先修改配送地址!");
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        Log.i("TTSS", "getResult..type=" + type + "\nresult=" + result);
        //获取收货地址信息
        if (type == Constant.API_REQUEST_SUCCESS) {
            // Malformed JSON makes Gson throw, so control lands in the catch and the previously
            // shown address stays.
            try {
                Gson gson = new Gson();
                UserAddressBean data = gson.fromJson(result, UserAddressBean.class);
                // If the payload has no data object, updateView throws inside the try. The error
                // toast shows and m_data and isHasAddress keep their values, because they are set
                // after updateView.
                if (data != null) {
                    updateView(data.getData());
                    m_data = data.getData();
                    isHasAddress = true;
                    Log.e("TTSS", "getCity=" + data.getData().getCity() + ",getPhone=" + data.getData().getPhone() + ",getAddress=" + data.getData().getAddress());
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(ExchangeDetailActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }

        //提交积分兑换信息
        if (type == Constant.REQUEST_TYPE_EXCHANGE_GOODS) {
            try {
                Gson gson = new Gson();
                FocusBean data = gson.fromJson(result, FocusBean.class);
                if (data != null) {
                    // Only state 1 is treated as success; any other state shows no message.
                    if (data.getState() == 1) {//成功
                        ToastUtil.DisplayToast(ExchangeDetailActivity.this, data.getData(), 1);
                        // Only this exact message closes the screen with RESULT_OK; any other
                        // success text is shown but keeps the screen open.
                        if (data.getData().equals("订单提交成功")) {//返回
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                } else {
                    // Gson returns null for an empty reply, which ends up in this branch.
                    ToastUtil.DisplayToast(ExchangeDetailActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Appends the exception message, so a parse error such as a type mismatch is
                // visible in the toast.
                ToastUtil.DisplayToast(ExchangeDetailActivity.this, "返回内容异常!\n" + e.getMessage());
            }
        }
    }
}
