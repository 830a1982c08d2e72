/*
 * Wraps each server endpoint as a static method that returns an RxJava Observable, so screens
 * never call the Retrofit service themselves. Each wrapper takes the endpoint's Observable from
 * Api.getInstance(). All but wechatInfo then convert the reply with one of two filters, and every
 * wrapper ends with httpTransformer, which moves the request to the io scheduler and delivers
 * results on the Android main thread. CommonFilter unwraps a typed BaseEntity envelope, and on a
 * login-required status it logs the user out before failing. NormalFilter checks the status inside
 * raw JSON text and returns that text unparsed. A non-200 status reaches the subscriber's onError
 * as HttpRuntimeException carrying the server's statusMsg.
 */
package com.lorverex.http;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.BaseApplication;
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
import com.lorverex.event.CommonEvent;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.http.Body;

/**
 * 接口管理
 */
public class ApiManager {

    /**
     * Sets the chain most methods below repeat: service call, then CommonFilter to return
     * BaseEntity.result or throw on a non-200 status, then httpTransformer for threading. The
     * params map goes to the service untouched, so any keys the endpoint needs must already be in
     * it.
     */
    public static Observable<HomeBeanNewNew> getHomePage(Map<String, String> params){
        return Api.getInstance().getApiService()
                .getHomePage(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * A non-200 reply reaches onError as HttpRuntimeException with the server text, not as an
     * empty MessageListBean, so callers must handle both paths.
     */
    public static Observable<MessageListBean>fetchMessageBrief(Map<String, String> params){
        return Api.getInstance().getApiService()
                .fetchMessageBrief(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Same unwrap-and-thread chain as getHomePage; the HomeRequirementBean is whatever the
     * envelope's result field deserialises to.
     */
    public static Observable<HomeRequirementBean> getHomeRequirement(Map<String, String> params){
        return Api.getInstance().getApiService()
                .getHomeRequirement(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Typed as Observable<Object> because the payload is not used; success shows up only as onNext
     * versus onError. The same holds for every Object-typed wrapper below.
     */
    public static Observable<Object> getBuyerApproval(Map<String, String> params){
        return Api.getInstance().getApiService()
                .getBuyerApproval(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Result type OrderpayTypeBean comes from the service method's BaseEntity parameter;
     * CommonFilter's T is inferred from it, so changing one side alone stops the code from
     * compiling.
     */
    public static Observable<OrderpayTypeBean> update_order_prepay(Map<String, String> params){
        return Api.getInstance().getApiService()
                .update_order_prepay(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Produces an OrderWXPayBean from the envelope; like every CommonFilter call, the mapping runs
     * on the io thread and the subscriber sees it on the main thread.
     */
    public static Observable<OrderWXPayBean> wxpay_unifiedorder(Map<String, String> params){
        return Api.getInstance().getApiService()
                .wxpay_unifiedorder(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Shares PayResultBean with alipay_result_get, so one result handler can serve both, although
     * each calls its own service endpoint.
     */
    public static Observable<PayResultBean> wxpay_result_get(Map<String, String> params){
        return Api.getInstance().getApiService()
                .wxpay_result_get(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Counterpart of wxpay_result_get with the same PayResultBean result type, routed to a
     * different service method.
     */
    public static Observable<PayResultBean> alipay_result_get(Map<String, String> params){
        return Api.getInstance().getApiService()
                .alipay_result_get(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Object-typed like getBuyerApproval, but it calls a separate service endpoint, so the two are
     * not interchangeable even though their signatures match.
     */
    public static Observable<Object> getBuyerManagerApproval(Map<String, String> params){
        return Api.getInstance().getApiService()
                .getBuyerManagerApproval(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns the SearchHotKeyword result; an error status yields HttpRuntimeException instead of
     * an empty keyword set.
     */
    public static Observable<SearchHotKeyword> fetchHotSearchKeyword(Map<String, String> params){
        return Api.getInstance().getApiService()
                .fetchHotSearchKeyword(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Takes one string argument and returns GoodsFilterConditionBean, whereas get_buy_para,
     * fetchFilterConditionNEW and fetchFilterConditionXIAN return GoodsFilterConditionBean2, so
     * their results cannot be used in place of this one.
     */
    public static Observable<GoodsFilterConditionBean> fetchFilterCondition(String longitude){
        return Api.getInstance().getApiService()
                .fetchFilterCondition(longitude)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Passes rec alone to the service and yields GoodsFilterConditionBean2, the same type as the
     * NEW and XIAN variants.
     */
    public static Observable<GoodsFilterConditionBean2> get_buy_para(String rec){
        return Api.getInstance().getApiService()
                .get_buy_para(rec)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Two strings passed by position; because both are String, swapping longitude and rec at a
     * call site compiles but sends the values in the wrong slots.
     */
    public static Observable<GoodsFilterConditionBean2> fetchFilterConditionNEW(String longitude,String rec){
        return Api.getInstance().getApiService()
                .fetchFilterConditionNEW(longitude,rec)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Single-argument variant returning GoodsFilterConditionBean2, so its result type matches
     * fetchFilterConditionNEW's.
     */
    public static Observable<GoodsFilterConditionBean2> fetchFilterConditionXIAN(String longitude){
        return Api.getInstance().getApiService()
                .fetchFilterConditionXIAN(longitude)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Takes no arguments, like fetchNewApkInfo; the catalog request carries nothing from the
     * caller.
     */
    public static Observable<CatalogBean> getCatalogList(){
        return Api.getInstance().getApiService()
                .getCatalogList()
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Forwards twenty-two arguments by position; apart from the two leading ints all are String,
     * so the order here must match the service method exactly. A swapped pair, such as lng and
     * lat, still compiles and silently sends wrong values, and extraParam is always last.
     */
    public static Observable<CatalogGoodsBean> getCatalogGoodsList(int page, int pageSize, String catalogId,String productLowPrice,String productHighPrice,String enterpriseId,String lng,String lat,String prosobyesid,String address_id,String date_type,String yesid,String year,String month,String province_id,String city_id,String district_id,String product_origin_province_id,String product_origin_city_id,String product_origin_district_id,String rec,String extraParam){
        return Api.getInstance().getApiService()
                .getCatalogGoodsList(page, pageSize,catalogId,productLowPrice,productHighPrice,enterpriseId,lng,lat,prosobyesid,address_id,date_type,yesid,year,month,province_id,city_id,district_id,product_origin_province_id,product_origin_city_id,product_origin_district_id,rec,extraParam)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Page size is fixed at 10 here; for example page 3 requests pageSize 10 together with the
     * caller's map. Callers who need another size cannot get it through this wrapper, unlike
     * getNewsList.
     */
    public static Observable<MessageDetailBean> getMessageDetailList(int page, Map<String, String> params){
        return Api.getInstance().getApiService()
                .getMessageDetailList(page, 10, params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Same fixed page size of 10 as getMessageDetailList, combined with the caller's page number
     * and map.
     */
    public static Observable<SystemMessageBean> getSystemMessageList(int page, Map<String, String> params){
        return Api.getInstance().getApiService()
                .getSystemMessageList(page, 10, params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    public static Observable<Object> readMessage(@Body Map<String, String> params){
        return Api.getInstance().getApiService()
                .readMessage(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Unlike the message and order list wrappers, the page size is chosen by the caller and
     * forwarded as given.
     */
    public static Observable<NewsBean> getNewsList(int page,int pagesize,Map<String,String> params){
        return Api.getInstance().getApiService()
                .getNewsList(page,pagesize, params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Nineteen arguments forwarded by position, most of them String, so order must match the
     * service; userId and topType appear here but not in getDiscountGoodsList, so the two calls
     * cannot be converted into each other by copying argument lists.
     */
    public static Observable<ActivityGoodsBean2> getNewOrHotGoodsList(int page, int pageSize, String addressId,String lowPrice,String highPrice,
                                                                      String variety,String produceArea,String userId,String longitude,
                                                                      String latitude,String enterpriseId,String type,String topType, String orderWay, String prosobyesid, String province_id, String city_id,String district_id,String rec){
        return Api.getInstance().getApiService()
                .getNewOrHotGoodsList(page, pageSize, addressId, lowPrice, highPrice,
                        variety,produceArea,userId,longitude,latitude,enterpriseId,type,topType, orderWay, prosobyesid, province_id, city_id,district_id ,rec)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Positional like getNewOrHotGoodsList but with productGreadId in place of userId and topType;
     * both return ActivityGoodsBean2, so one adapter can show either list.
     */
    public static Observable<ActivityGoodsBean2> getDiscountGoodsList(int page, int pageSize, String addressId,String lowPrice,String highPrice,
                                                                      String variety,String produceArea,String longitude,String latitude,
                                                                      String enterpriseId,String type, String orderWay, String prosobyesid, String productGreadId, String province_id, String city_id, String district_id, String rec){
        return Api.getInstance().getApiService()
                .getDiscountGoodsList(page, pageSize, addressId, lowPrice, highPrice,
                        variety,produceArea,longitude,latitude,enterpriseId,type, orderWay, prosobyesid, productGreadId, province_id, city_id, district_id, rec)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }


    /**
     * Both arguments are strings passed in order length then top; the getVideoTypeBean result
     * comes from the envelope as usual.
     */
    public static Observable<getVideoTypeBean> get_video_type(String length,String top){
        return Api.getInstance().getApiService()
                .get_video_type(length,top)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Six positional strings; the three product_origin ids must stay in province, city, district
     * order to match the service.
     */
    public static Observable<VideosListBean> get_video_list(String lng, String lat, String rec, String product_origin_province_id, String product_origin_city_id, String product_origin_district_id){
        return Api.getInstance().getApiService()
                .get_video_list(lng, lat, rec, product_origin_province_id, product_origin_city_id, product_origin_district_id)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Object-typed call; success or failure is signalled only by onNext versus onError.
     */
    public static Observable<Object> add_video_viewtimes(String videoid,String userid){
        return Api.getInstance().getApiService()
                .add_video_viewtimes(videoid,userid)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Page size is fixed at 10, so page 1 covers the first ten orders and page 2 the next ten,
     * assuming the server pages that way.
     */
    public static Observable<OrderBean> getOrderList(int page, Map<String, String> params){
        return Api.getInstance().getApiService()
                .getOrderList(page, 10, params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Balance orders use the same fixed page size of 10 as getOrderList.
     */
    public static Observable<BalanceOrderBean> getBalanceOrderList(int page, Map<String, String> params){
        return Api.getInstance().getApiService()
                .getBalanceOrderList(page, 10, params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }


    /**
     * Also fixed at 10 items per page; only the page number and map vary per call.
     */
    public static Observable<RequirementOrderBean> getRequirementOrderList(int page, Map<String, String> params){
        return Api.getInstance().getApiService()
                .getRequirementOrderList(page, 10, params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Caller chooses the page size, unlike the fixed-10 order lists above.
     */
    public static Observable<CollectionBean> getCollectionList(int page, int pagesize, Map<String, String> params){
        return Api.getInstance().getApiService()
                .getCollectionList(page, pagesize, params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns the whole AddressBean; an empty address list arrives as whatever the envelope's
     * result holds, not as an error.
     */
    public static Observable<AddressBean> getAddressList(Map<String, String> params){
        return Api.getInstance().getApiService()
                .getAddressList(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Calls the service's deleteAddress, a different endpoint from delAddress further down, though
     * both return Object.
     */
    public static Observable<Object>deleteAddress(Map<String, String>params){
        return Api.getInstance().getApiService()
                .deleteAddress(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Passes two strings in goodsId, userId order and yields GoodsDetailBean; get_goods_detail
     * uses a different endpoint and returns GoodsDetailEntity.
     */
    public static Observable<GoodsDetailBean>getGoodsDetail(String goodsId,String userId){
        return Api.getInstance().getApiService()
                .getGoodsDetail(goodsId, userId)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * The map is forwarded whole; the RequirementOrderDetailBean is the envelope's result.
     */
    public static Observable<RequirementOrderDetailBean>getRequirementOrderDetail(Map<String,String> params){
        return Api.getInstance().getApiService()
                .getRequirementOrderDetail(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Detail for ordinary orders, returning OrderDetailBean; balance orders use
     * getBalanceOrderDetail with its own bean.
     */
    public static Observable<OrderDetailBean> getOrderDetail(Map<String,String>params){
        return Api.getInstance().getApiService()
                .getOrderDetail(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Balance-order counterpart of getOrderDetail with a separate result type.
     */
    public static Observable<BalanceOrderDetailBean> getBalanceOrderDetail(Map<String,String>params){
        return Api.getInstance().getApiService()
                .getBalanceOrderDetail(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns OrderAnalyzeBean through the shared unwrap-and-thread chain.
     */
    public static Observable<OrderAnalyzeBean>fetchOrderAnalyseInfo(Map<String,String>params){
        return Api.getInstance().getApiService()
                .fetchOrderAnalyseInfo(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * One-line form of the same chain: service call, CommonFilter, then httpTransformer.
     */
    public static Observable<Object>addToCart(Map<String,String> params){
        return Api.getInstance().getApiService().addToCart(params).map(new CommonFilter<>()).compose(httpTransformer());
    }
    /**
     * Same chain as addToCart; the Object result carries no data the callers read.
     */
    public static Observable<Object>addToFavorite(Map<String,String> params){
        return Api.getInstance().getApiService().addToFavorite(params).map(new CommonFilter<>()).compose(httpTransformer());
    }

    /**
     * Takes a single id string rather than a map.
     */
    public static Observable<Object>addReadCount(String goodsid){
        return Api.getInstance().getApiService().addReadCount(goodsid).map(new CommonFilter<>()).compose(httpTransformer());
    }

    /**
     * Accepts Map<String,Object>, so values need not be strings; how non-string values are encoded
     * is up to the service method's declaration.
     */
    public static Observable<Object>addDemand(Map<String,Object> params ){
        return Api.getInstance().getApiService().addDemand(params).map(new CommonFilter<>()).compose(httpTransformer());
    }

    /**
     * Uses NormalFilter, so the service method must return ResponseBody; the subscriber receives
     * the full JSON text, including statusCode, once the code is 200.
     */
    public static Observable<String>orderSign(Map<String,String> params){
        return Api.getInstance().getApiService().orderSign(params).map(new NormalFilter()).compose(httpTransformer());
    }

    /**
     * Object-typed order action; the outcome is signalled only by onNext or onError.
     */
    public static Observable<Object>orderCancel(Map<String,String>params){
        return Api.getInstance().getApiService().orderCancel(params).map(new CommonFilter<>()).compose(httpTransformer());
    }

    /**
     * Same shape as orderCancel but hits the delete endpoint.
     */
    public static Observable<Object>orderDelete(Map<String,String>params){
        return Api.getInstance().getApiService().orderDelete(params).map(new CommonFilter<>()).compose(httpTransformer());
    }

    /**
     * Same shape as orderCancel; a non-200 reply surfaces as HttpRuntimeException with the server
     * message.
     */
    public static Observable<Object>orderRefund(Map<String,String>params){
        return Api.getInstance().getApiService().orderRefund(params).map(new CommonFilter<>()).compose(httpTransformer());
    }

    /**
     * Same shape as orderCancel, sending params to the receive endpoint.
     */
    public static Observable<Object>orderReceive(Map<String,String>params){
        return Api.getInstance().getApiService().orderReceive(params).map(new CommonFilter<>()).compose(httpTransformer());
    }

    /**
     * Uses the NoGson service, whose replies are raw ResponseBody; passing true keeps the
     * statusCode check on, the same as the no-argument NormalFilter.
     */
    public static Observable<String>addFriend(Map<String,String>params){
        return Api.getInstance().getNoGsonApiService()
                .addFriend(params).map(new NormalFilter(true)).compose(httpTransformer());
    }

    /**
     * Login result typed as LoginBean; a login-required status here triggers the CommonFilter
     * logout path like any other call.
     */
    public static Observable<LoginBean> isThirdLogin(Map<String, String> map) {
        return Api
                .getInstance()
                .getApiService()
                .isThirdLogin(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Passes two fixed strings and the caller's path to the service; no filter is applied, so the
     * subscriber gets the raw ResponseBody with no status check and no logout handling, and must
     * read and close the body itself.
     */
    public static Observable<ResponseBody> wechatInfo(String path){
        return Api.getInstance().getApiService()
                .wechatInfo(
                        "YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET",
                        path
                )
                .compose(httpTransformer());
    }

    /**
     * Captcha for the login flow; getcaptcha_onreg calls a separate endpoint but returns the same
     * GetCaptchaBean.
     */
    public static Observable<GetCaptchaBean> getcaptcha_onlogin(Map<String, String> map){
        return Api.getInstance().getApiService()
                .getcaptcha_onlogin(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Registration counterpart of getcaptcha_onlogin with the same result type.
     */
    public static Observable<GetCaptchaBean> getcaptcha_onreg(Map<String, String> map){
        return Api.getInstance().getApiService()
                .getcaptcha_onreg(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns RegisterNewBean; register_new_step1 and register_new_step2 further down are separate
     * endpoints with other result types.
     */
    public static Observable<RegisterNewBean> register_new(Map<String, String> map){
        return Api.getInstance().getApiService()
                .register_new(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Yields RegisterBean2, the same type as register_new_step2, though each calls its own
     * endpoint.
     */
    public static Observable<RegisterBean2> register_step2(Map<String, String> map){
        return Api.getInstance().getApiService()
                .register_step2(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Password-style login; login_bykey and login_bycaptcha also yield LoginBean, so one success
     * handler can serve all three.
     */
    public static Observable<LoginBean> login(Map<String, String> map){
        return Api.getInstance().getApiService()
                .login(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Same LoginBean result as login, routed to a different endpoint.
     */
    public static Observable<LoginBean> login_bykey(Map<String, String> map){
        return Api.getInstance().getApiService()
                .login_bykey(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Same LoginBean result as login, sent with the caller's map to the captcha login endpoint.
     */
    public static Observable<LoginBean> login_bycaptcha(Map<String, String> map){
        return Api.getInstance().getApiService()
                .login_bycaptcha(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Takes a token string directly and returns CodeLoginBean instead of LoginBean.
     */
    public static Observable<CodeLoginBean> codeLogin(String token){
        return Api.getInstance().getApiService()
                .codeLogin(token)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Object-typed; only success or failure matters to the caller.
     */
    public static Observable<Object> register(Map<String, String> map){
        return Api.getInstance().getApiService()
                .register(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Object-typed request; an error status reaches onError with the server's message text.
     */
    public static Observable<Object>getSmsCaptcha(Map<String, String> map){
        return Api.getInstance().getApiService()
                .getSmsCaptcha(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Object-typed, so success is known only from onNext.
     */
    public static Observable<Object>resetPassword(Map<String, String> map){
        return Api.getInstance().getApiService()
                .resetPassword(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Separate endpoint from resetPassword with the same Object-typed shape.
     */
    public static Observable<Object>resetPayPassword(Map<String, String> map){
        return Api.getInstance().getApiService()
                .resetPayPassword(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Object-typed; a login-required status here also logs the user out through CommonFilter.
     */
    public static Observable<Object>bindThirdLogin(Map<String, String> map){
        return Api.getInstance().getApiService()
                .bindThirdLogin(map)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * NoGson service with NormalFilter: the reply is checked for statusCode 200 and then returned
     * as raw JSON text for the caller to parse; params may hold non-string values.
     */
    public static Observable<String> orderSignWx(Map<String,Object> params){
        return Api.getInstance().getNoGsonApiService()
                .orderSignWx(params).map(new NormalFilter()).compose(httpTransformer());
    }




     /**
      * Object-typed cart change; callers usually refresh with cartList after onNext.
      */
     public static Observable<Object> normalCartUpdate(Map<String, String> param){
        return  Api.getInstance().getApiService()
                .normalCartUpdate(param)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
     }

     /**
      * Same chain as normalCartUpdate, sending params to the clear endpoint.
      */
     public static Observable<Object> cartClear(Map<String,String> params){
        return Api.getInstance().getApiService()
                .cartClear(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
     }

     /**
      * Returns CartBean; the list content is whatever the envelope's result holds.
      */
     public static Observable<CartBean> cartList(Map<String,String> params){
        return Api.getInstance().getApiService()
                .cartList(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
     }

     /**
      * First confirmation step, returning OrderConfirmBean; orderConfirmGeneral is a separate
      * Object-typed call.
      */
     public static Observable<OrderConfirmBean> orderConfirmStep1(Map<String,String>params){
        return Api.getInstance().getApiService()
                .orderConfirmStep1(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
     }

     /**
      * Object-typed; its reply data is not exposed to the caller.
      */
     public static Observable<Object> orderConfirmGeneral(Map<String,String>params){
        return Api.getInstance().getApiService()
                .orderConfirmGeneral(params)
                .map(new CommonFilter<>())
                .compose(httpTransformer());
     }

    /**
     * Avatar change goes through the NoGson service, so the caller gets raw JSON text after the
     * 200 check rather than a typed bean.
     */
    public static Observable<String>changeUserAvatar(Map<String, String> map){
        return Api.getInstance().getNoGsonApiService().changeUserAvatar(map)
                .map(new NormalFilter())
                .compose(httpTransformer());
    }

    /**
     * Same raw-text handling as changeUserAvatar via NormalFilter's default status check.
     */
    public static Observable<String>uploadNeedOrder(Map<String,String>params){
        return Api.getInstance().getNoGsonApiService().uploadNeedOrder(params).map(new NormalFilter()).compose(httpTransformer());
     }

    /**
     * Raw JSON text returned after NormalFilter confirms statusCode 200.
     */
    public static Observable<String>upload_member_image(Map<String, String> map){
        return Api.getInstance().getNoGsonApiService().upload_member_image(map)
                .map(new NormalFilter())
                .compose(httpTransformer());
    }

    /**
     * Returns the saved address as AddressOneBean rather than Object.
     */
    public static Observable<AddressOneBean> addAddress(Map<String,String> params){
        return Api.getInstance().getApiService().addAddress(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

    /**
     * Same AddressOneBean result as addAddress, through the edit endpoint.
     */
    public static Observable<AddressOneBean> editAddress(Map<String,String> params){
        return Api.getInstance().getApiService().editAddress(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

    /**
     * Calls the service's delAddress, a different endpoint from deleteAddress above.
     */
    public static Observable<Object> delAddress(Map<String,String> params){
        return Api.getInstance().getApiService().delAddress(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
    }

     /**
      * Object-typed requirement action.
      */
     public static Observable<Object> cancelRequirement(Map<String , String> params){
        return Api.getInstance().getApiService().cancelRequirement(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Same shape as cancelRequirement, through another endpoint.
      */
     public static Observable<Object> hurryRequirement(Map<String , String> params){
        return Api.getInstance().getApiService().hurryRequirement(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     public static Observable<Object> collectionDel(Map<String,String> params){
        // Writes into the caller's map before sending, overwriting any favorite_type already
        // there; the map must therefore be mutable, or put throws UnsupportedOperationException.
        params.put("favorite_type","2");
        return Api.getInstance().getApiService().collectionDel(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Object-typed profile update sent with the caller's map.
      */
     public static Observable<Object> changeUserInfo(Map<String,String>params){
        return Api.getInstance().getApiService()
                .changeUserInfo(params).map(new CommonFilter<>())
                .compose(httpTransformer());
     }

    /**
     * Separate from finalChangePayPassword and resetPayPassword; each calls its own endpoint.
     */
    public static Observable<Object>changePayPassword(Map<String,String> params){
        return Api.getInstance().getApiService()
                .changePayPassword(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Spells out CommonFilter's type argument, which is equivalent to the inferred form used
     * elsewhere.
     */
    public static Observable<IfSetPayPwdBean> ifSetPayPassword(Map<String,String> params){
        return Api.getInstance().getApiService()
                .ifSetPayPassword(params).map(new CommonFilter<IfSetPayPwdBean>())
                .compose(httpTransformer());
    }

     public static Observable<RequirementOrderCloseReason> fetchCloseReason(@Body Map<String , String> params){
        return Api.getInstance().getApiService().fetchCloseReason(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     public static Observable<Object> closeOrder(@Body Map<String , String> params){
        return Api.getInstance().getApiService().closeOrder(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Same shape as closeOrder, sending params to the reject endpoint.
      */
     public static Observable<Object> rejectOrder(@Body Map<String , String> params){
        return Api.getInstance().getApiService().rejectOrder(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Same shape as closeOrder, sending params to the receive endpoint.
      */
     public static Observable<Object> receiveOrder(@Body Map<String , String> params){
        return Api.getInstance().getApiService().receiveOrder(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Returns FetchDealOrderBean through the usual chain.
      */
     public static Observable<FetchDealOrderBean> dealOrderIndicator(@Body Map<String , String> params){
        return Api.getInstance().getApiService().dealOrderIndicator(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Object-typed profile change.
      */
     public static Observable<Object> changeUserSex(@Body Map<String , String> params){
        return Api.getInstance().getApiService().changeUserSex(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Object-typed; only success or failure reaches the caller.
      */
     public static Observable<Object>changePassword(@Body Map<String , String> params){
        return Api.getInstance().getApiService()
                .changePassword(params).map(new CommonFilter<>())
                .compose(httpTransformer());
     }

     /**
      * Object-typed, calling its own endpoint apart from changePayPassword.
      */
     public static Observable<Object> finalChangePayPassword(@Body Map<String , String> params){
        return Api.getInstance().getApiService()
                .finalChangePayPassword(params).map(new CommonFilter<>())
                .compose(httpTransformer());
     }

     /**
      * Returns ClientManagerBean from the envelope.
      */
     public static Observable<ClientManagerBean> getClientManagerList(@Body Map<String , String> params){
        return Api.getInstance().getApiService().getClientManagerList(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Returns BuyerManagerBean; addBuyer below is the matching write call.
      */
     public static Observable<BuyerManagerBean> getBuyerManagerList(@Body Map<String , String> params){
        return Api.getInstance().getApiService().getBuyerManagerList(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Object-typed; only success or failure reaches the caller.
      */
     public static Observable<Object> addBuyer(@Body Map<String , String> params){
        return Api.getInstance().getApiService().addBuyer(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Takes no arguments, like getCatalogList, and yields ApkVersionBean.
      */
     public static Observable<ApkVersionBean> fetchNewApkInfo(){
        return Api.getInstance().getApiService().fetchNewApkInfo()
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Returns FeedBackListBean; feedBack is the matching submit call.
      */
     public static Observable<FeedBackListBean> getFeedBackList(Map<String , String> params){
        return Api.getInstance().getApiService().getFeedBackList(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Object-typed feedback submission.
      */
     public static Observable<Object> feedBack(Map<String , String> params){
        return Api.getInstance().getApiService().feedBack(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Returns MessagePointBean through the shared chain.
      */
     public static Observable<MessagePointBean> getMessagePoint(Map<String , String> params){
        return Api.getInstance().getApiService().getMessagePoint(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Yields AfterSalesReasonBean for the after-sales flow; afterSalesApply posts the
      * application.
      */
     public static Observable<AfterSalesReasonBean> getAfterSalesReason(Map<String , String> params){
        return Api.getInstance().getApiService().getAfterSalesReason(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Object-typed; its reply data is not exposed to the caller.
      */
     public static Observable<Object> afterSalesApply(Map<String , String> params){
        return Api.getInstance().getApiService().afterSalesApply(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

     /**
      * Object-typed; failures still raise HttpRuntimeException, so callers that ignore the result
      * should still supply an error handler.
      */
     public static Observable<Object> addLog(Map<String , String> params){
        return Api.getInstance().getApiService().addLog(params)
                .map(new CommonFilter<>()).compose(httpTransformer());
     }

    /**
     * adSplash and adInside both yield AdSplashBean but call separate endpoints.
     */
    public static Observable<AdSplashBean> adSplash(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .adSplash(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Same result type as adSplash, so the same ad-display code can take either.
     */
    public static Observable<AdSplashBean> adInside(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .adInside(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns BoxListBean through the shared chain.
     */
    public static Observable<BoxListBean> get_class(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .get_class(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns AlbumTypeBean through the shared chain.
     */
    public static Observable<AlbumTypeBean> get_album_type(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .get_album_type(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * The map plus rec and split_rec are forwarded in that order; both extras are strings, so keep
     * their order.
     */
    public static Observable<AlbumListBean> get_album_list(@Body Map<String,String> params,String rec,String split_rec){
        return Api.getInstance().getApiService()
                .get_album_list(params,rec,split_rec).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns AlbumDetailBean through the shared chain.
     */
    public static Observable<AlbumDetailBean> get_album_detail(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .get_album_detail(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns UserFragmentWNTJBean through the shared chain.
     */
    public static Observable<UserFragmentWNTJBean> get_recgoods_list(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .get_recgoods_list(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns MyIndexBean through the shared chain.
     */
    public static Observable<MyIndexBean> myindex(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .myindex(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns AliPayAfterBean through the shared chain.
     */
    public static Observable<AliPayAfterBean> alipay_main(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .alipay_main(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Object-typed application.
     */
    public static Observable<Object> have_problem_apply(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .have_problem_apply(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Step one yields LoginBean, while register_new_step2 yields RegisterBean2; each step has its
     * own result type.
     */
    public static Observable<LoginBean> register_new_step1(@Body Map<String,String> params){
        return Api.getInstance().getApiService()
                .register_new_step1(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Same RegisterBean2 type as register_step2 but a different endpoint.
     */
    public static Observable<RegisterBean2> register_new_step2(Map<String, String> params){
        return Api.getInstance().getApiService()
                .register_new_step2(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns GetRoleandPurposeBean through the shared chain.
     */
    public static Observable<GetRoleandPurposeBean> get_roleandpurpose_list(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_roleandpurpose_list(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns RegistreStep2Bean, distinct from the RegisterBean2 of the similarly named methods.
     */
    public static Observable<RegistreStep2Bean> registre_step2(Map<String, String> params){
        return Api.getInstance().getApiService()
                .registre_step2(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Yields LoginBean, so it can reuse the login success handling.
     */
    public static Observable<LoginBean> login_verify_wx(Map<String, String> params){
        return Api.getInstance().getApiService()
                .login_verify_wx(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns WoodlistBean through the shared chain.
     */
    public static Observable<WoodlistBean> get_producingarea_treetype(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_producingarea_treetype(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * get_para_bygreetype and get_goods_para both yield TreelistBean from separate endpoints.
     */
    public static Observable<TreelistBean> get_para_bygreetype(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_para_bygreetype(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Same TreelistBean result as get_para_bygreetype.
     */
    public static Observable<TreelistBean> get_goods_para(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_goods_para(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Map then pageno then lng, all forwarded by position; the page number is a string here, not
     * an int.
     */
    public static Observable<GoodsBean> get_producingarea_goods_bygreetype(@Body Map<String, String> params, String pageno, String lng){
        return Api.getInstance().getApiService()
                .get_producingarea_goods_bygreetype(params,pageno,lng).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Same GoodsBean result as get_producingarea_goods_bygreetype; the two extra strings are
     * supplyorbuy then socoid.
     */
    public static Observable<GoodsBean> get_goods_list(@Body Map<String, String> params, String supplyorbuy, String socoid){
        return Api.getInstance().getApiService()
                .get_goods_list(params,supplyorbuy,socoid).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * GoodsBean again; the extras are pageno then ply.
     */
    public static Observable<GoodsBean> get_area_goodslist(@Body Map<String, String> params, String pageno, String ply){
        return Api.getInstance().getApiService()
                .get_area_goodslist(params,pageno,ply).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Extras are proporclass then rec, forwarded in that order.
     */
    public static Observable<ProductListBean> get_product_album_list(@Body Map<String, String> params, String proporclass, String rec){
        return Api.getInstance().getApiService()
                .get_product_album_list(params,proporclass,rec).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Page number and status travel as strings after the map.
     */
    public static Observable<OrderOfflineBean> order_list(@Body Map<String, String> params, String pageno, String status){
        return Api.getInstance().getApiService()
                .order_list(params,pageno,status).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns OrderOfflineDetailBean through the shared chain.
     */
    public static Observable<OrderOfflineDetailBean> order_detail(@Body Map<String, String> params){
        return Api.getInstance().getApiService()
                .order_detail(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Extras are pageno then purpose; returns VideoList_Bean, unlike the older get_video_list.
     */
    public static Observable<VideoList_Bean> get_video_list_new(@Body Map<String, String> params, String pageno, String purpose){
        return Api.getInstance().getApiService()
                .get_video_list_new(params,pageno,purpose).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Extras are pageno then ply, returning PinTuanGoodsListBean.
     */
    public static Observable<PinTuanGoodsListBean> get_pintuan_goodslist(@Body Map<String, String> params, String pageno, String ply){
        return Api.getInstance().getApiService()
                .get_pintuan_goodslist(params,pageno,ply).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Extras are pageno then purpose, returning TaoBaoGoodsListBean.
     */
    public static Observable<TaoBaoGoodsListBean> get_taobao_goodslist(@Body Map<String, String> params, String pageno, String purpose){
        return Api.getInstance().getApiService()
                .get_taobao_goodslist(params,pageno,purpose).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns BrandListEntity through the shared chain.
     */
    public static Observable<BrandListEntity> get_brand_list(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_brand_list(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns BrandDetailBean through the shared chain.
     */
    public static Observable<BrandDetailBean> get_brand_detail(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_brand_detail(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns TreeDetailBean through the shared chain.
     */
    public static Observable<TreeDetailBean> get_treetype_detail(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_treetype_detail(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns ProductListParamBean through the shared chain.
     */
    public static Observable<ProductListParamBean> get_product_album_para(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_product_album_para(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns ProductListDetailBean through the shared chain.
     */
    public static Observable<ProductListDetailBean> get_product_album_detail(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_product_album_detail(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns VideoListTabBean, a different type from get_video_type's getVideoTypeBean.
     */
    public static Observable<VideoListTabBean> get_video_type_new(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_video_type_new(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns PinTuanInfoBean through the shared chain.
     */
    public static Observable<PinTuanInfoBean> get_pintuan_info(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_pintuan_info(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns TaoBaoInfoBean through the shared chain.
     */
    public static Observable<TaoBaoInfoBean> get_taobao_info(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_taobao_info(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Yields GoodsDetailEntity from a map, unlike getGoodsDetail's two-string form and
     * GoodsDetailBean.
     */
    public static Observable<GoodsDetailEntity> get_goods_detail(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_goods_detail(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * join_pintuan, send_customer_news, read_all_message, member_info_add and cancel_pintuan all
     * yield ResultBean.
     */
    public static Observable<ResultBean> join_pintuan(Map<String, String> params){
        return Api.getInstance().getApiService()
                .join_pintuan(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Extras are pageno then status, returning ConsultBean.
     */
    public static Observable<ConsultBean> get_customer_news_list(@Body Map<String, String> params,String pageno,String status){
        return Api.getInstance().getApiService()
                .get_customer_news_list(params,pageno,status).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns ResultBean like join_pintuan.
     */
    public static Observable<ResultBean> send_customer_news(Map<String, String> params){
        return Api.getInstance().getApiService()
                .send_customer_news(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns ResultBean like join_pintuan.
     */
    public static Observable<ResultBean> read_all_message(Map<String, String> params){
        return Api.getInstance().getApiService()
                .read_all_message(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Four strings and a list forwarded in that order; goodslist is passed as a List, so how it is
     * encoded depends on the service declaration.
     */
    public static Observable<ResultBean> member_info_add(String imgurl, String realname, String recode, String userinfotypeid, List<String> goodslist){
        return Api.getInstance().getApiService()
                .member_info_add(imgurl,realname,recode,userinfotypeid,goodslist).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns PTRemindBean through the shared chain.
     */
    public static Observable<PTRemindBean> set_remind(Map<String, String> params){
        return Api.getInstance().getApiService()
                .set_remind(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Returns MemberInfoSelectBean through the shared chain.
     */
    public static Observable<MemberInfoSelectBean> member_info_select(Map<String, String> params){
        return Api.getInstance().getApiService()
                .member_info_select(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns ResultBean like join_pintuan.
     */
    public static Observable<ResultBean> cancel_pintuan(Map<String, String> params){
        return Api.getInstance().getApiService()
                .cancel_pintuan(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Returns ScreenBean through the shared chain.
     */
    public static Observable<ScreenBean> get_screen_page(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_screen_page(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * Shares PointResultBean with message_list_buyer, so both feed the same counter handling.
     */
    public static Observable<PointResultBean> get_customer_news_cnt(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_customer_news_cnt(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * Same PointResultBean as get_customer_news_cnt, from a different endpoint.
     */
    public static Observable<PointResultBean> message_list_buyer(Map<String, String> params){
        return Api.getInstance().getApiService()
                .message_list_buyer(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }
    /**
     * The result is the nested TreelistBean.PurposeListBean, not a whole TreelistBean.
     */
    public static Observable<TreelistBean.PurposeListBean> get_area_para(Map<String, String> params){
        return Api.getInstance().getApiService()
                .get_area_para(params).map(new CommonFilter<>())
                .compose(httpTransformer());
    }

    /**
     * subscribeOn(io) runs the request and any map placed before compose, including both filters,
     * on an io thread; observeOn(main) then delivers onNext and onError on the main thread. So
     * CommonFilter's logout side effects run on the io thread, while subscribers can touch views
     * directly.
     */
    private static <T>ObservableTransformer<T,T>httpTransformer(){
        return  (upstream)->
                 upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Handles replies read as raw ResponseBody: the body text is returned whole, optionally only
     * after checking a top-level statusCode, so callers parse the JSON themselves.
     */
    private static class NormalFilter implements Function<ResponseBody,String>{

        /**
         * Defaults to true, so the no-argument constructor enforces the statusCode check.
         */
        private boolean needFilter = true;

        NormalFilter() {
        }

        /**
         * Passing false skips JSON parsing, so any body text, even non-JSON, is returned as it
         * came.
         */
        NormalFilter(boolean needFilter){
            this.needFilter = needFilter;
        }

        @Override
        public String apply(ResponseBody responseBody) throws Exception {
            // ResponseBody.string() consumes the body, so it is read once here and that text
            // serves both the check and the return value.
            String data = responseBody.string();
            if(!needFilter){
                return data;
            }
            // Throws JSONException if the text is not a JSON object, which ends the stream with
            // onError.
            JSONObject jsonObject = new JSONObject(data);
            // getInt throws JSONException when statusCode is absent, so a reply lacking it fails
            // instead of passing.
            int statusCode = jsonObject.getInt("statusCode");
            // For example {"statusCode":500,"statusMsg":"x"} throws HttpRuntimeException("x"),
            // while statusCode 200 returns the whole text unchanged; getString also throws when
            // statusMsg is missing.
            if(200 != statusCode){
                throw new HttpRuntimeException(jsonObject.getString("statusMsg"));
            }else {
                return data;
            }
        }
    }

    /**
     * Unwraps the BaseEntity envelope: a 200 status yields the result field, any other status
     * becomes HttpRuntimeException, and the login-required message also clears the session.
     */
    private static class CommonFilter<T>implements Function <BaseEntity<T>,T> {

        @Override
        public T apply(BaseEntity<T> tBaseEntity) throws Exception {
            if(200 == tBaseEntity.statusCode){
                // Under RxJava 2, map may not emit null, so a null result here turns into a
                // NullPointerException at onError instead of onNext.
                return tBaseEntity.result;
            }else {
                // Only an exact match of statusMsg with this login text starts the logout steps;
                // any other failing status just throws below.
                if(TextUtils.equals("请登录",tBaseEntity.statusMsg)){
                    //需要重新登录
                    PushManager.getInstance()
                            .unBindAlias(BaseApplication.getInstance(),UserInfoUtil.getMemberId(),true);
                    // Runs after unBindAlias, which reads the member id first; swapping the two
                    // would unbind using whatever id remains after clearAll.
                    UserInfoUtil.clearAll();
                    // navigation() is called without an Activity context, so
                    // FLAG_ACTIVITY_NEW_TASK is needed to start the activity, and CLEAR_TASK
                    // removes the existing back stack so the user cannot go back into logged-in
                    // screens.
                    ARouter.getInstance()
                            .build("/user/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                    // Posts tab index 0 so subscribers of ChangeTabEvent switch to the first tab;
                    // it is posted from the io thread, so delivery thread depends on each
                    // subscriber's ThreadMode.
                    EventBus.getDefault().post(new CommonEvent.ChangeTabEvent(0));
                }
                // Still throws after logout, so the calling screen gets onError with the server
                // message and does not treat the reply as success.
                throw new HttpRuntimeException(tBaseEntity.statusMsg);
            }
        }
    }

    /**
     * Unchecked, so both filters can throw it from Function.apply and RxJava passes it to onError;
     * the constructor is package-private, so only code in this package creates it, while callers
     * elsewhere can still check for it with instanceof.
     */
    public static class HttpRuntimeException extends RuntimeException{
        HttpRuntimeException(String detailMessage) {
            super(detailMessage);
        }
    }

}
