package com.lorverex.http;

import android.net.Uri;
import android.text.TextUtils;

import com.lorverex.util.SPUtil;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service on the base URL the "lorverex.api.url" setting gives, else
 * HttpConstants.IP. A logged-in user's key goes with every request to that host as the query
 * parameter "key". Calls to WeChat's sign-in host go to the "lorverex.wechat.url" setting's host
 * when it is set.
 */
public class Api {

    private static Api instance;

    private final ApiService apiService;

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    private Api() {
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("lorverex.api.url", HttpConstants.IP));
        String wechat = System.getProperty("lorverex.wechat.url");
        HttpUrl wechatUrl = wechat == null ? null : HttpUrl.get(wechat);
        String wechatHost = HttpUrl.get(HttpConstants.WECHAT_INFO).host();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String key = SPUtil.getString("userKey");
                    // Calls to other hosts (WeChat) don't get the key, nor calls that carry one.
                    if (TextUtils.isEmpty(key) || !request.url().host().equals(baseUrl.host())
                            || request.url().queryParameter("key") != null) {
                        return chain.proceed(request);
                    }
                    HttpUrl url = request.url().newBuilder().addQueryParameter("key", key).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .addInterceptor(chain -> {
                    // With "lorverex.wechat.url" set, calls to WeChat's sign-in host go to that host.
                    Request request = chain.request();
                    if (wechatUrl == null || !request.url().host().equals(wechatHost)) {
                        return chain.proceed(request);
                    }
                    HttpUrl url = request.url().newBuilder().scheme(wechatUrl.scheme()).host(wechatUrl.host())
                            .port(wechatUrl.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * For the calls that answer a raw ResponseBody. Retrofit hands that body over without a
     * converter; Gson still writes their @Body maps, so the same service serves them.
     */
    public ApiService getNoGsonApiService() {
        return apiService;
    }

    /**
     * Moves a page on the shop's web host onto the host the "lorverex.web.url" setting gives,
     * else HttpConstants.WEBVIEW_IP. Other URLs are returned as they are.
     */
    public static String webUrl(String url) {
        String webBase = System.getProperty("lorverex.web.url", HttpConstants.WEBVIEW_IP);
        if (url.startsWith(HttpConstants.WEBVIEW_IP)) {
            return webBase + url.substring(HttpConstants.WEBVIEW_IP.length());
        }
        // Pages on the same host outside WEBVIEW_IP's path keep their path on the new host.
        Uri shopHost = Uri.parse(HttpConstants.WEBVIEW_IP);
        String shopOrigin = shopHost.getScheme() + "://" + shopHost.getEncodedAuthority();
        if (url.startsWith(shopOrigin + "/")) {
            Uri webHost = Uri.parse(webBase);
            return webHost.getScheme() + "://" + webHost.getEncodedAuthority() + url.substring(shopOrigin.length());
        }
        return url;
    }
}
