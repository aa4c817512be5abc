/*
 * Acts as the shared parent for the app's screens. It looks up the common top-bar views, builds
 * three progress dialogs once per activity, hides the soft keyboard on stray touches and tints the
 * status bar. Each xxxApi method hands its arguments to a static AppClient call and passes the
 * activity itself as the GetResultCallBack, so replies come back through getResult. A subclass can
 * override getResult to read its own data and still call up for the shared error toasts. Nearly
 * every wrapper first runs isNetConnect, and checkLogin gates actions on the static
 * Constant.IS_LOGIN flag.
 */
package com.welmera.cookbook.activity.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welmera.cookbook.R;
import com.welmera.cookbook.bean.ErrorBean;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.bean.LableSerialBean;
import com.welmera.cookbook.callback.GetResultCallBack;
import com.welmera.cookbook.network.AppClient;
import com.welmera.cookbook.util.DialogUtil;
import com.welmera.cookbook.util.NetWorkUtil;
import com.welmera.cookbook.util.SystemBarTintManager;
import com.welmera.cookbook.util.ToastUtil;

import java.util.List;

/**
 * Acitvity基类
 */

public class BaseActivity extends Activity implements GetResultCallBack{

    /**
     * Used only by the log line in getResult, so that activity's replies can be filtered in
     * logcat.
     */
    private static final String TAG = "BaseActivity";
    public View view;
    public ImageView back_iv; //返回按钮
    public TextView title_tv; //中间标题
    public TextView right_tv;  //右侧按钮
    public LayoutInflater layoutInflater; //用于创建View
    /**
     * Set in onCreate and null before that, which is why the load dialog's show helper tests it
     * before use.
     */
    public Dialog loadDialog; //请求进度对话框
    public Dialog uploadDialog; //上传进度对话框
    public Dialog saveDialog; //草稿进度对话框


    /**
     * Subclasses that call super.onCreate get all three dialog fields built, whether or not they
     * ever show them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById returns null when no content view has been set yet or the layout lacks
        // these ids, so the bar fields can stay null here. Calling initBaseView again after
        // setContentView fills them.
        initBaseView();
        loadDialog = DialogUtil.createLoadingDialog(this, getResources().getString(R.string.load));
        // The upload and save dialogs come from the same factory method and differ only in their
        // label. Each is a separate Dialog, so showing one does not affect the other.
        uploadDialog = DialogUtil.showUploadDialog(this,"正在上传...");
        saveDialog = DialogUtil.showUploadDialog(this,"正在保存...");
    }

    /**
     * 初始化公共页面信息：返回按钮、标题信息
     */
    public void initBaseView(){
        back_iv = (ImageView)findViewById(R.id.top_back_iv);
        title_tv = (TextView)findViewById(R.id.top_title_tv);
        right_tv = (TextView)findViewById(R.id.top_right_tv);

    }

    /**
     * 显示当前请求进度对话框
     */
    public void showProcessDialog(){
        // A call made before onCreate has built the dialog does nothing instead of throwing.
        if(loadDialog != null){
            loadDialog.show();
        }
    }

    /**
     * 关闭当前请求进度对话框
     */
    public void closeProcessDialog(){
        // Dismissing only while showing lets callers close it on every reply path, even when it
        // was never shown.
        if(loadDialog != null && loadDialog.isShowing()){
            loadDialog.dismiss();
        }
    }

    /**
     * 显示上传进度对话框
     */
    public void showUploadDialog(){
        uploadDialog.show();
    }


    /**
     * 关闭上传进度对话框
     */
    public void closeUploadDialog(){
        // Same guard as the load dialog: safe to call repeatedly or when never shown.
        if(uploadDialog != null && uploadDialog.isShowing()){
            uploadDialog.dismiss();
        }
    }

    /**
     * 显示草稿进度对话框
     */
    public void showSaveDialog(){
        saveDialog.show();
    }

    /**
     * 关闭草稿进度对话框
     */
    public void closeSaveDialog(){
        if(saveDialog != null && saveDialog.isShowing()){
            saveDialog.dismiss();
        }
    }

    /**
     * 用于点击页面时，软键盘消失
     * @param event
     * @return
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, such as taps on empty
        // areas. When some view holds focus, the keyboard is hidden for that view's window and the
        // method returns whether it was hidden. The default handling is skipped in that case.
        // Otherwise the touch goes to the default handling.
        boolean rb = false;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            rb = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        } else {
            rb = super.onTouchEvent(event);
        }
        return rb;
    }

    /**
     * 初始化返回按钮
     *
     */
    protected void initBackButton(int resid) {
        // resid must exist in the current content view; a missing id gives null and the next line
        // throws. A click finishes this activity, returning to whatever is below it on the back
        // stack.
        ImageView btnBack = (ImageView) findViewById(resid);
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 标题设置
     */
    public void setBaseTitle(int mTitle,int rTitle){
        // Both arguments are string resource ids, and title_tv must be non-null, meaning
        // initBaseView found the bar.
        title_tv.setText(mTitle);
        // Zero marks "no right button", and right_tv's visibility is then left as the layout set
        // it. For example, setBaseTitle(R.string.x, 0) changes only the title.
        if(rTitle != 0){
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rTitle);
        }

    }


    /**
     * 设置透明状态栏
     * @param color
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(int color) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19. The OR keeps the window's existing flags,
        // and below 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            win.setAttributes(winParams);
        }
        // The tint manager is set up on every API level. color is used as a color resource id, not
        // as an ARGB value.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//通知栏所需颜色

    }

    /**
     * 接口返回值处理
     * @param result json字符串返回值
     * @param type  接口返回值类型，请求失败时提示网络异常，接口返回错误时提示错误信息
     */
    public void getResult(String result, int type) {
        // Every reply, success or failure, is logged with its full body at info level.
        Log.i(TAG, "BaseActivity,result=" + result + ",type=" + type);
        // The two checks are independent. Any other type value is only logged here, which leaves
        // success handling to the overriding subclass.
        if (type == Constant.API_REQUEST_FAILURE) {
            ToastUtil.DisplayToast(this, "网络请求异常!", Toast.LENGTH_LONG);
        }
        if (type == Constant.API_ERROR_REBACK) {
            Gson gson = new Gson();
            // Gson returns null for a null or empty body, hence the null check. A malformed body
            // throws JsonSyntaxException out of this method.
            ErrorBean bean = gson.fromJson(result, ErrorBean.class);
            if (bean != null) {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of throwing.
                ToastUtil.DisplayToast(this, "" + bean.getMsg(), Toast.LENGTH_LONG);
            }
        }
    }


    /**
     * 检测当前登录状态
     * @param context
     * @return
     */
    public boolean checkLogin(Context context){
        // Starts true and flips only when the static flag says nobody is logged in. The login
        // dialog opens on the passed context, which need not be this activity.
        boolean isLogin = true;

        if(!Constant.IS_LOGIN){
            DialogUtil.showLoginDialog(context);
            isLogin = false;
        }

        return isLogin;
    }


    //判断网络连接
    private void isNetConnect(){
        // It only warns with a toast and returns nothing. Callers carry on and issue their request
        // even when the device is offline.
        if(!NetWorkUtil.isNetWorkConnected(this) && this != null){
            ToastUtil.DisplayToast(this,"当前网络未连接!");
        }
    }

    //获取手机验证码接口
    public void getPhoneCodeApi(String phone){
        // Like every wrapper below, this passes the activity as the callback. The reply therefore
        // lands in getResult as a JSON string plus an int type, and the screen must tell its
        // replies apart from that.
        isNetConnect();
        AppClient.getPhoneCode(phone,this);
    }

    //用户注册接口
    public void userRegisterApi(String phone,String pass,String code){
        isNetConnect();
        AppClient.userRegister(phone,pass,phone,code,this);
    }

    //用户登录接口
    public void userLoginApi(String phone,String pass){
        isNetConnect();
        // A successful login reply arrives through getResult like any other. Whatever sets
        // Constant.IS_LOGIN for checkLogin is outside this method.
        AppClient.userLogin(phone,pass,this);
    }

    //用户注销接口
    public void userLogOutApi(String token){
        isNetConnect();
        AppClient.userLogOut(token,this);
    }

    //获取短信验证码-->找回密码
    public void userFindPwdApi(String phone, String code){
        isNetConnect();
        AppClient.userFindPwd(phone,code,this);
    }

    //重置密码
    public void userResetPwdApi(String token,String pwd){
        isNetConnect();
        AppClient.userResetPwd(token,pwd,this);
    }

    //关注其他用户
    public void focusOtherUserApi(String uid,String fid){
        isNetConnect();
        // uid and fid are forwarded in the same order to both the follow and unfollow calls.
        AppClient.focusOthersUser(uid,fid,this);
    }

    //取消关注用户
    public void unfocusOtherUserApi(String uid,String fid){
        isNetConnect();
        AppClient.unfocusOthersUser(uid,fid,this);
    }

    //菜谱按评分排序
    public void getOrderByScoreApi(String uid){
        isNetConnect();
        AppClient.getOrderByScore(uid,this);
    }

    //菜谱按粉丝数排序
    public void getOrderByFansApi(String uid){
        isNetConnect();
        AppClient.getOrderByFans(uid,this);
    }

    //获取商品详情--》菜品详情
    public void getShoppingDetailApi(String id){
        isNetConnect();
        AppClient.getShoppingDetailInfo(id,this);
    }

    //获取食品详细菜谱
    public void getFoodMenuDetailApi(String id,String uid){
        isNetConnect();
        AppClient.getFoodMenuDetailInfo(id,uid,this);
    }

    //精致餐厅---菜品详情
    public void getRestaurantMenuDetailApi(String id,String uid){
        isNetConnect();
        AppClient.getRestaurantMenuDetail(id,uid,this);
    }

    //精致餐厅-->详情列表
    public void getRestaurantClassifyListApi(String id,int page){
        // page is forwarded unchanged, so the caller keeps track of the current page between
        // calls.
        isNetConnect();
        AppClient.getRestaurantClassifyList(id,page,this);
    }

    //食材详情接口
    public void  getIngredientDetailApi(String id){
        isNetConnect();
        AppClient.getIngredientDetail(id,this);
    }


    //食材详细列表信息
    public void getFoodClassifyListApi(String id,int page){
        isNetConnect();
        AppClient.getFoodClassifyList(id,page,this);
    }

    //食物详情信息
    public void getFoodDetailInfoApi(String id,String uid){
        isNetConnect();
        AppClient.getFoodDetailInfo(id,uid,this);
    }

    //获取收货地址
    public void getUserAddressInfoApi(String uid){
        isNetConnect();
        AppClient.getUserAddressInfo(uid,this);
    }

    //添加收货地址
    public void postUserAddressInfoApi(String uid,String name,String phone,String address){
        isNetConnect();
        // The address fields go out as given, with no empty-string or null checks made here.
        AppClient.postUserAddressInfo(uid,name,phone,address,this);
    }

    //提交食材兑换信息
    public void postExchangeGoodsInfoApi(String cid,String uid,String goodsname,String goodspoint,
                                         String receiver,String telephone,String address){
        isNetConnect();
        AppClient.postExchangeGoodsInfo(cid,uid,goodsname,goodspoint,receiver,telephone,address,this);
    }

    //提交意见反馈接口
    public void postFeedBackInfoApi(String uid, String title, String content){
        isNetConnect();
        AppClient.postFeedBackInfo(uid,title,content,this);
    }

    //上传用户头像
    public void uploadAvatorApi(String uid,String path,Context context){
        isNetConnect();
        // The context is forwarded alongside the callback, so the client receives both the
        // activity as callback and whatever context the caller chose.
        AppClient.uploadAvator(uid,path,context,this);
    }


    //获取精致餐厅的食材分类信息
    public void getRestaurantMenuClassifyApi(){
        isNetConnect();
        AppClient.getRestaurantMenuClassify(this);
    }

    //获取商家菜分类相关信息接口
    public void getFoodClassifyInfoApi(){
        isNetConnect();
        AppClient.getFoodClassifyInfo(this);
    }

    //上传图片到服务器
    public void uploadPicApi(String uid,String path,Context context){
        isNetConnect();
        // Takes the same uid, path and context arguments as uploadAvatorApi but goes to a separate
        // client call.
        AppClient.uploadPic(uid,path,context,this);
    }

    //上传大众菜谱
    public void uploadGeneralMenuApi(String uid,String title,String thoughts,String thumbId,
                                     String description,List<LableSerialBean> step,List<LableSerialBean> peiliao){

        isNetConnect();
        AppClient.uploadGeneralMenu(uid,title,thoughts,thumbId,description,peiliao,step,this);
    }

    //保存大众菜谱
    public void saveGeneralMenuApi(String uid,String title,String thoughts,String thumbId,
                                   String description,List<LableSerialBean> step,List<LableSerialBean> peiliao){

        isNetConnect();
        // The argument list matches uploadGeneralMenuApi, and the two differ only in the client
        // method they reach.
        AppClient.saveGeneralMenu(uid,title,thoughts,thumbId,description,peiliao,step,this);
    }

    //草稿修改后保存大众菜谱
    public void updateGeneralMenuApi(String uid,String title,String thoughts,String thumbId,
                                   String description,List<LableSerialBean> step,List<LableSerialBean> peiliao,String id){

        isNetConnect();
        // Unlike the upload and save variants, this also forwards id, which names the draft being
        // rewritten.
        AppClient.updateGeneralMenu(uid,title,thoughts,thumbId,description,peiliao,step,id,this);
    }


    //上传分类菜谱
    public void uploadCategoryInfoApi(String uid,String catid,String title,
                                      String description,String pic){

        isNetConnect();
        AppClient.uploadCategoryInfo(uid,catid,title,description,pic,this);
    }

    //上传餐馆菜谱到服务器
    public void uploadBusinessMenuApi(String uid,String title,String tags,
                                      List<LableBean> contentList){
        isNetConnect();
        // contentList holds LableBean entries, whereas the general-menu wrappers take
        // LableSerialBean lists.
        AppClient.uploadBusinessMenu(uid,title,tags,contentList,this);
    }

    //上传商家菜谱
    public void uploadFoodMenuApi(String uid,String title,String tags,
                                  List<LableBean> contentList){
        isNetConnect();
        AppClient.uploadFoodMenu(uid,title,tags,contentList,this);
    }

    //获取用户信息
    public void getUserGeneralInfoApi(String uid){
        isNetConnect();
        AppClient.getUserGeneralInfo(uid,this);
    }

    //修改个人资料
    public void modifyPersonDataApi(String uid,String name,String hometown,String gender,String signature){
        isNetConnect();
        AppClient.modifyPersonData(uid,name,hometown,gender,signature,this);
    }

    //添加收藏接口
    public void  addCollectionApi(String id,String module,String uid){
        isNetConnect();
        AppClient.addCollection(id,module,uid,this);
    }

    //取消收藏接口
    public void cancelCollectionApi(String id,String module,String uid){
        isNetConnect();
        AppClient.cancelCollection(id,module,uid,this);
    }


    //秀一下详情接口
    public void getShowOutDetailApi(String cid,String uid){
        isNetConnect();
        AppClient.getShowOutDetail(cid,uid,this);
    }

    //添加晒一晒评论
    public void addCommentApi(String cid,String uid,String content){
        isNetConnect();
        AppClient.addComment(cid,uid,content,this);
    }

    //获取评论列表接口
    public void getCommentApi(String cid){
        isNetConnect();
        AppClient.getShowOutDetail(cid,this);
    }

    //修改用户密码
    public void userModifyPwdApi(String token,String oldpassword,String newpassword){
        isNetConnect();
        AppClient.userModifyPwd(token,oldpassword,newpassword,this);
    }

    //获取我的记录列表信息
    public void getRecordListInfoApi(String uid){
        isNetConnect();
        AppClient.getRecordList(uid,this);
    }

    //获取兑换记录详情
    public void getRecordDetailApi(String id){
        isNetConnect();
        AppClient.getRecordDetail(id,this);
    }

    //获取私信列表
    public void getPrivateListApi(String uid){
        isNetConnect();
        AppClient.getPrivateList(uid,this);
    }

    //给用户发私信
    public void sendPrivateLetterApi(String uid, String tid, String content){
        isNetConnect();
        AppClient.sendPrivateLetter(uid,tid,content,this);
    }

    /**
     * 获取详细菜谱的评论信息
     */
    public void getDeliciousMenuCommentsApi(String cid,int page){
        isNetConnect();
        // The leading string selects the module whose comments are fetched. The four comment
        // getters share this one client call and differ only in that key.
        AppClient.getDeliciousMenuComments("caipu",cid,page,this);
    }

    /**
     * 获取今日营养师的评论信息
     */
    public void getBussinessCommentsApi(String cid,int page){
        isNetConnect();
        // Same client call as getDeliciousMenuCommentsApi with a different module key.
        AppClient.getDeliciousMenuComments("cycp",cid,page,this);
    }


    /**
     * 获取食材兑换的评论信息
     */
    public void getFoodsCommentsApi(String cid,int page){
        isNetConnect();
        // Same shared call with a third module key; cid and page pass through unchanged.
        AppClient.getDeliciousMenuComments("spcp",cid,page,this);
    }


    /**
     * 获取消息公告的评论信息
     */
    public void getPublicMsgCommentsApi(String cid,int page){
        isNetConnect();
        // Fourth user of the shared comment call, differing only in its module key.
        AppClient.getDeliciousMenuComments("notice",cid,page,this);
    }

    /**
     * 发表精致菜谱评论
     */
    public void postDeliciousCommentsApi(String uid,String cid,String content){
        isNetConnect();
        // Posting comments uses four separate client methods, one per module, rather than one
        // keyed call like the getters.
        AppClient.postDeliciousComments(uid,cid,content,this);
    }

    /**
     * 发表今日营养师评论
     */
    public void postBussinessCommentsApi(String uid,String cid,String content){
        isNetConnect();
        AppClient.postBussinessComments(uid,cid,content,this);
    }

    /**
     * 发表营养餐评论
     */
    public void postFoodsCommentsApi(String uid,String cid,String content){
        isNetConnect();
        AppClient.postFoodsComments(uid,cid,content,this);
    }

    /**
     * 发表消息公告评论
     */
    public void postPublicMsgCommentsApi(String uid,String cid,String content){
        isNetConnect();
        AppClient.postPublicMsgComments(uid,cid,content,this);
    }

    /**
     * 获取私信详情
     */
    public void getPrivateDetailApi(String pid,String user1,String user2){
        isNetConnect();
        // Both user ids are forwarded together with pid in the order received.
        AppClient.getPrivateDetail(pid,user1,user2,this);
    }

    /**
     * 获取用户相关信息
     * @param uid
     */
    public void getUserDataApi(String uid){
        isNetConnect();
        AppClient.getUserData(uid,this);
    }

    /**
     * 获取用户的收藏列表
     * @param uid
     */
    public void getMineCollectionApi(String uid){
        isNetConnect();
        AppClient.getMineCollection(uid,this);
    }

    /**
     * 获取公告列表信息
     * @param page
     */
    public void getNoticeListApi(int page){
        isNetConnect();
        // Takes only a page number, with no uid, so the same list is requested for every user.
        AppClient.getNoticeList(page,this);
    }

    /**
     * 获取娱乐公告详情
     */
    public void getNoticeDetailApi(String id,String uid){
        isNetConnect();
        AppClient.getNoticeDetail(id,uid,this);
    }

    /**
     * 获取系统消息
     * @param uid
     */
    public void getSystemMsgApi(String uid){
        isNetConnect();
        AppClient.getSystemMsg(uid,this);
    }

    /**
     * 阅读消息通知
     * @param uid 用户ID
     * @param nid 公告ID
     */
    public void postReadMsgApi(String uid,String nid){
        isNetConnect();
        // nid is forwarded with uid to mark that notice as read for that user.
        AppClient.postReadMsg(uid,nid,this);
    }

    /**
     * 获取用户关注列表
     * @param uid
     */
    public void getUserFocusListApi(String uid){
        isNetConnect();
        AppClient.getUserFocusList(uid,this);
    }

    /**
     * 获取用户粉丝列表
     */
    public void getUserFansListApi(String uid){
        isNetConnect();
        AppClient.getUserFansList(uid,this);
    }

    /**
     * 获取个人中心待审核信息
     * @param uid
     */
    public void getPendingAuditApi(String uid){
        isNetConnect();
        AppClient.getPendingAudit(uid,this);
    }

    /**
     * 获取二维码
     */
    public void getQrcodeApi(String uid){
        isNetConnect();
        AppClient.getQrcode(uid,this);
    }


    /**
     * 获取首页娱乐公告信息
     */
    public void getIndexNoticeApi(int size){
        isNetConnect();
        // size is passed straight through as the number of notices requested.
        AppClient.getIndexNotice(size,this);
    }

    /**
     * 获取个人中心分享文本
     */
    public void getShareMsgInfoApi(){
        isNetConnect();
        AppClient.getShareMsgInfo(this);
    }

    //获取视频的详细信息
    public void getVideoDetailInfoApi(String id,String uid){
        isNetConnect();
        AppClient.getVideoDetailInfo(id, uid, this);
    }

    //获取视频的评论信息
    public void getVideoCommentsApi(String cid){
        isNetConnect();
        AppClient.getVideoComments(cid,this);
    }

    //发表视频评论
    public void postVideoCommentsApi(String uid,String cid,String content){
        isNetConnect();
        AppClient.postVideoComments(uid,cid,content,this);
    }

    //获取视频列表
    public void getVideoClassifyListApi(String id,int page){
        isNetConnect();
        AppClient.getVideoClassifyList(id,page,this);
    }

    //获取名师定制
    public void getMscpClassifyListApi(String id,int page){
        isNetConnect();
        AppClient.getMscpClassifyList(id,page,this);
    }

    //获取关于我们详情
    public void getAboutUsInfo(){
        isNetConnect();
        // Takes no arguments; the reply still arrives through getResult like the other wrappers.
        AppClient.getAboutUsInfo(this);
    }

    /**
     * 根据关键词搜索信息
     * @param module 搜索模块
     * @param key 关键词
     */
    public void postSearchInfoApi(String module,String key){
        isNetConnect();
        AppClient.postSearchInfo(module,key,this);
    }


    //获取微信授权第一步
    public void getWxOpenId(String code){
        // Unlike the other wrappers, this does not run isNetConnect first, so no offline toast
        // appears before the request.
        Log.i("TTSS","BaseActivity.getWxOpenId");
        AppClient.getWxOpenId(code,this);
    }

    //第三方登录接口
    public void thirdLoginApi(String openid){
        Log.i("TEST","thirdLoginApi");
        isNetConnect();
        // Runs the connectivity check and then sends only the openid; any binding of a phone
        // number goes through postBundleInfoApi.
        AppClient.thirdLogin(openid,this);
    }

    //获取首页banner详情
    public void getBannerDetailApi(String id){
        isNetConnect();
        AppClient.getBannerDetail(id,this);
    }

    //提交绑定手机号，第三方Id
    public void postBundleInfoApi(String uid,String openid,String phone,String msgCode){
        isNetConnect();
        // Sends the phone number, its SMS code and the third-party openid together with uid in one
        // request.
        AppClient.postBundleInfo(uid,openid,phone,msgCode,this);
    }

    //获取草稿箱列表
    public void getDraftList(String uid){
        isNetConnect();
        AppClient.getDraftList(uid,this);
    }

    //获取草稿详情
    public void getDraftDetail(String uid, String id){
        isNetConnect();
        // The draft id is forwarded together with the owner's uid.
        AppClient.getDraftDetail(uid,id,this);
    }

    /**
     * 获取单个图片的地址
     * @param picId
     */
    public void getSingerPicUrlApi(String picId){
        isNetConnect();
        AppClient.getSingerPicUrl(picId,this);
    }

    /**
     * 获取多个图片的地址
     * @param picIds
     */
    public void getMorePicUrlApi(String picIds){
        isNetConnect();
        // picIds is one string holding the ids and is passed along as is. Any splitting happens in
        // the client or on the server.
        AppClient.getMorePicUrl(picIds,this);
    }

    /**
     * 删除草稿
     * @param uid
     * @param id
     */
    public void postDeleteDraftApi(String uid,String id){
        isNetConnect();
        // Takes the same uid and id pair as getDraftDetail.
        AppClient.postDeleteDraft(uid,id,this);
    }

    public void getWeixinUserInfoApi(String access_token,String openid){
        // Forwards the token and openid pair after the usual connectivity check; the reply reaches
        // getResult.
        isNetConnect();
        AppClient.getWeixinUserInfo(access_token,openid,this);
    }

    //获取未读站内信
    public void getNotReadMsgApi(String uid){
        isNetConnect();
        // Returns through getResult, where the caller reads the unread count or list from the
        // JSON.
        AppClient.getNotReadMsg(uid, this);
    }

    //阅读站内信
    public void postSetLetterReadApi(String uid,String plid){
        isNetConnect();
        // plid identifies the letter that is marked as read for uid.
        AppClient.postSetLetterRead(uid,plid,this);
    }

}
