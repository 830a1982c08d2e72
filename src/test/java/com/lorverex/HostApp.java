package com.lorverex;

import android.content.Context;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shopstub.ShopServer;

/**
 * The host's part under Robolectric, done before the app's own BaseApplication starts: the shop
 * backend replacement runs on loopback and the base-URL settings point at it, ARouter finds the
 * app's route tables in its own cache (it can't scan a dex here), and each test is a fresh process
 * for ARouter. Network work runs at once on the calling thread, so a test only idles the main looper.
 */
public class HostApp extends BaseApplication {

    public static ShopServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("lorverex.api.url", server.apiUrl());
        System.setProperty("lorverex.web.url", server.webUrl());
        System.setProperty("lorverex.wechat.url", "http://127.0.0.1:" + server.port());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
                .putString("LAST_VERSION_NAME", "1.0.0")
                .putInt("LAST_VERSION_CODE", 1)
                .commit();
        forgetStatics();
        super.onCreate();
    }

    /**
     * A new process starts ARouter, the FileProvider paths and Glide anew; in one test JVM their
     * statics would keep the last app and its old files and cache folders.
     */
    private static void forgetStatics() {
        try {
            for (Class<?> c : new Class<?>[]{ARouter.class,
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field f = c.getDeclaredField("hasInit");
                f.setAccessible(true);
                f.setBoolean(null, false);
            }
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            Glide.tearDown();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
