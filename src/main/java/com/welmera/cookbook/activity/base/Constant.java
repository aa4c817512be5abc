/*
 * Collects the values that the rest of the app shares through static fields. These are integer
 * request-type codes, open-platform login identifiers, the logged-in user's profile held as
 * mutable strings, string keys for passing values between screens or into stored preferences,
 * screen request and result codes, API status codes, and fixed message text. The final fields are
 * compile-time constants, so their values are copied into each class that uses them when it is
 * compiled. The non-final fields are process-wide state that any class may read or overwrite, with
 * no locking, so the order of writes between threads decides what readers see.
 */
package com.welmera.cookbook.activity.base;

/**
 * Every member is static and there are no instance fields, so callers read values as Constant.NAME
 * and never need an instance.
 */
public class Constant {

	/** 未读消息、微信用户信息及私信已读的请求类型 */
	public static final int API_GET_NOT_READ_SUCCESS = 140;
	/**
	 * Request-type codes across the class are distinct: 100, then 105 through 141, leaving 101 to
	 * 104 unused. Two equal values would make a switch that lists both as case labels fail to
	 * compile.
	 */
	public static final int API_GET_WEIXIN_USERINFO = 139;
	/**
	 * Sits with 139 and 140 at the top of the range; a new request type should take 142 or one of
	 * the gaps below 105 to stay distinct.
	 */
	public static final int API_POST_SET_LETTER_READ = 141;
	
	/** 首页及列表相关的请求类型 */
	public static final int REQUEST_TYPE_INDEX_BANNER = 100;
	/**
	 * The home-page codes are not in numeric order (100, 126, 127, 106, 105, 111, 110), so check
	 * the whole class before reusing a number.
	 */
	public static final int REQUEST_TYPE_INDEX_NOTICE = 126;
	public static final int REQUEST_TYPE_MAIN_VERSION = 127;
	public static final int REQUEST_TYPE_FANS_ORDER  = 106;
	public static final int REQUEST_TYPE_SCORE_ORDER  = 105;
	public static final int REQUEST_TYPE_EXCHANGE_GOODS  = 111;
	public static final int REQUEST_TYPE_FOOD_CLASSIFY  = 110;
	
	/** 开放平台登录需要的常量 */
	public static final String WEXIN_ID = "YOUR_WEIXIN_APP_ID";	
	/**
	 * Stored as a literal in the app, so any change needs a rebuild.
	 */
	public static final String WEXIN_KEY = "YOUR_WEIXIN_APP_SECRET";  
	/**
	 * Another name for WEXIN_KEY. Both are final constant expressions, so WEXIN_SECRET holds the
	 * same text and follows any edit to WEXIN_KEY on the next compile.
	 */
	public static final String WEXIN_SECRET = WEXIN_KEY;  
	/**
	 * QQ login identifiers, declared like the WeChat pair above as final literals.
	 */
	public static final String QQ_ID = "YOUR_QQ_APP_ID";
	public static final String QQ_KEY = "YOUR_QQ_APP_KEY";
	
	/**
	 * Unlike the neighbouring login constants this field is not final, so it can be replaced at
	 * runtime and is not inlined into callers.
	 */
	public static String WEXIN_RETURN_CODE = "12324";
	/** 全局变量 当前用户的token */
	public static String CURRENT_TOKEN = "";
	
	/** 全局变量 当前已登录用户的ID */
	public static String CURRENT_UID = "";
	
	/** 全局变量 当前已登录用户的角色ID */
	public static String CURRENT_ROLEID = "";
	
	/** 全局变量 当前已登录用户的真实姓名 */
	public static String CURRENT_REALNAME = "";
	
	/** 全局变量 当前已登录用户的帐号 */
	public static String CURRENT_ACCOUNT = "";
	
	/** 全局变量 当前已登录用户的手机号码 */
	public static String CURRENT_PHONE = "";
	
	/** 全局变量 当前已登录用户的OpenID */
	public static String CURRENT_OPENID = "";
	
	/** 全局变量 当前已登录用户的呢称 */
	public static String CURRENT_NICKNAME = "";
	
	/** 全局变量 当前已登录用户的性别 */
	public static String CURRENT_GENDER = "";
	
	/** 全局变量 当前已登录用户的签名 */
	public static String CURRENT_SIGNATURE = "";
	
	/** 全局变量 当前已登录用户的地址 */
	public static String CURRENT_HOMETOWN = "";
	
	/** 全局变量 当前用户的积分余额 */
	public static String CURRENT_SCORE = "0";
	
	/** 全局变量 当前用户的历史总共积分 */
	public static String CURRENT_TOTALSCORE = "0";
	
	/** 全局变量 当前用户的App版本号 */
	public static String CURRENT_VERSION = "";
	
	/** 全局变量 当前用户的头像路径 */
	public static String CURRENT_IMG = "";
	
	/** 全局变量 当前用户的OID */
	public static String CURRENT_OID = "";
	
	/** 全局变量 当前用户的微信ID */
	public static String CURRENT_WX_OPENID = "";
	
	/** 全局变量 微信头像的KEY */
	public static String CONFIG_WX_AVATOR_IMG = "CONFIG_WX_AVATOR_IMG";
	
	/** 全局变量 捕获当前账号ID的KEY */
	public static String CONFIG_CURRENT_UID = "CONFIG_CURRENT_UID";
	
	/** 全局变量 捕获当前搜索内容的KEY */
	public static String CONFIG_SEARCH_CONTENT = "CONFIG_SEARCH_CONTENT";
	
	/** SavePreference 保存登录状态的KEY */
	public static String PREFERENCE_LOGIN_STATE = "PREFERENCE_LOGIN_STATE";
	
	/** SavePreference 保存当前账号ID的KEY */
	public static String PREFERENCE_CURRENT_UID = "PREFERENCE_CURRENT_UID";
	
	/** SavePreference 保存当前账号密码的KEY */
	public static String PREFERENCE_CURRENT_PWD = "PREFERENCE_CURRENT_PWD";
	
	

	
	/**********************************积分商城相关变量的KEY***************************************/
	
	/** SavePreference 保存积物ID的KEY */
	public static String CONFIG_INTEGRAL_ID = "CONFIG_INTEGRAL_ID";
	
	/** SavePreference 保存积物商品名称的KEY */
	public static String CONFIG_INTEGRAL_NAME = "CONFIG_INTEGRAL_NAME";
	
	/** SavePreference 保存积物展示图片的KEY */
	public static String CONFIG_INTEGRAL_PIC = "CONFIG_INTEGRAL_PIC";
	
	/** SavePreference 保存积物所需要的积分值的KEY */
	public static String CONFIG_INTEGRAL_VALUE = "CONFIG_INTEGRAL_VALUE";
	
	/** SavePreference 保存积物剩余数量的KEY */
	public static String CONFIG_INTEGRAL_SUM = "CONFIG_INTEGRAL_SUM";
	
	/** SavePreference 保存积物兑换规则的KEY */
	public static String CONFIG_IS_INTEGRAL_RULE= "CONFIG_IS_INTEGRAL_RULE";
	
	/** SavePreference 保存草稿箱制作菜谱的ID */
	public static String CONFIG_INTENT_DRAFT_ID = "CONFIG_INTENT_DRAFT_ID";
	
	
	
	
	
	/*************************************菜谱相关变量的KEY**************************************/
	
	/** SavePreference 保存菜谱ID的KEY */
	public static String CONFIG_MENU_ID = "CONFIG_MENU_ID";
	
	/** SavePreference 保存菜谱图片的KEY */
	public static String CONFIG_MENU_PIC = "CONFIG_MENU_PIC";
	
	/** SavePreference 保存菜谱名称的KEY */
	public static String CONFIG_MENU_NAME = "CONFIG_MENU_NAME";
	
	/** SavePreference 菜谱步骤数量的KEY */
	public static String CONFIG_MENU_STEPS = "CONFIG_MENU_STEPS";

	/** SavePreference 保存作者头像的KEY */
	public static String CONFIG_MENU_AUTHOR_IMG = "CONFIG_MENU_AUTHOR_IMG";
	
	/** SavePreference 保存作者名称的KEY */
	public static String CONFIG_MENU_AUTHOR_NAME = "CONFIG_MENU_AUTHOR_NAME";
	
	/** SavePreference 保存作者感言的KEY */
	public static String CONFIG_MENU_AUTHOR_FEEL = "CONFIG_MENU_AUTHOR_FEEL";
	
	/** SavePreference 保存作者Tip的KEY */
	public static String CONFIG_MENU_AUTHOR_TIP = "CONFIG_MENU_AUTHOR_TIP";
	
	/** SavePreference 保存作者标签ID的KEY */
	public static String CONFIG_MENU_LABLE_ID = "CONFIG_MENU_LABLE_ID";
	
	/** SavePreference 保存作者标签名称的KEY */
	public static String CONFIG_MENU_LABLE_NAME = "CONFIG_MENU_LABLE_NAME";
	
	/** SavePreference 保存菜谱材料的KEY */
	public static String CONFIG_GENERAL_MENU_INGREDIENT = "CONFIG_GENERAL_MENU_INGREDIENT";
	
	/** SavePreference 保存材料ID的KEY */
	public static String CONFIG_INGREDIENT_ID = "CONFIG_INGREDIENT_ID";
	
	/** SavePreference 保存材料TITLE的KEY */
	public static String CONFIG_INGREDIENT_TITLE = "CONFIG_INGREDIENT_TITLE";
	
	/** SavePreference 保存材料图片的KEY */
	public static String CONFIG_INGREDIENT_PIC = "CONFIG_INGREDIENT_PIC";
	
	
	
	
	/*************************************视频列表相关变量的KEY**************************************/
	
	public static String CONFIG_VIDEO_ID = "CONFIG_VIDEO_ID";
	
	/**
	 * Each video key's text equals its own field name, so a value written under one field is read
	 * back only through that same field.
	 */
	public static String CONFIG_VIDEO_THUMB = "CONFIG_VIDEO_THUMB";
	
	/**
	 * Kept separate from CONFIG_VIDEO_THUMB because the two key strings differ, so each stores its
	 * own value.
	 */
	public static String CONFIG_VIDEO_PIC ="CONFIG_VIDEO_PIC";
	
	/**
	 * Key for the video title.
	 */
	public static String CONFIG_VIDEO_TITLE = "CONFIG_VIDEO_TITLE";
	
	/**
	 * Key for the video's address string.
	 */
	public static String CONFIG_VIDEO_URL = "CONFIG_VIDEO_URL";
	
	/**
	 * Key for the video's material text.
	 */
	public static String CONFIG_VIDEO_MATERIAL = "CONFIG_VIDEO_MATERIAL";
	
	/**
	 * The spelling "BROWES" is part of the key text, so it must be used as written on both the
	 * writing and reading sides.
	 */
	public static String CONFIG_VIDEO_BROWES = "CONFIG_VIDEO_BROWES";
	
	/**
	 * Key for the video's collection count.
	 */
	public static String CONFIG_VIDEO_COLLECTIONS = "CONFIG_VIDEO_COLLECTIONS";
	
	
	
	/*************************************排行榜变量KEY值**************************************/
	
	/** SavePreference 保存排行榜类型的KEY */
	public static String CONFIG_RANK_TYPE = "CONFIG_INDEX_TYPE";
	
	/** SavePreference 保存排行榜列表信息的KEY */
	public static String CONFIG_RANK_LIST_INFO = "CONFIG_RANK_LIST_INFO";
	
	/** SavePreference 保存列表图片的KEY */
	public static String CONFIG_RANK_IMG_ARRAY = "CONFIG_RANK_IMG_ARRAY";
	
	/** SavePreference 保存列表名称的KEY */
	public static String CONFIG_RANK_NAME_ARRAY = "CONFIG_RANK_NAME_ARRAY";
	
	
	/*************************************检验第三方用户变量KEY值**************************************/
	
	public static String CONFIG_CHECK_USER_ID = "CONFIG_CHECK_USER_ID";
	
	/**
	 * Key for the checked third-party user's image, used together with CONFIG_CHECK_USER_ID.
	 */
	public static String CONFIG_CHECK_USER_IMG = "CONFIG_CHECK_USER_IMG";
	
	/**
	 * Key for the checked third-party user's name.
	 */
	public static String CONFIG_CHECK_USER_NAME = "CONFIG_CHECK_USER_NAME";
	
	
	/*************************************用户是否已经登陆**************************************/
	/** 用户是否已经登陆 */
	public static Boolean IS_LOGIN = false;
	/**
	 * A boxed Boolean that starts as true. Assigning null to it and then using it in an if
	 * statement would throw NullPointerException on unboxing.
	 */
	public static Boolean IS_TIP_UPDATE = true;
	/**
	 * Starts as false, and, like IS_LOGIN, stays at that value until some other code assigns it.
	 */
	public static Boolean IS_BANNER_CLICK = false;
	

	/** 发布上传的内容值 */
	public static String CONFIG_UPLOAD_CONTENT = "CONFIG_UPLOAD_CONTENT";
	/**
	 * Key for the upload screen's top title, paired with CONFIG_UPLOAD_CONTENT.
	 */
	public static String CONFIG_UPLOAD_TOP_TITLE = "CONFIG_UPLOAD_TOP_TITLE";
	
	/** 捕获社区分类内容传值KEY */
	public static String CONFIG_CATEGORY_ID = "CONFIG_CATEGORY_ID";
	/**
	 * The category keys from here to CONFIG_CATEGORY_SHOWPIC each carry one field of a category
	 * item, alongside CONFIG_CATEGORY_ID.
	 */
	public static String CONFIG_CATEGORY_COMEFROM = "CONFIG_CATEGORY_COMEFROM";
	public static String CONFIG_CATEGORY_AUTHOR = "CONFIG_CATEGORY_AUTHOR";
	public static String CONFIG_CATEGORY_TITLE = "CONFIG_CATEGORY_TITLE";
	public static String CONFIG_CATEGORY_TIME = "CONFIG_CATEGORY_TIME";
	public static String CONFIG_CATEGORY_REPLIES = "CONFIG_CATEGORY_REPLIES";
	/**
	 * Key for the category item's picture.
	 */
	public static String CONFIG_CATEGORY_SHOWPIC = "CONFIG_CATEGORY_SHOWPIC";

	/** 捕获私信内容传值KEY */
	public static String CONFIG_PRIVATE_LETTER_TIME = "CONFIG_PRIVATE_LETTER_TIME";
	/**
	 * The letter keys are separate strings: ID and FID name different values, so each must be read
	 * back through the same key it was written with.
	 */
	public static String CONFIG_PRIVATE_LETTER_ID   = "CONFIG_PRIVATE_LETTER_ID";
	/**
	 * Key for the letter's author.
	 */
	public static String CONFIG_PRIVATE_LETTER_AUTHOR   = "CONFIG_PRIVATE_LETTER_AUTHOR";
	/**
	 * Key for the letter's FID value, distinct from CONFIG_PRIVATE_LETTER_ID.
	 */
	public static String CONFIG_PRIVATE_LETTER_FID   = "CONFIG_PRIVATE_LETTER_FID";
	
	/** 捕获标签内容传值KEY */
	public static String CONFIG_LABLE_ID   = "CONFIG_LABLE_ID";
	/**
	 * Pairs with CONFIG_LABLE_ID. The misspelling "LABLE" is part of the key text.
	 */
	public static String CONFIG_LABLE_NAME = "CONFIG_LABLE_NAME";
	
	
	/** 通栏 */
	public static String CONFIG_BUSINESS_MENU_ID   = "CONFIG_BUSINESS_MENU_ID";
	/**
	 * The business-menu keys carry the fields of one menu entry alongside CONFIG_BUSINESS_MENU_ID.
	 */
	public static String CONFIG_BUSINESS_MENU_TOP_TITLE   = "CONFIG_BUSINESS_MENU_TOP_TITLE";
	public static String CONFIG_BUSINESS_MENU_PIC = "CONFIG_BUSINESS_MENU_PIC";
	public static String CONFIG_BUSINESS_MENU_TITLE = "CONFIG_BUSINESS_MENU_TITLE";
	public static String CONFIG_BUSINESS_MENU_DESCRIPTION = "CONFIG_BUSINESS_MENU_DESCRIPTION";
	/**
	 * Key for the menu's content, distinct from CONFIG_BUSINESS_MENU_DESCRIPTION.
	 */
	public static String CONFIG_BUSINESS_MENU_CONTENT = "CONFIG_BUSINESS_MENU_CONTENT";
	
	/** 当前所选兑换商品的ID */
	public static String CONFIG_EXCHANGE_DETAIL_ID   = "CONFIG_EXCHANGE_DETAIL_ID";
	
	/** 首页活动Banner的详细信息 */
	public static String CONFIG_INDEX_BANNER_DEATIL   = "CONFIG_INDEX_BANNER_DEATIL";
	
	
	/** 系统消息列表信息Key值 */
	public static String CONFIG_MESSAGE_ID   = "CONFIG_MESSAGE_ID";
	/**
	 * The message keys carry one system message's fields alongside CONFIG_MESSAGE_ID.
	 */
	public static String CONFIG_MESSAGE_TITLE   = "CONFIG_MESSAGE_TITLE";
	public static String CONFIG_MESSAGE_DATE   = "CONFIG_MESSAGE_DATE";
	public static String CONFIG_MESSAGE_FROM   = "CONFIG_MESSAGE_FROM";
	/**
	 * Key for the message body.
	 */
	public static String CONFIG_MESSAGE_CONTENT   = "CONFIG_MESSAGE_CONTENT";
	
	

	/** 网络请求类型 */
	public static final int REQUEST_TYPE_CHAT = 112; // 推荐
	public static final int REQUEST_TYPE_ASK = 113; // 我问
	public static final int REQUEST_TYPE_UPLOAD_EFFECT = 114; // 上传
	public static final int REQUEST_TYPE_UPLOAD_PICS = 115; // 上传图片
	public static final int REQUEST_TYPE_UPLOAD_GENERAL = 116; // 上传步骤菜谱内容
	public static final int REQUEST_TYPE_UPLOAD_AVATAR = 117; // 上传头像
	public static final int REQUEST_TYPE_ADD_COLLECTION = 118; // 加入收藏
	public static final int REQUEST_TYPE_CANCEL_COLLECTION = 119; // 取消收藏
	public static final int REQUEST_TYPE_CATEGORY_DETAIL = 120; // 分类详情
	public static final int REQUEST_TYPE_ADD_SHOWOUT_COMMENT = 121; // 晒出提交评论内容
	public static final int REQUEST_TYPE_GET_SHOWOUT_COMMENT = 122; // 获取晒出评论内容
	public static final int REQUEST_TYPE_SEND_PRIVATE_LETTER = 123; // 发送私信内容
	public static final int REQUEST_TYPE_GET_COMMENTS = 124; // 获取列表评论内容
	public static final int REQUEST_TYPE_POST_COMMENTS = 125; // 提交列表评论内容
	/**
	 * The value 129 comes before 128 on the next line; the order of declaration here carries no
	 * meaning.
	 */
	public static final int REQUEST_TYPE_GET_QRCODE = 129; // 获取二维码图片
	public static final int REQUEST_TYPE_FOCUS_AND_FANS = 128; // 获取关注数量和粉丝数量
	/**
	 * These follow-related and shopping codes use 107 to 109, below the 112 where this block
	 * starts, so they fill part of the gap above the home-page codes.
	 */
	public static final int REQUEST_TYPE_FOCUS_OTHERS = 107; // 请求关注他人
	public static final int REQUEST_TYPE_UNFOCUS_OTHERS = 108; // 请求取关他人
	public static final int REQUEST_TYPE_SHOPPING_LIST = 109; // 请求购物车列表
	public static final int REQUEST_TYPE_POST_RECOMMENT_INFO = 130; // 提交推荐给好友的内容
	public static final int REQUEST_TYPE_GET_SHARE_INFO = 131; // 获取分享信息
	public static final int REQUEST_TYPE_WX_CODE_REBACK = 132; // 捕获微信的Code
	public static final int REQUEST_TYPE_SAVE_GENERAL = 133; // 保存设置请求
	public static final int REQUEST_TYPE_LETTER_SUM = 134; // 请求私信的条数
	public static final int REQUEST_TYPE_SINGER_PIC = 135; // 获取选中图片路径请求
	public static final int REQUEST_TYPE_MORE_PICS = 136; // 获取多张图片请求
	/**
	 * Although named for a successful deletion, this is a request-type code like the others in the
	 * block, not an API status.
	 */
	public static final int REQUEST_TYPE_POST_DEL_DRAFT_SUCCESS = 137; // 删除草稿成功
	public static final int REQUEST_TYPE_POST_UPDATE_MENU = 138; // 更新草稿
	
	
	
	/***************************************** 实现登录回调 ***********************************/
	/** 调用页面传来的请求码 */
	public static final int LOGIN_REQUESTCODE = 11;
	
	/** 返回给调用页面的结果码 */
	public static final int LOGIN_RESULTCODE = 12;
	
	/** 调用页面传来的请求码 */
	public static final int SETTING_REQUESTCODE = 13;
	
	/** 返回给调用页面的结果码 */
	public static final int SETTING_RESULTCODE = 14;
	
	/** 返回给调用页面的结果码 */
	public static final int SAVE_RESULTCODE = 15;
	
	/** 返回给调用页面的结果码 */
	public static final int MODIFY_SUCCESS_RESULTCODE = 16;
	
	
	
	
	/******************************** API请求状态码分状态 *******************************/
	public static int API_REQUEST_SUCCESS = 200;
	/**
	 * The status codes are neither final nor compile-time constants, so they cannot appear as
	 * switch case labels and may be reassigned at runtime.
	 */
	public static int API_REQUEST_FAILURE = 404;
	/**
	 * 201 is a separate success value from API_REQUEST_SUCCESS (200), so a check against 200 alone
	 * will not accept it.
	 */
	public static int API_REQUEST_CODE_SUCCESS = 201;
	/**
	 * Key text for an error reply returned by the API, kept apart from API_REQUEST_FAILURE (404).
	 */
	public static int API_ERROR_REBACK = 204;
	
	
	/******************************** 提示信息 *******************************/
	public static final String TOAST_MEG_REQUEST_SUCCESS = "发送请求成功!";
	/**
	 * The leading and trailing spaces are part of the shown text, as they are in several messages
	 * below.
	 */
	public static final String TOAST_MEG_FOCUS_SUCCESS = " 关注成功! ";
	public static final String TOAST_MEG_UNFOCUS_SUCCESS = " 取消关注成功! ";
	public static final String TOAST_MEG_LOGIN_ERROR = " 登陆失败!用户名或密码错误! ";
	public static final String TOAST_MEG_LOGIN_SUCCESS = "登陆成功!";
	public static final String TOAST_MEG_LOGIN_FIRST = " 请先登录! ";
	public static final String TOAST_MEG_SEND_CONTENT_SUCCESS = "提交成功!";
	public static final String TOAST_MEG_ERROR_ORGIN = "原密码错误!";
	/**
	 * The text sets a six-character minimum, which agrees with the 6 to 20 range in
	 * TOAST_MEG_PASS_LENGTH.
	 */
	public static final String TOAST_MEG_ERROR_PASS = "两次密码不一致或密码长度小于6位!";
	public static final String TOAST_MEG_MODIFY_SUCCESS = "修改密码成功!";
	public static final String TOAST_MEG_MODIFY_FAIL = "修改密码失败!";
	public static final String TOAST_MEG_FIND_PASS_SUCCESS = "请求成功,新密码将通过短信形式发送到手机!";
	/**
	 * Has the same text as TOAST_MEG_PHONE_CODE_ERROR; the two can be told apart only by field
	 * name.
	 */
	public static final String TOAST_MEG_FIND_PASS_FAILURE = "请求失败!";
	public static final String TOAST_MEG_POST_IMAGE_SUCCESS = "上传头像成功!";
	public static final String TOAST_MEG_POST_IMAGE_FAILURE = "上传头像失败!";
	public static final String TOAST_MEG_PHONE_CODE = "请求成功,请稍等!";
	/**
	 * Same text as TOAST_MEG_FIND_PASS_FAILURE, used for the phone-code request path.
	 */
	public static final String TOAST_MEG_PHONE_CODE_ERROR = "请求失败!";
	public static final String TOAST_MEG_PHONE_CODE_SUCCESS = "请求验证码成功!";
	public static final String TOAST_MEG_REGISTER_TYPE = "请选择注册账号类型!";
	public static final String TOAST_MEG_STUDENT_REGISTER_TYPE = "请先确认注册类型!";
	public static final String TOAST_MEG_REGISTER_SUCCESS = "注册成功!";
	public static final String TOAST_MEG_LOGIN_FAILURE = "登陆失败!";
	public static final String TOAST_MEG_REGISTER_FAILURE = "注册失败!";
	/**
	 * Gives a suggested range, unlike TOAST_MEG_PASS_SHORT, which only reports that the password
	 * is too short.
	 */
	public static final String TOAST_MEG_PASS_LENGTH = "建议密码长度6-20位!";
	public static final String TOAST_MEG_PASS_SHORT = "密码长度不够!";
	public static final String TOAST_MEG_ERROR_EMPTY = "填写信息不能为空!";
	public static final String TOAST_MEG_ERROR_PHONE = "请正确填写手机号!";
	public static final String TOAST_MEG_SEND_CONTENT_LONOG_TITLE_ERROR = "标题过长,请修改!";
	public static final String TOAST_MEG_DIFFERENT_PASS = "两次密码不一致!";
	public static final String TOAST_MEG_UER_PROTOCOL = "请确认《用户注册协议》!";
	/**
	 * Refers to the phone-number field shown above it on the form, so it reads correctly only on a
	 * screen with that layout.
	 */
	public static final String TOAST_MEG_ERROR_PARENT_PHONE = "请在上面填写父母正确的手机号!";
	public static final String TOAST_MEG_ADD_TEACHER_ERROR = "请求添加老师出错!";
	public static final String TOAST_MEG_ADD_PARENTS_ERROR = "请求添加家长出错!";
	/**
	 * Reports a duplicate request when the user is already in that teacher's group.
	 */
	public static final String TOAST_MEG_REPEAT_REQUEST_ERROR = "重复的请求,已在该老师分组下!";
	public static final String TOAST_MEG_EMPTY_REALNAME_ERROR = "真实姓名不能为空!";
	
	/**
	 * This and TOAST_MEG_JSON_ANALYE_ERROR are separate fields with different text for failures to
	 * parse data.
	 */
	public static final String TOAST_MEG_ANALYZE_ERROR = "数据解析异常!";
	public static final String TOAST_MEG_EMPTY_DATA = "无数据!";
	public static final String TOAST_MEG_EMPTY_HISTORY = "当前无记录!";
	public static final String TOAST_MEG_JSON_ANALYE_ERROR = "数据解析出错!";
	public static final String TOAST_MEG_JUMP_FAILURE = "跳转页面失败!";
	public static final String TOAST_MEG_NETWORK_ERROR = "网络请求异常!";
	/**
	 * Separate from TOAST_MEG_NETWORK_ERROR: this one reports that there is no connection, while
	 * that one reports a failed request.
	 */
	public static final String TOAST_MEG_NETWORK_NULL = "当前网络未连接!";
	public static final String TOAST_MEG_REBACK_ERROR = "返回内容异常!";
	public static final String TOAST_MEG_EMPTY_REPLY = "回复内容不能为空!";
	/**
	 * Text shown when a list has no further data to load.
	 */
	public static final String TOAST_MEG_NO_MORE_DATA = "已经到底啦!";
	
}
