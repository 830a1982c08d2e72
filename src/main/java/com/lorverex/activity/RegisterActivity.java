/*
 * Registers a new account by phone number, SMS code and password. A code button builds a signed
 * request with a time-based key and starts a 60-second countdown on success. The four input
 * watchers call isClick on every change, so the next button is enabled only when all four fields
 * reach their minimum lengths. next() checks that both passwords match and calls
 * register_new_step1. On success it stores the returned login data in SPUtil, posts avatar and
 * name update events, binds the push alias, opens RegisterActivity2 and finishes. The static
 * instance field exposes the live activity to other code while it exists.
 */
package com.lorverex.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.entity.GetCaptchaBean;
import com.lorverex.entity.LoginBean;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.CountDownTimerUtils;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;
import com.jakewharton.rxbinding2.view.RxView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * 注册登录页面
 */
public class RegisterActivity extends BaseActivity
{
    private LinearLayout ll_back;
    private EditText et_phone,et_yzm,et_password,et_repassword;
    private TextView tv_next;
    private TextView tv_yzm;
    private LinearLayout ll_login;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null when no registration screen is
     * alive.
     */
    public static RegisterActivity instance;
    private TextView tvProtocol;
    /**
     * Holds the register response until saveLocalData copies its fields into SPUtil.
     */
    private LoginBean mLoginBean;
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Uses a white status bar; setStatusBar also turns on dark status icons so they stay
        // visible on it.
        setStatusBar(getResources().getColor(R.color.white));
        instance=this;
        getViewInit();
    }

    @Override
    protected void onDestroy()
    {
        // Cleared only when it still points to this activity, so a newer registration screen
        // created earlier is not wiped when an older one is destroyed.
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }
    private void getViewInit()
    {
        tvProtocol = (TextView) findViewById(R.id.tv_protocol);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        et_password=(EditText) findViewById(R.id.et_password);
        et_repassword=(EditText)findViewById(R.id.et_repassword);
        tv_next=(TextView)findViewById(R.id.tv_next);
        tv_yzm=(TextView)findViewById(R.id.tv_yzm);
        ll_login=(LinearLayout)findViewById(R.id.ll_login);
        tv_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                next();
            }
        });
        // Must run after setOnClickListener on tv_next, because setting a click listener makes a
        // view clickable again. Calling it here restores the disabled state for empty fields.
        isClick();
        et_repassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        et_password.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        et_yzm.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        tv_yzm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String key = "";
                String sign = "";
                String username=et_phone.getText().toString();
                // Needs at least 11 characters. This also guarantees the six-character prefix and
                // suffix taken below exist.
                if (et_phone.getText().toString().length() >= 11)
                {
                    // 以当前时间的md5为s_k，签名由手机号前6位和后6位计算
                    Long expireTime = System.currentTimeMillis();
                    String source = "4";
                    try
                    {
                        // s_k is the uppercase MD5 hex of the current epoch milliseconds as a
                        // decimal string.
                        key = md5(expireTime.toString());
                        sign = md5(username.substring(0, 6) + source);
                        // Each MD5 here is 32 uppercase hex characters, so the concatenation is 64
                        // long. The first six phone digits plus source are hashed, then source
                        // plus the last six.
                        sign = sign + md5(source + username.substring((username.length() - 6), username.length()));
                        // Keeps characters 21 to 40 of the 64: the last 11 of the first hash and
                        // the first 9 of the second.
                        sign = sign.substring(21, 41);
                        // That 20-character slice is lowercased and hashed again, and the first 10
                        // hex characters of the result become the sign.
                        sign = md5(sign.toLowerCase()).substring(0, 10);
                        sign = sign.toLowerCase();
                    } catch (NoSuchAlgorithmException e)
                    {
                        // If MD5 is unavailable, key and sign keep their empty initial values and
                        // the request is still sent.
                        e.printStackTrace();
                    }
                    Map<String, String> getcaptchaMap = new HashMap<String, String>();
                    getcaptchaMap.put("membermobile", et_phone.getText().toString());
                    getcaptchaMap.put("from", "buyer");
                    getcaptchaMap.put("client", "android");
                    getcaptchaMap.put("type", "4");
                    getcaptchaMap.put("sign", sign);
                    getcaptchaMap.put("s_k", key);
                    // bindUntilDestroy ties the request to this activity, so the callbacks do not
                    // run after it is destroyed.
                    ApiManager.getcaptcha_onlogin(getcaptchaMap)
                            .compose(bindUntilDestroy())
                            .subscribe(new Consumer<GetCaptchaBean>()
                            {
                                @Override
                                public void accept(GetCaptchaBean getCaptchaBean) throws Exception
                                {
                                    dismissLoading();
                                    // Counts down 60 seconds in one-second steps on the code
                                    // button itself. A new timer starts only after a successful
                                    // response.
                                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tv_yzm, 60000, 1000);
                                    countDownTimerUtils.start();
                                    // Shows the response's error field, which is the only server
                                    // text read on success.
                                    ShowToast.show(getCaptchaBean.getError());

                                }
                            }, new Consumer<Throwable>()
                            {
                                @Override
                                public void accept(Throwable throwable) throws Exception
                                {
                                    dismissLoading();

                                    ShowToast.show(throwable);

                                }
                            });
                } else
                {
                    Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ll_login.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                finish();
            }
        });
        ll_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // throttleFirst passes the first tap and drops further taps for one second, so quick
        // double taps open the agreement page only once. bindLifecycle ends the subscription with
        // the activity.
        RxView.clicks(tvProtocol).compose(this.<Object>bindLifecycle()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                ARouter.getInstance().build("/general/web").withString("web_title", "用户协议").withString("web_content", "http://203.0.113.10/mall/wap/tmpl/member/document.html").navigation();

            }
        });


    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 uppercase hex
     * characters.
     */
    public static String md5(String word) throws NoSuchAlgorithmException
    {
        MessageDigest algorithm = MessageDigest.getInstance("MD5");
        byte[] messageDigest = algorithm.digest(word.getBytes());
        String md5 = printHexBinary(messageDigest);
        return md5;
    }

    public static String printHexBinary(byte[] data)
    {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data)
        {
            // Masking with 0xFF turns the signed byte into 0 to 255 before formatting. For
            // example, byte -1 becomes 255 and prints as "FF", not a negative value; %02X pads
            // single digits, so 10 prints as "0A".
            r.append(String.format("%02X", new Integer(b & 0xFF)));
        }
        return r.toString();
    }

    public void isClick()
    {
        // The thresholds are 11 characters for the phone, and 6 each for the code, password and
        // repeat password. These are lengths only, with no content checks; tv_next's background
        // also switches to show the state.
        if(et_phone.getText().length()>=11&&et_yzm.getText().length()>=6&&et_password.getText().length()>=6&&et_repassword.getText().length()>=6)
        {
            tv_next.setClickable(true);
            tv_next.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner4));
        }
        else
        {
            tv_next.setClickable(false);
            tv_next.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner5));
        }
    }
    /**
     * 设置状态栏颜色
     *
     * @param color 颜色色值
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void setStatusBar(final int color)
    {
        // The light status bar flag and this status bar colour call need API 23, so older devices
        // keep their default status bar.
        if (android.os.Build.VERSION.SDK_INT >= 23)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 注册
     */
    public void next()
    {
        // An exact string match is required; any difference, including case or trailing spaces,
        // shows the mismatch toast and sends nothing.
        if(et_password.getText().toString().equals(et_repassword.getText().toString()))
        {
            showLoading();
            Map<String, String> regMap = new HashMap<String, String>();
            regMap.put("membermobile", et_phone.getText().toString());
            regMap.put("client", "android");
            regMap.put("password", et_password.getText().toString());
            regMap.put("captcha", et_yzm.getText().toString());
            ApiManager.register_new_step1(regMap)
                    .compose(bindUntilDestroy())
                    .subscribe(new Consumer<LoginBean>()
                    {
                        @Override
                        public void accept(LoginBean registerBean) throws Exception
                        {
                            dismissLoading();
                            mLoginBean = registerBean;
                            // Stores the new account before the push binding and the next screen,
                            // so both run with the new member id and key already saved.
                            saveLocalData();
                            bindPushAlias();
                            // Registration continues in RegisterActivity2; this screen finishes so
                            // Back does not return to it.
                            startActivity(new Intent(mContext,RegisterActivity2.class));
                            finish();
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable) throws Exception
                        {
                            dismissLoading();
                            ShowToast.show(throwable);
                        }
                    });
        }
        else
        {
            Toast.makeText(mContext,"两次密码输入不一致",Toast.LENGTH_SHORT).show();
        }

    }
    private void bindPushAlias()
    {
        // The alias is bound only when UserInfoUtil reports a logged-in user, using its member id.
        if(UserInfoUtil.isLogin())
        {
            PushManager.getInstance().bindAlias(mContext, UserInfoUtil.getMemberId());
        }
    }

    private void saveLocalData() {
        SPUtil.setString("userKey", mLoginBean.getLogindata().getKey());
        SPUtil.setString("userId", mLoginBean.getLogindata().getMember_id());
        SPUtil.setBoolean("bind_weixin", mLoginBean.getLogindata().isBind_weixin());
        // userWxId is given the member id, the same value stored under userId.
        SPUtil.setString("userWxId", mLoginBean.getLogindata().getMember_id());
        SPUtil.setString("userMobile", mLoginBean.getLogindata().getMember_mobile());
        SPUtil.setString("userName", mLoginBean.getLogindata().getUsername());
        SPUtil.setString("userSex", mLoginBean.getLogindata().getSex());
        SPUtil.setString("userAvatar", mLoginBean.getLogindata().getAvator());
        SPUtil.setString("userRole", mLoginBean.getLogindata().getBuyer_role());
        SPUtil.setString("userCompanyName", mLoginBean.getLogindata().getCompany_name());
        SPUtil.setString("userCompanyAddress", mLoginBean.getLogindata().getCompany_address());
        // Sets update_cart to true after every registration.
        SPUtil.setBoolean("update_cart", true);
        SPUtil.setString("type", mLoginBean.getLogindata().getType());
        SPUtil.setString("member_idrole", mLoginBean.getLogindata().getMember_roleid());
        SPUtil.setString("member_purpose", mLoginBean.getLogindata().getMember_purpose());
        SPUtil.setString("member_purposeid", mLoginBean.getLogindata().getMember_purposeid());
        SPUtil.setString("is_limit", mLoginBean.getLogindata().getIs_limit());
        // These other_info values are stored as strings by appending "" to each getter result.
        SPUtil.setString("is_new", mLoginBean.getOther_info().getIs_new()+"");
        SPUtil.setString("if_need_step2", mLoginBean.getOther_info().getIf_need_step2()+"");
        SPUtil.setString("if_need_verify", mLoginBean.getOther_info().getIf_need_verify()+"");
        // Posted after all values are written, so subscribers that reread the stored data see the
        // new account.
        EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
        EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
    }
}
