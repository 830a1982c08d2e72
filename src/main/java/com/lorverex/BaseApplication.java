package com.lorverex;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.lorverex.perf.EventIndex;
import com.lorverex.service.MessageReceiveService;
import com.lorverex.util.ActivityCountManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Starts what the rest of the app expects to be running: the router, the WeChat registration, push
 * and IM. The indexed default EventBus is installed when the class loads.
 */
public class BaseApplication extends Application {

    static {
        // The default bus may be installed only once per process, and this class is loaded once,
        // before anything calls EventBus.getDefault().
        EventBus.builder().addIndex(new EventIndex()).installDefaultEventBus();
    }

    private static BaseApplication instance;

    /**
     * Screen width in pixels, read once at start; popups size themselves from it.
     */
    public static int screenWidth;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        ARouter.init(this);

        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, MessageReceiveService.class);
        JMessageClient.init(this);

        // MessageReceiveService asks which activity is in front.
        registerActivityLifecycleCallbacks(new ActivityCountManager());
    }
}
