/*
 * Lets a user who arrived through a wx login bind a phone number to that login. Typing updates the
 * next button through isClick, tv_yzm requests an SMS captcha for the typed number with a hashed
 * sign, and next() posts phone, captcha and the wx_unionid extra to the wx verify endpoint. A
 * successful reply is kept in mLoginBean, copied into local storage by saveLocalData, used for the
 * push alias, and then decides between SelectTypeActivity and the main route. saveLocalData and
 * bindPushAlias read what the success handler has just set, so they run only after mLoginBean is
 * assigned.
 */
package com.lorverex.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.activity.TitleBarActivity;
import com.lorverex.entity.LoginBean;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.CountDownTimerUtils;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXBindPhoneActivity extends TitleBarActivity {
    private EditText et_phone,et_yzm;
    private TextView tv_yzm,tv_next;
    /**
     * Set only by a successful verify reply in next(); it stays null until then, and saveLocalData
     * and the step-two check read it.
     */
    private LoginBean mLoginBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphoen);
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarText("");
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        // Passing true asks for dark status bar icons over a layout that extends under the status
        // bar, to suit the white title bar set above.
        setAndroidNativeLightStatusBar(this,true);
        // Pan mode moves the window so the focused field stays above the keyboard instead of
        // resizing the layout.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN );
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_yzm = (EditText) findViewById(R.id.et_yzm);
        tv_yzm = (TextView) findViewById(R.id.tv_yzm);

        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_next.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 next();
             }
        });
        // Both fields call isClick on every change, so the button state always reflects the
        // current lengths of phone and captcha together.
        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isClick();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked: 11 or more characters requests a captcha, and
                // anything shorter shows the wrong-number toast.
                if(et_phone.getText().toString().length() >= 11){
                    String membermobile = et_phone.getText().toString();
                    String s_k = "";
                    String sign = "";
                    // The current time in milliseconds is hashed and sent as s_k alongside the
                    // sign.
                    Long time = System.currentTimeMillis();
                    try {
                        s_k = md5(time.toString());
                        // Sign steps: MD5 of the first six digits plus "10", followed by MD5 of
                        // "10" plus the last six digits, gives 64 uppercase hex characters.
                        // Characters 21 to 40 (20 of them) are kept, lowercased and hashed again,
                        // and the first 10 hex characters become the sign. The length check above
                        // guarantees at least six characters for both substrings.
                        sign = md5(membermobile.substring(0, 6) + "10");
                        sign += md5("10" + membermobile.substring(membermobile.length() - 6, membermobile.length()));
                        sign = sign.substring(21, 41);
                        sign = md5(sign.toLowerCase()).substring(0, 10).toLowerCase();
                    } catch (NoSuchAlgorithmException nae) {
                        nae.printStackTrace();
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("membermobile", membermobile);
                    map.put("from", "buyer");
                    map.put("client", "android");
                    // "10" here is the same value mixed into the sign above.
                    map.put("type", "10");
                    map.put("sign", sign);
                    map.put("s_k", s_k);

                    ApiManager.getcaptcha_onlogin(map)
                            .compose(bindUntilDestroy())
                            .subscribe(captchaBean -> {
                                // On success the button counts down 60 seconds in one-second
                                // ticks, and the server's message from getError is shown.
                                dismissLoading();
                                new CountDownTimerUtils(tv_yzm, 60000, 1000).start();
                                ShowToast.show(captchaBean.getError());
                            }, err -> {
                                dismissLoading();
                                ShowToast.show(err);
                            });
                }else{
                    Toast.makeText(mContext,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each byte is masked with 0xFF to 0..255 and written as two uppercase hex digits, so the
     * output is twice the input length; for example byte -1 becomes "FF".
     */
    public static String printHexBinary(byte[] data) {

        StringBuilder r = new StringBuilder(data.length*2);
        for ( byte b : data) {
            r.append(String.format("%02X", new Integer(b & 0xFF)));
        }
        return r.toString();
    }
    /**
     * Hashes the string's bytes in the platform default charset and returns 32 uppercase hex
     * characters. The exception is thrown only when no MD5 provider exists.
     */
    public static String md5(String text)    throws NoSuchAlgorithmException {

        MessageDigest msgDst = MessageDigest.getInstance("MD5");
        byte[] msgArr = msgDst.digest(text.getBytes());
        String res = printHexBinary(msgArr);
        return res;
    }
    /**
     * Each call replaces all system UI flags: true adds LIGHT_STATUS_BAR for dark icons, false
     * adds LAYOUT_STABLE instead; both keep LAYOUT_FULLSCREEN.
     */
    private static void setAndroidNativeLightStatusBar( Activity activity,  boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
    /**
     * The thresholds are 11 characters of phone and 6 of captcha. Along with clickability, the
     * background swaps between the corner4 and corner5 drawables.
     */
    public void isClick(){
        if(et_phone.getText().length()>=11 && et_yzm.getText().length()>=6){
            tv_next.setClickable(true);
            tv_next.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner4));
        }else{
            tv_next.setClickable(false);
            tv_next.setBackground(getResources().getDrawable(R.drawable.bg_orange_corner5));
        }

    }
    /**
     * No length check is made here; the request depends on isClick having left the button
     * clickable.
     */
    public void next(){

        showLoading();
        Map<String,String> map = new HashMap<>();
        map.put("membermobile",et_phone.getText().toString());
        map.put("captcha",et_yzm.getText().toString());
        map.put("client","android");
        // A missing wx_unionid extra is sent as an empty value, so the key is always present.
        map.put("wx_unionid",getIntent().getStringExtra("wx_unionid")==null?"":(getIntent().getStringExtra("wx_unionid")));
        ApiManager.login_verify_wx(map)
                .compose(bindUntilDestroy())
                .subscribe(loginBean -> {
                    dismissLoading();
                    // Assign first, because saveLocalData and the step-two check both read
                    // mLoginBean.
                    mLoginBean = loginBean;
                    saveLocalData();
                    // Runs after saveLocalData so the member id written there is in place.
                    bindPushAlias();
                    if (1 == mLoginBean.getOther_info().getIf_need_step2()) {//去选择类型
                        startActivity(new Intent(mContext, SelectTypeActivity.class));
                        closeActivity();
                    } else {
                        // This screen closes only in onArrival, once the main route has been
                        // reached.
                        ARouter.getInstance()
                                .build("/main/main")
                                .navigation(mContext, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        closeActivity();
                                    }
                                });
                    }
                }, err -> {
                    dismissLoading();
                    ShowToast.show(err);
                });
    }
    /**
     * Clears the stored password and writes the login fields through SPUtil; userWxId gets the
     * same member id as userId. Integer flags from other_info are stored as strings by appending
     * "". The two events then let listeners reload the avatar and name.
     */
    private void saveLocalData() {
        SPUtil.setString("password","");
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
        SPUtil.setBoolean("update_cart",true);
        SPUtil.setString("type",mLoginBean.getLogindata().getType());
        SPUtil.setString("member_idrole",mLoginBean.getLogindata().getMember_roleid());
        SPUtil.setString("member_purpose",mLoginBean.getLogindata().getMember_purpose());
        SPUtil.setString("member_purposeid",mLoginBean.getLogindata().getMember_purposeid());
        SPUtil.setString("is_limit",mLoginBean.getLogindata().getIs_limit());
        SPUtil.setString("is_new",mLoginBean.getOther_info().getIs_new()+"");
        SPUtil.setString("if_need_step2",mLoginBean.getOther_info().getIf_need_step2()+"");
        SPUtil.setString("if_need_verify",mLoginBean.getOther_info().getIf_need_verify()+"");
        EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
        EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
    }
    /**
     * Binds the member id as the push alias, but only when UserInfoUtil reports a logged-in user.
     */
    private void bindPushAlias() {

        if (UserInfoUtil.isLogin()) {
            PushManager.getInstance().bindAlias(mContext, UserInfoUtil.getMemberId());
        }
    }
}
