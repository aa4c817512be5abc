/*
 * Turns each public call into an asynchronous HTTP request. A public method supplies area, action,
 * a result code and alternating key and value strings; post builds the URL with url and an ordered
 * form map with params, then hands OkHttpClientManager a callback from callback that picks the
 * code through isServerError. The shared static state is the singleton and the base URL, which is
 * cached on first use. uploadImgs chains one upload at a time through uploadNext, using a
 * JsonArray of finished replies that also tells which path goes next. List arguments become JSON
 * strings through serials and lables before they are sent.
 */
package com.welmera.cookbook.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Request;
import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.Constant;
import com.welmera.cookbook.application.MyApplication;
import com.welmera.cookbook.bean.ImgBean;
import com.welmera.cookbook.bean.LableBean;
import com.welmera.cookbook.bean.LableSerialBean;
import com.welmera.cookbook.callback.GetBeanCallBack;
import com.welmera.cookbook.callback.GetResultCallBack;
import com.welmera.cookbook.util.OkHttpClientManager;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 后台接口。每个方法 POST 表单参数 (UTF-8) 到 {@code <api_base_url>a1/<area>/<action>}，
 * action = 方法名（例外在方法前注明）。回调在主线程，每次请求恰好一次：
 * <ul>
 * <li>网络异常或 HTTP 非 2xx → getResult("", 404 API_REQUEST_FAILURE)。</li>
 * <li>HTTP 2xx 且响应体是 JSON 对象，其 "state" 存在且不等于 1、带 "msg" 字段、且没有 "data"（或 data 为 null）
 *     → getResult(body, 204 API_ERROR_REBACK)，BaseActivity/BaseFragment 用 ErrorBean 读出 msg 提示。
 *     服务端用 HTTP 200 + {"state":0,"msg":"..."} 表示硬错误。</li>
 * <li>其余 2xx 响应（含 state!=1 但带 data 的"软失败"，由页面自己显示 data）→ getResult(body, 该方法的类型码)。</li>
 * </ul>
 * 分页：page 按页面传来的原值发送（从 0 开始，0 即第一页），另加 size=10。
 * 列表参数：peiliao / step 为 JSON 字符串 [{"name":bean.getId(),"value":bean.getName()}]（与草稿详情回传的
 * {name,value} 同形）；content (List&lt;LableBean&gt;) 为 JSON 字符串 [{"id":..,"name":..}]。
 * 上传：multipart/form-data，文件字段 "file"，另带表单字段 "uid"；uploadImgs 按顺序逐张 POST 到 upload/uploadPic。
 * 微信两个接口：GET {@code <wx_api_base_url>sns/oauth2/access_token} 和 {@code sns/userinfo}，查询串用微信自己的参数名。
 */
public class AppClient {

    /**
     * Sent as the size field on every paged list call; kept as a string so it can go straight into
     * the key and value varargs.
     */
    private static final String PAGE_SIZE = "10";
    /**
     * Created lazily by getInstance; it is needed for uploadImgs and its helper uploadNext, which
     * are instance methods, while every other call is static.
     */
    private static AppClient instance;
    /**
     * Stays null until the first url call, so no resource is read before a request is made.
     */
    private static String baseUrl;

    /**
     * Synchronized so two threads calling this for the first time at once cannot both create an
     * instance.
     */
    public static synchronized AppClient getInstance() {
        if (instance == null) {
            instance = new AppClient();
        }
        return instance;
    }

    // ---------------- user ----------------
    public static void getPhoneCode(String phone, GetResultCallBack cb) {
        // Reports success with API_REQUEST_CODE_SUCCESS instead of ok(), so a shared callback can
        // tell this reply from other successful calls.
        post("user", "getPhoneCode", cb, Constant.API_REQUEST_CODE_SUCCESS, "phone", phone);
    }

    public static void userRegister(String phone, String password, String username, String code, GetResultCallBack cb) {
        // The four fields go in this order, because the LinkedHashMap built by params keeps
        // insertion order in the body.
        post("user", "userRegister", cb, ok(), "phone", phone, "password", password, "username", username, "code", code);
    }

    public static void userLogin(String phone, String password, GetResultCallBack cb) {
        post("user", "userLogin", cb, ok(), "phone", phone, "password", password);
    }

    public static void thirdLogin(String openid, GetResultCallBack cb) {
        post("user", "thirdLogin", cb, ok(), "openid", openid);
    }

    public static void userLogOut(String token, GetResultCallBack cb) {
        post("user", "userLogOut", cb, ok(), "token", token);
    }

    public static void userFindPwd(String phone, String code, GetResultCallBack cb) {
        post("user", "userFindPwd", cb, ok(), "phone", phone, "code", code);
    }

    public static void userResetPwd(String token, String password, GetResultCallBack cb) {
        post("user", "userResetPwd", cb, ok(), "token", token, "password", password);
    }

    public static void userModifyPwd(String token, String oldpassword, String newpassword, GetResultCallBack cb) {
        post("user", "userModifyPwd", cb, ok(), "token", token, "oldpassword", oldpassword, "newpassword", newpassword);
    }

    public static void postBundleInfo(String uid, String openid, String phone, String code, GetResultCallBack cb) {
        post("user", "postBundleInfo", cb, ok(), "uid", uid, "openid", openid, "phone", phone, "code", code);
    }

    public static void getUserGeneralInfo(String uid, GetResultCallBack cb) {
        post("user", "getUserGeneralInfo", cb, ok(), "uid", uid);
    }

    /** 回复与 getUserGeneralInfo 相同（完整资料） */
    public static void modifyPersonData(String uid, String name, String hometown, String gender, String signature,
                                        GetResultCallBack cb) {
        post("user", "modifyPersonData", cb, ok(), "uid", uid, "name", name, "hometown", hometown,
                "gender", gender, "signature", signature);
    }

    /** multipart: uid + file；回复 AvatarBean {state, data{path, url, msg, code}} */
    public static void uploadAvator(String uid, String path, Context context, GetResultCallBack cb) {
        // Sends uid as a form field beside the file and reports success with
        // REQUEST_TYPE_UPLOAD_AVATAR through callback.
        upload("user", "uploadAvator", uid, path, callback(cb, Constant.REQUEST_TYPE_UPLOAD_AVATAR));
    }

    /** 他人资料 (OtherGeneralInfoBean)：fid = 被查看的用户，uid = 当前用户（用于 watched） */
    public static void getOtherGeneralInfo(String otherUid, String currentUid, GetResultCallBack cb) {
        post("user", "getOtherGeneralInfo", cb, ok(), "fid", otherUid, "uid", currentUid);
    }

    // ---------------- menu ----------------
    public static void getFoodMenuList(int page, GetResultCallBack cb) {
        // page becomes text by string concatenation; e.g. page 2 is sent as "2" with size "10",
        // which is the third page of ten items.
        post("menu", "getFoodMenuList", cb, ok(), "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getFoodMenuClassify(GetResultCallBack cb) {
        // Sends no form fields; the empty varargs give an empty body map.
        post("menu", "getFoodMenuClassify", cb, Constant.REQUEST_TYPE_FOOD_CLASSIFY);
    }

    public static void getFoodMenuDetailInfo(String id, String uid, GetResultCallBack cb) {
        post("menu", "getFoodMenuDetailInfo", cb, ok(), "id", id, "uid", uid);
    }

    public static void getMscpClassifyList(String id, int page, GetResultCallBack cb) {
        post("menu", "getMscpClassifyList", cb, ok(), "id", id, "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getIngredientList(int page, GetResultCallBack cb) {
        post("menu", "getIngredientList", cb, ok(), "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getIngredientDetail(String id, GetResultCallBack cb) {
        post("menu", "getIngredientDetail", cb, ok(), "id", id);
    }

    public static void getOrderByScore(String uid, GetResultCallBack cb) {
        // Has its own type code, so a callback shared with getOrderByFans can tell the score and
        // fans rankings apart.
        post("menu", "getOrderByScore", cb, Constant.REQUEST_TYPE_SCORE_ORDER, "uid", uid);
    }

    public static void getOrderByFans(String uid, GetResultCallBack cb) {
        post("menu", "getOrderByFans", cb, Constant.REQUEST_TYPE_FANS_ORDER, "uid", uid);
    }

    public static void getUserData(String uid, GetResultCallBack cb) {
        post("menu", "getUserData", cb, ok(), "uid", uid);
    }

    public static void getPendingAudit(String uid, GetResultCallBack cb) {
        post("menu", "getPendingAudit", cb, ok(), "uid", uid);
    }

    // ---------------- business ----------------
    public static void getRestaurantMenuList(int page, GetResultCallBack cb) {
        post("business", "getRestaurantMenuList", cb, ok(), "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getRestaurantMenuClassify(GetResultCallBack cb) {
        // Unlike getFoodMenuClassify, this classification call reports plain ok().
        post("business", "getRestaurantMenuClassify", cb, ok());
    }

    public static void getRestaurantMenuDetail(String id, String uid, GetResultCallBack cb) {
        post("business", "getRestaurantMenuDetail", cb, ok(), "id", id, "uid", uid);
    }

    public static void getRestaurantClassifyList(String id, int page, GetResultCallBack cb) {
        post("business", "getRestaurantClassifyList", cb, ok(), "id", id, "page", "" + page, "size", PAGE_SIZE);
    }

    public static void uploadBusinessMenu(String uid, String title, String tags, List<LableBean> contentList,
                                          GetResultCallBack cb) {
        // contentList is serialised by lables into one JSON string field; a null list is sent as
        // "[]".
        post("business", "uploadBusinessMenu", cb, ok(), "uid", uid, "title", title, "tags", tags,
                "content", lables(contentList));
    }

    // ---------------- food ----------------
    public static void getFoodListInfo(int page, GetResultCallBack cb) {
        post("food", "getFoodListInfo", cb, ok(), "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getFoodClassifyInfo(GetResultCallBack cb) {
        post("food", "getFoodClassifyInfo", cb, ok());
    }

    public static void getFoodDetailInfo(String id, String uid, GetResultCallBack cb) {
        post("food", "getFoodDetailInfo", cb, ok(), "id", id, "uid", uid);
    }

    public static void getFoodClassifyList(String id, int page, GetResultCallBack cb) {
        post("food", "getFoodClassifyList", cb, ok(), "id", id, "page", "" + page, "size", PAGE_SIZE);
    }

    public static void uploadFoodMenu(String uid, String title, String tags, List<LableBean> contentList,
                                      GetResultCallBack cb) {
        // Same body shape as uploadBusinessMenu; only the area differs.
        post("food", "uploadFoodMenu", cb, ok(), "uid", uid, "title", title, "tags", tags,
                "content", lables(contentList));
    }

    // ---------------- video ----------------
    public static void getVideoListInfo(int page, GetResultCallBack cb) {
        post("video", "getVideoListInfo", cb, ok(), "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getVideoClassification(GetResultCallBack cb) {
        post("video", "getVideoClassification", cb, ok());
    }

    public static void getVideoClassifyList(String id, int page, GetResultCallBack cb) {
        post("video", "getVideoClassifyList", cb, ok(), "id", id, "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getVideoDetailInfo(String id, String uid, GetResultCallBack cb) {
        post("video", "getVideoDetailInfo", cb, ok(), "id", id, "uid", uid);
    }

    // ---------------- showout (type 1 闲聊, 2 求解答) ----------------
    public static void getShowOutList(int type, int page, GetResultCallBack cb) {
        // Any type other than 1 gets the ask code, so both 2 and an unexpected value report
        // REQUEST_TYPE_ASK, while the raw type is still sent.
        post("showout", "getShowOutList", cb, type == 1 ? Constant.REQUEST_TYPE_CHAT : Constant.REQUEST_TYPE_ASK,
                "type", "" + type, "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getShowOutDetail(String cid, String uid, GetResultCallBack cb) {
        // Two-argument form; the one-argument overload below calls a different action.
        post("showout", "getShowOutDetail", cb, Constant.REQUEST_TYPE_CATEGORY_DETAIL, "cid", cid, "uid", uid);
    }

    /** 单参数重载 = 帖子评论列表，action 为 getShowOutComments */
    public static void getShowOutDetail(String cid, GetResultCallBack cb) {
        // Same method name as the detail call but a different action and code; Java picks this
        // overload by argument count.
        post("showout", "getShowOutComments", cb, Constant.REQUEST_TYPE_GET_SHOWOUT_COMMENT, "cid", cid);
    }

    public static void addComment(String cid, String uid, String content, GetResultCallBack cb) {
        // Goes to the showout area rather than comment, with its own result code.
        post("showout", "addComment", cb, Constant.REQUEST_TYPE_ADD_SHOWOUT_COMMENT, "cid", cid, "uid", uid,
                "content", content);
    }

    /** pic = uploadImgs 得到的图片 id，逗号分隔，可为 "" */
    public static void uploadCategoryInfo(String uid, String catid, String title, String description, String pic,
                                          GetResultCallBack cb) {
        // An empty pic string is sent as is; a null pic becomes "" through params.
        post("showout", "uploadCategoryInfo", cb, ok(), "uid", uid, "catid", catid, "title", title,
                "description", description, "pic", pic);
    }

    // ---------------- comment (module: caipu, cycp, spcp, notice, video) ----------------
    public static void getDeliciousMenuComments(String module, String cid, int page, GetResultCallBack cb) {
        // module says which kind of content the comments belong to; page and size are sent as for
        // other lists.
        post("comment", "getDeliciousMenuComments", cb, Constant.REQUEST_TYPE_GET_COMMENTS, "module", module,
                "cid", cid, "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getVideoComments(String cid, GetResultCallBack cb) {
        // Sends no page or size, unlike getDeliciousMenuComments, though both report
        // REQUEST_TYPE_GET_COMMENTS.
        post("comment", "getVideoComments", cb, Constant.REQUEST_TYPE_GET_COMMENTS, "cid", cid);
    }

    public static void postDeliciousComments(String uid, String cid, String content, GetResultCallBack cb) {
        // All five post comment methods go through postComment and differ only in action name.
        postComment("postDeliciousComments", uid, cid, content, cb);
    }

    public static void postBussinessComments(String uid, String cid, String content, GetResultCallBack cb) {
        postComment("postBussinessComments", uid, cid, content, cb);
    }

    public static void postFoodsComments(String uid, String cid, String content, GetResultCallBack cb) {
        postComment("postFoodsComments", uid, cid, content, cb);
    }

    public static void postPublicMsgComments(String uid, String cid, String content, GetResultCallBack cb) {
        postComment("postPublicMsgComments", uid, cid, content, cb);
    }

    public static void postVideoComments(String uid, String cid, String content, GetResultCallBack cb) {
        postComment("postVideoComments", uid, cid, content, cb);
    }

    private static void postComment(String action, String uid, String cid, String content, GetResultCallBack cb) {
        // One result code for every comment post, so the code alone does not tell a callback which
        // module was used.
        post("comment", action, cb, Constant.REQUEST_TYPE_POST_COMMENTS, "uid", uid, "cid", cid, "content", content);
    }

    // ---------------- collect ----------------
    public static void addCollection(String id, String module, String uid, GetResultCallBack cb) {
        // module says what kind of item id refers to.
        post("collect", "addCollection", cb, Constant.REQUEST_TYPE_ADD_COLLECTION, "id", id, "module", module, "uid", uid);
    }

    public static void cancelCollection(String id, String module, String uid, GetResultCallBack cb) {
        post("collect", "cancelCollection", cb, Constant.REQUEST_TYPE_CANCEL_COLLECTION, "id", id, "module", module,
                "uid", uid);
    }

    public static void getMineCollection(String uid, GetResultCallBack cb) {
        post("collect", "getMineCollection", cb, ok(), "uid", uid);
    }

    // ---------------- follow (uid = 当前用户, fid = 对方) ----------------
    public static void focusOthersUser(String uid, String fid, GetResultCallBack cb) {
        // Follow and unfollow have separate codes, so one callback can tell them apart.
        post("follow", "focusOthersUser", cb, Constant.REQUEST_TYPE_FOCUS_OTHERS, "uid", uid, "fid", fid);
    }

    public static void unfocusOthersUser(String uid, String fid, GetResultCallBack cb) {
        post("follow", "unfocusOthersUser", cb, Constant.REQUEST_TYPE_UNFOCUS_OTHERS, "uid", uid, "fid", fid);
    }

    public static void getUserFocusList(String uid, GetResultCallBack cb) {
        // The focus and fans lists share one code, so a callback handling both must keep its own
        // record of which list it asked for.
        post("follow", "getUserFocusList", cb, Constant.REQUEST_TYPE_FOCUS_AND_FANS, "uid", uid);
    }

    public static void getUserFansList(String uid, GetResultCallBack cb) {
        post("follow", "getUserFansList", cb, Constant.REQUEST_TYPE_FOCUS_AND_FANS, "uid", uid);
    }

    // ---------------- letter (tid = 对方) ----------------
    public static void getPrivateList(String uid, GetResultCallBack cb) {
        post("letter", "getPrivateList", cb, ok(), "uid", uid);
    }

    public static void getNotReadMsg(String uid, GetResultCallBack cb) {
        // Reports API_GET_NOT_READ_SUCCESS, not ok().
        post("letter", "getNotReadMsg", cb, Constant.API_GET_NOT_READ_SUCCESS, "uid", uid);
    }

    public static void getPrivateSum(String uid, GetResultCallBack cb) {
        post("letter", "getPrivateSum", cb, Constant.REQUEST_TYPE_LETTER_SUM, "uid", uid);
    }

    public static void getPrivateDetail(String plid, String uid, String tid, GetResultCallBack cb) {
        // plid names the letter thread and tid the other user.
        post("letter", "getPrivateDetail", cb, ok(), "plid", plid, "uid", uid, "tid", tid);
    }

    public static void sendPrivateLetter(String uid, String tid, String content, GetResultCallBack cb) {
        post("letter", "sendPrivateLetter", cb, Constant.REQUEST_TYPE_SEND_PRIVATE_LETTER, "uid", uid, "tid", tid,
                "content", content);
    }

    public static void postSetLetterRead(String uid, String plid, GetResultCallBack cb) {
        post("letter", "postSetLetterRead", cb, Constant.API_POST_SET_LETTER_READ, "uid", uid, "plid", plid);
    }

    // ---------------- message ----------------
    public static void getIndexNotice(int size, GetResultCallBack cb) {
        // size here is the caller's count, not PAGE_SIZE, and no page is sent.
        post("message", "getIndexNotice", cb, Constant.REQUEST_TYPE_INDEX_NOTICE, "size", "" + size);
    }

    public static void getNoticeList(int page, GetResultCallBack cb) {
        post("message", "getNoticeList", cb, ok(), "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getNoticeDetail(String id, String uid, GetResultCallBack cb) {
        post("message", "getNoticeDetail", cb, ok(), "id", id, "uid", uid);
    }

    public static void getSystemMsg(String uid, GetResultCallBack cb) {
        post("message", "getSystemMsg", cb, ok(), "uid", uid);
    }

    public static void postReadMsg(String uid, String nid, GetResultCallBack cb) {
        // nid names the message to mark as read.
        post("message", "postReadMsg", cb, ok(), "uid", uid, "nid", nid);
    }

    // ---------------- points ----------------
    public static void getShoppingMallList(int page, GetResultCallBack cb) {
        // Paged like other lists but reports its own REQUEST_TYPE_SHOPPING_LIST code.
        post("points", "getShoppingMallList", cb, Constant.REQUEST_TYPE_SHOPPING_LIST, "page", "" + page, "size", PAGE_SIZE);
    }

    public static void getShoppingDetailInfo(String id, GetResultCallBack cb) {
        post("points", "getShoppingDetailInfo", cb, ok(), "id", id);
    }

    public static void getUserAddressInfo(String uid, GetResultCallBack cb) {
        post("points", "getUserAddressInfo", cb, ok(), "uid", uid);
    }

    public static void postUserAddressInfo(String uid, String name, String phone, String address, GetResultCallBack cb) {
        post("points", "postUserAddressInfo", cb, ok(), "uid", uid, "name", name, "phone", phone, "address", address);
    }

    /** cid = 商品 id */
    public static void postExchangeGoodsInfo(String cid, String uid, String goodsname, String goodspoint,
                                             String receiver, String telephone, String address, GetResultCallBack cb) {
        // Seven form fields in this order; goodspoint travels as text.
        post("points", "postExchangeGoodsInfo", cb, Constant.REQUEST_TYPE_EXCHANGE_GOODS, "cid", cid, "uid", uid,
                "goodsname", goodsname, "goodspoint", goodspoint, "receiver", receiver, "telephone", telephone,
                "address", address);
    }

    public static void getRecordList(String uid, GetResultCallBack cb) {
        post("points", "getRecordList", cb, ok(), "uid", uid);
    }

    public static void getRecordDetail(String id, GetResultCallBack cb) {
        post("points", "getRecordDetail", cb, ok(), "id", id);
    }

    // ---------------- upload / drafts ----------------
    /** multipart: uid + file；回复 {state, data{id, url}} (ImageBean) */
    public static void uploadPic(String uid, String path, Context context, GetResultCallBack cb) {
        // Single image upload that reports REQUEST_TYPE_UPLOAD_EFFECT; uploads of several images
        // go through uploadImgs with a different code.
        upload("upload", "uploadPic", uid, path, callback(cb, Constant.REQUEST_TYPE_UPLOAD_EFFECT));
    }

    /**
     * 多图上传：按顺序每张 POST 到 upload/uploadPic（同 uploadPic），把各回复依次放进
     * {"state":1,"data":[回复1, 回复2, ...]} 解析为 ImgBean，以 115 交回；任一张失败交回 null 和 404/204。
     */
    public void uploadImgs(String uid, List<String> paths, Context context, GetBeanCallBack<ImgBean> cb) {
        // Starts the chain with an empty array; with an empty paths list the callback runs at
        // once, on the calling thread, with state 1 and empty data, and no request is made.
        uploadNext(uid, paths, new JsonArray(), cb);
    }

    /**
     * Recursive step: done.size() is both the number of finished uploads and the index of the next
     * path, so done must grow by exactly one per success. Example with three paths: after two
     * successes done holds two replies and paths.get(2) is sent next.
     */
    private void uploadNext(final String uid, final List<String> paths, final JsonArray done,
                            final GetBeanCallBack<ImgBean> cb) {
        // Ends the chain once every path has a reply; >= also stops it if the caller's list has
        // shrunk in the meantime.
        if (done.size() >= paths.size()) {
            // Wraps the collected replies as {state:1, data:[...]} so Gson can map them onto
            // ImgBean, each element becoming one ImageBean.
            JsonObject all = new JsonObject();
            all.addProperty("state", 1);
            all.add("data", done);
            // Delivers a parsed bean rather than a raw string, unlike the GetResultCallBack calls.
            cb.getResult(new Gson().fromJson(all, ImgBean.class), Constant.REQUEST_TYPE_UPLOAD_PICS);
            return;
        }
        // Uses its own callback instead of callback(), because each reply must be checked before
        // the chain goes on or stops.
        upload("upload", "uploadPic", uid, paths.get(done.size()), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Stops the chain: later paths are not uploaded and the replies gathered so far
                // are dropped.
                cb.getResult(null, Constant.API_REQUEST_FAILURE);
            }

            @Override
            public void onResponse(String body) {
                JsonObject one = null;
                try {
                    // parse throws on malformed text, and getAsJsonObject throws for arrays,
                    // primitives and the JsonNull an empty body gives; each case leaves one null.
                    one = new JsonParser().parse(body).getAsJsonObject();
                } catch (Exception e) {
                    // 非 JSON 对象按失败处理
                }
                // Stricter than isServerError: a reply counts as success only when state is 1,
                // whatever else it carries.
                if (one == null || !one.has("state") || !"1".equals(one.get("state").getAsString())) {
                    cb.getResult(null, Constant.API_ERROR_REBACK);
                    return;
                }
                // Appends before recursing, because the next call reads done.size() to pick its
                // path.
                done.add(one);
                // Runs inside the previous response callback, so the uploads go strictly one after
                // another.
                uploadNext(uid, paths, done, cb);
            }
        });
    }

    public static void uploadGeneralMenu(String uid, String title, String thoughts, String thumbId, String description,
                                         List<LableSerialBean> peiliao, List<LableSerialBean> step, GetResultCallBack cb) {
        // uploadGeneralMenu and saveGeneralMenu send the same fields and differ only in action and
        // result code.
        generalMenu("uploadGeneralMenu", Constant.REQUEST_TYPE_UPLOAD_GENERAL, uid, title, thoughts, thumbId,
                description, peiliao, step, cb);
    }

    public static void saveGeneralMenu(String uid, String title, String thoughts, String thumbId, String description,
                                       List<LableSerialBean> peiliao, List<LableSerialBean> step, GetResultCallBack cb) {
        generalMenu("saveGeneralMenu", Constant.REQUEST_TYPE_SAVE_GENERAL, uid, title, thoughts, thumbId,
                description, peiliao, step, cb);
    }

    /** 草稿修改后保存；id = 草稿 id */
    public static void updateGeneralMenu(String uid, String title, String thoughts, String thumbId, String description,
                                         List<LableSerialBean> peiliao, List<LableSerialBean> step, String id,
                                         GetResultCallBack cb) {
        // Same fields as generalMenu, with the draft id added last.
        post("upload", "updateGeneralMenu", cb, Constant.REQUEST_TYPE_POST_UPDATE_MENU, "uid", uid, "title", title,
                "thoughts", thoughts, "thumb", thumbId, "description", description, "peiliao", serials(peiliao),
                "step", serials(step), "id", id);
    }

    private static void generalMenu(String action, int code, String uid, String title, String thoughts, String thumbId,
                                    String description, List<LableSerialBean> peiliao, List<LableSerialBean> step,
                                    GetResultCallBack cb) {
        // thumbId is sent under the key thumb; peiliao and step become JSON strings through
        // serials.
        post("upload", action, cb, code, "uid", uid, "title", title, "thoughts", thoughts, "thumb", thumbId,
                "description", description, "peiliao", serials(peiliao), "step", serials(step));
    }

    public static void getDraftList(String uid, GetResultCallBack cb) {
        post("upload", "getDraftList", cb, ok(), "uid", uid);
    }

    public static void getDraftDetail(String uid, String id, GetResultCallBack cb) {
        post("upload", "getDraftDetail", cb, ok(), "uid", uid, "id", id);
    }

    public static void postDeleteDraft(String uid, String id, GetResultCallBack cb) {
        // Reports REQUEST_TYPE_POST_DEL_DRAFT_SUCCESS rather than ok().
        post("upload", "postDeleteDraft", cb, Constant.REQUEST_TYPE_POST_DEL_DRAFT_SUCCESS, "uid", uid, "id", id);
    }

    /** ids = 逗号分隔的图片 id；回复 data 为同序的 URL 列表 */
    public static void getMorePicUrl(String picIds, GetResultCallBack cb) {
        // Sent under the key ids; callers join the ids with commas themselves.
        post("upload", "getMorePicUrl", cb, Constant.REQUEST_TYPE_MORE_PICS, "ids", picIds);
    }

    public static void getSingerPicUrl(String picId, GetResultCallBack cb) {
        // Sent under the key id and reported with REQUEST_TYPE_SINGER_PIC.
        post("upload", "getSingerPicUrl", cb, Constant.REQUEST_TYPE_SINGER_PIC, "id", picId);
    }

    // ---------------- misc ----------------
    public static void postFeedBackInfo(String uid, String title, String content, GetResultCallBack cb) {
        post("misc", "postFeedBackInfo", cb, ok(), "uid", uid, "title", title, "content", content);
    }

    // ---------------- search (module: caipu, material, cycp, spcp, video) ----------------
    public static void postSearchInfo(String module, String key, GetResultCallBack cb) {
        // key is the search text and module picks what is searched.
        post("search", "postSearchInfo", cb, ok(), "module", module, "key", key);
    }

    // ---------------- index ----------------
    public static void getVersionInfo(GetResultCallBack cb) {
        post("index", "getVersionInfo", cb, Constant.REQUEST_TYPE_MAIN_VERSION);
    }

    /** 回复 data 为 [{image}] (BannerBean) */
    public static void getIndexBannerInfo(GetResultCallBack cb) {
        post("index", "getIndexBannerInfo", cb, Constant.REQUEST_TYPE_INDEX_BANNER);
    }

    /** 带 field 的重载，action 为 getIndexBannerUrls；回复 data 为 URL 字符串列表 (Banner) */
    public static void getIndexBannerInfo(String field, GetResultCallBack cb) {
        // Shares REQUEST_TYPE_INDEX_BANNER with the no-argument overload although the replies
        // differ in shape, so a callback used for both must inspect the body.
        post("index", "getIndexBannerUrls", cb, Constant.REQUEST_TYPE_INDEX_BANNER, "field", field);
    }

    public static void getAboutUsInfo(GetResultCallBack cb) {
        post("index", "getAboutUsInfo", cb, ok());
    }

    public static void getBannerDetail(String id, GetResultCallBack cb) {
        post("index", "getBannerDetail", cb, ok(), "id", id);
    }

    public static void getQrcode(String uid, GetResultCallBack cb) {
        post("index", "getQrcode", cb, Constant.REQUEST_TYPE_GET_QRCODE, "uid", uid);
    }

    public static void getShareMsgInfo(GetResultCallBack cb) {
        post("index", "getShareMsgInfo", cb, Constant.REQUEST_TYPE_GET_SHARE_INFO);
    }

    // 微信网页接口 (GET，微信的参数名)
    public static void getWxOpenId(String code, GetResultCallBack cb) {
        // A GET to the WeChat base URL with app id and secret from Constant; grant_type is fixed
        // to authorization_code for the code exchange.
        wx("sns/oauth2/access_token", cb, Constant.REQUEST_TYPE_WX_CODE_REBACK, "appid", Constant.WEXIN_ID,
                "secret", Constant.WEXIN_SECRET, "code", code, "grant_type", "authorization_code");
    }

    public static void getWeixinUserInfo(String access_token, String openid, GetResultCallBack cb) {
        // Both values are URL-encoded by wx before they go into the query string.
        wx("sns/userinfo", cb, Constant.API_GET_WEIXIN_USERINFO, "access_token", access_token, "openid", openid);
    }

    // ---------------- 内部 ----------------
    private static int ok() {
        // Default success code for calls that have no code of their own.
        return Constant.API_REQUEST_SUCCESS;
    }

    /**
     * Synchronized so the lazy read of baseUrl is not raced. The resource must end with a slash,
     * since a1/ is appended directly: a base of <base>/ gives <base>/a1/user/userLogin.
     */
    private static synchronized String url(String area, String action) {
        if (baseUrl == null) {
            baseUrl = MyApplication.getInstance().getString(R.string.api_base_url);
        }
        return baseUrl + "a1/" + area + "/" + action;
    }

    /**
     * Reads keyValues as alternating key and value. A trailing key without a value is dropped,
     * because the loop needs i + 1 in range; a null value becomes ""; a repeated key keeps its
     * last value in its first position. Example: ("a","1","b") gives {a=1}.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    private static void post(String area, String action, GetResultCallBack cb, int code, String... keyValues) {
        // Each call builds a fresh map and callback; requests share nothing but the cached base
        // URL.
        OkHttpClientManager.postAsyn(url(area, action), params(keyValues), callback(cb, code));
    }

    private static void upload(String area, String action, String uid, String path,
                               OkHttpClientManager.ResultCallback<String> rc) {
        // Only uid goes as a form field; the file is sent under the field name file.
        OkHttpClientManager.postFileAsyn(url(area, action), params("uid", uid), "file", new File(path), rc);
    }

    private static void wx(String path, GetResultCallBack cb, int code, String... keyValues) {
        // Uses a separate base URL resource, read on every call instead of cached like baseUrl.
        StringBuilder sb = new StringBuilder(MyApplication.getInstance().getString(R.string.wx_api_base_url)).append(path);
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // Puts ? before the first pair and & before the rest; keys go unencoded, while
                // values are URL-encoded and nulls sent empty, e.g. ("code","a b") appends
                // ?code=a+b.
                sb.append(i == 0 ? '?' : '&').append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this wrap is not expected to run.
            throw new RuntimeException(e);
        }
        // The result code goes through callback, the same as for POST calls.
        OkHttpClientManager.getAsyn(sb.toString(), callback(cb, code));
    }

    private static OkHttpClientManager.ResultCallback<String> callback(final GetResultCallBack cb, final int code) {
        return new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Passes an empty string, not null, so a callback can test the code before
                // touching the body.
                cb.getResult("", Constant.API_REQUEST_FAILURE);
            }

            @Override
            public void onResponse(String body) {
                // The body is handed over unparsed in both cases; only the code changes.
                cb.getResult(body, isServerError(body) ? Constant.API_ERROR_REBACK : code);
            }
        };
    }

    /** 见类注释：JSON 对象，state 存在且 != 1，有 msg，无 data（或为 null） */
    static boolean isServerError(String body) {
        // Malformed or non-object bodies throw inside the try and count as no error, so the
        // method's own code is passed on.
        try {
            JsonObject o = new JsonParser().parse(body).getAsJsonObject();
            JsonElement state = o.get("state");
            JsonElement data = o.get("data");
            // Example: {"state":0,"msg":"x"} is an error; {"state":0,"msg":"x","data":"y"} is not,
            // and neither is {"state":0} without msg. state is compared as text, so the string "1"
            // and the number 1 both count as success.
            return state != null && !"1".equals(state.getAsString()) && o.has("msg")
                    && (data == null || data.isJsonNull());
        } catch (Exception e) {
            return false;
        }
    }

    /** List&lt;LableSerialBean&gt; → [{"name":getId(),"value":getName()}] */
    private static String serials(List<LableSerialBean> list) {
        // A null list is sent as "[]" instead of failing; each bean becomes a two-key map, which
        // Gson writes as a JSON object. Example: one bean ("salt","5g") gives
        // [{"name":"salt","value":"5g"}].
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        if (list != null) {
            for (LableSerialBean b : list) {
                // Goes through params, so a null id or name is sent as an empty string, not JSON
                // null.
                out.add(params("name", b.getId(), "value", b.getName()));
            }
        }
        return new Gson().toJson(out);
    }

    /** List&lt;LableBean&gt; → [{"id":..,"name":..}] */
    private static String lables(List<LableBean> list) {
        // Same shape as serials but with the keys id and name; a null list gives "[]".
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        if (list != null) {
            for (LableBean b : list) {
                out.add(params("id", b.getId(), "name", b.getName()));
            }
        }
        return new Gson().toJson(out);
    }
}
