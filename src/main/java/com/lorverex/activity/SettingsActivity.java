/*
 * Settings screen that shows the user's avatar, app version and push switch, and routes each
 * settings row to its own screen through ARouter. onCreate builds the binding, title bar, WeChat
 * API and EventBus registration, then creates the avatar presenter and calls init. Click handlers
 * are wired in onAttachPresenter, a callback of the presenter contract. WeChat binding is a round
 * trip: sendWXLoginRequest opens WeChat, a WeChatLoginEvent with a code arrives on the bus,
 * fetchWeChatUserInfo turns that code into a unionid, and bindWeChat sends it to the server.
 * Logout clears stored user data, broadcasts refresh events and reopens login in a fresh task.
 */
package com.lorverex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.databinding.ActivitySettingsBinding;
import com.lorverex.event.CommonEvent;
import com.lorverex.event.UserRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.mvp.contract.AvatarDetailContract;
import com.lorverex.mvp.presenter.AvatarDetailPresenterImpl;
import com.lorverex.popupwindow.ChangeAvatarPopup;
import com.lorverex.util.CommonRuntimeException;
import com.lorverex.util.ImageUtil;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;
import com.lorverex.util.UserInfoUtil;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Implements the avatar view contract and the popup listener, so a choice made in
 * ChangeAvatarPopup comes back through onTakePhoto or onChoosePhoto.
 */
public class SettingsActivity extends TitleBarActivity implements AvatarDetailContract.View, ChangeAvatarPopup.OnDialogListener {
    /**
     * Assigned in onCreate, and replaced if the presenter calls setPresenter.
     */
    private AvatarDetailContract.Presenter mPresenter;
    /**
     * Built in onCreate and used later by onTakePhoto to ask for the camera permission.
     */
    private RxPermissions rxPermissions;
    private ActivitySettingsBinding mActivitySettingsBinding;
    /**
     * Created in onAttachPresenter, so the avatar row can only show it after that callback has
     * run.
     */
    private ChangeAvatarPopup changeAvatarPopup;

    /**
     * Used only by sendWXLoginRequest.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view, so every binding field refers
        // to a view in this window.
        mActivitySettingsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_settings, null, false);
        setContentView(mActivitySettingsBinding.getRoot());

        setTitleBarText("设置");
        mTitleBar.getToolbar().setNavigationIcon(R.drawable.ic_action_back_black);
        setTitleBarTextColor(getResources().getColor(R.color.black));
        setTitleBarBackgroundColor(R.color.white);
        // Passing true sets the light-status-bar flag, which draws dark status icons over the
        // white title bar set above.
        setAndroidNativeLightStatusBar(this, true);
        final TextView tv_setting_about_version = findViewById(R.id.tv_setting_about_version);
        // Shows the installed versionName, or the fallback text from getVersion if the lookup
        // fails.
        tv_setting_about_version.setText(getVersion());
        tv_setting_about_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rxPermissions = new RxPermissions(this);

        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);

        // Registration must come before any WeChat round trip, because the login code only reaches
        // this screen as a bus event.
        EventBus.getDefault().register(this);
        mPresenter = new AvatarDetailPresenterImpl(this);
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and then unregisters, so the bus stops delivering WeChat events
        // to a destroyed screen.
        mPresenter.unInit();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setPresenter(AvatarDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onAttachPresenter() {
        // The popup keeps this activity as its listener, and its two choices call back into
        // onTakePhoto and onChoosePhoto.
        changeAvatarPopup = new ChangeAvatarPopup(mContext, this);

        ImageUtil.loadAvatarImage(UserInfoUtil.getAvatar(), mActivitySettingsBinding.ivUserInfoUserAvatar);
        // The initial state is set before the change listener is attached further down, so this
        // call does not toggle push again.
        mActivitySettingsBinding.swSettingNotificationSwitcher.setOn(PushManager.getInstance().isPushTurnedOn(mContext));

        rxViewClicks(mActivitySettingsBinding.llSettingAvatar).subscribe(o -> changeAvatarPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0));

        rxViewClicks(mActivitySettingsBinding.tvSettingAccountInfo).subscribe(
                o -> ARouter.getInstance().build("/user/setting/account").navigation()
        );

        rxViewClicks(mActivitySettingsBinding.tvSettingCompanyInfo).subscribe(
                o -> ARouter.getInstance().build("/user/setting/company").navigation()
        );

        rxViewClicks(mActivitySettingsBinding.tvSettingAddress).subscribe(
                o -> ARouter.getInstance().build("/user/setting/address").navigation()
        );

        // The password route serves two rows; this one passes password_type 0 and the security row
        // below passes 1.
        rxViewClicks(mActivitySettingsBinding.tvSettingAccountSettingsPassword).subscribe(
                o -> ARouter.getInstance()
                        .build("/user/setting/password")
                        .withInt("password_type", 0)
                        .navigation()
        );

        rxViewClicks(mActivitySettingsBinding.tvSettingAccountSecurityPassword).subscribe(
                o -> ARouter.getInstance()
                        .build("/user/setting/password")
                        .withInt("password_type", 1)
                        .navigation()
        );
        // Shows "解绑" (unbind) when the account is already bound and "绑定" (bind) when it is not.
        mActivitySettingsBinding.tvSettingBindWx.setText(UserInfoUtil.getWxBand() ? "解绑" : "绑定");
        rxViewClicks(mActivitySettingsBinding.tvSettingBindWx).subscribe(
                o -> {
                    // The bound state is read again on every click rather than captured once, so
                    // it follows whatever bindWeChat last stored.
                    if (UserInfoUtil.getWxBand()) {
                        // Unbinding needs no WeChat id: bindWeChat sends a null unionid with type
                        // "2".
                        bindWeChat(null, false);
                    } else {
                        sendWXLoginRequest();
                    }
                }
        );
        // Toggling calls the push SDK directly on the device; no server request is made.
        mActivitySettingsBinding.swSettingNotificationSwitcher.setOnSwitchStateChangeListener(on -> {
            if (on) {
                PushManager.getInstance().turnOnPush(mContext);
            } else {
                PushManager.getInstance().turnOffPush(mContext);
            }
        });
        // The cache is cleared only from the confirm callback of the dialog, never on the first
        // tap.
        rxViewClicks(mActivitySettingsBinding.tvSettingClearImageCache).subscribe(
                o -> ShowDialog.showSelectDialog(mContext, "清除图片缓存",
                        "执行此操作将会清除您设备上的图片缓存，确定要清除吗？", "", view -> {
                            ImageUtil.clearCache();
                        }));

        rxViewClicks(mActivitySettingsBinding.tvSettingUserProposal).subscribe(
                o -> ARouter.getInstance()
                        .build("/general/web")
                        .withString("web_title", "示例服务协议")
                        .withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/document.html")
                        .navigation()
        );

        rxViewClicks(mActivitySettingsBinding.tvSettingUserPrivate).subscribe(
                o -> ARouter.getInstance()
                        .build("/general/web")
                        .withString("web_title", "示例隐私政策")
                        .withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/policy.html?tdsourcetag=s_pctim_aiomsg")
                        .navigation()
        );
        rxViewClicks(mActivitySettingsBinding.tvSettingAboutUs).subscribe(
                o -> ARouter.getInstance()
                        .build("/general/web")
                        .withString("web_title", "关于我们")
                        .withString("web_content", "http://203.0.113.10/shop/wap/tmpl/member/about_us.html")
                        .navigation()
        );
        rxViewClicks(mActivitySettingsBinding.tvSettingLogout).subscribe(o ->
                ShowDialog.showSelectDialog(mContext, "退出登录", "您确定要退出登录吗？", "", view -> {
                    ShowToast.show("已退出登录");
                    PushManager.getInstance().unBindAlias(mContext, UserInfoUtil.getMemberId(), true);
                    // With remember_info set, the mobile number and password are read before
                    // clearAll and written back afterwards, so they survive the wipe.
                    if (SPUtil.getBoolean("remember_info")) {
                        String username = SPUtil.getString("userMobile");
                        String password = SPUtil.getString("password");
                        UserInfoUtil.clearAll();
                        SPUtil.setString("userMobile", username);
                        SPUtil.setString("password", password);
                    } else {
                        UserInfoUtil.clearAll();
                    }
                    // Lets other subscribers reload the avatar and name and switch to tab 0 after
                    // the user data is gone.
                    EventBus.getDefault().post(new UserRelationEvent.UpdateAvatarEvent());
                    EventBus.getDefault().post(new UserRelationEvent.UpdateNameEvent());
                    EventBus.getDefault().post(new CommonEvent.ChangeTabEvent(0));
                    // NEW_TASK together with CLEAR_TASK drops the whole back stack, settings
                    // included, so Back from login cannot return here.
                    ARouter.getInstance()
                            .build("/user/login")
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();

                })
        );
        mActivitySettingsBinding.tvSettingBindWx.setText(UserInfoUtil.getWxBand() ? "解绑" : "绑定");
        // Reloads the avatar with the default drawable as fallback, unlike the earlier load in
        // this method, which passes none.
        updateAvatar();
    }

    @Override
    public void updateAvatar(String avatar) {

    }

    @Override
    public void updateShort(String avatar) {

    }

    /**
     * Puts a bitmap handed over by the presenter straight into the avatar view, without going
     * through ImageUtil.
     */
    @Override
    public void updateAvatar(Bitmap avatar) {
        mActivitySettingsBinding.ivUserInfoUserAvatar.setImageBitmap(avatar);
    }

    @Override
    public void onDetachPresenter() {

    }

    @Override
    public void onTakePhoto() {
        // The presenter is asked to take a photo only once the camera permission is granted; a
        // refusal just shows a toast.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                mPresenter.tryToTakePhoto();
            } else {
                ShowToast.show("请授予摄像头权限");
            }
        });
    }

    @Override
    public void onChoosePhoto() {
        // Unlike onTakePhoto, no permission is requested before the presenter is called.
        mPresenter.tryToSelectPhoto();
    }

    private void updateAvatar() {
        ImageUtil.loadAvatarImage(UserInfoUtil.getAvatar(), mActivitySettingsBinding.ivUserInfoUserAvatar, R.drawable.iv_avatar_default);
    }

    /**
     * Returns nothing itself; this screen carries on only when a WeChatLoginEvent with a non-empty
     * code arrives in onEventWeChatLogin.
     */
    private void sendWXLoginRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        wxApi.sendReq(req);
    }

    /**
     * Sends type "1" with the unionid to bind, or type "2" to unbind; for example, bind=false
     * sends {unionid=null, type=2}. Only on success are the stored bind_weixin flag and the button
     * label updated. On failure both stay as they were and the error is shown as a toast.
     * bindUntilDestroy ends the request if the screen is destroyed first.
     */
    private void bindWeChat(String weChatOpenId, boolean bind) {
        showLoading("正在" + (bind ? "绑定" : "解绑") + "微信");
        Map<String, String> params = new HashMap<>();
        params.put("unionid", weChatOpenId);
        params.put("type", (bind ? "1" : "2"));
        ApiManager.bindThirdLogin(params)
                .compose(bindUntilDestroy())
                .subscribe(obj -> {
                    dismissLoading();
                    SPUtil.setBoolean("bind_weixin", bind);
                    mActivitySettingsBinding.tvSettingBindWx.setText(bind ? "解绑" : "绑定");
                    ShowToast.show("操作成功");
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    /**
     * Swaps the WeChat code for the account's unionid. A non-empty errcode or an empty unionid
     * throws inside the success consumer. RxJava passes that exception to the error consumer,
     * which shows it as a toast. Only a usable unionid moves on to bindWeChat with bind=true.
     */
    private void fetchWeChatUserInfo(String code) {
        ApiManager.wechatInfo(code)
                .compose(bindUntilDestroy())
                .subscribe(responseBody -> {
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    String errcode = (String) jsonObject.optString("errcode");
                    if (!TextUtils.isEmpty(errcode)) { //授权失败
                        throw new CommonRuntimeException("授权失败");
                    }
                    String openid = (String) jsonObject.optString("unionid");
                    if (TextUtils.isEmpty(openid)) { //授权失败
                        throw new CommonRuntimeException("授权失败");
                    }
                    bindWeChat(openid, true);
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    @Subscribe
    public void onEventWeChatLogin(CommonEvent.WeChatLoginEvent event) {
        // An event with an empty code is ignored, so no request is sent.
        if (!TextUtils.isEmpty(event.code)) {
            fetchWeChatUserInfo(event.code);
        }
    }

    /**
     * Reads versionName for this package; any exception is printed and gives the fixed text "未知"
     * instead.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "未知";
        }
    }

    /**
     * With dark=true it sets the light-status-bar and layout-fullscreen flags. With false it sets
     * layout-fullscreen and layout-stable, which clears the light flag. Both branches let content
     * draw under the status bar.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

}
