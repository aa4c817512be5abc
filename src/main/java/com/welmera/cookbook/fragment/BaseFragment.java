/*
 * Base fragment that issues the app's API requests and receives their results. Each ...Api method
 * shows a toast if the network is down, then passes its query and this fragment, as the
 * GetResultCallBack, to AppClient. Results are expected back in getResult with a type code.
 * getResult handles the shared cases, a request failure or an error payload; subclasses override
 * it, call it first, then handle their own types. The class also shows and hides a loading dialog
 * and checks the global login flag.
 */
package com.welmera.cookbook.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.bean.ErrorBean;
import com.welmera.cookbook.callback.GetResultCallBack;
import com.welmera.cookbook.network.AppClient;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.NetWorkUtil;
import com.welmera.cookbook.util.ToastUtil;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment implements GetResultCallBack{
    /**
     * Set only by this class's onCreateView.
     */
    public View view;
    /**
     * Created on the first showProcessDialog call and kept afterwards; closeProcessDialog
     * dismisses it without clearing the field.
     */
    public Dialog loadDialog;
    private Context mContext;
    private String TAG="BaseFragment";
    @Override
    public View getView() {
        return super.getView();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_ask with no parent; the subclasses shown here replace this method
        // entirely.
        view = inflater.inflate(R.layout.fragment_ask, null);
        mContext = getActivity();
        return view;
    }

    /**
     * 显示加载动画
     */
    public void showProcessDialog() {
        // A dialog is built and shown only while the field is null, so once one exists later calls
        // leave it as it is.
        if (loadDialog == null) {
            loadDialog = DialogUtil.createLoadingDialog(getActivity(),
                    getResources().getString(R.string.load));
            loadDialog.show();
        }
    }

    /**
     * 关闭加载动画
     */
    public void closeProcessDialog(){
        // Does nothing when no dialog was created or it is already hidden.
        if(loadDialog!=null && loadDialog.isShowing()){
            loadDialog.dismiss();
        }
    }

    /**
     * 判断是否登录
     * @return
     */
    public boolean checkLogin(Context context){
        boolean isLogin=true;
        // Reads the global Constant.IS_LOGIN flag; when it is false, the login dialog opens on the
        // given context and false is returned.
        if(!Constant.IS_LOGIN){
            //跳到登录界面
            DialogUtil.showLoginDialog(context);
            isLogin= false;
        }
        return isLogin;
    }


    private void isNetConnect(){
        // Only warns: callers go on to issue their request whatever this finds. The getActivity
        // null check keeps the toast from being shown without an activity.
        if(!NetWorkUtil.isNetWorkConnected(getActivity())){
            if(getActivity()!=null){
                ToastUtil.DisplayToast(getActivity(),"当前网络未连接!");
            }
        }
    }

    /**
     * 获取网络返回数据
     * @param result
     * @param type
     */
    @Override
    public void getResult(String result, int type) {
        // Logged for every result, before any type check.
        Log.i(TAG, "BaseActivity,result=" + result + ",type=" + type);
        // The two checks are independent; a type matching neither of them shows nothing here.
        if(type== Constant.API_REQUEST_FAILURE){
            ToastUtil.DisplayToast(getActivity(),"网络请求异常!",1);
        }
        //错误数据返回
        if(type== Constant.API_ERROR_REBACK){
            Gson gson=new Gson();
            // The error payload is parsed as ErrorBean and its msg is shown as a toast; a null
            // parse result shows nothing.
            ErrorBean bean=gson.fromJson(result, ErrorBean.class);
            if(bean!=null){
                ToastUtil.DisplayToast(getActivity(),""+bean.getMsg(),1);
            }
        }
    }




    /**
     * 获取首頁广告位信息
     * @param field
     */
    public void getIndexBannerApi(String field){
        // Every ...Api method below follows this pattern: warn if offline, then hand the query and
        // this callback to AppClient.
        isNetConnect();
        AppClient.getIndexBannerInfo(field,this);
    }

    /**
     * 获取首页广告位信息
     */
    public void getIndexBannerApi(){
        isNetConnect();
        AppClient.getIndexBannerInfo(this);
    }

    /**
     * 获取用戶基本信息
     * @param uid
     */
    public void getUserGeneralInfoApi(String uid){
        isNetConnect();
        AppClient.getUserGeneralInfo(uid,this);
    }

    /**
     * 获取用戶积分排名
     * @param uid
     */
    public void getOrderByScoreApi(String uid){
        isNetConnect();
        AppClient.getOrderByScore(uid,this);
    }

    /**
     * 查询我的粉丝数量排名
     * @param uid
     */
    public void getOrderByFansApi(String uid){
        isNetConnect();
        AppClient.getOrderByFans(uid,this);
    }

    /**
     * 获取商城列表
     * @param page
     */
    public void getShoppingMallListApi(int page){
        isNetConnect();
        AppClient.getShoppingMallList(page,this);
    }

    /**
     * 获取菜谱列表
     * @param page
     */
    public void getFoodMenuListApi(int page){
        isNetConnect();
        AppClient.getFoodMenuList(page,this);
    }

    /**
     * 获取菜谱详情
     * @param id
     * @param uid
     */
    public void getFoodMenuDetailApi(String id,String uid){
        isNetConnect();
        AppClient.getFoodMenuDetailInfo(id,uid,this);
    }

    /**
     * 获取菜谱菜系
     */
    public void getFoodMenuClassifyApi(){
        isNetConnect();
        AppClient.getFoodMenuClassify(this);
    }

    /**
     * 获取食材列表
     * @param page
     */
    public void getIngredientListApi(int page){
        isNetConnect();
        AppClient.getIngredientList(page,this);
    }

    /**
     * 获取菜馆列表
     * @param page
     */
    public void getRestaurantMenuListApi(int page){
        isNetConnect();
        AppClient.getRestaurantMenuList(page,this);
    }

    /**
     * 获取菜馆分类
     */
    public void getRestaurantMenuClassifyApi(){
        isNetConnect();
        AppClient.getRestaurantMenuClassify(this);
    }

    /**
     * 获取食品分类
     */
    public void getFoodClassifyInfoApi(){
        isNetConnect();
        AppClient.getFoodClassifyInfo(this);
    }


    /**
     * 获取食品列表
     * @param page
     */
    public void getFoodListApi(int page){
        isNetConnect();
        AppClient.getFoodListInfo(page,this);
    }

    /**
     * 获取秀客和闲聊的信息
     * @param type
     * @param page
     */
    public void getShowOutListApi(int type,int page){
        // type picks the list: ChatFragment passes 1 and AskFragment passes 2. page starts at 0 in
        // both.
        isNetConnect();
        AppClient.getShowOutList(type,page,this);
    }

    /**
     * 获取提示
     * @param size
     */
    public void getIndexNoticeApi(int size){
        isNetConnect();
        AppClient.getIndexNotice(size,this);
    }

    /**
     * 获取当前版本
     */
    public void getVersionInfoApi() {
        isNetConnect();
        AppClient.getVersionInfo(this);
    }

    /**
     * 获取教学视频
     */
    public void getVideoListInfoApi(int page) {
        isNetConnect();
        AppClient.getVideoListInfo(page,this);
    }

    /**
     * 获取教学视频的分类
     */
    public void getVideoClassificationApi() {
        isNetConnect();
        AppClient.getVideoClassification(this);
    }

    /**
     * 获取用戶信息
     * @param uid
     */
    public void getUserDataApi(String uid){
        isNetConnect();
        AppClient.getUserData(uid,this);
    }

    /**
     * 获取私信总数
     * @param uid
     */
    public void getPrivateSumApi(String uid){
        isNetConnect();
        AppClient.getPrivateSum(uid,this);
    }



}
