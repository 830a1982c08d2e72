/*
 * Runs the login screen: phone plus SMS code, phone plus password, and WeChat authorization.
 * onCreate inflates the bound layout, wires the buttons and text watchers, restores the saved
 * phone and password, and then either shows the privacy dialog or requests runtime permissions.
 * The code, password and verified WeChat paths all finish the same way: keep the response in
 * mLoginBean, persist it with saveLocalData, bind the push alias, then open SelectTypeActivity or
 * the main route depending on if_need_step2. The WeChat authorization code comes back through
 * EventBus, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.lorverex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.login.SelectTypeActivity;
import com.lorverex.activity.login.WXBindPhoneActivity;
import com.lorverex.databinding.ActivityLoginBinding;
import com.lorverex.entity.LoginBean;
import com.lorverex.event.CommonEvent;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.CommonRuntimeException;
import com.lorverex.util.CountDownTimerUtils;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mActivityLoginBinding;
    //权限处理类
    private RxPermissions rxPermissions;
    /**
     * Holds the latest response from any of the three login calls; saveLocalData and the routing
     * branches read it, so it must be assigned before saveLocalData runs.
     */
    private LoginBean mLoginBean;
    private IWXAPI wxApi;
    /**
     * Either "num" (SMS-code tab) or "password"; the username watcher reads it to decide which
     * login button to re-evaluate, so the click handlers update it before calling selectTab.
     */
    private String selectTab = "num";
    /**
     * Set by show_private1 to the popup it creates.
     */
    private PopupWindow pop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityLoginBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.activity_login, null, false);
        setContentView(mActivityLoginBinding.getRoot());
        // Applies the initial "num" tab before any listener exists; the button state it computes
        // is recomputed once the saved phone and password are written into the fields further
        // down.
        selectTab(selectTab);
        rxPermissions = new RxPermissions(mActivity);
        // 微信
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        // Pairs with the unregister in onDestroy; without it onEventWeChatLogin never receives the
        // WeChat code.
        EventBus.getDefault().register(this);
        rxViewClicks(mActivityLoginBinding.tvLogin).subscribe(o -> login());
        mActivityLoginBinding.tvLoginNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login2();
            }
        });
        mActivityLoginBinding.tvGetnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both stay empty unless the phone field has at least 11 characters and hashing
                // succeeds.
                String s_k = "";
                String sign = "";
                // At least 11 characters keeps the first-six and last-six substrings below in
                // range.
                if (mActivityLoginBinding.etLoginUsername.getText().length() >= 11) {
                    String membermobile = mActivityLoginBinding.etLoginUsername.getText().toString();
                    // s_k is the uppercase hex MD5 of the current epoch time in milliseconds,
                    // written as a decimal string.
                    Long timeStamp = System.currentTimeMillis();
                    try {
                        s_k = md5(timeStamp.toString());
                        // Adding the int 9 to a String appends the text "9", so for 12345678901
                        // the two hashed inputs are "1234569" and "9678901"; the two 32-character
                        // digests are joined into 64 uppercase hex characters.
                        sign = md5(membermobile.substring(0, 6) + 9);

                        sign += md5(9 + membermobile.substring(membermobile.length() - 6, membermobile.length()));
                        // Indexes 21 to 40 take the last 11 characters of the first digest and the
                        // first 9 of the second, 20 in all; that slice is lowercased and hashed
                        // again, and the first 10 hex characters, lowercased, become the sign.
                        sign = sign.substring(21, 41);
                        sign = md5(sign.toLowerCase()).substring(0, 10);
                        sign = sign.toLowerCase();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("membermobile", membermobile);
                    map.put("from", "buyer");
                    map.put("client", "android");
                    map.put("type", "9");
                    map.put("sign", sign);
                    map.put("s_k", s_k);
                    // On success, starts a 60-second countdown on the get-code button that ticks
                    // every second, and shows the response's error field as a toast; on failure,
                    // toasts the throwable. bindUntilDestroy ties the request to the activity's
                    // lifetime.
                    ApiManager.getcaptcha_onlogin(map)
                            .compose(bindUntilDestroy())
                            .subscribe(getCaptchaBean -> {
                                dismissLoading();
                                new CountDownTimerUtils(mActivityLoginBinding.tvGetnum, 60 * 1000, 1000).start();
                                ShowToast.show(getCaptchaBean.getError());
                            }, throwable -> {
                                dismissLoading();
                                ShowToast.show(throwable);
                            });
                } else {
                    ShowToast.show("请输入正确的手机号");
                }


            }
        });
        mActivityLoginBinding.llNumTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab = "num";
                selectTab(selectTab);
            }
        });

        mActivityLoginBinding.llPasswordTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab = "password";
                selectTab(selectTab);
            }
        });

        mActivityLoginBinding.etLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone field is shared by both tabs, so only the visible tab's button is
                // re-evaluated.
                if ("num".equals(selectTab)) {
                    numClickbale();
                } else {
                    passwordClickbale();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mActivityLoginBinding.etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The password only affects the password-login button.
                passwordClickbale();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mActivityLoginBinding.etLoginNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code field only affects the code-login button.
                numClickbale();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rxViewClicks(mActivityLoginBinding.tvLoginRegister).subscribe(o -> ARouter.getInstance().build("/user/register").navigation());
        // setText fires the watchers attached above, so the restored values enable or disable the
        // login buttons at once; the watchers must be attached before this point for that to
        // happen.
        mActivityLoginBinding.etLoginUsername.setText(SPUtil.getString("userMobile"));
        // This holds the password only when remember-me was selected at the last login; otherwise
        // an empty string was stored.
        mActivityLoginBinding.etLoginPassword.setText(SPUtil.getString("password"));
        // 初始化记住密码
        mActivityLoginBinding.tvLoginRemember.setSelected(true);
        // Each click flips remember-me; saveLocalData reads the state to decide whether to keep
        // the password.
        rxViewClicks(mActivityLoginBinding.tvLoginRemember).subscribe(o -> mActivityLoginBinding.tvLoginRemember.setSelected(!mActivityLoginBinding.tvLoginRemember.isSelected()));
        // Opens the reset route with password_type 0.
        rxViewClicks(mActivityLoginBinding.tvLoginForget).subscribe(v -> ARouter.getInstance().build("/user/reset").withInt("password_type", 0).navigation());
        rxViewClicks(mActivityLoginBinding.wxImage).subscribe(o -> {
            sendWXLoginRequest();
        });
        // privateshow becomes true only when the user accepts the privacy dialog, so until then
        // the dialog appears on every launch and permissions are requested only after acceptance.
        if (!SPUtil.getBoolean("privateshow")) {
            show_private(mContext);
        } else {
            // The grant result is ignored; the call only prompts the user.
            new RxPermissions(LoginActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE).subscribe(granted -> {
            });
        }
    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 uppercase
     * hex characters; getInstance throws NoSuchAlgorithmException if MD5 is unavailable.
     */
    public static String md5(String string) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] bytes = md.digest(string.getBytes());
        return printHexBinary(bytes);
    }

    /**
     * Masking with 0xFF turns the signed byte into 0..255, so -1 prints "FF" instead of a negative
     * number, and %02X pads 10 to "0A"; an empty array gives an empty string.
     */
    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            r.append(String.format("%02X", new Integer(b & 0xFF)));
        }
        return r.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 发送微信登录授权请求
     */
    private void sendWXLoginRequest() {
        // The scope asks for user info, and the state is a fixed tag sent with the request.
        // sendReq only hands the request to WeChat; the code comes back later through
        // onEventWeChatLogin.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        wxApi.sendReq(req);
    }

    /**
     * Empty phone or password is rejected with a toast before showLoading, so no loading indicator
     * is left on screen.
     */
    private void login() {
        if (TextUtils.isEmpty(mActivityLoginBinding.etLoginUsername.getText().toString())) {
            ShowToast.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mActivityLoginBinding.etLoginPassword.getText().toString())) {
            ShowToast.show("请输入密码");
            return;
        }
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("membermobile", mActivityLoginBinding.etLoginUsername.getText().toString());
        map.put("password", mActivityLoginBinding.etLoginPassword.getText().toString());
        map.put("client", "android");
        ApiManager.login(map)
                .compose(bindUntilDestroy())
                .subscribe(o -> {
                    dismissLoading();
                    // Assigned before saveLocalData, which reads every stored value from
                    // mLoginBean.
                    mLoginBean = o;
                    saveLocalData();
                    bindPushAlias();
                    // if_need_step2 equal to 1 sends the account to SelectTypeActivity; any other
                    // value goes to the main route.
                    if (1 == mLoginBean.getOther_info().getIf_need_step2()) {
                        startActivity(new Intent(mContext, SelectTypeActivity.class));
                        closeActivity();
                    } else {
                        // The activity closes only in onArrival, so if routing fails this screen
                        // stays open.
                        ARouter.getInstance().build("/main/main").navigation(mContext, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                closeActivity();

                            }
                        });
                    }
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                }, throwable -> {
                    dismissLoading();
                    ShowToast.show(throwable);
                });
    }

    /**
     * Follows the same success path as login but checks for no empty fields; numClickbale enables
     * its button only with at least 11 phone characters and 6 code characters.
     */
    private void login2() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("membermobile", mActivityLoginBinding.etLoginUsername.getText().toString());
        map.put("captcha", mActivityLoginBinding.etLoginNum.getText().toString());
        map.put("client", "android");
        ApiManager.login_bycaptcha(map)
                .compose(bindUntilDestroy())
                .subscribe(o -> {
                    dismissLoading();
                    mLoginBean = o;
                    saveLocalData();
                    bindPushAlias();
                    if (1 == mLoginBean.getOther_info().getIf_need_step2()) {
                        startActivity(new Intent(mContext, SelectTypeActivity.class));
                        closeActivity();
                    } else {
                        ARouter.getInstance().build("/main/main").navigation(mContext, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                closeActivity();

                            }
                        });
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowToast.show(throwable);
                });
    }

    /**
     * Binds the member id as the push alias only when UserInfoUtil.isLogin() is true; each login
     * path calls this after saveLocalData.
     */
    private void bindPushAlias() {
        // 更新个推别名
        if (UserInfoUtil.isLogin()) {
            PushManager.getInstance().bindAlias(mContext, UserInfoUtil.getMemberId());
        }
    }

    /**
     * 保存登陆成功的数据
     */
    private void saveLocalData() {
        // Keeps the password only when remember-me is selected; otherwise it writes an empty
        // string, so the next launch shows an empty password field.
        SPUtil.setString("password", mActivityLoginBinding.tvLoginRemember.isSelected() ? mActivityLoginBinding.etLoginPassword.getText().toString() : "");
        SPUtil.setString("userKey", mLoginBean.getLogindata().getKey());
        SPUtil.setString("userId", mLoginBean.getLogindata().getMember_id());
        Log.i("_____", "saveLocalData: " + SPUtil.getString("userId"));
        SPUtil.setBoolean("bind_weixin", mLoginBean.getLogindata().isBind_weixin());
        // userWxId receives the same member id as userId.
        SPUtil.setString("userWxId", mLoginBean.getLogindata().getMember_id());
        SPUtil.setString("userMobile", mLoginBean.getLogindata().getMember_mobile());
        SPUtil.setString("userName", mLoginBean.getLogindata().getUsername());
        SPUtil.setString("userSex", mLoginBean.getLogindata().getSex());
        SPUtil.setString("userAvatar", mLoginBean.getLogindata().getAvator());
        SPUtil.setString("userRole", mLoginBean.getLogindata().getBuyer_role());
        SPUtil.setString("userCompanyName", mLoginBean.getLogindata().getCompany_name());
        SPUtil.setString("userCompanyAddress", mLoginBean.getLogindata().getCompany_address());
        // update_cart is set to true on every login.
        SPUtil.setBoolean("update_cart", true);
        SPUtil.setBoolean("remember_info", mActivityLoginBinding.tvLoginRemember.isSelected());
        SPUtil.setString("type", mLoginBean.getLogindata().getType());
        SPUtil.setString("member_idrole", mLoginBean.getLogindata().getMember_roleid());
        SPUtil.setString("member_purpose", mLoginBean.getLogindata().getMember_purpose());
        SPUtil.setString("member_purposeid", mLoginBean.getLogindata().getMember_purposeid());
        SPUtil.setString("is_limit", mLoginBean.getLogindata().getIs_limit());
        // The integer flags are stored as strings by appending "".
        SPUtil.setString("is_new", mLoginBean.getOther_info().getIs_new() + "");
        SPUtil.setString("if_need_step2", mLoginBean.getOther_info().getIf_need_step2() + "");
        SPUtil.setString("if_need_verify", mLoginBean.getOther_info().getIf_need_verify() + "");
        // Both events are posted after every value is written, so subscribers see the new profile.
        EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
        EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
    }

    /**
     * 通过wx_unionid是否存在来判断 openid 是否存在
     *
     * @param wx_unionid wx_unionid
     */
    private void isExistOpenIdRequest(String wx_unionid) {
        // Asks the server whether the unionid is already linked to an account.
        showLoading("正在验证");
        Map<String, String> map = new HashMap<>();
        map.put("wx_unionid", wx_unionid);
        map.put("client", "android");
        ApiManager.isThirdLogin(map)
                .compose(bindUntilDestroy())
                .subscribe(o -> {
                    dismissLoading();
                    mLoginBean = o;
                    // An if_need_verify of 0 logs in through the shared success path. A value of 1
                    // means the WeChat account must first be tied to a phone, so
                    // WXBindPhoneActivity gets the unionid. Any other value only dismisses the
                    // loading indicator and leaves this screen open.
                    if (mLoginBean.getOther_info().getIf_need_verify() == 0) {
                        saveLocalData();
                        bindPushAlias();
                        if (1 == mLoginBean.getOther_info().getIf_need_step2()) {
                            startActivity(new Intent(mContext, SelectTypeActivity.class));
                            closeActivity();
                        } else {
                            ARouter.getInstance().build("/main/main").navigation(mContext, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    closeActivity();

                                }
                            });
                        }
                    }
                    if (1 == mLoginBean.getOther_info().getIf_need_verify()) {
                        Intent mIntent = new Intent(mContext, WXBindPhoneActivity.class);
                        mIntent.putExtra("wx_unionid", wx_unionid);
                        startActivity(mIntent);
                        closeActivity();
                    }
                }, throwable -> {
                    dismissLoading();
                    ShowToast.show(throwable);

                });
    }

    /**
     * 获取微信用户信息
     *
     * @param code code
     */
    private void fetchWeChatUserInfo(String code) {
        // Exchanges the authorization code for WeChat user data. Any exception thrown in the
        // success lambda is passed by RxJava to the error handler, which shows it as a toast; this
        // covers the CommonRuntimeExceptions below and failures reading the body or parsing the
        // JSON.
        ApiManager.wechatInfo(code)
                .compose(bindUntilDestroy())
                .subscribe(responseBody -> {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    // optString returns "" for an absent key, so any non-empty errcode counts as
                    // failure.
                    String err = jsonObject.optString("errcode");
                    if (!TextUtils.isEmpty(err)) {
                        throw new CommonRuntimeException("授权失败");
                    }
                    String wx_unionid = jsonObject.optString("unionid");
                    if (TextUtils.isEmpty(wx_unionid)) {
                        throw new CommonRuntimeException("授权失败");
                    }
                    // No loading indicator is shown for the info call itself; isExistOpenIdRequest
                    // shows its own.
                    isExistOpenIdRequest(wx_unionid);
                }, throwable -> {
                    dismissLoading();
                    ShowToast.show(throwable);
                });
    }

    /**
     * With EventBus's default thread mode this runs on the thread that posts the event; an empty
     * code is ignored.
     */
    @Subscribe
    public void onEventWeChatLogin(CommonEvent.WeChatLoginEvent weChatLoginEvent) {
        // 根据 code 获取微信用户信息
        if (!TextUtils.isEmpty(weChatLoginEvent.code))
            fetchWeChatUserInfo(weChatLoginEvent.code);
    }

    /**
     * "num" shows the code tab and any other value shows the password tab. Fields and buttons of
     * the hidden tab become GONE, while remember-me and forgot-password become INVISIBLE and keep
     * their space. The method ends by re-evaluating the visible tab's button.
     */
    private void selectTab(String tab) {
        if ("num".equals(tab)) {
            mActivityLoginBinding.tvTab1.setTextColor(getResources().getColor(R.color.black));
            mActivityLoginBinding.tvTabline1.setVisibility(View.VISIBLE);
            mActivityLoginBinding.llNum.setVisibility(View.VISIBLE);
            mActivityLoginBinding.tvTab2.setTextColor(getResources().getColor(R.color.grey9));
            mActivityLoginBinding.tvTabline2.setVisibility(View.INVISIBLE);
            mActivityLoginBinding.llPassword.setVisibility(View.GONE);
            mActivityLoginBinding.tvLoginRemember.setVisibility(View.INVISIBLE);
            mActivityLoginBinding.tvLogin.setVisibility(View.GONE);
            mActivityLoginBinding.tvLoginNum.setVisibility(View.VISIBLE);
            mActivityLoginBinding.tvLoginForget.setVisibility(View.INVISIBLE);
            numClickbale();
        } else {
            mActivityLoginBinding.tvTab1.setTextColor(getResources().getColor(R.color.grey9));
            mActivityLoginBinding.tvTabline1.setVisibility(View.INVISIBLE);
            mActivityLoginBinding.llNum.setVisibility(View.GONE);
            mActivityLoginBinding.tvTab2.setTextColor(getResources().getColor(R.color.black));
            mActivityLoginBinding.tvTabline2.setVisibility(View.VISIBLE);
            mActivityLoginBinding.llPassword.setVisibility(View.VISIBLE);
            mActivityLoginBinding.tvLoginRemember.setVisibility(View.VISIBLE);
            mActivityLoginBinding.tvLogin.setVisibility(View.VISIBLE);
            mActivityLoginBinding.tvLoginNum.setVisibility(View.GONE);
            mActivityLoginBinding.tvLoginForget.setVisibility(View.VISIBLE);
            passwordClickbale();
        }
    }

    /**
     * Clickability and background change together. For example, an 11-character phone with a
     * 5-character code gives a disabled button with the corner5 background, and a 6-character code
     * enables it with corner4.
     */
    public void numClickbale() {
        if (mActivityLoginBinding.etLoginUsername.getText().length() >= 11 && mActivityLoginBinding.etLoginNum.getText().length() >= 6) {
            mActivityLoginBinding.tvLoginNum.setClickable(true);
            mActivityLoginBinding.tvLoginNum.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner4));
        } else {
            mActivityLoginBinding.tvLoginNum.setClickable(false);
            mActivityLoginBinding.tvLoginNum.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner5));
        }
    }

    /**
     * Same rule as numClickbale, with the password field in place of the code: at least 11 phone
     * characters and at least 6 password characters.
     */
    public void passwordClickbale() {
        if (mActivityLoginBinding.etLoginUsername.getText().length() >= 11 && mActivityLoginBinding.etLoginPassword.getText().length() >= 6) {
            mActivityLoginBinding.tvLogin.setClickable(true);
            mActivityLoginBinding.tvLogin.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner4));
        } else {
            mActivityLoginBinding.tvLogin.setClickable(false);
            mActivityLoginBinding.tvLogin.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner5));
        }
    }

    /**
     * The popup is focusable (last constructor argument true), full width and wrapped height,
     * centered on the root view; it dims the window to 0.8 alpha, and its dismiss listener
     * restores full opacity.
     */
    private void show_private1() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_privacy_dialog, null);
        //创建弹窗，参数依次对于布局view，宽度，高度
        pop = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setContentView(popupView);
        backgroundAlpha(0.8f);
        pop.showAtLocation(mActivityLoginBinding.getRoot(), Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 1 is opaque, and 0.8 dims everything behind a
     * popup.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void show_private(Context context) {
        // setCancelable(false) stops back and outside taps from closing the dialog, so the user
        // must accept or decline.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.privateDialog).setCancelable(false).create();
        View item = View.inflate(context, R.layout.pop_privacy_dialog, null);
        alertDialog.show();
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        alertDialog.setContentView(item);
        TextView tv_no = item.findViewById(R.id.tv_no);
        TextView tv_ok = item.findViewById(R.id.tv_ok);
        TextView tv_body = item.findViewById(R.id.tv_body);
        // The offsets are character positions in the layout's body text, with exclusive ends: four
        // spans of 8 characters, at 79-87, 88-96, 159-167 and 168-176. setSpan throws
        // IndexOutOfBoundsException if the text is shorter than 176 characters, so editing the
        // text means updating these numbers.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tv_body.getText().toString());
        spannableStringBuilder.setSpan(new TextViewSpan1(), 79, 87, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextViewSpan2(), 88, 96, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextViewSpan1(), 159, 167, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextViewSpan2(), 168, 176, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_body.setText(spannableStringBuilder);
        // LinkMovementMethod is what passes taps on the text to ClickableSpan.onClick.
        tv_body.setMovementMethod(LinkMovementMethod.getInstance());
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Accepting requests the permissions and records privateshow, so onCreate skips
                // this dialog from then on.
                new RxPermissions(LoginActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE).subscribe(granted -> {
                });
                SPUtil.setBoolean("privateshow", true);

            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Declining finishes the login screen without recording anything, so the dialog
                // shows again on the next launch.
                finish();
            }
        });

    }

    /**
     * Draws its span blue without an underline; a tap opens the privacy-policy page in the in-app
     * web route.
     */
    private class TextViewSpan2 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);    //这里设置去除链接下划线
        }

        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/general/web").withString("web_title", "云禾隐私政策").withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/policy.html?tdsourcetag=s_pctim_aiomsg").navigation();
        }
    }

    /**
     * Same styling as TextViewSpan2, but a tap opens the service-agreement page in the in-app web
     * route.
     */
    private class TextViewSpan1 extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);    //这里设置去除链接下划线
        }

        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/general/web").withString("web_title", "云禾服务协议").withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/document.html").navigation();
        }
    }
}
