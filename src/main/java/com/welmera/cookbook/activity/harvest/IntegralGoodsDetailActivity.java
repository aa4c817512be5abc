/*
 * Shows one points-mall item. The item id arrives in the launching Intent; onCreate opens a
 * progress dialog and requests the detail. getResult closes the dialog, parses the JSON with Gson
 * and fills the views. The parsed entity is kept in integralBean, which JumpToExchange requires
 * before it opens ExchangeDetailActivity with request code 2; when that screen returns RESULT_OK
 * this one finishes as well. The property list adapter is built before loading, so the property
 * rows can be appended once the detail arrives.
 */
package com.welmera.cookbook.activity.harvest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.adapter.PropertyLvAdapter;
import com.welmera.cookbook.bean.IntegralDetailBean;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.RegexUtil;
import com.welmera.cookbook.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 积分商城的商品的具体信息界面
 *
 * */
public class IntegralGoodsDetailActivity extends BaseActivity {
    @InjectView(R.id.integral_detail_iv)
    ImageView detail_imgIv;
    @InjectView(R.id.integral_detail_name_tv1)
    TextView detail_nameTv1;
    @InjectView(R.id.integral_detail_integral_tv)
    TextView detail_integralTv;
    @InjectView(R.id.integral_detail_surplus_tv)
    TextView detail_surplusTv;
    @InjectView(R.id.integral_detail_name_tv2)
    TextView detail_nameTv2;

    @InjectView(R.id.integral_detail_color_tv)
    TextView detail_colorTv;

    @InjectView(R.id.integral_property_lv)
    ListView integral_property_lv;

    private PropertyLvAdapter propertyLvAdapter;
    @InjectView(R.id.integral_detail_description_tv)
    TextView detail_descriptionTv;

    /**
     * Read from the Intent and reused as the exchange screen's id; it is null when the extra is
     * missing.
     */
    private String getId =null;
    /**
     * Stays null until a response parses, so taps on exchange before then do nothing.
     */
    private IntegralDetailBean.DataEntity integralBean = null;

    /**
     * Backing list given to PropertyLvAdapter when it is built; properties from the response are
     * appended through the adapter.
     */
    private List<IntegralDetailBean.DataEntity.PropertyEntity> entityList =
            new ArrayList<IntegralDetailBean.DataEntity.PropertyEntity>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        // Must follow setContentView, since the required views are looked up in the inflated
        // layout and inject fails if they are not there yet.
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        setBaseTitle(R.string.integral_gname,0);
        initBackButton(R.id.top_back_iv);

        getId =getIntent().getStringExtra(Constant.CONFIG_INTEGRAL_ID);

        Log.i("TTSS","getId="+getId);
        // Runs after inject because it sets the adapter on the injected ListView.
        initAdapter();

        // getResult closes this dialog for every result type, success or not.
        showProcessDialog();
        loadData(getId);
    }

    private void loadData(String id) {
        getShoppingDetailApi(id);
    }

    private void initAdapter() {
        propertyLvAdapter = new PropertyLvAdapter(IntegralGoodsDetailActivity.this,entityList);

        integral_property_lv.setAdapter(propertyLvAdapter);
    }
    @OnClick(R.id.integral_detail_exchange_btn)
    public void JumpToExchange(){
        // Until the detail has arrived there is nothing to exchange.
        if(integralBean != null && DialogUtil.checkLogin(IntegralGoodsDetailActivity.this)){
            Intent it = new Intent(IntegralGoodsDetailActivity.this,ExchangeDetailActivity.class);
            // The fixed quantity "1" in CONFIG_INTEGRAL_SUM means an exchange always starts with a
            // single item.
            it.putExtra(Constant.CONFIG_INTEGRAL_ID,getId);
            it.putExtra(Constant.CONFIG_INTEGRAL_PIC,integralBean.getThumb());
            it.putExtra(Constant.CONFIG_INTEGRAL_NAME,integralBean.getTitle());
            it.putExtra(Constant.CONFIG_INTEGRAL_VALUE,integralBean.getPoint());
            it.putExtra(Constant.CONFIG_INTEGRAL_SUM,"1");
            // Request code 2 is the value onActivityResult checks before finishing this screen.
            startActivityForResult(it,2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the exchange screen, leaves the detail screen
        // open.
        if(requestCode ==2&&resultCode == RESULT_OK){
            finish();
        }
    }

    /**
     * Fills every view from one detail entity; a null entity gets only an error toast.
     */
    private void onReceiveIntegralDetailResult(IntegralDetailBean.DataEntity reasult){
        if(reasult !=null){
            detail_nameTv1.setText(reasult.getTitle());
            // matcherReg's output is used both as text and as the span end, so only the number
            // turns red: if it returned "120", the text is "120积分" and the span covers 0 to 3.
            SpannableStringBuilder ssb = new SpannableStringBuilder(RegexUtil.matcherReg(reasult.getPoint())+"积分");
            //设置指定位置文字的颜色
            ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, RegexUtil.matcherReg(reasult.getPoint()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            detail_integralTv.setText(ssb);

            //假设接口返回剩余值为空则显示为0
            String remain = reasult.getRemain()==null?"0":reasult.getRemain().toString();

            // The span starts at 2 to skip the two characters of "剩余": a remain of "5" gives
            // "剩余5件", with red from 2 to 3.
            SpannableStringBuilder ssb1 = new SpannableStringBuilder("剩余"+RegexUtil.matcherReg(remain)+"件");
            //设置指定位置文字的颜色
            ssb1.setSpan(new ForegroundColorSpan(Color.RED), 2, 2+RegexUtil.matcherReg(remain).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            detail_surplusTv.setText(ssb1);

            detail_nameTv2.setText(reasult.getTitle());

            // Properties are appended to whatever rows the adapter already holds; an empty list
            // adds nothing.
            if(reasult.getProperty().size()>0) {
                propertyLvAdapter.addAll(reasult.getProperty());
            }
            detail_descriptionTv.setText(reasult.getDescription());

            String url = reasult.getThumb();
            // One placeholder serves for loading, an empty URI and a failed load;
            // RoundedBitmapDisplayer(0) uses a corner radius of 0.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.icon_defualt_null)// 设置图片下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.icon_defualt_null)// 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.icon_defualt_null)// 设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                    .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                    .displayer(new RoundedBitmapDisplayer(0)) // 设置成圆角图片
                    .build(); // 创建配置过得DisplayImageOption对象
            ImageLoader.getInstance().displayImage(url,detail_imgIv,options);

        }else{
            ToastUtil.DisplayToast(IntegralGoodsDetailActivity.this,"数据解析出错!");
        }
    }

    @Override
    public void getResult(String result, int type) {
        super.getResult(result, type);
        // Closed before the type check so the dialog also goes away when the request did not
        // succeed; other result types are otherwise ignored.
        closeProcessDialog();
        if(type == Constant.API_REQUEST_SUCCESS){
            try{
                Gson gson = new Gson();
                IntegralDetailBean detailBean = gson.fromJson(result,IntegralDetailBean.class);
                if(detailBean != null){
                   // Stored before the views are filled, so a null data part still reaches
                   // onReceiveIntegralDetailResult and produces its toast.
                   integralBean =detailBean.getData();
                    onReceiveIntegralDetailResult(integralBean);
                }else{
                    ToastUtil.DisplayToast(IntegralGoodsDetailActivity.this,"数据解析异常!");
                }

            }catch (Exception e){
                // A malformed response, or any exception while filling the views, ends here and
                // shows the exception message.
                ToastUtil.DisplayToast(IntegralGoodsDetailActivity.this,"返回内容异常!\n"+e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
