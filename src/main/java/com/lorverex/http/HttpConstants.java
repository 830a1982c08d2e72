/*
 * Holds the relative request paths of a shop server's mobile interface as string constants, plus
 * two base addresses to put in front of them. Nearly every path is a query on index.php whose act
 * parameter picks a server module and whose op parameter picks the operation within it, so two
 * constants reach the same handler only when both values match. The paths carry no leading slash
 * and IP ends with one, so IP + LOGIN gives a complete address. WECHAT_INFO is the only absolute
 * address, and it points at the WeChat OAuth service rather than the shop. Nothing here builds
 * requests or holds state; callers read the fields directly.
 */
package com.lorverex.http;

/**
 * Fields of an interface are implicitly public static final, and these are compile-time constants,
 * so javac copies their values into every class that uses them; changing a value means recompiling
 * those callers too.
 */
public interface HttpConstants {
    /**
     * The trailing slash lets a path such as LOGIN be appended with plain concatenation, giving
     * exactly one separator before index.php.
     */
    String IP = "http://203.0.113.10/shop/mobile/";
    /**
     * Unlike IP, this base has no trailing slash and no mobile segment, so any path joined to it
     * must supply its own leading slash.
     */
    String WEBVIEW_IP = "http://203.0.113.10/shop";
    /**
     * The bare script name has no query, so parameters added to it must begin with "?" rather than
     * "&".
     */
    String BASE_URL = "index.php";
    //app主页面
    String HOME_PAGE = "index.php?act=index4&op=index4_2";
    //app公告
    String NEWS_LIST = "index.php?act=news4&op=news_list";

    //首页广告之开屏广告
    String AD_SPLASH = "index.php?act=adnew_load4&op=external_ad_load";
    //首页广告之内嵌广告
    String AD_INSIDE = "index.php?act=adnew_load4&op=inside_ad_load";

    //登录接口
    String LOGIN = "index.php?act=login4&op=login_by_usernameandpwd";
    //第三方登录
    String IS_THIRD_LOGIN = "index.php?act=login4&op=login_by_wx";
    //商品目录列表
    String CATALOG_LIST = "index.php?act=goods_class&client=android";
    //绑定第三方账号
    String BIND_THIRD_LOGIN = "index.php?act=member_account&op=wx_bind";
    //验证码快速登录
    String CODE_LOGIN = "index.php?act=login&op=code_login&client=android";
    //获取验证码
    String SMS_CAPTCHA = "index.php?act=login&op=get_sms_captcha";
    //注册接口
    String REGISTER = "index.php?act=login&op=register";
    //获取基础类别
    String GET_CLASS = "index.php?act=login&op=getClass";
    //分类商品列表
    String CATALOG_GOODS_LIST = "index.php?act=goods&op=goods_list_mobile&type=app&client=android";
    //商品详情
    String GOODS_DETAIL = "index.php?act=goods&op=goods_detail&client=android";
    //立即购买下单第一步
    String ORDER_CONFIRM_STEP_1 = "index.php?act=member_buy_need&op=buy_step1";
    //立即购买下单第二步
    String ORDER_CONFIRM_GENERAL = "index.php?act=member_buy_need&op=buy_step2";
    //地址列表
    String ADDRESS_LIST = "index.php?act=member_address&op=address_list";
    //删除购物车
    String CART_CLEAR = "index.php?act=member_cart&op=cart_del";
    //添加地址
    String ADD_ADDRESS = "index.php?act=member_address&op=address_add";
    //编辑地址
    String EDIT_ADDRESS = "index.php?act=member_address&op=address_edit";
    //删除地址
    String DEL_ADDRESS = "index.php?act=member_address&op=address_del";
    //删除地址
    String ADDRESS_DEL = "index.php?act=member_address&op=address_del";
    //购买者列表(全部购买者)
    String BUYER_MANAGER = "index.php?act=statistics&op=buyer_management";
    //购物车列表
    String CART_LIST = "index.php?act=member_cart&op=cart_list";
    //购物车加入商品
    String CART_ADD = "index.php?act=member_cart&op=cart_add";
    //购物车修改商品数量
    String NORMAL_CART_UPDATE = "index.php?act=member_cart&op=cart_edit_quantity";
    //收藏列表
    String COLLECTION_LIST = "index.php?act=member_favorites&op=favorites_list";
    /**
     * The value is identical to FAVORITE_ADD below, so the URL alone gives the server no way to
     * tell the two requests apart.
     */
    String COLLECTION_DEL = "index.php?act=member_favorites&op=favorites_add";
    //添加收藏
    String FAVORITE_ADD = "index.php?act=member_favorites&op=favorites_add";
    //新品、热卖列表
    String NEW_OR_HOT_GOODS = "index.php?act=index&op=GoodsOrHotGoods_new&type=app&client=android";
    //正在热卖搜索
    String SEARCH_HOT_KEYWORD = "index.php?act=index4&op=search_hot_info&type=app&client=android";
    //商品搜索
    String GOODS_FILTER_CONDITION = "index.php?act=brand&op=goodsFilterCondition&type=app&client=android";
    //最新活动
    String GOODS_FILTER_CONDITION_NEW = "index.php?act=index&op=getActivityPara&type=app&client=android";
    //限时抢购
    String GOODS_FILTER_CONDITION_XIAN = "index.php?act=index&op=getXianshiPara&type=app&client=android";
    //限时折扣
    String DISCOUNT_GOODS = "index.php?act=index&op=new_discount&type=app&client=android";
    //获取搜索参数列表
    String GET_BUY_PARA = "index.php?act=brand&op=getbuyPara4&client=android";
    //修改用户头像
    String CHANGE_USER_AVATAR = "index.php?act=upload&op=uploadAvatar";
    //修改个人资料
    String CHANGE_USER_INFO = "index.php?act=personal_data&op=change_personal_data";
    //意见反馈 查询
    String FEEDBACK_LIST = "index.php?act=member_feedback&op=feedback_list_ry";
    //意见反馈 提交
    String FEED_BACK = "index.php?act=member_feedback&op=feedback_add";
    //修改密码
    String CHANGE_PASSWORD = "index.php?act=member_account&op=change_password";
    //设置支付密码
    String CHANGE_PAY_PASSWORD = "index.php?act=member_account&op=paypwd_setting";
    //修改支付密码
    String FINAL_CHANGE_PAY_PASSWORD = "index.php?act=member_account&op=changePayPasswd";
    //重置支付密码
    String RESET_PAY_PASSWORD = "index.php?act=connect&op=forget_paypwd";
    //重置密码
    String RESET_PASSWORD = "index.php?act=connect&op=find_password";
    //添加买家
    String ADD_BUYER = "index.php?act=statistics&op=add_buyer";
    //买家审批
    String BUYER_APPROVAL = "index.php?act=order_approval&op=buyer_approval";
    //订单统计
    String ORDER_ANALYSE_INFO = "index.php?act=statistics&op=order_statistics";
    // 关闭订单原因
    String CLOSE_ORDER_REASON = "index.php?act=order_approval&op=buyer_close_approval_reason";
    // 申请关闭订单
    String CLOSE_ORDER = "index.php?act=order_approval&op=buyer_close_approval";
    //买家确认收货
    String RECEIVE_ORDER = "index.php?act=member_order&op=buyer_order_receive";
    //客户管理
    String CLIENT_MANAGER = "index.php?act=statistics&op=client_manager";
    //获取最新apk信息
    String NEW_APK_INFO = "index.php?act=index&op=apk_version&type=app&client=android";
    // 查询是否设置过支付密码
    String IF_SET_PAY_PASSWORD = "index.php?act=member_account&op=get_paypwd_info";
    // 订单列表
    String ORDER_LIST = "index.php?act=order_approval&op=order_approval_list_new";
    // 订单详情
    String ORDER_DETAIL = "index.php?act=order_approval&op=order_approval_detail_new";
    // 修改用户信息
    String CHANGE_USER_SEX = "index.php?act=member_account&op=updateUserInfo";
    // 添加关注
    String ADD_FRIEND = "index.php?act=member_chat_app&op=addfollow";
    // 添加需求
    String ADD_DEMAND = "index.php?act=member_demand&op=addDemand";
    // 支付宝支付签名
    String ORDER_SIGN = "index.php?act=payment_app&op=alipay_sign";
    // 微信支付签名
    String ORDER_SIGN_WX = "index.php?act=payment_app&op=wx_sign_v3";
    // 日志
    String LOG = "index.php?act=buyer_log4&op=addlog";
    // 取消订单
    String ORDER_CANCEL = "index.php?act=member_order&op=order_cancel";
    // 取消需求
    String CANCEL_REQUIREMENT = "index.php?act=member_need_order&op=order_cancel";
    // 删除订单
    String ORDER_DELETE = "index.php?act=member_order&op=change_state";
    // 订单退款
    String ORDER_REFUND = "index.php?act=member_refund&op=add_refund_all";
    // 消息概要列表
    String MESSAGE_BRIEF = "index.php?act=member_message4&op=message_list_buyer";
    // 标记消息已读
    String MESSAGE_TO_READ = "index.php?act=member_message&op=read_message";
    // 消息详情
    String MESSAGE_LIST_DETAIL = "index.php?act=member_message&op=message_detail_buyer";
    // 确认收货
    String ORDER_RECEIVE = "index.php?act=member_order&op=order_receive";
    // 微信授权获取access_token
    String WECHAT_INFO = "https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code";
    // 上传需求单图片
    String CHANGE_AVATAR = "index.php?act=upload&op=uploadNeedOrder";
    // 需求订单匹配
    String HOME_REQUIREMENT = "index.php?act=order_approval&op=need_order_matching";
    // 消息红点
    String MESSAGE_POINT_BUYER = "index.php?act=member_message&op=message_point_buyer";
    // 订单红点
    String DEAL_ORDER_INDICATOR = "index.php?act=order_approval&op=order_red_point";
    // 审核者驳回
    String REJECT_ORDER = "index.php?act=order_approval&op=buyer_manager_reject";
    // 审核者同意
    String BUYER_MANAGER_APPROVAL = "index.php?act=order_approval&op=buyer_manager_approval";
    // 余额明细列表
    String BALANCE_ORDER_LIST = "index.php?act=quota&op=quota_order_list";
    // 余额明细详情
    String BALANCE_ORDER_DETAIL = "index.php?act=quota&op=quota_order_detail";
    // 催促需求单
    String HURRY_UP_REQUIREMENT = "index.php?act=member_need_order&op=need_order_urgent";
    // 售后原因
    String AFTER_SALES_REASON = "index.php?act=order_approval&op=after_service_reason";
    // 售后申请
    String AFTER_SALES_APPLY = "index.php?act=order_approval&op=after_service_apply";
    // 需求订单列表
    String REQUIREMENT_ORDER_LIST = "index.php?act=member_need_order&op=order_list_new";
    // 需求订单详情
    String REQUIREMENT_ORDER_DETAIL = "index.php?act=member_need_order&op=order_info";
    /**
     * From here on the constant names mostly copy the op value of their query, so member_info_add
     * carries op=member_info_add; where a name and its op differ, the server sees only the query
     * string.
     */
    String member_info_add = "index.php? act=wx4_interface&op=member_info_add";
    String alipay_result_get = "index.php?act=alipay&op=alipay_result_get";
    /**
     * The goods list and its parameters use act goods4, while get_goods_detail two lines down uses
     * goods4_2, so goods requests are spread across two server modules.
     */
    String get_goods_list = "index.php?act=goods4&op=get_goods_list";
    String get_goods_para = "index.php?act=goods4&op=get_goods_para";
    String get_goods_detail = "index.php?act=goods4_2&op=get_goods_detail";
    /**
     * Both product album constants in the product_album4 module carry the _424 suffix in their op,
     * while get_product_album_detail uses an op without it; the product_album module below holds a
     * separate album family.
     */
    String get_product_album_list = "index.php?act=product_album4&op=get_product_album_list_424";
    String get_taobao_info = "index.php?act=new_activity4&op=get_taobao_info";
    String get_product_album_para = "index.php?act=product_album4&op=get_product_album_para_424";
    String get_area_goodslist = "index.php?act=activity_area4&op=get_area_goodslist ";
    String get_para_bygreetype = "index.php?act=index4&op=get_para_bygreetype";
    String get_album_detail = "index.php?act=product_album&op=get_album_detail";
    String get_album_list = "index.php?act=product_album&op=get_album_list";
    String get_album_type = "index.php?act=product_album&op=get_album_type";
    String get_area_para = "index.php?act=activity_area4&op=get_area_para";
    /**
     * The count, the list and send_customer_news at the end of the interface all go to the
     * customer_news4 module, so they differ only in op.
     */
    String get_customer_news_cnt = "index.php?act=customer_news4&op=get_customer_news_cnt";
    String get_customer_news_list = "index.php?act=customer_news4&op=get_customer_news_list";
    String get_producingarea_treetype = "index.php?act=index4&op=get_producingarea_treetype";
    /**
     * The group-buy info and goods list use act new_activity4_2, but join_pintuan and
     * cancel_pintuan use new_activity4, so one feature's calls span two modules.
     */
    String get_pintuan_info = "index.php?act=new_activity4_2&op=get_pintuan_info";
    String get_pintuan_goodslist = "index.php?act=new_activity4_2&op=get_pintuan_goodslist";
    String get_product_album_detail = "index.php?act=product_album4&op=get_product_album_detail";
    /**
     * The op here is get_recgoods_list_new, not the get_recgoods_list that the constant name
     * suggests.
     */
    String get_recgoods_list = "index.php?act=my&op=get_recgoods_list_new";
    String get_roleandpurpose_list = "index.php?act=para4&op=get_roleandpurpose_list";
    String get_screen_page = "index.php?act=activity_area4&op=get_screen_page";
    String get_taobao_goodslist = "index.php?act=new_activity4&op=get_taobao_goodslist";
    String get_treetype_detail = "index.php?act=index4&op=get_treetype_detail";
    /**
     * The plain video constants use the video module, and their _new twins send the same op names
     * to video4, so choosing a constant chooses the server module.
     */
    String get_video_list = "index.php?act=video&op=get_video_list";
    String get_video_list_new = "index.php?act=video4&op=get_video_list";
    String get_video_type = "index.php?act=video&op=get_video_type";
    String get_video_type_new = "index.php?act=video4&op=get_video_type";
    String join_pintuan = "index.php?act=new_activity4&op=join_pintuan";
    /**
     * login_bycaptcha and login_bykey both use login4, with ops login_by_captcha and
     * login_by_token, the same module as the password login LOGIN above.
     */
    String login_bycaptcha = "index.php?act=login4&op=login_by_captcha";
    String login_bykey = "index.php?act=login4&op=login_by_token";
    String login_verify_wx = "index.php?act=login4&op=login_verify_wx";
    String member_info_select = "index.php?act=wx4_interface&op=member_info_select";
    /**
     * Despite its name, this constant requests op message_point_buyer in module member_message4,
     * while MESSAGE_POINT_BUYER sends the same op to member_message.
     */
    String message_list_buyer = "index.php?act=member_message4&op=message_point_buyer";
    String myindex = "index.php?act=my&op=index";
    /**
     * Java names are case-sensitive, so order_detail and order_list are separate constants from
     * ORDER_DETAIL and ORDER_LIST; these use act jd_order instead of order_approval.
     */
    String order_detail = "index.php?act=jd_order&op=order_detail";
    String order_list = "index.php?act=jd_order&op=order_list";
    String read_all_message = "index.php?act=member_message4&op=read_all_message";
    /**
     * Across the registration constants, names and ops line up as follows: register_new_step1
     * sends op register_step1, register_new_step2 sends register_step2, and registre_step2 sends
     * register_step3, all to login4; register_new and register_step2 go to the login module
     * instead.
     */
    String register_new = "index.php?act=login&op=register_new";
    String register_new_step1 = "index.php?act=login4&op=register_step1";
    String register_new_step2 = "index.php?act=login4&op=register_step2";
    /**
     * This shares its op with register_new_step2 but targets act login rather than login4, so the
     * two reach different handlers.
     */
    String register_step2 = "index.php?act=login&op=register_step2";
    String registre_step2 = "index.php?act=login4&op=register_step3";
    String set_remind = "index.php?act=new_activity4_2&op=set_remind";
    String upload_member_image = "index.php?act=upload&op=upload_member_image";
    /**
     * The WeChat Pay unified order and its result query share the wxpay module, matching the
     * alipay pair of alipay_main and alipay_result_get.
     */
    String wxpay_unifiedorder = "index.php?act=wxpay&op=wxpay_unifiedorder";
    String wxpay_result_get = "index.php?act=wxpay&op=wxpay_result_get";
    /**
     * Registration captchas come from the login module, while login captchas come from login4 with
     * op get_sms_captcha_new; SMS_CAPTCHA above is a third path, op get_sms_captcha under login.
     */
    String getcaptcha_onreg = "index.php?act=login&op=getcaptcha_onreg";
    String getcaptcha_onlogin = "index.php?act=login4&op=get_sms_captcha_new";
    String cancel_pintuan = "index.php?act=new_activity4&op=cancel_pintuan";
    /**
     * The two order_approval operations here share their module with ORDER_LIST, ORDER_DETAIL and
     * the approval constants above.
     */
    String update_order_prepay = "index.php?act=order_approval&op=update_order_prepay";
    String have_problem_apply = "index.php?act=order_approval&op=have_problem_apply";
    /**
     * The brand list and brand detail use the brand4 module, while GOODS_FILTER_CONDITION and
     * GET_BUY_PARA above use brand.
     */
    String get_brand_list = "index.php?act=brand4&op=get_brand_list";
    String get_brand_detail = "index.php?act=brand4&op=get_brand_detail";
    String get_producingarea_goods_bygreetype = "index.php?act=index4&op=get_producingarea_goods_bygreetype";
    /**
     * This is the only upper-case name in the lower-case block, and it uses news4 like NEWS_LIST,
     * so read counts go to the same module that lists the news.
     */
    String ADD_READ_COUNT = "index.php?act=news4&op=news_read";
    /**
     * View counts go to act video even when a list was fetched through get_video_list_new from
     * video4.
     */
    String add_video_viewtimes = "index.php?act=video&op=add_video_viewtimes";
    String alipay_main = "index.php?act=alipay&op=alipay_main";
    /**
     * Sending a customer news item uses customer_news4, the same module as get_customer_news_cnt
     * and get_customer_news_list above.
     */
    String send_customer_news = "index.php?act=customer_news4&op=send_customer_news";
}
