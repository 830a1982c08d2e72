/*
 * Lets the user change the login password, change the payment password, or set a payment password
 * for the first time, chosen by password_type 0, 1 or 2. onCreate adapts the title, hides the
 * old-password row for mode 2 and limits which characters the fields accept. The save button runs
 * saveInfos, which validates the three fields, builds a request map and calls one of three
 * ApiManager endpoints. After a successful login-password change, stored user data is cleared and
 * the app opens the login route in a fresh task.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.event.CommonEvent;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangePasswordActivity extends TitleBarActivity {


    private EditText etChangePasswordOrigin;
    private EditText etChangePasswordNew;
    private EditText etChangePasswordRepeat;
    private TextView tvChangePasswordSave;
    private TextView tvChangePasswordAccount;
    private LinearLayout llChangePasswordOrigin;
    /**
     * Values other than 0 and 1 fall into the payment-setting branches of the title, request map
     * and endpoint choice, but only 2 hides the old-password row.
     */
    int password_type;//0:密码，1:修改支付密码，2:设置支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Example: type 1 joins "修改支付" and "密码" into "修改支付密码".
        setTitleBarText((0 == password_type ? "修改账号" : (1 == password_type ? "修改支付" : "设置支付")) + "密码");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(this.getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        setAndroidNativeLightStatusBar(this, true);
        // initView must run here, before the view fields are used below, since they are null until
        // looked up.
        initView();
        tvChangePasswordAccount.setText(UserInfoUtil.getMobile());
        if (2 == password_type) {
            // Setting a payment password has no old password, so the row is hidden and saveInfos
            // skips its emptiness check for this type.
            llChangePasswordOrigin.setVisibility(View.GONE);
        }
        if (password_type == 0) {
            // The login password accepts ASCII letters and digits; the else branch limits payment
            // passwords to digits.
            etChangePasswordOrigin.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            etChangePasswordNew.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            etChangePasswordRepeat.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            etChangePasswordOrigin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etChangePasswordNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etChangePasswordRepeat.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        } else {
            etChangePasswordOrigin.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            etChangePasswordNew.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            etChangePasswordRepeat.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        rxViewClicks(tvChangePasswordSave).subscribe(aVoid -> saveInfos());
    }


    /**
     * Checks run in order and stop with a toast at the first failure: old password present unless
     * type 2, both new entries present, the entries equal, then at least six characters. Example:
     * "12345" typed twice passes equality but fails length. Trimming first means surrounding
     * spaces do not count toward the length.
     */
    private void saveInfos() {
        String changePwOld = etChangePasswordOrigin.getText().toString().trim();
        String changePwNew = etChangePasswordNew.getText().toString().trim();
        String changePwRepeat = etChangePasswordRepeat.getText().toString().trim();
        if (TextUtils.isEmpty(changePwOld) && 2 != password_type) {
            ShowToast.show("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(changePwNew) || TextUtils.isEmpty(changePwRepeat)) {
            ShowToast.show("请输入新密码");
            return;
        }
        if (!TextUtils.equals(changePwNew, changePwRepeat)) {
            ShowToast.show("两次密码不匹配");
            return;
        }
        if (changePwNew.length() < 6) {
            ShowToast.show("密码长度不能小于六位");
            return;
        }
        showLoading("正在提交");
        Map<String, String> map = new HashMap<>();
        // Types 0 and 1 send the same four keys; any other type sends only paypwd and
        // paypwd_again.
        if (password_type == 0) {
            map.put("old_password", changePwOld);
            map.put("password", changePwNew);
            map.put("passwd_confirm", changePwRepeat);
            map.put("from", "buyer");
        } else if (1 == password_type) {
            map.put("old_password", changePwOld);
            map.put("password", changePwNew);
            map.put("passwd_confirm", changePwRepeat);
            map.put("from", "buyer");
        } else {
            map.put("paypwd", changePwNew);
            map.put("paypwd_again", changePwRepeat);
        }
        (password_type == 0 ? ApiManager.changePassword(map)
                : 1 == password_type ? ApiManager.finalChangePayPassword(map) : ApiManager.changePayPassword(map))
                .compose(bindUntilDestroy()).subscribe(o -> {
            // The endpoint was chosen above: type 0 uses changePassword, 1 uses
            // finalChangePayPassword, and any other type uses changePayPassword.
            if (password_type == 0) {
                SPUtil.setString("password", "");
            }
            dismissLoading();
            ShowToast.show("操作成功");
            updateLocalData();
            closeActivity();
            // The push alias is unbound with the member id read before clearAll runs. When
            // remember_info is set, the mobile number is read before the clear and written back
            // after it, with a blank password. Listeners then refresh the avatar and name and
            // switch to tab 0, and /user/login opens with the task stack cleared.
            if (password_type == 0) {
                PushManager.getInstance().unBindAlias(mContext, UserInfoUtil.getMemberId(), true);
                if (SPUtil.getBoolean("remember_info")) {
                    String account = SPUtil.getString("userMobile");
                    UserInfoUtil.clearAll();
                    SPUtil.setString("userMobile", account);
                    SPUtil.setString("password", "");
                } else {
                    UserInfoUtil.clearAll();
                }
                EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
                EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
                EventBus.getDefault().post(new CommonEvent.ChangeTabEvent(0));
                ARouter.getInstance().build("/user/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
            }
        }, throwable -> {
            // On failure the loading dialog closes and the error is shown; the fields keep their
            // text, so the user can retry.
            dismissLoading();
            ShowToast.show(throwable);
        });
    }


    private void initView() {
        etChangePasswordOrigin = findViewById(R.id.et_change_password_origin);
        etChangePasswordNew = findViewById(R.id.et_change_password_new);
        etChangePasswordRepeat = findViewById(R.id.et_change_password_repeat);
        tvChangePasswordSave = findViewById(R.id.tv_change_password_save);
        tvChangePasswordAccount = findViewById(R.id.tv_change_password_account);
        llChangePasswordOrigin = findViewById(R.id.ll_change_password_origin);
    }


    private void updateLocalData() {

    }

    /**
     * With dark true, the layout extends under the status bar and the light-status-bar flag asks
     * for dark icons; false uses LAYOUT_STABLE instead. onCreate passes true.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
