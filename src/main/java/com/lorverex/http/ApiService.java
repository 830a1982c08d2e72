/*
 * Declares the Retrofit HTTP contract that the app uses to reach its shop backend and one external
 * OAuth endpoint. Each method is one request. Most paths are relative `index.php` URLs whose `act`
 * and `op` query pairs pick the server operation. Most methods return an RxJava 2 `Observable` of
 * `BaseEntity` wrapping a typed bean, and a few return the raw `ResponseBody` for callers to parse
 * themselves. The Retrofit instance built from this interface needs an RxJava 2 call adapter for
 * these return types and a converter that can serialize `Map` bodies and decode the beans. Each
 * returned `Observable` is cold, so no request is sent until a caller subscribes.
 */
package com.lorverex.http;

import com.lorverex.entity.ActivityGoodsBean2;
import com.lorverex.entity.AddressBean;
import com.lorverex.entity.AddressOneBean;
import com.lorverex.entity.AfterSalesReasonBean;
import com.lorverex.entity.AlbumDetailBean;
import com.lorverex.entity.AlbumListBean;
import com.lorverex.entity.AlbumTypeBean;
import com.lorverex.entity.AliPayAfterBean;
import com.lorverex.entity.ApkVersionBean;
import com.lorverex.entity.BalanceOrderBean;
import com.lorverex.entity.BalanceOrderDetailBean;
import com.lorverex.entity.BaseEntity;
import com.lorverex.entity.BoxListBean;
import com.lorverex.entity.BrandDetailBean;
import com.lorverex.entity.BrandListEntity;
import com.lorverex.entity.BuyerManagerBean;
import com.lorverex.entity.CartBean;
import com.lorverex.entity.CatalogBean;
import com.lorverex.entity.CatalogGoodsBean;
import com.lorverex.entity.ClientManagerBean;
import com.lorverex.entity.CodeLoginBean;
import com.lorverex.entity.CollectionBean;
import com.lorverex.entity.ConsultBean;
import com.lorverex.entity.FeedBackListBean;
import com.lorverex.entity.FetchDealOrderBean;
import com.lorverex.entity.GetCaptchaBean;
import com.lorverex.entity.GetRoleandPurposeBean;
import com.lorverex.entity.GoodsBean;
import com.lorverex.entity.GoodsDetailBean;
import com.lorverex.entity.GoodsDetailEntity;
import com.lorverex.entity.GoodsFilterConditionBean;
import com.lorverex.entity.GoodsFilterConditionBean2;
import com.lorverex.entity.HomeBeanNewNew;
import com.lorverex.entity.HomeRequirementBean;
import com.lorverex.entity.IfSetPayPwdBean;
import com.lorverex.entity.LoginBean;
import com.lorverex.entity.MemberInfoSelectBean;
import com.lorverex.entity.MessageDetailBean;
import com.lorverex.entity.MessageListBean;
import com.lorverex.entity.MessagePointBean;
import com.lorverex.entity.MyIndexBean;
import com.lorverex.entity.NewsBean;
import com.lorverex.entity.OrderAnalyzeBean;
import com.lorverex.entity.OrderBean;
import com.lorverex.entity.OrderConfirmBean;
import com.lorverex.entity.OrderDetailBean;
import com.lorverex.entity.OrderWXPayBean;
import com.lorverex.entity.OrderpayTypeBean;
import com.lorverex.entity.PTRemindBean;
import com.lorverex.entity.PayResultBean;
import com.lorverex.entity.PinTuanGoodsListBean;
import com.lorverex.entity.PinTuanInfoBean;
import com.lorverex.entity.PointResultBean;
import com.lorverex.entity.ProductListBean;
import com.lorverex.entity.ProductListDetailBean;
import com.lorverex.entity.ProductListParamBean;
import com.lorverex.entity.RegisterBean2;
import com.lorverex.entity.RegisterNewBean;
import com.lorverex.entity.RegistreStep2Bean;
import com.lorverex.entity.RequirementOrderBean;
import com.lorverex.entity.RequirementOrderCloseReason;
import com.lorverex.entity.RequirementOrderDetailBean;
import com.lorverex.entity.ResultBean;
import com.lorverex.entity.SearchHotKeyword;
import com.lorverex.entity.SystemMessageBean;
import com.lorverex.entity.TaoBaoGoodsListBean;
import com.lorverex.entity.TaoBaoInfoBean;
import com.lorverex.entity.TreeDetailBean;
import com.lorverex.entity.TreelistBean;
import com.lorverex.entity.UserFragmentWNTJBean;
import com.lorverex.entity.VideoListTabBean;
import com.lorverex.entity.VideoList_Bean;
import com.lorverex.entity.VideosListBean;
import com.lorverex.entity.WoodlistBean;
import com.lorverex.entity.activity.ScreenBean;
import com.lorverex.entity.getVideoTypeBean;
import com.lorverex.entity.order.OrderOfflineBean;
import com.lorverex.entity.order.OrderOfflineDetailBean;
import com.lorverex.entity.transmission.AdSplashBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 验证码登录
     */

    @GET("index.php?act=login&op=code_login&client=android")
    Observable<BaseEntity<CodeLoginBean>> codeLogin(@Query("membermobile") String membermobile);

    /**
     * 获取短信验证码
     */
    @POST("index.php?act=login&op=get_sms_captcha")
    Observable<BaseEntity<Object>> getSmsCaptcha(@Body Map<String, String> map);

    /**
     * 登录获取验证码
     */
    @POST("index.php?act=login4&op=get_sms_captcha_new")
    Observable<BaseEntity<GetCaptchaBean>> getcaptcha_onlogin(@Body Map<String, String> map);

    /**
     * 注册
     */
    @POST("index.php?act=login&op=register")
    Observable<BaseEntity<Object>> register(@Body Map<String, String> map);

    /**
     * 微信自动登录检查接口
     */
    @POST("index.php?act=login&op=register_new")
    Observable<BaseEntity<RegisterNewBean>> register_new(@Body Map<String, String> map);

    /**
     * 方案一自动登录
     */
    @POST("index.php?act=login4&op=login_verify_wx")
    Observable<BaseEntity<LoginBean>> login_verify_wx(@Body Map<String, String> map);

    /**
     * 微信自动登录第二步注册
     */
    @POST("index.php?act=login4&op=register_step1")
    Observable<BaseEntity<LoginBean>> register_new_step1(@Body Map<String, String> map);

    /**
     * 自动登录第二步注册
     */
    @POST("index.php?act=login4&op=register_step2")
    Observable<BaseEntity<RegisterBean2>> register_new_step2(@Body Map<String, String> map);

    /**
     * 注册第三步
     */
    @POST("index.php?act=login4&op=register_step3")
    Observable<BaseEntity<RegistreStep2Bean>> registre_step2(@Body Map<String, String> map);


    /**
     * 账号登录
     */
    @POST("index.php?act=login4&op=login_by_usernameandpwd")
    Observable<BaseEntity<LoginBean>> login(@Body Map<String, String> map);

    /**
     * 验证码登录
     */
    @POST("index.php?act=login4&op=login_by_captcha")
    Observable<BaseEntity<LoginBean>> login_bycaptcha(@Body Map<String, String> map);

    /**
     * token登录
     */
    @POST("index.php?act=login4&op=login_by_token")
    Observable<BaseEntity<LoginBean>> login_bykey(@Body Map<String, String> map);

    /**
     * 获取分类
     */
    @POST("index.php?act=login&op=getClass")
    Observable<BaseEntity<BoxListBean>> get_class(@Body Map<String, String> map);

    /**
     * 微信登录
     */
    @POST("index.php?act=login4&op=login_by_wx")
    Observable<BaseEntity<LoginBean>> isThirdLogin(@Body Map<String, String> map);

    /**
     * 注册获取验证码
     */
    @POST("index.php?act=login&op=getcaptcha_onreg")
    Observable<BaseEntity<GetCaptchaBean>> getcaptcha_onreg(@Body Map<String, String> map);

    /**
     * 微信第二步注册
     */
    @POST("index.php?act=login&op=register_step2")
    Observable<BaseEntity<RegisterBean2>> register_step2(@Body Map<String, String> map);

    /**
     * 绑定第三方登录
     */
    @POST("index.php?act=member_account&op=wx_bind")
    Observable<BaseEntity<Object>> bindThirdLogin(@Body Map<String, String> map);

//     -----------------------------以上为登录注册模块--------------------
    /**
     * 首页礼盒
     */
    @POST("index.php?act=index4&op=get_para_bygreetype")
    Observable<BaseEntity<TreelistBean>> get_para_bygreetype(@Body Map<String, String> map);
    /**
     * Takes no arguments and sends a GET whose query string (`act=goods_class&client=android`) is
     * fixed in the annotation. Every subscription therefore sends the same request, and the caller
     * cannot page or filter it. The response is decoded into `BaseEntity<CatalogBean>`, so any
     * change to that bean's fields must still match the JSON this operation returns. No body or
     * member identifier is attached here, so any per-user data would have to come from headers or
     * cookies that the shared HTTP client adds, if it adds any.
     */
    @GET("index.php?act=goods_class&client=android")
    Observable<BaseEntity<CatalogBean>> getCatalogList();


    /**
     * 启动页广告
     */
    @POST("index.php?act=adnew_load4&op=external_ad_load")
    Observable<BaseEntity<AdSplashBean>> adSplash(@Body Map<String, String> map);

    /**
     * 应用内广告
     */
    @POST("index.php?act=adnew_load4&op=inside_ad_load")
    Observable<BaseEntity<AdSplashBean>> adInside(@Body Map<String, String> map);

    /**
     * 首页
     */
    @POST("index.php?act=index4&op=index4_2")
    Observable<BaseEntity<HomeBeanNewNew>> getHomePage(@Body Map<String, String> map);

    /**
     * 产地
     */
    @POST("index.php?act=index4&op=get_producingarea_treetype")
    Observable<BaseEntity<WoodlistBean>> get_producingarea_treetype(@Body Map<String, String> map);

    /**
     *推广
     */
    @POST("index.php?act=index4&op=get_producingarea_goods_bygreetype")
    Observable<BaseEntity<GoodsBean>> get_producingarea_goods_bygreetype(@Body Map<String, String> map, @Query("page") String page,
                                                                         @Query("curpage") String curpage);

    /**
     *名贵
     */
    @POST("index.php?act=index4&op=get_treetype_detail")
    Observable<BaseEntity<TreeDetailBean>> get_treetype_detail(@Body Map<String, String> map);

    /**
     *获取商品列表
     */
    @POST("index.php?act=goods4&op=get_goods_list")
    Observable<BaseEntity<GoodsBean>> get_goods_list(@Body Map<String, String> map,@Query("page") String page,
                                                     @Query("curpage") String curpage);

    /**
     *我的
     */
    @POST("index.php?act=my&op=index")
    Observable<BaseEntity<MyIndexBean>> myindex(@Body Map<String, String> map);

    /**
     *我的消息
     */
    @POST("index.php?act=member_message4&op=message_point_buyer")
    Observable<BaseEntity<PointResultBean>> message_list_buyer(@Body Map<String, String> map);

    /**
     *我的消息
     */
    @POST("index.php?act=member_message4&op=read_all_message")
    Observable<BaseEntity<ResultBean>> read_all_message(@Body Map<String, String> map);

    /**
     *咨询
     */
    @POST("index.php?act=customer_news4&op=get_customer_news_list")
    Observable<BaseEntity<ConsultBean>> get_customer_news_list(@Body Map<String, String> map,@Query("page") String page,
                                                               @Query("curpage") String curpage);
    /**
     *获取咨询小红点数目
     */
    @POST("index.php?act=customer_news4&op=get_customer_news_cnt")
    Observable<BaseEntity<PointResultBean>> get_customer_news_cnt(@Body Map<String, String> map);

    /**
     *发送咨询回复
     */
    @POST("index.php?act=customer_news4&op=send_customer_news")
    Observable<BaseEntity<ResultBean>> send_customer_news(@Body Map<String, String> map);

    /**
     *定制所有参数
     */
    @POST("index.php?act=goods4&op=get_goods_para")
    Observable<BaseEntity<TreelistBean>> get_goods_para(@Body Map<String, String> map);


    /**
     *工作台活动专题---品牌
     */
    @POST("index.php?act=brand4&op=get_brand_list")
    Observable<BaseEntity<BrandListEntity>> get_brand_list(@Body Map<String, String> map);

    /**
     *工作台活动专题---品牌详情
     */
    @POST("index.php?act=brand4&op=get_brand_detail")
    Observable<BaseEntity<BrandDetailBean>> get_brand_detail(@Body Map<String, String> map);

    /**
     *工作台活动专题---定制专场
     */
    @POST("index.php?act=activity_area4&op=get_area_para")
    Observable<BaseEntity<TreelistBean.PurposeListBean>> get_area_para(@Body Map<String, String> map);

    /**
     *工作台活动专题---定制专场列表
     */
    @POST("index.php?act=activity_area4&op=get_area_goodslist ")
    Observable<BaseEntity<GoodsBean>> get_area_goodslist(@Body Map<String, String> map,@Query("page") String page,
                                                         @Query("curpage") String curpage);

    /**
     *工作台活动专题---采购专场
     */
    @GET("index.php?act=brand&op=getbuyPara4&client=android")
    Observable<BaseEntity<GoodsFilterConditionBean2>> get_buy_para(@Query("member_id") String memberId);

    /**
     *工作台活动专题---采购专场 新的筛选条件
     */
    @POST("index.php?act=activity_area4&op=get_screen_page")
    Observable<BaseEntity<ScreenBean>> get_screen_page(@Body Map<String, String> map);

    /**
     *首页搜索推荐关键词
     */
    @POST("index.php?act=index4&op=search_hot_info&type=app&client=android")
    Observable<BaseEntity<SearchHotKeyword>> fetchHotSearchKeyword(@Body Map<String, String> map);

    /**
     *工作台产品图库
     */
    @POST("index.php?act=product_album&op=get_album_list")
    Observable<BaseEntity<AlbumListBean>> get_album_list(@Body Map<String, String> map,@Query("page") String page,
                                                         @Query("curpage") String curpage);

    /**
     *工作台产品图库-----条件
     */
    @POST("index.php?act=product_album&op=get_album_type")
    Observable<BaseEntity<AlbumTypeBean>> get_album_type(@Body Map<String, String> map);

    /**
     *工作台产品图库-----详情
     */
    @POST("index.php?act=product_album&op=get_album_detail")
    Observable<BaseEntity<AlbumDetailBean>> get_album_detail(@Body Map<String, String> map);

    /**
     *工作台活动专题---拼团 拼团列表
     */
    @POST("index.php?act=new_activity4_2&op=get_pintuan_goodslist")
    Observable<BaseEntity<PinTuanGoodsListBean>> get_pintuan_goodslist(@Body Map<String, String> map, @Query("page") String page,
                                                                       @Query("curpage") String curpage);

    /**
     *工作台活动专题---拼团 拼团详情
     */
    @POST("index.php?act=new_activity4_2&op=get_pintuan_info")
    Observable<BaseEntity<PinTuanInfoBean>> get_pintuan_info(@Body Map<String, String> map);

    /**
     *工作台活动专题---拼团 拼团取消
     */
    @POST("index.php?act=new_activity4&op=cancel_pintuan")
    Observable<BaseEntity<ResultBean>> cancel_pintuan(@Body Map<String, String> map);

    /**
     *工作台活动专题---拼团 拼团开计时器
     */
    @POST("index.php?act=new_activity4_2&op=set_remind")
    Observable<BaseEntity<PTRemindBean>> set_remind(@Body Map<String, String> map);

    /**
     *工作台活动专题---拼团 参与拼团
     */
    @POST("index.php?act=new_activity4&op=join_pintuan")
    Observable<BaseEntity<ResultBean>> join_pintuan(@Body Map<String, String> map);

    /**
     *工作台活动专题---淘帮助列表
     */
    @POST("index.php?act=new_activity4&op=get_taobao_goodslist")
    Observable<BaseEntity<TaoBaoGoodsListBean>> get_taobao_goodslist(@Body Map<String, String> map, @Query("page") String page,
                                                                     @Query("curpage") String curpage);

    /**
     *工作台活动专题---淘帮助 淘帮助详情
     */
    @POST("index.php?act=new_activity4&op=get_taobao_info")
    Observable<BaseEntity<TaoBaoInfoBean>> get_taobao_info(@Body Map<String, String> map);


/**
 * 资源大图库
 */
@POST("index.php?act=product_album4&op=get_product_album_list_424")
Observable<BaseEntity<ProductListBean>> get_product_album_list(@Body Map<String, String> map, @Query("page") String page,
                                                 @Query("curpage") String curpage);



    /**
     *资源神器----条件
     */
    @POST("index.php?act=product_album4&op=get_product_album_para_424")
    Observable<BaseEntity<ProductListParamBean>> get_product_album_para(@Body Map<String, String> map);

    /**
     *资源神器----详情
     */
    @POST("index.php?act=product_album4&op=get_product_album_detail")
    Observable<BaseEntity<ProductListDetailBean>> get_product_album_detail(@Body Map<String, String> map);

    /**
     *mine feature
     */
    @POST("index.php?act=my&op=get_recgoods_list_new")
    Observable<BaseEntity<UserFragmentWNTJBean>> get_recgoods_list(@Body Map<String, String> map);


    /**
     * 我的行为与目的
     */
    @POST("index.php?act=para4&op=get_roleandpurpose_list")
    Observable<BaseEntity<GetRoleandPurposeBean>> get_roleandpurpose_list(@Body Map<String, String> map);

    /**
     * 微信发送code
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    Observable<ResponseBody> wechatInfo(@Query("appid") String appid, @Query("secret") String secret,
                                        @Query("code") String code);

    /**
     * 视频列表
     */
    @GET("index.php?act=video&op=get_video_list")
    Observable<BaseEntity<VideosListBean>> get_video_list(@Query("member_goodsclass") String member_goodsclass,@Query("order") String order,@Query("client") String client,@Query("type_name") String type_name, @Query("page") String page,
                                                          @Query("curpage") String curpage);

    /**
     * 视频列表
     */
    @POST("index.php?act=video4&op=get_video_list")
    Observable<BaseEntity<VideoList_Bean>> get_video_list_new(@Body Map<String, String> map, @Query("page") String page,
                                                              @Query("curpage") String curpage);
    /**
     * 修改登录密码
     */
    @POST("index.php?act=member_account&op=change_password")
    Observable<BaseEntity<Object>> changePassword(@Body Map<String, String> map);

    /**
     * 设置交易密码
     */
    @POST("index.php?act=member_account&op=paypwd_setting")
    Observable<BaseEntity<Object>> changePayPassword(@Body Map<String, String> map);

    /**
     * 消息提示点
     */

    @POST("index.php?act=member_message&op=message_point_buyer")
    Observable<BaseEntity<MessagePointBean>> getMessagePoint(@Body Map<String, String> map);

    /**
     * 消息详情列表
     */
    @POST("index.php?act=member_message&op=message_detail_buyer")
    Observable<BaseEntity<MessageDetailBean>> getMessageDetailList(@Query("curpage") int curpage,
                                                                   @Query("page") int page, @Body Map<String, String> map);

    /**
     * 读取消息
     */
    @POST("index.php?act=member_message&op=read_message")
    Observable<BaseEntity<Object>> readMessage(@Body Map<String, String> map);

    /**
     * 版本更新
     */
    @GET("index.php?act=index&op=apk_version&type=app&client=android")
    Observable<BaseEntity<ApkVersionBean>> fetchNewApkInfo();

    /**
     * 获取地址列表
     */
    @POST("index.php?act=member_address&op=address_list")
    Observable<BaseEntity<AddressBean>> getAddressList(@Body Map<String, String> map);

    /**
     * 新增地址
     */
    @POST("index.php?act=member_address&op=address_add")
    Observable<BaseEntity<AddressOneBean>> addAddress(@Body Map<String, String> map);

    /**
     * 编辑地址
     */
    @POST("index.php?act=member_address&op=address_edit")
    Observable<BaseEntity<AddressOneBean>> editAddress(@Body Map<String, String> map);

    /**
     * 删除地址
     */
    @POST("index.php?act=member_address&op=address_del")
    Observable<BaseEntity<Object>> deleteAddress(@Body Map<String, String> map);

    /**
     * 删除地址
     */
    @POST("index.php?act=member_address&op=address_del")
    Observable<BaseEntity<Object>> delAddress(@Body Map<String, String> map);

    /**
     * 商品列表接口
     */
    @GET("index.php?act=goods&op=goods_list_mobile&type=app&client=android")
    Observable<BaseEntity<CatalogGoodsBean>> getCatalogGoodsList(
            @Query("curpage") int curpage,
            @Query("page") int page,
            @Query(value = "keyword", encoded = true) String keyword,
            @Query("gc_id") String gcId,
            @Query("length_from") String lengthFrom,
            @Query("length_to") String lengthTo,
            @Query("width_from") String widthFrom,
            @Query("width_to") String widthTo,
            @Query("height") String height,
            @Query("price_key") String priceKey,
            @Query("price_order") String price_order,
            @Query("grade_name") String gradeName,
            @Query("grade_key") String gradeKey,
            @Query("grade_order") String gradeOrder,
            @Query("province_id") String provinceId,
            @Query("city_id") String cityId,
            @Query("member_goodsclass") String memberGoodsClass,
            @Query("price_from") String price_from,
            @Query("price_to") String price_to,
            @Query("height_to") String height_to,
            @Query("member_id") String member_id,
            @Query("ver") String ver
    );

    /**
     * 新产品
     */
    @GET("index.php?act=index&op=GoodsOrHotGoods_new&type=app&client=android")
    Observable<BaseEntity<ActivityGoodsBean2>> getNewOrHotGoodsList(
            @Query("curpage") int curpage,
            @Query("page") int page,
            @Query("activity_id") String activity_id,
            @Query("member_goodsclass") String memberGoodsClass,
            @Query("keyword") String keyword,
            @Query("gc_class") String gc_class,        //定制产品分类 以逗号分隔,一级分类
            @Query("min_length") String min_length,
            @Query("max_length") String max_length,
            @Query("min_width") String min_width,
            @Query("max_width") String max_width,
            @Query("min_height") String min_height,
            @Query("max_height") String max_height,
            @Query("min_price") String min_price,
            @Query("max_price") String max_price,
            @Query("price_sort") String price_sort,    //定制价格排序-1 降序 0 不做排序 1 升序
            @Query("grade") String grade,  //定制用双引号 例："BBC级"
            @Query("grade_sort") String grade_sort,   //定制等级排序
            @Query("member_id") String member_id,
            @Query("ver") String ver
    );

    /**
     * 商品打折列表
     */
    @GET("index.php?act=index&op=new_discount&type=app&client=android")
    Observable<BaseEntity<ActivityGoodsBean2>> getDiscountGoodsList(
            @Query("curpage") int curpage,
            @Query("page") int page,
            @Query("member_goodsclass") String memberGoodsClass,
            @Query("keyword") String keyword,
            @Query("gc_class") String gc_class,        //定制产品分类 以逗号分隔,一级分类
            @Query("min_length") String min_length,
            @Query("max_length") String max_length,
            @Query("min_width") String min_width,
            @Query("max_width") String max_width,
            @Query("min_height") String min_height,
            @Query("max_height") String max_height,
            @Query("min_price") String min_price,
            @Query("max_price") String max_price,
            @Query("price_sort") String price_sort,    //定制价格排序-1 降序 0 不做排序 1 升序
            @Query("grade") String grade,  //定制用双引号 例："BBC级"
            @Query("grade_sort") String grade_sort,   //定制等级排序
            @Query("member_id") String member_id,
            @Query("ver") String ver


    );

    /**
     * 商品搜索结果
     */
    @GET("index.php?act=brand&op=goodsFilterCondition&type=app&client=android")
    Observable<BaseEntity<GoodsFilterConditionBean>> fetchFilterCondition(
            @Query("member_goodsclass") String key
    );
    /**
     * Sends a GET to `getActivityPara` and adds `member_goodsclass` and `activity_id` after the
     * fixed `type=app&client=android` pairs. For example, `key` "1" and `activity_id` "7" produce
     * `index.php?act=index&op=getActivityPara&type=app&client=android&member_goodsclass=1&activity_id=7`.
     * Retrofit URL-encodes both values and leaves out any parameter whose argument is null, so a
     * null `activity_id` sends only the class filter. The result type `GoodsFilterConditionBean2`
     * is the same one that `get_buy_para` and `fetchFilterConditionXIAN` return, so one
     * filter-parsing path can handle the results of all three.
     */
    @GET("index.php?act=index&op=getActivityPara&type=app&client=android")
    Observable<BaseEntity<GoodsFilterConditionBean2>> fetchFilterConditionNEW(
            @Query("member_goodsclass") String key,
            @Query("activity_id") String activity_id
    );
    /**
     * Works like `fetchFilterConditionNEW` but calls `getXianshiPara` and takes only
     * `member_goodsclass`, with no activity id. With `key` "2" the request is
     * `index.php?act=index&op=getXianshiPara&type=app&client=android&member_goodsclass=2`. A null
     * `key` makes Retrofit drop the parameter, so the request goes out with only the fixed pairs.
     * The response is decoded into the same `GoodsFilterConditionBean2` as the other two filter
     * endpoints, so renaming or retyping a field in that bean affects all three screens that read
     * it.
     */
    @GET("index.php?act=index&op=getXianshiPara&type=app&client=android")
    Observable<BaseEntity<GoodsFilterConditionBean2>> fetchFilterConditionXIAN(
            @Query("member_goodsclass") String key
    );
    /**
     * 获取商品信息
     */
    @GET("index.php?act=goods&op=goods_detail&client=android")
    Observable<BaseEntity<GoodsDetailBean>> getGoodsDetail(
            @Query("goods_id") String goodsId,
            @Query("key") String key
    );

    /**
     * 商品详情页 跳转这个接口
     */
    @POST("index.php?act=goods4_2&op=get_goods_detail")
    Observable<BaseEntity<GoodsDetailEntity>> get_goods_detail(@Body Map<String, String> map);


    /**
     * 通过视频获取类型表 资讯榜
     */
    @GET("index.php?act=video&op=get_video_type")
    Observable<BaseEntity<getVideoTypeBean>> get_video_type(@Query("member_goodsclass") String key,@Query("client") String client);

    /**
     * 视频类型
     */
    @POST("index.php?act=video4&op=get_video_type")
    Observable<BaseEntity<VideoListTabBean>> get_video_type_new(@Body Map<String, String> map);

    /**
     * 视频播放次数
     */
    @GET("index.php?act=video&op=add_video_viewtimes")
    Observable<BaseEntity<Object>> add_video_viewtimes(
            @Query("video_id") String video_id,@Query("client") String client
    );

    /**
     * 购物车商品列表
     */
    @POST("index.php?act=member_cart&op=cart_list")
    Observable<BaseEntity<CartBean>> cartList(@Body Map<String, String> map);

    /**
     * 加入购物车
     */
    @POST("index.php?act=member_cart&op=cart_add")
    Observable<BaseEntity<Object>> addToCart(@Body Map<String, String> map);

    /**
     * 购物车正常价格更新
     */
    @POST("index.php?act=member_cart&op=cart_edit_quantity")
    Observable<BaseEntity<Object>> normalCartUpdate(@Body Map<String, String> map);

    /**
     * 清空购物车(购物车删除)
     */
    @POST("index.php?act=member_cart&op=cart_del")
    Observable<BaseEntity<Object>> cartClear(@Body Map<String, String> map);

    /**
     * 关注商家or商品第一步
     */
    @POST("index.php?act=member_favorites&op=favorites_add")
    Observable<BaseEntity<Object>> addToFavorite(@Body Map<String, String> map);

    /**
     * 收藏列表
     */
    @POST("index.php?act=member_favorites&op=favorites_list")
    Observable<BaseEntity<CollectionBean>> getCollectionList(@Query("curpage") int curpage,
                                                             @Query("page") int page, @Body Map<String, String> map);

    /**
     * 取消收藏
     */
    @POST("index.php?act=member_favorites&op=favorites_add")
    Observable<BaseEntity<Object>> collectionDel(@Body Map<String, String> map);

    /**
     * 修改头像
     */
    @POST("index.php?act=upload&op=uploadAvatar")
    Observable<ResponseBody> changeUserAvatar(@Body Map<String, String> map);

    /**
     * 修改个人信息
     */
    @POST("index.php?act=personal_data&op=change_personal_data")
    Observable<BaseEntity<Object>> changeUserInfo(@Body Map<String, String> map);



    /**
     * 微信修改性别
     */
    @POST("index.php?act=member_account&op=updateUserInfo")
    Observable<BaseEntity<Object>> changeUserSex(@Body Map<String, String> map);


    /**
     * 确认收货
     */
    @POST("index.php?act=member_order&op=order_receive")
    Observable<BaseEntity<Object>> orderReceive(@Body Map<String, String> map);

    /**
     * 删除订单
     */
    @POST("index.php?act=member_order&op=change_state")
    Observable<BaseEntity<Object>> orderDelete(@Body Map<String, String> map);

    /**
     * 取消订单
     */
    @POST("index.php?act=member_order&op=order_cancel")
    Observable<BaseEntity<Object>> orderCancel(@Body Map<String, String> map);

    /**
     * 订单退款
     */
    @POST("index.php?act=member_refund&op=add_refund_all")
    Observable<BaseEntity<Object>> orderRefund(@Body Map<String, String> map);

    /**
     * 订单详情
     */
    @POST("index.php?act=jd_order&op=order_detail")
    Observable<BaseEntity<OrderOfflineDetailBean>> order_detail(@Body Map<String, String> map);

    /**
     * 订单列表
     */
    @POST("index.php?act=jd_order&op=order_list")
    Observable<BaseEntity<OrderOfflineBean>> order_list(@Body Map<String, String> map, @Query("page") String page,
                                                        @Query("curpage") String curpage);

    /**
     * 需求订单手机端初步确认(第一步,获取基本信息)
     */
    @POST("index.php?act=member_buy_need&op=buy_step1")
    Observable<BaseEntity<OrderConfirmBean>> orderConfirmStep1(@Body Map<String, String> map);


    /**
     * 需求订单手机端提交订单(第二步)
     */
    @POST("index.php?act=member_buy_need&op=buy_step2")
    Observable<BaseEntity<Object>> orderConfirmGeneral(@Body Map<String, String> map);


    /**
     * 微信支付签名
     */
    @POST("index.php?act=payment_app&op=wx_sign_v3")
    Observable<ResponseBody> orderSignWx(@Body Map<String, Object> map);

    /**
     * 支付宝支付签名
     */
    @POST("index.php?act=payment_app&op=alipay_sign")
    Observable<ResponseBody> orderSign(@Body Map<String, String> map);

    /**
     * 支付宝v3接口
     */
    @POST("index.php?act=alipay&op=alipay_main")
    Observable<BaseEntity<AliPayAfterBean>> alipay_main(@Body Map<String, String> map);

    /**
     * 微信支付v3预支付接口
     */
    @POST("index.php?act=wxpay&op=wxpay_unifiedorder")
    Observable<BaseEntity<OrderWXPayBean>> wxpay_unifiedorder(@Body Map<String, String> map);

    /**
     * 获取支付结果接口
     */
    @POST("index.php?act=wxpay&op=wxpay_result_get")
    Observable<BaseEntity<PayResultBean>> wxpay_result_get(@Body Map<String, String> map);

    /**
     * 获取支付宝结果接口
     */
    @POST("index.php?act=alipay&op=alipay_result_get")
    Observable<BaseEntity<PayResultBean>> alipay_result_get(@Body Map<String, String> map);

    /**
     * 更新订单预付方式
     */
    @POST("index.php?act=order_approval&op=update_order_prepay")
    Observable<BaseEntity<OrderpayTypeBean>> update_order_prepay(@Body Map<String, String> map);

    /**
     * 订单列表
     */
    @POST("index.php?act=order_approval&op=order_approval_list_new")
    Observable<BaseEntity<OrderBean>> getOrderList(@Query("curpage") int curpage,
                                                   @Query("page") int page,
                                                   @Body Map<String, String> map);

    /**
     * 订单详情
     */
    @POST("index.php?act=order_approval&op=order_approval_detail_new")
    Observable<BaseEntity<OrderDetailBean>> getOrderDetail(@Body Map<String, String> map);

    /**
     * 需求订单列表
     */
    @POST("index.php?act=member_need_order&op=order_list_new")
    Observable<BaseEntity<RequirementOrderBean>> getRequirementOrderList(@Query("curpage") int curpage,
                                                                         @Query("page") int page, @Body Map<String, String> map);

    /**
     * 需求订单详情
     */
    @POST("index.php?act=member_need_order&op=order_info")
    Observable<BaseEntity<RequirementOrderDetailBean>> getRequirementOrderDetail(@Body Map<String, String> map);

    /**
     * 订单取消 (需求订单)
     */
    @POST("index.php?act=member_need_order&op=order_cancel")
    Observable<BaseEntity<Object>> cancelRequirement(@Body Map<String, String> map);

    /**
     * 确认收货 (需求订单)
     */
    @POST("index.php?act=member_order&op=buyer_order_receive")
    Observable<BaseEntity<Object>> receiveOrder(@Body Map<String, String> map);

    /**
     * 催货 (需求订单)
     */
    @POST("index.php?act=member_need_order&op=need_order_urgent")
    Observable<BaseEntity<Object>> hurryRequirement(@Body Map<String, String> map);

    /**
     * 采购商审批 (需求订单)
     */
    @POST("index.php?act=order_approval&op=buyer_approval")
    Observable<BaseEntity<Object>> getBuyerApproval(@Body Map<String, String> map);

    /**
     * 上传需求订单图片
     */
    @POST("index.php?act=upload&op=uploadNeedOrder")
    Observable<ResponseBody> uploadNeedOrder(@Body Map<String, String> map);

    /**
     * 添加需求
     */
    @POST("index.php?act=member_demand&op=addDemand")
    Observable<BaseEntity<Object>> addDemand(@Body Map<String, Object> map);

    /**
     * 购买币订单详情
     */
    @POST("index.php?act=quota&op=quota_order_detail")
    Observable<BaseEntity<BalanceOrderDetailBean>> getBalanceOrderDetail(@Body Map<String, String> map);

    /**
     * 获取购买币订单
     */
    @POST("index.php?act=quota&op=quota_order_list")
    Observable<BaseEntity<BalanceOrderBean>> getBalanceOrderList(@Query("curpage") int curpage,
                                                                 @Query("page") int page, @Body Map<String, String> map);

    /**
     * 获取商家订单状态
     */
    @POST("index.php?act=statistics&op=order_statistics")
    Observable<BaseEntity<OrderAnalyzeBean>> fetchOrderAnalyseInfo(@Body Map<String, String> map);

    /**
     * 新增采购商
     */
    @POST("index.php?act=statistics&op=add_buyer")
    Observable<BaseEntity<Object>> addBuyer(@Body Map<String, String> map);

    /**
     * 获取采购商列表
     */
    @POST("index.php?act=statistics&op=buyer_management")
    Observable<BaseEntity<BuyerManagerBean>> getBuyerManagerList(@Body Map<String, String> map);

    /**
     * 设置密码
     */
    @POST("index.php?act=member_account&op=changePayPasswd")
    Observable<BaseEntity<Object>> finalChangePayPassword(@Body Map<String, String> map);

    /**
     * 获取系统消息列表
     */
    @POST("index.php?act=member_message&op=message_detail_buyer")
    Observable<BaseEntity<SystemMessageBean>> getSystemMessageList(@Query("curpage") int curpage,
                                                                   @Query("page") int page, @Body Map<String, String> map);

    /**
     * 消息列表brief
     */
    @POST("index.php?act=member_message4&op=message_list_buyer")
    Observable<BaseEntity<MessageListBean>> fetchMessageBrief(@Body Map<String, String> map);

    /**
     * 意见反馈
     */
    @POST("index.php?act=member_feedback&op=feedback_add")
    Observable<BaseEntity<Object>> feedBack(@Body Map<String, String> map);

    /**
     * 意见反馈List
     */
    @POST("index.php?act=member_feedback&op=feedback_list_ry")
    Observable<BaseEntity<FeedBackListBean>> getFeedBackList(@Body Map<String, String> map);

    /**
     * 资讯管理
     */
    @POST("index.php?act=news4&op=news_list")
    Observable<BaseEntity<NewsBean>> getNewsList(@Query("curpage") int curpage, @Query("page") int page,
                                                 @Body Map<String, String> map);

    /**
     * 添加资讯浏览量
     */
    @POST("index.php?act=news4&op=news_read")
    Observable<BaseEntity<Object>> addReadCount(@Query("news_id") String news_id);

    /**
     * 客户管理
     */
    @POST("index.php?act=statistics&op=client_manager")
    Observable<BaseEntity<ClientManagerBean>> getClientManagerList(@Body Map<String, String> map);

    /**
     * 采购商审批驳回
     */
    @POST("index.php?act=order_approval&op=buyer_manager_reject")
    Observable<BaseEntity<Object>> rejectOrder(@Body Map<String, String> map);

    /**
     * 微信添加好友
     */
    @POST("index.php?act=member_chat_app&op=addfollow")
    Observable<ResponseBody> addFriend(@Body Map<String, String> map);

    /**
     * 添加采购商日志
     */
    @POST("index.php?act=buyer_log4&op=addlog")
    Observable<BaseEntity<Object>> addLog(@Body Map<String, String> map);

    /**
     * 采购商审批重新提交
     */
    @POST("index.php?act=order_approval&op=buyer_manager_approval")
    Observable<BaseEntity<Object>> getBuyerManagerApproval(@Body Map<String, String> map);

    /**
     * 原图上传(需求订单)
     */
    @POST("index.php?act=upload&op=upload_member_image")
    Observable<ResponseBody> upload_member_image(@Body Map<String, String> map);

    /**
     * 重置登录密码
     */
    @POST("index.php?act=connect&op=find_password")
    Observable<BaseEntity<Object>> resetPassword(@Body Map<String, String> map);

    /**
     * 重置支付密码
     */
    @POST("index.php?act=connect&op=forget_paypwd")
    Observable<BaseEntity<Object>> resetPayPassword(@Body Map<String, String> map);

    /**
     * 是否设置支付密码
     */
    @POST("index.php?act=member_account&op=get_paypwd_info")
    Observable<BaseEntity<IfSetPayPwdBean>> ifSetPayPassword(@Body Map<String, String> map);

    /**
     * 关闭订单-前
     */
    @POST("index.php?act=order_approval&op=buyer_close_approval_reason")
    Observable<BaseEntity<RequirementOrderCloseReason>> fetchCloseReason(@Body Map<String, String> map);

    /**
     * 关闭订单提交
     */
    @POST("index.php?act=order_approval&op=buyer_close_approval")
    Observable<BaseEntity<Object>> closeOrder(@Body Map<String, String> map);

    /**
     * 有问题上传售后图片接口
     */
    @POST("index.php?act=order_approval&op=have_problem_apply")
    Observable<BaseEntity<Object>> have_problem_apply(@Body Map<String, String> map);

    /**
     * 售后原因
     */
    @POST("index.php?act=order_approval&op=after_service_reason")
    Observable<BaseEntity<AfterSalesReasonBean>> getAfterSalesReason(@Body Map<String, String> map);

    /**
     * 售后申请
     */
    @POST("index.php?act=order_approval&op=after_service_apply")
    Observable<BaseEntity<Object>> afterSalesApply(@Body Map<String, String> map);

    /**
     * 处理订单红点
     */
    @POST("index.php?act=order_approval&op=order_red_point")
    Observable<BaseEntity<FetchDealOrderBean>> dealOrderIndicator(@Body Map<String, String> map);

    /**
     * 抢需求接口
     */
    @POST("index.php?act=order_approval&op=need_order_matching")
    Observable<BaseEntity<HomeRequirementBean>> getHomeRequirement(@Body Map<String, String> map);

    /**
     * 个人资料展示接口
     */
    @POST("index.php?act=wx4_interface&op=member_info_select")
    Observable<BaseEntity<MemberInfoSelectBean>> member_info_select(@Body Map<String, String> map);

    /**
     * 个人资料修改接口
     */
    @FormUrlEncoded
    @POST("index.php? act=wx4_interface&op=member_info_add")
    Observable<BaseEntity<ResultBean>> member_info_add(@Field("member_id") String member_id, @Field("client") String client,
                                                       @Field("cust_name") String cust_name,@Field("company_name") String company_name,
                                                       @Field("img_path[]")List<String> img_path);
}
