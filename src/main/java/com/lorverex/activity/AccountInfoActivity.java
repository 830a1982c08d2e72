/*
 * Shows the signed-in user's profile, with the name read-only, the phone editable and the gender
 * chosen in a popup. Tapping the toolbar save item sends gender and phone through ApiManager. The
 * popup reports choices through the OnDialogListener callbacks, which update the label and
 * member_sex that changeUserSex later sends. On success, an unchanged phone only updates stored
 * preferences and closes the screen. A changed phone clears stored user data, posts refresh events
 * and opens the login screen in a fresh task.
 */
package com.lorverex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.event.CommonEvent;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.popupwindow.ChangeGenderPopup;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountInfoActivity extends TitleBarActivity implements ChangeGenderPopup.OnDialogListener {
    private TextView tvAccountInfoGentle;
    private EditText etAccountInfoUsername;
    private EditText etAccountInfoPhone;
    private ImageView ivRight;
    private ImageView ivClear;
    private ChangeGenderPopup changeGenderPopup;
    /**
     * "1" for 男 (male) and "2" for 女 (female); it is sent as-is in the save request.
     */
    private String member_sex = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        setTitleBarText("个人资料");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        // Passing true sets the light-status-bar flag so the bar's icons are drawn dark over the
        // white title bar.
        setAndroidNativeLightStatusBar(this, true);



        mTitleBar.getToolbar().inflateMenu(R.menu.menu_info);
        mTitleBar.getToolbar().setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_info_save) {
                changeUserSex();
                return true;
            }
            return false;
        });

        initView();
        etAccountInfoUsername.setText(UserInfoUtil.getName());
        etAccountInfoPhone.setText(UserInfoUtil.getMobile());
        // The name is shown but disabled; only phone and gender go into the save request.
        etAccountInfoUsername.setEnabled(false);
        //修改性别弹窗
        changeGenderPopup = new ChangeGenderPopup(mContext, this);

        // An empty stored value falls back to male and "1". Any other value that is not "1" shows
        // 女 while member_sex keeps the raw stored value.
        if (UserInfoUtil.getSex().equals("")) {
            tvAccountInfoGentle.setText("男");
            member_sex = "1";
        } else {
            member_sex = UserInfoUtil.getSex();
            tvAccountInfoGentle.setText(UserInfoUtil.getSex().equals("1") ? "男" : "女");
        }

        tvAccountInfoGentle.setOnClickListener(view -> showChangeInfoPop(changeGenderPopup));


        // The focused phone field swaps the arrow icon for the clear icon, and swaps back on blur.
        etAccountInfoPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ivRight.setVisibility(View.GONE);
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.GONE);
            }
        });

        ivClear.setOnClickListener(v -> {
            etAccountInfoPhone.setText("");
            etAccountInfoPhone.setHint("请输入手机号");
        });
    }

    private void updateLocalData() {

        EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
    }


    /**
     * popwindow弹出
     */
    private void showChangeInfoPop(PopupWindow pop) {
        // Centred on the decor view with no offset.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0,0);
    }

    /**
     * 变更性别
     */
    @Override
    public void onSelectMan() {
        // Only the label and member_sex change; nothing is saved until the save item is tapped.
        tvAccountInfoGentle.setText("男");
        member_sex = "1";
    }

    @Override
    public void onSelectWoman() {
        tvAccountInfoGentle.setText("女");
        member_sex = "2";
    }

    private void initView() {
        etAccountInfoUsername = findViewById(R.id.et_account_info_username);
        etAccountInfoPhone = findViewById(R.id.et_account_info_phone);
        tvAccountInfoGentle = findViewById(R.id.tv_account_info_gentle);
        ivRight = findViewById(R.id.iv_right);
        ivClear = findViewById(R.id.iv_clear);
    }

    private void changeUserSex() {
        String phone = etAccountInfoPhone.getText().toString();
        // Only the length is checked: a 10-character entry is rejected with a toast and no request
        // is sent.
        if (phone.length() != 11) {
            ShowToast.show("手机号格式不正确");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("member_sex", "" + member_sex);
        map.put("from", "buyer");
        map.put("member_mobile", phone);
        showLoading("正在保存个人资料");
        ApiManager.changeUserSex(map)
                .compose(bindLifecycle())
                .subscribe(object -> {
                    dismissLoading();
                    // Compares the submitted phone with the stored mobile when the response
                    // arrives, deciding between a simple update and a forced re-login.
                    if (TextUtils.equals(phone, UserInfoUtil.getMobile())) {
                        ShowToast.show("操作成功");
                        SPUtil.setString("userSex", member_sex);
                        SPUtil.setString("userMobile", phone);
                        closeActivity();
                    } else {
                        ShowToast.show("修改成功，请重新登录");
                        // The alias is unbound with the member id before clearAll wipes it.
                        PushManager.getInstance().unBindAlias(mContext, UserInfoUtil.getMemberId(), true);
                        // When credentials are remembered, the new mobile and the stored password
                        // are read before clearAll and written back after it, so only those
                        // survive.
                        if (SPUtil.getBoolean("remember_info")) {
                            String userMobile = phone;
                            String userPwd = SPUtil.getString("password");
                            UserInfoUtil.clearAll();
                            SPUtil.setString("userMobile", userMobile);
                            SPUtil.setString("password", userPwd);
                        } else {
                            UserInfoUtil.clearAll();
                        }
                        EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
                        EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
                        EventBus.getDefault().post(new CommonEvent.ChangeTabEvent(0));
                        ARouter.getInstance()
                                .build("/user/login")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation();
                    }
                }, throwable -> {
                    // Failures hide the loading indicator and show the throwable as a toast; the
                    // screen stays open.
                    dismissLoading();
                    ShowToast.show(throwable);
                });
    }


    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // setSystemUiVisibility replaces all flags. True keeps fullscreen layout plus light
            // status bar; false swaps the light flag for LAYOUT_STABLE.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
