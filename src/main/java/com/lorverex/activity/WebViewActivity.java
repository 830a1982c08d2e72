/*
 * Shows a web page or HTML content in a DetailWebView and logs how it was opened. onCreate reads
 * extras, where the init extras news_id_init, news_url_init and new_title_init override the fields
 * the injector filled, and news_id_init also marks the page as news. It then logs through addLog1,
 * chooses how to load web_content by its prefix and, for news with an id, adds to the read count.
 * A back press either goes to the main route or finishes with the exit transition.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.http.Api;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.fionera.base.widget.DetailWebView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import pers.loren.appupdate.AppUpdateUtils;

public class WebViewActivity extends TitleBarActivity {

    /**
     * web_type value for news pages. Only this value leads to addReadCountForNews.
     */
    public static final int TYPE_NEWS = 1000;
    /**
     * These fields are package-private so that WebViewActivity$$ARouter$$Autowired can assign them
     * directly from intent extras.
     */
    String web_content;
    String web_title;
    String news_id;
    String optype;
    String message_id;
    int web_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        final String news_id_init = getIntent().getStringExtra("news_id_init");
        message_id = getIntent().getStringExtra("message_id");

        // Example: with news_id_init set, news_id takes its value, web_type becomes TYPE_NEWS and
        // the log uses optype tn. Otherwise a non-empty news_id is logged with optype, or with n
        // when optype is empty. With neither, no log is sent.
        if(!TextUtils.isEmpty(news_id_init)){
            news_id = news_id_init;
            web_type = 1000;
            addLog1("tn",news_id_init,"");
        }
        else if(!TextUtils.isEmpty(news_id)){
            String new_optype = (TextUtils.isEmpty(optype))?"n":optype;
            addLog1(new_optype,news_id,"");
        }

        final String new_url_init = getIntent().getStringExtra("news_url_init");
        if(!TextUtils.isEmpty(new_url_init)){
            web_content = new_url_init;
        }

        final String new_title_init = getIntent().getStringExtra("new_title_init");
        if(!TextUtils.isEmpty(new_title_init)){
            web_title = new_title_init;
        }
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this,true);
        setTitleBarText(web_title);


        // Empty content only shows a toast. The web view stays blank and no read count is added.
        if (TextUtils.isEmpty(web_content)) {
            ShowToast.show("数据为空");
        } else {
            // The prefix check is case-sensitive. Both http and https addresses go through
            // Api.webUrl, a string starting exactly with <html> goes to loadDataWithoutHead, and
            // anything else goes to loadData.
            if (web_content.startsWith("http")) {
                ((DetailWebView) findViewById(R.id.web_view)).loadUrl(Api.webUrl(web_content));
            } else if (web_content.startsWith("<html>")) {
                ((DetailWebView) findViewById(R.id.web_view)).loadDataWithoutHead(web_content);
            } else {
                ((DetailWebView) findViewById(R.id.web_view)).loadData(web_content);
            }

            // Runs only after content was loaded, and only for news with a non-empty id.
            if(TYPE_NEWS==web_type){
                if(!TextUtils.isEmpty(news_id)){
                    addReadCountForNews();
                }
            }
        }
    }

    /**
     * Both the result and any error are ignored, so a failed count never reaches the user.
     */
    private void addReadCountForNews(){
        ApiManager.addReadCount(news_id)
                .compose(bindUntilDestroy())
                .subscribe(res->{},e->{});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When ad_back in SPUtil is main, a back press opens the /main/main route instead. The
        // flag is cleared first so that only one back press uses it, and this screen closes once
        // navigation arrives.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if("main".equals(SPUtil.getString("ad_back"))){
                SPUtil.setString("ad_back", "");
                ARouter.getInstance().build("/main/main").navigation(mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        closeActivity();
                    }
                });
            }else{
                ActivityCompat.finishAfterTransition(mActivity);
            }
            // A back press is handled here and does not reach super.onKeyDown.
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 设置亮色 状态栏 Android. 原生方式.
     * ★【参数】activity: 要设置状态栏的Activity
     * ★【参数】dark: 要设置的状态栏 前景色 是否是 深色. true:深色 false:浅色
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

    }

    //添加log日志
    private void addLog1(String optype,String id,String activityId){
        // Same fields as the log entry in TreeDetailActivity, except that the id goes in goods_id,
        // activity_id comes from the caller, message_id comes from the intent and may be null, and
        // item_id is not sent.
        String userId = SPUtil.getString("userId");
        String optime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.sql.Date(System.currentTimeMillis()));
        String ver = String.valueOf(AppUpdateUtils.getVersionCode(mContext));

        Map<String,String> params = new HashMap<>();
        params.put("member_id",userId);
        params.put("optime",optime);
        params.put("optype",optype);
        params.put("goods_id",id);
        params.put("activity_id",activityId);
        params.put("ver",ver);
        params.put("client","android");
        params.put("message_id",message_id);
        ApiManager.addLog(params)
                .compose(this.bindLifecycle())
                .subscribe(res->{
                },e->{
                    ShowToast.show(e);
                });
    }
}
