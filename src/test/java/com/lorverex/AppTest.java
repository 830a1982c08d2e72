package com.lorverex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.lorverex.activity.LoginActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopstub.ShopState;

/** Shared base: the app under Robolectric against the shop backend replacement that HostApp starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public static final String CERTIFIED = "13800000001";
    public static final String PASSWORD = "123456";

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeActivities() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static ShopState server() {
        return HostApp.server.state();
    }

    /** Runs what is queued on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for timers that run off the main thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** The next activity the app started, launched as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity follow() {
        Intent next = nextStarted();
        assertNotNull("an activity was started", next);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch((Class<Activity>) type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Plays the WeChat app's part after an auth request: it sends its SendAuth reply with the code
     * to the app's .wxapi.WXEntryActivity, which the system resolves to the alias's target.
     */
    @SuppressWarnings("unchecked")
    protected void weChatReplies(String code) throws Exception {
        // Screens that finished are gone by now, as the system destroys them.
        for (ActivityController<?> c : controllers) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        Intent reply = nextStarted();
        String target = app().getPackageManager().getActivityInfo(reply.getComponent(), 0).targetActivity;
        launch((Class<Activity>) Class.forName(target), reply);
    }

    protected static Intent nextStarted() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(EditText field, String text) {
        field.setText(text);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA);
    }

    /** The root view of the window shown last, e.g. the popup just opened. */
    protected static View top() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    /** The shown text view under root that reads exactly text. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a finger would: the nearest view around it that takes clicks gets it. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), v);
        return v;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Logs in through the login screen as a user would; returns the screen it opened next. */
    protected Intent login(String mobile, String password) {
        LoginActivity login = launch(LoginActivity.class);
        click(view(login, R.id.ll_password_tab));
        type(view(login, R.id.et_login_username), mobile);
        type(view(login, R.id.et_login_password), password);
        click(view(login, R.id.tv_login));
        return nextStarted();
    }
}
