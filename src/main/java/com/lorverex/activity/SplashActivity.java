/*
 * Launch screen that gates on a privacy dialog, then either restores the session from a stored
 * token or sends the user to login. The SPUtil flag "privateshow" records acceptance, so the
 * dialog appears on each launch until it is accepted. Go registers the WeChat app and runs
 * tryToAuth 500 ms later on the main thread. login_by_token posts the stored userKey. Success
 * stores the returned profile through saveLocalData and routes onward, closing this screen on
 * arrival. Failure clears stored user data and opens login in a cleared task.
 */
package com.lorverex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.login.SelectTypeActivity;
import com.lorverex.entity.LoginBean;
import com.lorverex.event.CommonEvent;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity {
    /**
     * Shared request map, cleared at the start of each login_by_token call so no keys from an
     * earlier call remain.
     */
    Map<String, String> loginparams = new HashMap<>();
    private IWXAPI wxApi;
    /**
     * Holds the latest successful login response, which saveLocalData reads.
     */
    private LoginBean mLoginBean;

    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent so the splash layout draws behind it.
        StatusBarUtil.setTransparent(SplashActivity.this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Until the dialog has been accepted, Go runs only from its accept button; after that it
        // runs straight from onCreate.
        if (!SPUtil.getBoolean("privateshow")) {
            show_private(mContext);
        } else {
            Go();
        }
    }

    private void Go(){
        // Creates and registers the WeChat API on every launch that passes the privacy gate.
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The 500 ms timer result is moved to the main thread before navigating. bindUntilDestroy
        // drops it if the screen is destroyed first.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(o -> tryToAuth());
    }

    private void tryToAuth() {
        if (UserInfoUtil.isLogin()) {
            login_by_token();
        } else {
            // This screen closes only in onArrival, once the login route has actually opened, so
            // it stays visible until then.
            ARouter.getInstance().build("/user/login")
                    .navigation(mContext, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            closeActivity();
                        }
                    });
        }
    }

    public void login_by_token() {
        loginparams.clear();
        loginparams.put("token", SPUtil.getString("userKey"));
        loginparams.put("client", "android");
        ApiManager.login_bykey(loginparams)
                .compose(bindUntilDestroy())
                .subscribe(login -> {
                    dismissLoading();
                    mLoginBean = login;
                    saveLocalData();
                    // For example, a value of 1 opens SelectTypeActivity and closes at once, while
                    // 0 or any other value goes to the ad route and closes on arrival.
                    if (1 == mLoginBean.getOther_info().getIf_need_step2()) { //是否需要完善信息
                        startActivity(new Intent(mContext, SelectTypeActivity.class));
                        closeActivity();
                    } else {
                        ARouter.getInstance().build("/ad/ad")
                                .navigation(mContext, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        closeActivity();
                                    }
                                });
                    }
                }, e -> {
                    dismissLoading();
                    // Here only the mobile number is kept and the stored password is set to empty,
                    // so a failed token login leaves no saved password.
                    if (SPUtil.getBoolean("remember_info")) {
                        String username = SPUtil.getString("userMobile");
                        UserInfoUtil.clearAll();
                        SPUtil.setString("userMobile", username);
                        SPUtil.setString("password", "");
                    } else {
                        UserInfoUtil.clearAll();
                    }
                    // Tells other subscribers to reload the avatar and name and switch to tab 0
                    // now that the user data is cleared.
                    EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
                    EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
                    EventBus.getDefault().post(new CommonEvent.ChangeTabEvent(0));
                    // NEW_TASK together with CLEAR_TASK removes this splash from the stack, so the
                    // failure path needs no closeActivity.
                    ARouter.getInstance()
                            .build("/user/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                    ShowToast.show(e);
                });
    }

    /**
     * Overwrites every stored profile key from the response. userWxId receives the member id, the
     * same value as userId. Integer fields from other_info are stored as strings by appending "".
     * The push alias is bound last, after all the values are written.
     */
    private void saveLocalData() {
        SPUtil.setString("userKey", mLoginBean.getLogindata().getKey());
        SPUtil.setString("userId", mLoginBean.getLogindata().getMember_id());
        SPUtil.setBoolean("bind_weixin",mLoginBean.getLogindata().isBind_weixin());
        SPUtil.setString("userWxId", mLoginBean.getLogindata().getMember_id());
        SPUtil.setString("userMobile", mLoginBean.getLogindata().getMember_mobile());
        SPUtil.setString("userName", mLoginBean.getLogindata().getUsername());
        SPUtil.setString("userSex", mLoginBean.getLogindata().getSex());
        SPUtil.setString("userAvatar", mLoginBean.getLogindata().getAvator());
        SPUtil.setString("userRole", mLoginBean.getLogindata().getBuyer_role());
        SPUtil.setString("userCompanyName", mLoginBean.getLogindata().getCompany_name());
        SPUtil.setString("userCompanyAddress", mLoginBean.getLogindata().getCompany_address());
        SPUtil.setString("type", mLoginBean.getLogindata().getType());
        SPUtil.setString("member_idrole", mLoginBean.getLogindata().getMember_roleid());
        SPUtil.setString("member_purpose", mLoginBean.getLogindata().getMember_purpose());
        SPUtil.setString("member_purposeid", mLoginBean.getLogindata().getMember_purposeid());
        SPUtil.setString("is_limit", mLoginBean.getLogindata().getIs_limit());
        SPUtil.setString("is_new", mLoginBean.getOther_info().getIs_new() + "");
        SPUtil.setString("if_need_step2", mLoginBean.getOther_info().getIf_need_step2() + "");
        SPUtil.setString("if_need_verify", mLoginBean.getOther_info().getIf_need_verify() + "");

        PushManager.getInstance().bindAlias(mContext, UserInfoUtil.getMemberId());
    }

    public void show_private(Context context) {
        // Not cancelable, so Back or an outside tap cannot skip the choice.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.privateDialog).setCancelable(false).create();
        View view = View.inflate(context, R.layout.pop_privacy_dialog, null);
        alertDialog.show();
        // setContentView comes after show because an AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        alertDialog.setContentView(view);
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_body = view.findViewById(R.id.tv_body);
        SpannableStringBuilder text = new SpannableStringBuilder(tv_body.getText().toString());
        // The four spans use fixed character offsets into the body text. If that text changes, the
        // ranges must change with it, and an end past the text length makes setSpan throw
        // IndexOutOfBoundsException.
        text.setSpan(new TextViewSpan1(), 79, 87, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new TextViewSpan2(), 88, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new TextViewSpan1(), 159, 167, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new TextViewSpan2(), 168, 176, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_body.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        tv_body.setMovementMethod(LinkMovementMethod.getInstance());
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                RxPermissions rxPermissions = new RxPermissions(SplashActivity.this);
                // Asks for storage, phone-state and call permissions together before starting Go.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            // Go runs whether or not all three permissions were granted, as it
                            // does on later launches.
                            Go();
                        });
                // The acceptance flag is stored at click time, before the permission results come
                // back.
                SPUtil.setBoolean("privateshow", true);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the app without storing the flag, so the dialog appears again
                // on the next launch.
                alertDialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Span drawn blue with no underline that opens the service agreement page through the web
     * route.
     */
    private class TextViewSpan1 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ARouter.getInstance()
                    .build("/general/web")
                    .withString("web_title", "示例服务协议")
                    .withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/document.html")
                    .navigation();
        }
    }

    /**
     * Same styling as TextViewSpan1, but a tap opens the privacy policy page instead.
     */
    private class TextViewSpan2 extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ARouter.getInstance()
                    .build("/general/web")
                    .withString("web_title", "示例隐私政策")
                    .withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/policy.html?tdsourcetag=s_pctim_aiomsg")
                    .navigation();
        }
    }
}
