/*
 * Runs a password login for an account whose name is already known. On creation it asks codeLogin
 * for that account's avatar, real name and company, and closes the screen if the request fails. A
 * tap on the login button sends the same username with the typed password to login. On success it
 * stores the returned account data in SPUtil preferences, binds the push alias, navigates to
 * "/main/main" and closes once that route arrives. Both requests use username, so it must be
 * filled before onCreate reaches fetchUserInfo.
 */
package com.lorverex.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.databinding.ActivityLoginWithQrcodeBinding;
import com.lorverex.entity.LoginBean;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginWithQRCodeActivity extends BaseActivity {

    // Filled in from the "username" intent extra by the ARouter injector
    String username;

    /**
     * Created in onCreate; every other method reaches its views through it, so none of them can
     * run before onCreate.
     */
    private ActivityLoginWithQrcodeBinding mActivityLoginWithQrcodeBindingBinding;

    /**
     * Holds the latest successful login response; saveLocalData reads only this field, never the
     * callback argument.
     */
    private LoginBean mLoginBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the root becomes the activity content only
        // through setContentView below.
        mActivityLoginWithQrcodeBindingBinding = DataBindingUtil.inflate(
                mActivity.getLayoutInflater(),
                R.layout.activity_login_with_qrcode,
                null,
                false);
        setContentView(mActivityLoginWithQrcodeBindingBinding.getRoot());

        // The back arrow closes the screen without sending any login request.
        rxViewClicks(mActivityLoginWithQrcodeBindingBinding.ivLoginWithCodeBack).subscribe(o -> {
            closeActivity();
        });
        rxViewClicks(mActivityLoginWithQrcodeBindingBinding.tvLogin).subscribe(o -> {
            login();
        });

        fetchUserInfo();
    }

    private void fetchUserInfo() {
        showCancelableLoading("正在获取信息");
        ApiManager
                .codeLogin(username)
                .compose(bindUntil(ActivityEvent.DESTROY))
                .subscribe(bean -> {
                    dismissLoading();
                    ImageUtil.loadAvatarImage(bean.getMember_avatar(), mActivityLoginWithQrcodeBindingBinding.ivUserInfoUserAvator);
                    mActivityLoginWithQrcodeBindingBinding.tvUserInfoUsername.setText(bean.getMember_truename());
                    // The company name replaces %s in the label, so company "X" shows the fixed
                    // prefix followed by X.
                    mActivityLoginWithQrcodeBindingBinding.tvUserInfoMemberLevel.setText(String.format(Locale.CHINA, "已认证：%s", bean.getCompany_name()));
                }, e -> {
                    // Without the account details the screen has nothing to show, so a failed
                    // fetch shows the error and closes it.
                    dismissLoading();
                    ShowToast.show(e);
                    closeActivity();
                });
    }

    private void login() {
        // An empty field stops here with a toast and sends nothing; a password made only of spaces
        // is not empty and is sent.
        if (TextUtils.isEmpty(mActivityLoginWithQrcodeBindingBinding.etLoginWithCodePassword.getText().toString())) {
            ShowToast.show("请输入密码");
            return;
        }

        showLoading();
        Map<String, String> map = new HashMap<>();
        // The injected username is sent under the membermobile key, with from fixed to "buyer".
        map.put("membermobile", username);
        map.put("password", mActivityLoginWithQrcodeBindingBinding.etLoginWithCodePassword.getText().toString());
        map.put("from", "buyer");
        ApiManager
                .login(map)
                .compose(bindUntilDestroy())
                .subscribe(mLoginBean -> {
                    dismissLoading();
                    this.mLoginBean = mLoginBean;
                    saveLocalData();
                    bindPushAlias();
                    ARouter
                            .getInstance()
                            .build("/main/main")
                            .navigation(mContext, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    closeActivity();
                                }
                            });
                }, e -> {
                    // A failed login leaves the screen open with the typed password, so the user
                    // can retry.
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    private void bindPushAlias() {
        // The alias is bound only when isLogin returns true, and it uses the stored member id.
        if (UserInfoUtil.isLogin())
            PushManager.getInstance().bindAlias(mContext, UserInfoUtil.getMemberId());
    }

    private void saveLocalData() {
        // The password is kept only while "remember_info" is true; otherwise an empty string
        // overwrites any password saved earlier.
        SPUtil.setString("password", SPUtil.getBoolean("remember_info") ? mActivityLoginWithQrcodeBindingBinding.etLoginWithCodePassword.getText().toString() : "");
        SPUtil.setString("userKey", mLoginBean.getLogindata().getKey());
        SPUtil.setString("userId", mLoginBean.getLogindata().getMember_id());
        SPUtil.setBoolean("bind_weixin", mLoginBean.getLogindata().isBind_weixin());
        SPUtil.setString("userWxId", mLoginBean.getLogindata().getMember_id());
        SPUtil.setString("userMobile", mLoginBean.getLogindata().getMember_mobile());
        SPUtil.setString("userName", mLoginBean.getLogindata().getUsername());
        SPUtil.setString("userSex", mLoginBean.getLogindata().getSex());
        SPUtil.setString("userAvatar", mLoginBean.getLogindata().getAvator());
        SPUtil.setString("userRole", mLoginBean.getLogindata().getBuyer_role());
        SPUtil.setString("userCompanyName", mLoginBean.getLogindata().getCompany_name());
        SPUtil.setString("userCompanyAddress", mLoginBean.getLogindata().getCompany_address());
        SPUtil.setBoolean("update_cart", true);
        SPUtil.setString("type", mLoginBean.getLogindata().getType());
        SPUtil.setString("member_idrole", mLoginBean.getLogindata().getMember_roleid());
        SPUtil.setString("member_purpose", mLoginBean.getLogindata().getMember_purpose());
        SPUtil.setString("member_purposeid", mLoginBean.getLogindata().getMember_purposeid());
        SPUtil.setString("is_limit", mLoginBean.getLogindata().getIs_limit());

        // Appending "" stores each value's text form, so a value of 1 is saved as "1".
        SPUtil.setString("is_new",mLoginBean.getOther_info().getIs_new()+ "");
        SPUtil.setString("if_need_step2",mLoginBean.getOther_info().getIf_need_step2()+ "");
        SPUtil.setString("if_need_verify",mLoginBean.getOther_info().getIf_need_verify()+ "");

        // These two events go to the default EventBus once all preference writes above have been
        // issued.
        EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
        EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
    }
}
